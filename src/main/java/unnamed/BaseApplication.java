package unnamed;

import android.app.Application;

/**
 * Base application: loads the build settings, checks the platform and then lets the subclass
 * initialize its singletons, in that order.
 */
public abstract class BaseApplication extends Application {

    protected String appName;
    protected String store;
    protected String buildType;
    protected boolean devMode;
    protected boolean benchmarkMode;
    protected boolean forceCrash;
    protected boolean debugFabric;

    @Override
    public void onCreate() {
        super.onCreate();
        loadBuildConfig();
        checkPlatform();
        onInitialize();
    }

    protected abstract void loadBuildConfig();

    protected abstract void checkPlatform();

    protected void onInitialize() {
        Logger.log(String.format("%s %s build for %s", appName, buildType, store));
    }

    public boolean isDebug() {
        return devMode || !"release".equals(buildType);
    }

    /**
     * Asked by a restarted activity whether its content must be reloaded; only the developer and
     * benchmark modes force a refresh.
     */
    public boolean needsRefresh() {
        return devMode || benchmarkMode;
    }
}
