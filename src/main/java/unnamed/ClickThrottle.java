/*
 * Debounces taps with one shared 400 ms gate: a call to tryAcquire passes only when at least that
 * long has gone by since the last pass, and records its own time.
 */
package unnamed;

import android.os.SystemClock;

public class ClickThrottle {

    private static ClickThrottle instance;
    private long intervalMs;
    private long lastPassMs;

    private ClickThrottle(long intervalMs) {
        this.intervalMs = intervalMs;
        this.lastPassMs = 0;
    }

    public static ClickThrottle getInstance() {
        if(instance == null) instance = new ClickThrottle(400);
        return instance;
    }

    /**
     * Only passing calls move lastPassMs, so rejected taps do not extend the wait. With a pass at
     * 1000 ms, a call at 1300 fails and one at 1400 passes.
     */
    public boolean tryAcquire() {
        if(SystemClock.elapsedRealtime() - lastPassMs < intervalMs) {
            return false;
        }
        else {
            lastPassMs = SystemClock.elapsedRealtime();
            return true;
        }
    }
}
