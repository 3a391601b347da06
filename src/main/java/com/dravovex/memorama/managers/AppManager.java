/*
 * Sets up the application's shared services at startup and exposes them through public static
 * fields that the activities read directly. onInitialize enables Crashlytics, runs the base
 * initialisation, creates the database with key bytes from SecureKeyStore, builds the GameService
 * on that database, then sets up ads, settings, feedback and bitmap loading. The static fields
 * stay null until onInitialize assigns them, and onTerminate closes the database.
 */
package com.dravovex.memorama.managers;

import android.os.Build;

import com.crashlytics.android.Crashlytics;

import unnamed.AdManager;
import unnamed.AppHelper;
import unnamed.BaseApplication;
import unnamed.BitmapLoader;
import unnamed.FabricInitializer;
import unnamed.FeedbackManager;
import unnamed.GameDatabase;
import unnamed.GameService;
import unnamed.Logger;
import unnamed.SecureKeyStore;
import unnamed.SettingsStore;

public class AppManager extends BaseApplication {

    public static SettingsStore settingsStore;
    public static FeedbackManager feedbackManager;
    public static BitmapLoader bitmapLoader;
    public static GameService gameService;
    public static AdManager adManager;

    protected static byte[] realmKey;
    /**
     * Defaults to true, so initCrashlytics enables reporting even if loadBuildConfig has not run
     * yet.
     */
    protected static boolean crashlyticsEnabled = true;
    private GameDatabase realm;

    @Override
    protected void onInitialize() {
        // Crashlytics is started before the base initialisation and the service setup, so it is
        // already active while they run.
        initCrashlytics();
        super.onInitialize();

        // The same key bytes are kept in realmKey and passed to the database constructor.
        realmKey = SecureKeyStore.getKeyBytes(this, 64);
        realm = new GameDatabase(this, "memorama.realm", realmKey);
        // gameService depends on the database, so it must come after it.
        gameService = new GameService(realm);

        adManager = AdManager.init(this,
            "ca-app-pub-0000000000000000~0000000000", isDebug());
        adManager.registerAdUnit(this, "ca-app-pub-0000000000000000/0000000000");

        settingsStore = new SettingsStore(this);
        // Defaults are written right after the store is created, so the settings reads in
        // MainActivity find values.
        settingsStore.initDefaults();
        feedbackManager = new FeedbackManager(this);
        bitmapLoader = BitmapLoader.getInstance();

        if(isDebug()) {
            Logger.d("Dimen res folder: " + getResources().getString(2131230818));
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Closes the database opened in onInitialize, after the base class has finished its own
        // termination.
        realm.close();
    }

    private void initCrashlytics() {
        if(crashlyticsEnabled) {
            FabricInitializer.init(this, new Crashlytics());
        }
    }

    @Override
    protected void loadBuildConfig() {
        // Fills the inherited build settings with fixed release values; with crashlyticsEnabled
        // set to true here, Crashlytics stays on.
        appName = getResources().getString(2131230764);
        store = "PLAYSTORE";
        buildType = "release";

        devMode = false;
        benchmarkMode = false;

        forceCrash = false;
        debugFabric = false;
        crashlyticsEnabled = true;
    }

    @Override
    protected void checkPlatform() {
        AppHelper.checkSdkVersion(this, Build.VERSION.SDK_INT);
    }
}
