package com.dravovex.memorama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;

import com.dravovex.memorama.views.activities.LauncherActivity;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import unnamed.ClickThrottle;
import unnamed.TutorialHelper;

/**
 * Drives the app as its user would: starts it from the launcher and follows each screen it opens.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Lets the main thread run for the given time, as the screen's animations and timers need.
     */
    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Waits, running the main thread, until the activity has started another one, and returns
     * the intent it started.
     */
    public static Intent nextStarted(Activity from) {
        long deadline = System.currentTimeMillis() + 10000;
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no screen opened from " + from.getClass().getSimpleName());
            }
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(1);
        }
        return next;
    }

    /**
     * Starts the screen that the intent names, through its whole start, and lets it lay out.
     */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent intent) throws ClassNotFoundException {
        Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        run(100);
        return controller.get();
    }

    /**
     * Clears what the app keeps in static fields from an earlier test: the click throttle's last
     * click and the tutorial's cached preferences.
     */
    public static void reset() {
        ReflectionHelpers.setStaticField(ClickThrottle.class, "instance", null);
        ReflectionHelpers.setStaticField(TutorialHelper.class, "prefsRef", null);
    }

    /**
     * Makes the screens draw their frames during the test, as a display would: the deal of the
     * cards is a layout animation, which only runs while the grid is drawn. Needs native graphics.
     */
    public static TestRule drawnFrames() {
        return new ExternalResource() {
            @Override
            protected void before() {
                ShadowView.setUseRealDrawTraversals(true);
            }

            @Override
            protected void after() {
                ShadowView.setUseRealDrawTraversals(false);
            }
        };
    }

    /**
     * Installs the app store, so that its page can be opened.
     */
    public static ComponentName installStore() {
        ComponentName store = new ComponentName("com.android.vending",
                "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(store);
        packages.addIntentFilterForActivity(store, launcher);
        return store;
    }

    /**
     * Starts the app at its launcher and follows it to the home screen.
     */
    public static <A extends Activity> A startApp() throws ClassNotFoundException {
        reset();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return open(nextStarted(launcher));
    }
}
