/*
 * Lets callers subscribe to activity lifecycle events through an abstract class whose methods all
 * default to empty, so a subclass overrides only what it needs. The constructor gets the
 * Application from any context and, on ICE_CREAM_SANDWICH or newer, creates a CallbackRegistry.
 * register wraps each LifecycleCallbacks in a platform adapter, registers it with the Application
 * and keeps it in a set; unregister removes every adapter held there. On older versions no
 * registry exists, register returns false and unregister does nothing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public class LifecycleRegistrar {

    private final Application appContext;
    private CallbackRegistry callbackRegistry;

    public abstract static class LifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        public void onActivityStarted(Activity activity) { }
        public void onActivityResumed(Activity activity) { }
        public void onActivityPaused(Activity activity) { }
        public void onActivityStopped(Activity activity) { }
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        public void onActivityDestroyed(Activity activity) { }
    }

    public LifecycleRegistrar(Context context) {
        // The cast assumes getApplicationContext() returns an Application; any other type fails
        // here with a ClassCastException.
        appContext = (Application) context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            callbackRegistry = new CallbackRegistry(appContext);
        }
    }

    public boolean register(LifecycleCallbacks lifecycleCallbacks) {
        // Returns false when no registry was created on older versions, or when registration was
        // refused.
        return callbackRegistry != null && callbackRegistry.registerCallbacks(lifecycleCallbacks);
    }

    public void unregister() {
        if (callbackRegistry != null) {
            callbackRegistry.unregisterAll();
        }
    }

    static class CallbackRegistry {

        private final Application application;
        /**
         * Each register call adds a new adapter, so registering the same LifecycleCallbacks twice
         * adds two entries and delivers each event twice.
         */
        private final Set<Application.ActivityLifecycleCallbacks> callbacks = new HashSet<>();

        CallbackRegistry(Application application) {
            this.application = application;
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private void unregisterAll() {
            for (Application.ActivityLifecycleCallbacks callback : callbacks) {
                application.unregisterActivityLifecycleCallbacks(callback);
            }
        }

        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        private boolean registerCallbacks(final LifecycleCallbacks lifecycleCallbacks) {
            // A null Application means nothing is registered and the caller gets false.
            if (application != null) {
                // Each platform callback is passed one-to-one to the matching method of the
                // caller's LifecycleCallbacks.
                Application.ActivityLifecycleCallbacks callback = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        lifecycleCallbacks.onActivityCreated(activity, savedInstanceState);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        lifecycleCallbacks.onActivityStarted(activity);
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        lifecycleCallbacks.onActivityResumed(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        lifecycleCallbacks.onActivityPaused(activity);
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        lifecycleCallbacks.onActivityStopped(activity);
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        lifecycleCallbacks.onActivitySaveInstanceState(activity, outState);
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        lifecycleCallbacks.onActivityDestroyed(activity);
                    }
                };
                application.registerActivityLifecycleCallbacks(callback);
                // The adapter is stored so that unregisterAll can later hand the same instance
                // back to the Application.
                callbacks.add(callback);
                return true;
            }
            return false;
        }
    }
}
