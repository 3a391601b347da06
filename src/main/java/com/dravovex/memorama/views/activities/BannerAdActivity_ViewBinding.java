/*
 * Binds the banner AdView field of a BannerAdActivity from its view tree, and nulls it again on
 * unbind. The lookup throws if the view is missing, and a second unbind throws.
 */
package com.dravovex.memorama.views.activities;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;

import butterknife.internal.Utils;

public class BannerAdActivity_ViewBinding implements Unbinder {
  private BannerAdActivity target;

  public BannerAdActivity_ViewBinding(BannerAdActivity target, View source) {
    this.target = target;

    target.vAdView = Utils.findRequiredViewAsType(source, 2131689600, "field 'vAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    BannerAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAdView = null;
  }
}
