package unnamed;

import com.google.android.gms.ads.AdView;

/**
 * Drives a banner view with the registered ad unit through the host's lifecycle.
 */
public class AdBannerController {
    private final AdManager adManager;
    private AdView adView;

    public AdBannerController(AdManager adManager) {
        this.adManager = adManager;
    }

    public void setAdView(AdView adView) {
        this.adView = adView;
        adView.setAdUnitId(adManager.getAdUnitId());
    }

    public void loadAd() {
        adView.loadAd();
    }

    public void resume() {
        adView.resume();
    }

    public void pause() {
        adView.pause();
    }

    public void destroy() {
        adView.destroy();
    }
}
