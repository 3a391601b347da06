/*
 * Base activity that shows a banner ad and keeps the screen on. onCreate builds an
 * AdBannerController on the shared AppManager.adManager, attaches the bound AdView and starts
 * loading an ad. Resume, pause and destroy are then passed on to that controller.
 */
package com.dravovex.memorama.views.activities;

import android.os.Bundle;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.dravovex.memorama.managers.AppManager;
import com.ixnofen.core.views.activities.BaseActivity;

import unnamed.AdBannerController;

public abstract class BannerAdActivity extends BaseActivity {

    protected AdBannerController adBannerController;
    @BindView(2131689600) protected AdView vAdView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setKeepScreenOn(true);

        // vAdView must already be bound when this runs, and AppManager.adManager must already be
        // set; both are read straight after super.onCreate.
        this.adBannerController = new AdBannerController(AppManager.adManager);
        adBannerController.setAdView(vAdView);
        adBannerController.loadAd();
    }

    @Override protected void onResume() {
        super.onResume();
        adBannerController.resume();
    }

    @Override protected void onPause() {
        super.onPause();
        adBannerController.pause();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        adBannerController.destroy();
    }
}
