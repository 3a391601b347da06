/*
 * Runs a fixed-period tick on a java.util.Timer thread that can be paused and resumed without
 * losing the time left until the next tick. start creates a new Timer whose first run waits
 * delayRemaining. pause stores what was left of the current period before cancelling, so a resumed
 * timer keeps its rhythm. start, pause and getTickCount are synchronized, and the tick task takes
 * the same lock to update its fields, while onTick itself is called outside the lock on the Timer
 * thread.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class RepeatingTimer {

    public interface TimerListener {
        public void onStart();
        public void onTick(long tickCount);
        public void onResume();
        public void onPause();
    }

    private TimerListener listener;
    private Timer timer;
    private long tickCount;
    private long lastTickMillis;
    private long delayRemaining;
    private boolean paused;
    private final int period;
    private AtomicBoolean running;

    /**
     * period is in milliseconds. It is both the repeat interval and the basis for the remaining
     * delay that pause computes.
     */
    public RepeatingTimer(int period, TimerListener listener) {
        this.period = period;
        this.listener = listener;
        this.running = new AtomicBoolean(false);
        resetState();
    }

    private void resetState() {
        this.tickCount = 0;
        this.delayRemaining = 0;
        this.running.set(false);
        this.paused = false;
    }

    /**
     * With restart, the current run is paused, firing onPause if it was running, and the counters
     * are cleared, so the next run calls onStart and counts from tick 1. Without restart, a call
     * while running does nothing, and a call after pause resumes with onResume.
     */
    public synchronized void start(boolean restart) {

        if(restart) {
            pause();
            resetState();
        }

        if(!running.get()) {
            running.set(true);

            if(paused) {
                paused = false;
                listener.onResume();
            }
            else {
                listener.onStart();
            }

            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long ticks;
                    // The fields are shared with pause, start and getTickCount, so they change
                    // under this object's lock.
                    synchronized (RepeatingTimer.this) {
                        lastTickMillis = System.currentTimeMillis();
                        ticks = ++tickCount;
                    }
                    listener.onTick(ticks);
                }
            }, delayRemaining, period);
        }
    }

    public synchronized void pause() {
        if (running.get()) {
            long now = System.currentTimeMillis();
            // The remaining delay is the period minus the time since the last tick: period 1000
            // with a tick 300 ms ago leaves 700. A gap longer than the period clamps to 0.
            delayRemaining = period - (now - lastTickMillis);
            if (delayRemaining < 0) delayRemaining = 0;
            // A cancelled Timer cannot be scheduled again, which is why start builds a new one
            // each time.
            timer.cancel();
            timer.purge();
            listener.onPause();
            paused = true;
            running.set(false);
        }
    }

    public synchronized long getTickCount() {
        return this.tickCount;
    }

}
