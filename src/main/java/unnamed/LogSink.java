/*
 * Contract of a logging backend: a level check, per-level calls with and without a Throwable, and
 * println with a raw priority.
 */
package unnamed;

/**
 * Log sink used by Logger.
 */
public interface LogSink {
    boolean isLoggable(String tag, int level);

    void logDebug(String tag, String message, Throwable cause);

    void logWarn(String tag, String message, Throwable cause);

    void logError(String tag, String message, Throwable cause);

    void logDebug(String tag, String message);

    void logVerbose(String tag, String message);

    void logInfo(String tag, String message);

    void logWarn(String tag, String message);

    void logError(String tag, String message);

    void println(int priority, String tag, String message);

    /**
     * Logger, as shown, calls only logInfo and logDebug of a sink.
     */
    void println(int priority, String tag, String message, boolean force);
}
