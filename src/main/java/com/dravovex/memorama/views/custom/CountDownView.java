/*
 * Animated countdown that draws frame animations along a sine path toward a picture on the right,
 * switches to a warning phase near the end, then closes with a pulse and a fade-out. The state
 * field drives onDraw: -1 draws only the background, 0 is the first phase, 1 the warning phase and
 * 2 the final pulse. Every public call is posted to the view's message queue, so calls run in
 * order on the UI thread. setConfig must come first, because start and startCountDown use the
 * config and animators it builds, and start must come before startCountDown. A CountDownTimer
 * drives ticks and phase changes, while a pause swaps the path animation for a ring animation
 * whose completion restarts the countdown.
 */
package com.dravovex.memorama.views.custom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;

import com.dravovex.memorama.R;

import unnamed.CardAnimator;
import unnamed.PathGroupAnimator;
import unnamed.PathRevealAnimator;
import unnamed.Logger;
import unnamed.ViewAnimations;
import unnamed.BitmapPathUtils;

public class CountDownView extends View {

    private static final String TAG = CountDownView.class.getSimpleName();

    /**
     * pathRunner.getPosition fills this with the path's current x and y; only x is read, both for
     * drawing and as the start point of the pause ring.
     */
    protected final float[] pathPosition = new float[2];

    /*
    Paints
     */
    protected Paint bitmapPaint;
    /**
     * The thick stroke draws the path and the thin one draws the ring during a pause.
     */
    protected Paint outerRingPaint;
    protected Paint innerRingPaint;

    /*
    State info
     */
    private int state = -1;
    /**
     * paused is set only by doPause and cleared only by startNow and doPathFinished; running stays
     * true for the whole pause.
     */
    private boolean paused = false;
    private boolean running;

    /*
    config
     */
    private CountDownConfig config;

    /*
    animation runners
     */
    private PathRevealAnimator pathRunner;
    private PathGroupAnimator ringAnimator;

    /**
     * Rebuilt by every startNow; cancelling it on stop also ends it, which fires its end listener.
     */
    private ValueAnimator pulseAnimator;

    /**
     * Latest pulse value; onDraw reads it in state 2 to size both pictures.
     */
    private float pulseScale;

    /*
    property dependent field
     */
    protected float viewWidth;
    protected float centerY;
    private Bitmap primaryBitmap;
    private Bitmap secondaryBitmap;
    private CardAnimator endFrames;
    private CardAnimator startFrames;
    /**
     * Left edge of the main picture and start of the sine path: viewWidth minus the picture's
     * width.
     */
    private float startX;
    /**
     * Top of the main picture, from topAlignY on centerY.
     */
    private float bitmapY;

    /*
    current count down info
     */
    private CountDownListener listener;
    /**
     * Whole seconds left, updated on each tick; a restart after a pause resumes from this value.
     */
    private int remainingSeconds;
    private int totalSeconds;
    private int tickInterval;
    private CountDownTimer countDownTimer;

    public CountDownView(Context context) {
        super(context);
        initPaints();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    /**
     * running is set false here so the first start and stop see a stopped view.
     */
    protected void initPaints() {
        running = false;

        bitmapPaint = new Paint();

        outerRingPaint = new Paint();
        outerRingPaint.setAntiAlias(true);
        outerRingPaint.setDither(true);
        outerRingPaint.setColor(getResources().getColor(R.color.colorAccentD));
        outerRingPaint.setStyle(Paint.Style.STROKE);
        outerRingPaint.setStrokeWidth(10f);

        innerRingPaint = new Paint();
        innerRingPaint.setAntiAlias(true);
        innerRingPaint.setDither(true);
        innerRingPaint.setColor(getResources().getColor(R.color.colorPrimaryD));
        innerRingPaint.setStyle(Paint.Style.STROKE);
        innerRingPaint.setStrokeWidth(2f);
    }

    /**
     * Posting defers the work to the UI thread's queue, where applyConfig reads getWidth and
     * getHeight; on a view not yet laid out both are 0.
     */
    public void setConfig(final CountDownConfig config, final int backgroundResource) {
        post(new Runnable() {
            @Override
            public void run() {
                applyConfig(config, backgroundResource);
            }
        });
    }

    /**
     * Sizes everything from the view: the main picture becomes a square as tall as the view, and
     * the second picture 0.8 of that. Example on a 600 x 200 view: centerY 100, primary 200 x 200
     * with startX 400, and secondary 160 x 160.
     */
    private void applyConfig(final CountDownConfig config, final int backgroundResource) {
        /*
        set config
         */
        this.config = config;
        setBackgroundResource(backgroundResource);

        /*
        create bitmaps
         */
        Bitmap primarySource = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.skull_build_2);
        Bitmap secondarySource = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.skull_build);

