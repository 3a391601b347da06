/*
 * Adds the AdView binding of a BannerAdFragmentActivity on top of the base activity binding. The
 * base bindings are applied first in the constructor and cleared last in unbind.
 */
package com.dravovex.memorama.views.activities;

import android.view.View;

import com.google.android.gms.ads.AdView;

import butterknife.internal.Utils;

import com.ixnofen.core.views.activities.BaseActivity_ViewBinding;

public class BannerAdFragmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BannerAdFragmentActivity target;

  public BannerAdFragmentActivity_ViewBinding(BannerAdFragmentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.vAdView = Utils.findRequiredViewAsType(source, 2131689600, "field 'vAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    BannerAdFragmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAdView = null;

    // This class's own field is cleared before the base binding's fields, so teardown runs in the
    // reverse order of setup.
    super.unbind();
  }
}
