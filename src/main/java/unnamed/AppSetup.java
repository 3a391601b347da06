/*
 * Records first-run setup by storing the current Unix time in seconds under APP_SETUP_TIME in the
 * APP_SETUP preferences. isComplete only checks that the key exists, and start returns a session
 * stamped with that same value.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Remembers in the preferences whether the first-run setup has been done.
 */
public class AppSetup {
    private static final String KEY_SETUP_TIME = "APP_SETUP_TIME";

    public static boolean isComplete(Context context) {
        return new PreferenceWrapper(context, "APP_SETUP").contains(KEY_SETUP_TIME);
    }

    public static AppSession start(Application app) {
        long now = AppHelper.getUnixTimeSeconds();
        new PreferenceWrapper(app, "APP_SETUP").put(KEY_SETUP_TIME, now);
        return new AppSession(app, now);
    }
}
