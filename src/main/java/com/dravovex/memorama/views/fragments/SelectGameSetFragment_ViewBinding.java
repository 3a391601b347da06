/*
 * Connects SelectGameSetFragment to its layout. The constructor assigns the carousel, the
 * time-trial switch, the slide background, the deck spinner and the mode label into the fragment,
 * and routes the cancel button to onBtnCancelClick. unbind clears them once, and a second call
 * throws IllegalStateException.
 */
package com.dravovex.memorama.views.fragments;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dravovex.memorama.R;
import com.dravovex.memorama.views.custom.AnimatedSlideBackgroundView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectGameSetFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as cleared.
   */
  private SelectGameSetFragment target;

  /**
   * Only the cancel button is kept, because it is the only view with a listener to detach.
   */
  private View view2131689653;

  public SelectGameSetFragment_ViewBinding(final SelectGameSetFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has a different type;
    // the fragment's onViewCreated relies on all five being set.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwitchTimeTrial = Utils.findRequiredViewAsType(source, R.id.setting_time_trial, "field 'mSwitchTimeTrial'", SwitchCompat.class);
    target.mAnimatedSlideBackgroundView = Utils.findRequiredViewAsType(source, R.id.sliding_animation, "field 'mAnimatedSlideBackgroundView'", AnimatedSlideBackgroundView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.selection_level_deck, "field 'mSpinner'", AppCompatSpinner.class);
    target.mTxtGameMode = Utils.findRequiredViewAsType(source, R.id.game_mode, "field 'mTxtGameMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onBtnCancelClick'");
    view2131689653 = view;
    // Clicks are filtered here before reaching the fragment, which then applies its own
    // ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCancelClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGameSetFragment target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwitchTimeTrial = null;
    target.mAnimatedSlideBackgroundView = null;
    target.mSpinner = null;
    target.mTxtGameMode = null;

    // The listener is removed so the button no longer holds a reference to the fragment.
    view2131689653.setOnClickListener(null);
    view2131689653 = null;
  }
}