         /*
        important view dimensions
         */
        viewWidth = getWidth();
        centerY = getHeight() / 2f;

         /*
        scale first bitmap based on new dimensions
         */
        int bWidth = (int) (centerY * 2f * 1f);
        primaryBitmap = Bitmap.createScaledBitmap(primarySource, bWidth, bWidth, true);

         /*
        create frames
         */
        Bitmap[] blendBitmaps = BitmapPathUtils.buildFrames(primaryBitmap, 5, 0.05f, 0.05f);
        startFrames = new CardAnimator(blendBitmaps, config.frameCount);

         /*
        scale second bitmap based on new dimensions
         */
        bWidth = (int) (centerY * 2f * 0.8f);
        secondaryBitmap = Bitmap.createScaledBitmap(secondarySource, bWidth, bWidth, true);

         /*
        create frames
         */
        blendBitmaps = BitmapPathUtils.buildFrames(secondaryBitmap, 3, 0.08f, 0.08f);
        endFrames = new CardAnimator(blendBitmaps, config.frameCount);

         /*
        important position values
         */
        startX = viewWidth - primaryBitmap.getWidth();
        bitmapY = BitmapPathUtils.topAlignY(primaryBitmap, centerY);

         /*
        create sine path
         */
        Path mainPath = BitmapPathUtils.sinePath(startX, centerY, this.config.radius);
        // The path ends at the center of the main picture: in the 600 x 200 example, lineTo(400 +
        // 100, 100).
        mainPath.lineTo(viewWidth - primaryBitmap.getWidth() + (primaryBitmap.getWidth() / 2), primaryBitmap.getHeight() / 2);

         /*
        create runners
         */
        pathRunner = new PathRevealAnimator(0, mainPath, 0, pathListener);
        ringAnimator = new PathGroupAnimator(1, this.config.segments, centerY, this.config.pulseCount, pathListener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both moving states draw the path, then the right-hand picture, then endFrames at the
        // path's x with y recomputed from the sine curve. The ring is drawn only while paused.
        switch (state) {
            case 0:
                pathRunner.draw(canvas, outerRingPaint);

                canvas.drawBitmap(primaryBitmap, startX, bitmapY, bitmapPaint);

                pathRunner.getPosition(pathPosition);

                endFrames.draw(canvas, pathPosition[0], BitmapPathUtils.sineY(pathPosition[0], centerY, config.radius), bitmapPaint);

                if (paused) ringAnimator.draw(canvas, innerRingPaint);
                break;

            case 1:
                pathRunner.draw(canvas, outerRingPaint);

                // The frame animation is centered where state 0's static picture sits: in the 600
                // x 200 example, at x = 600 - 100 = 500.
                startFrames.draw(canvas, viewWidth - (primaryBitmap.getWidth() / 2), centerY, bitmapPaint);

                pathRunner.getPosition(pathPosition);

                endFrames.draw(canvas, pathPosition[0], BitmapPathUtils.sineY(pathPosition[0], centerY, config.radius), bitmapPaint);

                if (paused) ringAnimator.draw(canvas, innerRingPaint);
                break;

            case 2:
                // Shrinks the main picture while pulseScale is at most 1 and hides it past 1. The
                // scale is 2 - pulseScale, halved when above 1: 0.4 gives 1.6 then 0.8, 0.85 gives
                // 0.575, and 1 gives 1.
                if (pulseScale <= 1) {
                    float scale = 2 - pulseScale;
                    if (scale > 1) scale = scale / 2;
                    BitmapPathUtils.drawScaledBitmap(canvas, primaryBitmap, scale, (int) viewWidth - primaryBitmap.getWidth() / 2, (int) centerY, bitmapPaint);
                }

                // The second picture grows with the pulse at 1.4 times its value: 0.4 draws it at
                // 0.56 and the last value, 1.2, at 1.68. Its center matches the main picture's,
                // since startX plus half a width equals viewWidth minus half a width.
                BitmapPathUtils.drawScaledBitmap(canvas, secondaryBitmap, pulseScale * 1.4f, (int) startX + primaryBitmap.getWidth() / 2, (int) centerY, bitmapPaint);
                break;
        }
    }

