/*
 * Reveals a Path by drawing only a measured portion of it, with progress held as a length along
 * the path. An integer ValueAnimator moves progress up to the path length. The animator is either
 * this object's own, made in start, or a shared one handed in through startWithAnimator, whose
 * owner feeds progress through setProgress. draw turns progress into a segment according to the
 * mode, and an optional PathProgressListener hears each update and completion.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.LinearInterpolator;

public class PathRevealAnimator implements ValueAnimator.AnimatorUpdateListener {

    public static interface PathProgressListener {
        public void onProgress(int id);

        public void onComplete(int id);
    }

    private final int index;

    private PathProgressListener listener;
    private Path path;
    /**
     * 0 draws from progress to the end, 1 from the start to progress, 2 the whole path copied at
     * start, 3 nothing.
     */
    private int mode;
    private int progress;
    /**
     * Path length truncated to whole units; progress is compared against it.
     */
    private int pathLength;
    private long startTime;
    private Path drawPath = new Path();
    private PathMeasure pathMeasure;
    private ValueAnimator animator;

    public PathRevealAnimator(int id) {
        this.index = id;
    }


    public PathRevealAnimator(int id, Path path, int mode, PathProgressListener listener) {
        this.index = id;
        setPath(path);
        setMode(mode);
        this.listener = listener;
    }

    public void setPath(Path path) {
        // Cancels any running animator first, since its target value came from the old path's
        // length.
        this.cancelAnimation();
        this.path = path;
        pathMeasure = new PathMeasure(path, false);
        pathLength = (int) pathMeasure.getLength();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator ani) {
        // start registers this object as listener. Completion is reported on every update at or
        // past the length, and nothing is reported when listener is null.
        progress = (int) ani.getAnimatedValue();

        if (listener != null){
            listener.onProgress(index);
            if (progress >= pathLength) {
                listener.onComplete(index);
            }
        }
    }

    public void draw(Canvas canvas, Paint paint) {
        long time = System.currentTimeMillis();
        // The segment is rebuilt at most once every 66 ms; calls in between draw the previous
        // segment again, so the picture can lag progress by up to that long.
        if (time - startTime > 66) {
            startTime = time;
            switch (mode) {
                case 0:
                    drawPath.reset();
                    pathMeasure.getSegment(progress, pathLength, drawPath, true);
                    // Adds a zero-length operation; on older platform versions a path filled by
                    // getSegment may otherwise not render on a hardware-accelerated canvas.
                    drawPath.rLineTo(0, 0);
                    break;
                case 1:
                    drawPath.reset();
                    pathMeasure.getSegment(0, progress, drawPath, true);
                    drawPath.rLineTo(0, 0);
                    break;
                case 3:
                    break;
            }
        }
        if (mode != 3) {
            canvas.drawPath(drawPath, paint);
        }
    }

    /**
     * pos needs room for at least two floats, which receive the x and y of the point at the
     * current progress.
     */
    public void getPosition(float[] pos) {
        pathMeasure.getPosTan(progress, pos, null);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int p) {
        progress = p;
    }

    public int getLength() {
        return pathLength;
    }

    /**
     * Runs from the current progress, so a cancelled reveal continues rather than restarting;
     * reset sets progress back to 0.
     */
    public synchronized void start(long duration) {
        animator = ValueAnimator.ofInt(progress, pathLength);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        startWithAnimator(duration, animator);
        animator.start();
    }

    /**
     * Only stores the animator and sets its duration; the caller starts it and moves progress.
     * Mode 2 copies the full path here so draw shows it whole.
     */
    public synchronized void startWithAnimator(long duration, ValueAnimator animator) {
        if (mode == 2) {
            drawPath.set(path);
        }
        this.animator = animator;
        this.animator.setDuration(duration);
        startTime = System.currentTimeMillis();
    }

    public synchronized void cancelAnimation() {
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
        }
    }

    public void reset() {
        progress = 0;
    }
}
