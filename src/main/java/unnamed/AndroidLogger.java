/*
 * Filters log calls by a minimum priority before handing them to android.util.Log. Each level
 * method checks isLoggable against that level's Log constant, and the two-argument overloads
 * forward with a null Throwable. println takes any priority and can skip the filter with force.
 */
package unnamed;

import android.util.Log;

public class AndroidLogger implements LogSink {
    /**
     * The minimum priority that passes, compared directly against the android.util.Log priority
     * constants.
     */
    private int level;

    /**
     * level is the minimum priority, e.g. Log.DEBUG (3) lets debug through but drops
     * verbose (2).
     */
    public AndroidLogger(int level) {
        this.level = level;
    }

    public AndroidLogger() {
        // With no argument the threshold is Log.INFO (4), so debug and verbose calls are dropped
        // and info, warn and error pass.
        this.level = Log.INFO;
    }

    @Override
    public boolean isLoggable(String tag, int level) {
        // The tag is never consulted; only the stored threshold matters. For example, a threshold
        // of 4 (INFO) gives true for WARN (5) and false for DEBUG (3).
        return this.level <= level;
    }

    @Override
    public void logDebug(String tag, String message, Throwable cause) {
        if (!isLoggable(tag, Log.DEBUG)) {
            return;
        }
        Log.d(tag, message, cause);
    }

    public void logVerbose(String tag, String message, Throwable cause) {
        if (!isLoggable(tag, Log.VERBOSE)) {
            return;
        }
        Log.v(tag, message, cause);
    }

    public void logInfo(String tag, String message, Throwable cause) {
        if (!isLoggable(tag, Log.INFO)) {
            return;
        }
        Log.i(tag, message, cause);
    }

    @Override
    public void logWarn(String tag, String message, Throwable cause) {
        if (!isLoggable(tag, Log.WARN)) {
            return;
        }
        Log.w(tag, message, cause);
    }

    @Override
    public void logError(String tag, String message, Throwable cause) {
        if (!isLoggable(tag, Log.ERROR)) {
            return;
        }
        Log.e(tag, message, cause);
    }

    @Override
    public void logDebug(String tag, String message) {
        logDebug(tag, message, null);
    }

    @Override
    public void logVerbose(String tag, String message) {
        logVerbose(tag, message, null);
    }

    @Override
    public void logInfo(String tag, String message) {
        logInfo(tag, message, null);
    }

    @Override
    public void logWarn(String tag, String message) {
        logWarn(tag, message, null);
    }

    @Override
    public void logError(String tag, String message) {
        logError(tag, message, null);
    }

    @Override
    public void println(int priority, String tag, String message) {
        println(priority, tag, message, false);
    }

    @Override
    public void println(int priority, String tag, String message, boolean force) {
        // force skips the threshold check, so a forced message is written even below the
        // configured level.
        if (force || isLoggable(tag, priority)) {
            Log.println(priority, tag, message);
        }
    }
}
