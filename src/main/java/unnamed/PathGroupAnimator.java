/*
 * Drives four PathRevealAnimator arcs from one shared integer ValueAnimator and draws them
 * together. start builds the four arc paths and runs a first phase in mode 1, where each path
 * grows from 0 to its progress. When the shared value reaches segmentLength, advance switches all
 * four to mode 0, resets progress and runs a second phase in which the drawn part shrinks from its
 * start. At the end of that phase the group pauses and reports onComplete. pause and resume stop
 * and restart the shared animator, keeping the remaining time.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

public class PathGroupAnimator implements ValueAnimator.AnimatorUpdateListener {

    private final int id;
    private PathRevealAnimator firstPath;
    private PathRevealAnimator secondPath;
    private PathRevealAnimator thirdPath;
    private PathRevealAnimator fourthPath;
    /**
     * -1 before start, 0 during the growing phase, 1 during the shrinking phase.
     */
    private int state = -1;
    /**
     * Last value pushed to the paths; the next animator starts from it, which lets resume continue
     * where pause stopped.
     */
    private int lastValue = 0;
    private ValueAnimator animator;
    private long duration;
    private int segmentLength;
    private float startOffset;
    private float spacing;
    private boolean running = false;
    private long pausedRemaining;
    private PathRevealAnimator.PathProgressListener listener;


    public PathGroupAnimator(int id, int segmentLength, float startOffset, float spacing, PathRevealAnimator.PathProgressListener listener) {
        this.segmentLength = segmentLength;
        this.startOffset = startOffset;
        this.spacing = spacing;
        this.listener = listener;
        this.id = id;
    }


    /**
     * start must have run first, since the four paths are created there.
     */
    public void draw(Canvas canvas, Paint paint) {
        firstPath.draw(canvas,paint);
        secondPath.draw(canvas,paint);
        thirdPath.draw(canvas,paint);
        fourthPath.draw(canvas,paint);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Reads the field rather than the parameter; both are the same animator while a phase
        // runs. Repeated integer values are skipped so the paths and listener see only changes.
        int newValue = (Integer) animator.getAnimatedValue();
        if (newValue != lastValue) {
            lastValue = newValue;
            firstPath.setProgress(newValue);
            fourthPath.setProgress(newValue);
            secondPath.setProgress(newValue);
            thirdPath.setProgress(newValue);
            listener.onProgress(id);
            // Ends the phase at segmentLength, even though the animator itself runs up to the
            // first path's length.
            if (newValue >= segmentLength) {
                advance();
            }
        }
    }

    /**
     * Called when a phase reaches segmentLength. From phase 0 it restarts at progress 0 with the
     * same duration; from phase 1 it stops the group and notifies the listener. In state -1 it
     * does nothing.
     */
    protected void advance() {
        if (state == 0) {
            state = 1;
            firstPath.setMode(0);
            secondPath.setMode(0);
            thirdPath.setMode(0);
            fourthPath.setMode(0);
            firstPath.reset();
            secondPath.reset();
            thirdPath.reset();
            fourthPath.reset();
            lastValue = firstPath.getProgress();
            startAnimator(duration);
        } else if (state == 1) {
            pause();
            listener.onComplete(id);
        }
    }

    public void start(long duration, float startPosition) {
        state = 0;
        lastValue = 0;
        // Paths are created once and reused on later starts. They get negative ids and no
        // listener, so they never report progress themselves.
        if (firstPath == null) {
            firstPath = new PathRevealAnimator(-1);
            secondPath = new PathRevealAnimator(-2);
            thirdPath = new PathRevealAnimator(-3);
            fourthPath = new PathRevealAnimator(-4);
        }
        firstPath.setMode(1);
        secondPath.setMode(1);
        thirdPath.setMode(1);
        fourthPath.setMode(1);
        firstPath.reset();
        secondPath.reset();
        thirdPath.reset();
        fourthPath.reset();
        // Example: startPosition 90 and segmentLength 60 give start 30, so the outer arcs receive
        // 30 and 90.
        float start = startPosition - segmentLength;

        // The duration is kept and used as each phase's length.
        this.duration = duration;

        // The inner pair is narrowed by spacing at both ends and uses half the spacing. With
        // spacing 30, spacingHalf is 15 and the integer division spacingHalf / 2 gives 7, so with
        // startOffset 100 the four offsets are 70, 93, 107 and 130.
        int spacingHalf = (int) (spacing * 0.5f);

        firstPath.setPath(BitmapPathUtils.arcPath(start, start + segmentLength, spacing, startOffset - spacing, true));
        secondPath.setPath(BitmapPathUtils.arcPath(start + spacing, start + segmentLength - spacing, spacingHalf, startOffset - spacingHalf / 2, true));
        thirdPath.setPath(BitmapPathUtils.arcPath(start + spacing, start + segmentLength - spacing, spacingHalf, startOffset + spacingHalf / 2, false));
        fourthPath.setPath(BitmapPathUtils.arcPath(start, start + segmentLength, spacing, startOffset + spacing, false));

        lastValue = firstPath.getProgress();

        startAnimator(duration);
    }

    /**
     * A new animator is made for each phase and each resume, running linearly from lastValue to
     * the first path's length. The paths keep a reference for cancelAnimation and set its
     * duration, and this group is its only update listener.
     */
    private void startAnimator(long duration) {
        this.running = true;
        animator = ValueAnimator.ofInt(lastValue, firstPath.getLength());
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        firstPath.startWithAnimator(duration,animator);
        secondPath.startWithAnimator(duration, animator);
        thirdPath.startWithAnimator(duration, animator);
        fourthPath.startWithAnimator(duration, animator);
        animator.start();
    }

    public void resume() {
        // A group that runs already has nothing to resume.
        if(running) return;
        if(!(state == -1) && pausedRemaining > 0){
            // The resumed phase runs only for the time that was left when it paused.
            startAnimator(pausedRemaining);

        }
        else {
            // Reached before start, or when no remaining time was saved, so completion is reported
            // instead of running.
            listener.onComplete(id);
        }
    }

    public void pause() {
        if(!(state == -1) && running) {
            running = false;
            if(animator != null && animator.isRunning()) {
                // Saved before cancel, while getRemainingTime can still read the running animator.
                pausedRemaining = getRemainingTime();
                animator.cancel();
                firstPath.cancelAnimation();
                secondPath.cancelAnimation();
                thirdPath.cancelAnimation();
                fourthPath.cancelAnimation();
            }
        }
    }

    /**
     * Returns 0 unless an animator is running; a 300 ms duration at 120 ms played leaves 180.
     */
    public long getRemainingTime() {
        if(animator != null && animator.isRunning())
            return animator.getDuration() - animator.getCurrentPlayTime();
        return 0;
    }
}
