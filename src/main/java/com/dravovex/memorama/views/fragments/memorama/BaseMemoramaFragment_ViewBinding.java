/*
 * Butterknife binding that assigns the card grid to BaseMemoramaFragment.mGridView, and clears it
 * again on unbind.
 */
package com.dravovex.memorama.views.fragments.memorama;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;

import com.dravovex.memorama.R;

import butterknife.internal.Utils;

public class BaseMemoramaFragment_ViewBinding implements Unbinder {
  private BaseMemoramaFragment target;

  public BaseMemoramaFragment_ViewBinding(BaseMemoramaFragment target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.cards_grid, "field 'mGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    BaseMemoramaFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
