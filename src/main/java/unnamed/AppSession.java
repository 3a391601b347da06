package unnamed;

import android.app.Application;

/**
 * The application's first run, started by AppSetup at the given time in seconds.
 */
public class AppSession {
    public final Application app;
    public final long startedAt;

    public AppSession(Application app, long startedAt) {
        this.app = app;
        this.startedAt = startedAt;
    }
}