    /**
     * warningSeconds is the tick value that starts phase 1, and durationSeconds is the pulse
     * length; the other fields go to the path, ring and frame animators.
     */
    public static class CountDownConfig {
        public float radius = 10f;
        public int segments = 120;
        public int pulseCount = 20;
        public int frameCount = 100;
        public int warningSeconds = 3;
        public int durationSeconds = 4;

        public CountDownConfig(float radius, int segments, int pulseCount, int frameCount, int warningSeconds, int durationSeconds) {
            this.radius = radius;
            this.segments = segments;
            this.pulseCount = pulseCount;
            this.frameCount = frameCount;
            this.warningSeconds = warningSeconds;
            this.durationSeconds = durationSeconds;
        }
    }

    public interface CountDownListener {
        /**
         * progress is the share of totalSeconds already gone, from 0 toward 1; secondsLeft is
         * rounded down to whole seconds.
         */
        void onTick(View v, int secondsLeft, float progress);

        /*
        End first phase
         */
        void onWarning(View v);

        /*
        End animation, time is up
         */
        void onFinish(View v);

        /**
         * Sent by doPause once the timer and path have stopped.
         */
        void onPause(View v);

        /**
         * Sent by doPathFinished when the pause ring completes, just before the countdown is
         * restarted.
         */
        void onResume(View v);

        /**
         * Sent when the pulse has played out, right before the fade-out starts.
         */
        void onComplete(View v);
    }

    private final PathRevealAnimator.PathProgressListener pathListener = new PathRevealAnimator.PathProgressListener() {

        // postInvalidate may be called from any thread, so redraw requests work from wherever the
        // animators report progress.
        @Override
        public void onProgress(int step) {
            postInvalidate();
        }

        @Override
        public void onComplete(int step) {
            switch (step) {
                case 1:
                    onPathFinished();
                    break;
            }
        }
    };

    /**
     * Moves the phase change out of the timer callback into a later UI-thread message.
     */
    private void postSecondPhase() {
        post(new Runnable() {
            @Override
            public void run() {
                enterSecondPhase();
            }
        });
    }

    /**
     * From here, onDraw shows startFrames in place of the static main picture.
     */
    private void enterSecondPhase() {
        state = 1;

        startFrames.start();

        if (listener != null) listener.onWarning(this);
    }

    /**
     * onFinish reaches the listener at once; the pulse starts in a later message.
     */
    private void onCountDownFinished() {
        if (listener != null) listener.onFinish(this);

        post(new Runnable() {
            @Override
            public void run() {
                startPulse();
            }
        });
    }

    /**
     * The travelling frames stop; when the pulse ends, its end listener calls fadeOut only if
     * running is still true.
     */
    private void startPulse() {
        state = 2;
        endFrames.stop();

        pulseAnimator.start();
    }

    /**
     * setAlpha(0) at the end keeps the view hidden, since a view Animation does not change the
     * view's alpha property itself.
     */
    private void fadeOut() {
        if (listener != null) listener.onComplete(this);
        ViewAnimations.fadeOut(this, 400, 0, new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setAlpha(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void start(final CountDownListener listener, final int totalSeconds, final int interval) {
        post(new Runnable() {
            @Override
            public void run() {
                startNow(listener, totalSeconds, interval);
            }
        });
    }

    /**
     * Stops at once, before the fields are set, so a startCountDown posted after start runs on the
     * new countdown.
     */
    private void startNow(final CountDownListener listener, int totalSeconds, int interval) {
        doStop();

        // doStop clears running only when it was set and never touches paused, so both are reset
        // here.
        running = false;
        paused = false;

        this.listener = listener;

        this.remainingSeconds = totalSeconds;
        this.totalSeconds = totalSeconds;
        this.tickInterval = interval;

        pathPosition[0] = 0f;
        pathPosition[1] = 0f;

        // Rewinds the path so the new countdown draws from its beginning.
        pathRunner.setProgress(0);

        // Keyframes of the pulse scale read by onDraw in state 2; it dips and rises, then ends at
        // 1.2, past the point where the main picture is hidden.
        pulseAnimator = ValueAnimator.ofFloat(0.4f, 0.85f, 0.6f, 0.8f, 0.5f, 0.6f, 0.7f, 0.8f, 0.85f, 0.9f, 1f, 1.2f);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // durationSeconds of 4 gives 4000 ms.
        pulseAnimator.setDuration(config.durationSeconds * 1000);
        pulseAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // A stop cancels the pulse, which also ends it; only a pulse that played out
                // fades the view and completes the countdown.
                if (running) fadeOut();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                pulseScale = (float) valueAnimator.getAnimatedValue();
                postInvalidate();
            }
        });
    }

