/*
 * Connects a card-game fragment to its layout after the base binding has run. It looks up the
 * loading gears, the countdown view and the score view, stores them in the fragment's fields, and
 * routes debounced clicks on the score view to onScoreViewClick. unbind reverses this in the
 * opposite order, then hands off to the base unbind.
 */
package com.dravovex.memorama.views.fragments.memorama;

import android.view.View;

import com.dravovex.memorama.R;
import com.dravovex.memorama.views.custom.CountDownView;
import com.dravovex.memorama.views.custom.ScoreView;

import lj_3d.gearloadinglayout.gearViews.TwoGearsLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GenericCardMemoramaFragment_ViewBinding extends BaseMemoramaFragment_ViewBinding {
  private GenericCardMemoramaFragment target;

  private View scoreView;

  public GenericCardMemoramaFragment_ViewBinding(final GenericCardMemoramaFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", TwoGearsLayout.class);
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'mCountDownView'", CountDownView.class);
    view = Utils.findRequiredView(source, R.id.score_view, "field 'mScoreView' and method 'onScoreViewClick'");
    target.mScoreView = Utils.castView(view, R.id.score_view, "field 'mScoreView'", ScoreView.class);
    // Keeps its own reference to the score view so unbind can still detach the click listener
    // after the fragment's fields are nulled.
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScoreViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GenericCardMemoramaFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
    target.mCountDownView = null;
    target.mScoreView = null;

    scoreView.setOnClickListener(null);
    scoreView = null;

    super.unbind();
  }
}
