/*
 * Accumulates wall-clock time across pause and resume and reports it in whole seconds.
 */
package unnamed;

public class Stopwatch {

    private long startMs;
    private long accumulatedMs;

    public Stopwatch() {
        reset();
    }

    /**
     * start clears the total while resume keeps it; pause adds the time since the latest start or
     * resume.
     */
    public void start() {
        this.accumulatedMs = 0;
        this.startMs = System.currentTimeMillis();
    }

    public void resume() {
        this.startMs = System.currentTimeMillis();
    }

    public void pause() {
        this.accumulatedMs += System.currentTimeMillis() - startMs;
    }

    public void reset() {
        this.accumulatedMs = 0;
    }

    /**
     * Integer division truncates, so 2,500 ms reads as 2.
     */
    public long getElapsedSeconds() {
        return this.accumulatedMs / 1000;
    }

}
