package unnamed;

import android.app.Application;

/**
 * The application's first run, started by AppSetup.
 */
public class AppSession {
    private final Application app;
    private final long startedAt;

    public AppSession(Application app, long startedAt) {
        this.app = app;
        this.startedAt = startedAt;
    }
}
