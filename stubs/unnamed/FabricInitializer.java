package unnamed;

import android.content.Context;

/**
 * Stand-in for the crash-reporting service's starter: there is no service to start, so the kits
 * it is given report nothing.
 */
public class FabricInitializer {

    public static void init(Context context, Object... kits) {
    }
}
