package unnamed;

import android.content.Context;

/**
 * Holds the registered ad unit. Ads are served by the ad stand-in, which has
 * none to show, so a confirmation goes straight on to its callback.
 */
public class AdManager {
    private String adUnitId;
    private final Dialogs dialogs = new Dialogs();

    public static AdManager init(Context context, String appId, boolean testMode) {
        Logger.log(String.format("Ads app %s%s", appId, testMode ? " (test)" : ""));
        return new AdManager();
    }

    public void registerAdUnit(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Dialogs getDialogs() {
        return dialogs;
    }

    /**
     * Shows an interstitial before the confirmed action when one is loaded; there is none, so the
     * action runs at once.
     */
    public class Dialogs {
        public void showConfirmation(ConfirmationCallback callback) {
            callback.onConfirmed();
        }
    }
}
