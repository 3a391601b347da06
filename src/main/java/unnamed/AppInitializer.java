/*
 * Runs first-start setup only when AppSetup reports it incomplete, keeps the resulting session
 * statically, and reports whether setup ran.
 */
package unnamed;

import android.app.Application;

public class AppInitializer
{
    private static AppSession session;

    public static boolean initialize(Application app)
    {
        boolean firstStart = false;
        if (!AppSetup.isComplete(app)) {
            firstStart = true;
            session = AppSetup.start(app);
        }

        return firstStart;
    }
}