    public void startCountDown() {
        post(new Runnable() {
            @Override
            public void run() {
                doStartCountDown();
            }
        });
    }

    /**
     * Does nothing while running is true, so repeated calls never start a second timer.
     */
    private void doStartCountDown() {
        if (!running) {
            running = true;
            setAlpha(1);

            // A start after a pause in the warning phase goes on in that phase.
            state = remainingSeconds < config.warningSeconds ? 1 : 0;

            // The path is given the time left in ms: 7 seconds left gives 7000.
            pathRunner.start(remainingSeconds * 1000);

            // Progress is measured against the whole countdown, also after a pause.
            countDownTimer = new CountDownTimer(remainingSeconds * 1000, tickInterval * 1000) {
                @Override
                public void onTick(long l) {
                    // Rounded down: 6999 ms left gives 6, and with 10 total seconds the progress
                    // is 1 - 6/10 = 0.4.
                    remainingSeconds = (int) (l / 1000L);
                    float progress = 1f - ((float) remainingSeconds / totalSeconds);
                    if (listener != null) listener.onTick(CountDownView.this, remainingSeconds, progress);
                    //Warning time
                    if (remainingSeconds == config.warningSeconds) {
                        postSecondPhase();
                    }
                }

                @Override
                public void onFinish() {
                    remainingSeconds = 0;
                    onCountDownFinished();
                }
            };
            countDownTimer.start();

            // endFrames runs for the whole countdown until startPulse or doStop stops it.
            endFrames.start();

        }
    }

    public void stop() {
        post(new Runnable() {
            @Override
            public void run() {
                doStop();
            }
        });
    }

    /**
     * Acts only while running, which includes a pause. It hides the view at once and halts every
     * animator, and leaves paused unchanged.
     */
    private void doStop() {
        if (running) {
            running = false;
            setAlpha(0);

            if (countDownTimer != null) countDownTimer.cancel();

            pathRunner.cancelAnimation();

            ringAnimator.pause();

            pulseAnimator.cancel();

            endFrames.stop();
            startFrames.stop();
        }
    }

    public void resume() {
        post(new Runnable() {
            @Override
            public void run() {
                doResume();
            }
        });
    }

    /**
     * Acts only when running is false. doPause keeps running true, so during a pause this does
     * nothing and the pause ends through doPathFinished. With paused set and running false it
     * marks the view running and resumes the ring; otherwise it starts the countdown.
     */
    private void doResume() {
        if (!running) {
            if (paused) {
                running = true;
                state = remainingSeconds < config.warningSeconds ? 1 : 0;
                ringAnimator.resume();
            } else startCountDown();
        }
    }

    public void pause() {
        post(new Runnable() {
            @Override
            public void run() {
                doPause();
            }
        });
    }

    /**
     * The timer and path stop, and the ring plays from the path's current x for 4000 ms plus the
     * ring's remaining time: 1500 ms left gives 5500 ms. remainingSeconds keeps the last ticked
     * value for the restart.
     */
    private void doPause() {
        if (running) {
            Logger.log(TAG, "pause");

            paused = true;

            if (countDownTimer != null) countDownTimer.cancel();

            pathRunner.cancelAnimation();

            long duration = 4000 + ringAnimator.getRemainingTime();

            ringAnimator.start(duration, pathPosition[0]);

            if (listener != null) listener.onPause(this);
        }
    }

    public void onPathFinished() {
        post(new Runnable() {
            @Override
            public void run() {
                doPathFinished();
            }
        });
    }

    /**
     * Ends a pause: clearing running lets the posted startCountDown pass its guard, and it
     * restarts from remainingSeconds, choosing state 0 or 1 again.
     */
    private void doPathFinished() {
        if (running && paused) {
            running = false;
            paused = false;

            ringAnimator.pause();

            if (listener != null) listener.onResume(this);

            startCountDown();
        }
    }

}
