/*
 * Fragment-hosting activity with a banner ad, using one of two content layouts depending on the
 * inherited floatingActionBar flag. The ad controller is created in onCreate and then follows the
 * resume, pause and destroy lifecycle, in the same way as BannerAdActivity.
 */
package com.dravovex.memorama.views.activities;

import android.os.Bundle;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.dravovex.memorama.managers.AppManager;

import unnamed.AdBannerController;
import unnamed.FragmentHostActivity;

public class BannerAdFragmentActivity extends FragmentHostActivity {

    protected AdBannerController adBannerController;
    @BindView(2131689600) protected AdView vAdView;

    /**
     * Both layouts must contain the AdView that vAdView binds to, because the binding lookup fails
     * when the view is missing.
     */
    @Override protected void applyContentLayout() {
        if (floatingActionBar) {
            setContentView(2130968604);
        } else {
            setContentView(2130968603);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setKeepScreenOn(true);

        // The controller is created after super.onCreate, so vAdView is bound before it is handed
        // over.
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
