/*
 * Binds MainActivity's carousel, background, scores, settings and version views on top of the
 * banner binding, and connects the scores and settings views to onScoresClick and onSettingsClick.
 * The views that get click listeners are kept in fields so unbind can remove those listeners
 * before the base binding is cleared.
 */
package com.dravovex.memorama.views.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravovex.memorama.views.custom.AnimatedSlideBackgroundView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding extends BannerAdActivity_ViewBinding {
  private MainActivity target;

  private View viewScores;

  private View viewSettings;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131689603, "field 'mRecyclerView'", RecyclerView.class);
    target.mAnimatedSlideBackgroundView = Utils.findRequiredViewAsType(source, 2131689602, "field 'mAnimatedSlideBackgroundView'", AnimatedSlideBackgroundView.class);
    View view;
    // The scores view is stored untyped on the activity and also kept here, so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, 2131689604, "field 'mScoresView' and method 'onScoresClick'");
    target.mScoresView = view;
    viewScores = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach the activity, on top
    // of the activity's own ClickThrottle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScoresClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131689605, "field 'mSettingsView' and method 'onSettingsClick'");
    // The settings view is found once, and the same object is cast to ImageView for the field and
    // kept untyped for the listener.
    target.mSettingsView = Utils.castView(view, 2131689605, "field 'mSettingsView'", ImageView.class);
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsClick(v);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, 2131689660, "field 'mTvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mAnimatedSlideBackgroundView = null;
    target.mScoresView = null;
    target.mSettingsView = null;
    target.mTvVersion = null;

    // Listeners are removed so the views stop calling into the activity once it is unbound.
    viewScores.setOnClickListener(null);
    viewScores = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;

    // The base binding is cleared last, reversing the order used in the constructor.
    super.unbind();
  }
}
