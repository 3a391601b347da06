package unnamed;

/**
 * Static front of the app's log sink: log writes at info level, d at debug level.
 */
public class Logger {
    private static final String TAG = "Memorama";
    private static LogSink sink = new AndroidLogger();

    public static void log(String message) {
        log(TAG, message);
    }

    public static void log(String tag, String message) {
        sink.logInfo(tag, message);
    }

    public static void d(String message) {
        sink.logDebug(TAG, message);
    }
}
