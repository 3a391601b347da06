/*
 * Loads bitmaps on a background thread, then opens the main activity on the UI thread.
 * doInBackground puts a fresh BitmapLoader in the shared AppManager.bitmapLoader field,
 * initialises it and loads two fixed ids against the held activity.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.dravovex.memorama.managers.AppManager;

/**
 * Loads bitmaps before opening the main activity.
 */

public class AppLoader extends AsyncTask<Void, Integer, Void> {
    private Activity activity;

    public AppLoader(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(final Void[] params) {
        AppManager.bitmapLoader = BitmapLoader.getInstance();
        AppManager.bitmapLoader.init();

        AppManager.bitmapLoader.load(activity, 2131623940);
        AppManager.bitmapLoader.load(activity, 2131623943);

        return null;
    }

    @Override
    protected void onPostExecute(final Void aVoid) {
        onLoaded(aVoid);
    }

    /**
     * Overridable hook that runs on the UI thread after loading ends.
     */
    protected void onLoaded(final Void aVoid) {
        Navigator.openMainActivity(activity);
    }
}
