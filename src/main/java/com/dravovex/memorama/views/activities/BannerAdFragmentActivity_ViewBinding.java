package com.dravovex.memorama.views.activities;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;

import butterknife.internal.Utils;

/**
 * Binds the required banner view for the fragment host.
 */
public class BannerAdFragmentActivity_ViewBinding implements Unbinder {
  private BannerAdFragmentActivity target;

  public BannerAdFragmentActivity_ViewBinding(BannerAdFragmentActivity target, View source) {
    this.target = target;

    target.vAdView = Utils.findRequiredViewAsType(source, 2131689600, "field 'vAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    BannerAdFragmentActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAdView = null;
  }
}
