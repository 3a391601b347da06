/*
 * Plays a bitmap array as a flip-book by reposting itself on a Handler. start schedules the first
 * run, each run advances the frame and reschedules while running is true, and stop clears the flag
 * and drops the pending run. draw paints whichever frame is current, so a redraw has to be
 * requested elsewhere to show the change.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;

import java.util.Random;

public class CardAnimator implements Runnable {
    /**
     * Handler() binds to the Looper of the thread that constructs the animator, so every run
     * happens on that thread.
     */
    private final Handler handler = new Handler();
    private Bitmap[] frames;
    private int frameIndex;
    private final int frameDelay;
    private boolean running;
    private final Random random = new Random();

    public CardAnimator(Bitmap[] frames, int frameDelay) {
        this.frames = frames;
        this.frameDelay = frameDelay;
        frameIndex = 0;
        running = false;
    }

    @Override
    public void run() {
        if(running) {
            // Wraps to frame 0 after the last one; with 4 frames the index goes 3 then 0.
            frameIndex = (frameIndex + 1) % frames.length;
            // The next delay lies in [frameDelay, 2*frameDelay): with frameDelay 100 it is 100 to
            // 199 ms. nextInt throws unless frameDelay is above 0.
            handler.postDelayed(this, frameDelay + random.nextInt(frameDelay));
        }
    }

    public void draw(Canvas canvas, float cx, float cy, Paint paint) {
        float x = BitmapPathUtils.leftAlignX(frames[frameIndex], cx);
        float y = BitmapPathUtils.topAlignY(frames[frameIndex], cy);
        canvas.drawBitmap(getCurrentFrame(), x, y, paint);
    }

    public Bitmap getCurrentFrame() {
        return frames[frameIndex];
    }

    public synchronized void start() {
        if(!running) {
            running = true;
            handler.postDelayed(this, frameDelay);
        }
    }

    public synchronized void stop() {
        if(running) {
            // Also drops the posted run, so a start right after begins a single chain.
            running = false;
            handler.removeCallbacks(this);
        }
    }
}
