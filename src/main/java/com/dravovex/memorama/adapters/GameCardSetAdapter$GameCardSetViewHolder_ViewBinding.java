/*
 * Finds the container, image and text views inside a card's item view and stores them in the
 * fields of a GameCardSetViewHolder. Unbinding sets those fields back to null.
 */
package com.dravovex.memorama.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import uk.co.chrisjenx.calligraphy.R;

import butterknife.internal.Utils;

public class GameCardSetAdapter$GameCardSetViewHolder_ViewBinding implements Unbinder {
  private GameCardSetAdapter.GameCardSetViewHolder target;

  public GameCardSetAdapter$GameCardSetViewHolder_ViewBinding(GameCardSetAdapter.GameCardSetViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, 2131689630, "field 'container'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    GameCardSetAdapter.GameCardSetViewHolder target = this.target;
    // A binding can be cleared only once, because the first call drops the target reference; a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.image = null;
    target.textView = null;
  }
}
