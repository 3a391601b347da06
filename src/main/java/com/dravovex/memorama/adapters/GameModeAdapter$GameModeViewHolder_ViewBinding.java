/*
 * Finds the container, image, name, score and star views in a game-mode card and assigns them to a
 * GameModeViewHolder. Unbinding clears all five fields.
 */
package com.dravovex.memorama.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import uk.co.chrisjenx.calligraphy.R;

import butterknife.internal.Utils;

public class GameModeAdapter$GameModeViewHolder_ViewBinding implements Unbinder {
  private GameModeAdapter.GameModeViewHolder target;

  public GameModeAdapter$GameModeViewHolder_ViewBinding(GameModeAdapter.GameModeViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, 2131689630, "field 'container'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, 2131689672, "field 'tvScore'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, 2131689673, "field 'star'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameModeAdapter.GameModeViewHolder target = this.target;
    // The target reference is dropped on the first unbind, so calling unbind twice throws instead
    // of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.image = null;
    target.tvName = null;
    target.tvScore = null;
    target.star = null;
  }
}
