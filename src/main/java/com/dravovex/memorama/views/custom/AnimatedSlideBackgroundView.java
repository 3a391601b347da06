/*
 * Scrolls one picture endlessly across the frame by stacking two full-size ImageViews with the
 * same content and moving them together. The back copy always stays one full width or height
 * behind the front, so the back slides in as the front slides out. startSlide takes a direction
 * from 1 to 5 and builds a repeating linear ValueAnimator running 0 to 1 or 1 to 0. On each frame
 * it turns that value into translations scaled by the front image's current size. setDrawable or
 * setBitmap loads both copies, and cancelSlide stops the loop.
 */
package com.dravovex.memorama.views.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class AnimatedSlideBackgroundView extends FrameLayout {

    private ImageView frontImage;
    private ImageView backImage;
    /**
     * The running loop, replaced on each startSlide; null until the first call, which cancelSlide
     * checks for.
     */
    private ValueAnimator slideAnimator;
    /**
     * Last direction passed to startSlide; 0 until a slide has been requested.
     */
    private int slideDirection = 0;
    private long slideDuration;

    public AnimatedSlideBackgroundView(Context context) {
        super(context);
        setupImages();
    }

    public AnimatedSlideBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupImages();
    }

    public AnimatedSlideBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupImages();
    }

    public AnimatedSlideBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupImages();
    }

    /**
     * Both copies use MATCH_PARENT, so each is exactly one frame in size and a shift of one width
     * or height moves a copy fully out of view.
     */
    private void setupImages() {
        frontImage = new ImageView(getContext());
        LayoutParams layoutParamsA = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        frontImage.setLayoutParams(layoutParamsA);

        backImage = new ImageView(getContext());
        LayoutParams layoutParamsB = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backImage.setLayoutParams(layoutParamsB);

        // Add order sets drawing order: backImage, added last, is drawn above frontImage where
        // they overlap.
        addView(frontImage);
        addView(backImage);
    }

    /**
     * Each pass of duration milliseconds moves the pictures by one full width or height. When the
     * pass repeats, the images jump back to their start, which lines up with the picture when both
     * copies show the same content. A direction outside 1 to 5 only stops the current loop and
     * starts nothing.
     */
    public void startSlide(int direction, long duration) {
        slideDirection = direction;
        slideDuration = duration;
        // Runs after the new values are stored but before slideAnimator is replaced, so it is the
        // old animator that gets stopped.
        cancelSlide();

        // Cases 1 and 4 run the value from 0 to 1 for right and down, 2 and 3 run it from 1 to 0
        // for left and up, and 5 moves both axes at once; all read their size from frontImage,
        // which has the same size as backImage.
        switch (slideDirection) {
            // images move to the right
            case 1:
                slideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                // INFINITE with the default RESTART mode jumps back to the start value after each
                // pass instead of reversing.
                slideAnimator.setRepeatCount(ValueAnimator.INFINITE);
                // Linear timing keeps the speed constant, so there is no slowdown where one pass
                // hands over to the next.
                slideAnimator.setInterpolator(new LinearInterpolator());
                slideAnimator.setDuration(slideDuration);
                slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float value = (float) valueAnimator.getAnimatedValue();
                        // Width is read on every frame, so the motion follows size changes; before
                        // layout it is 0 and both images stay at 0.
                        float width = frontImage.getWidth();
                        float translationX = width * value;
                        frontImage.setTranslationX(translationX);
                        // Example on a 400 px wide frame at 0.25: the front moves to 100 and the
                        // back to 100 - 400 = -300, so the back covers the strip the front has
                        // left.
                        backImage.setTranslationX(translationX - width);
                    }
                });
                slideAnimator.start();
                break;

            // images move to the left
            case 2:
                // Running 1 down to 0 moves both images left. The back copy sits one width to the
                // left, so at 0.5 on 400 px front is at 200 and back is at -200.
                slideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                slideAnimator.setRepeatCount(ValueAnimator.INFINITE);
                slideAnimator.setInterpolator(new LinearInterpolator());
                slideAnimator.setDuration(slideDuration);
                slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float value = (float) valueAnimator.getAnimatedValue();
                        float width = frontImage.getWidth();
                        float translationX = width * value;
                        frontImage.setTranslationX(translationX);
                        backImage.setTranslationX(translationX - width);
                    }
                });
                slideAnimator.start();
                break;

            // images move up
            case 3:
                // Same as the left slide but vertical: the back copy sits one height above and
                // both move up as the value falls to 0.
                slideAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
                slideAnimator.setRepeatCount(ValueAnimator.INFINITE);
                slideAnimator.setInterpolator(new LinearInterpolator());
                slideAnimator.setDuration(slideDuration);
                slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float value = (float) valueAnimator.getAnimatedValue();
                        float height = frontImage.getHeight();
                        float translationY = height * value;
                        frontImage.setTranslationY(translationY);
                        backImage.setTranslationY(translationY - height);
                    }
                });
                slideAnimator.start();
                break;

            // images move down
            case 4:
                // Rising from 0 to 1 moves both images down; on a 300 px tall frame at 0.5 the
                // front is at 150 and the back copy at -150.
                slideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                slideAnimator.setRepeatCount(ValueAnimator.INFINITE);
                slideAnimator.setInterpolator(new LinearInterpolator());
                slideAnimator.setDuration(slideDuration);
                slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float value = (float) valueAnimator.getAnimatedValue();
                        float height = frontImage.getHeight();
                        float translationY = height * value;
                        frontImage.setTranslationY(translationY);
                        backImage.setTranslationY(translationY - height);
                    }
                });
                slideAnimator.start();
                break;

            // images move diagonally, right and down
            case 5:
                // One value drives both axes, so the pictures move along the diagonal: at 0.5 on
                // 400 x 300 px the front is at (200, 150) and the back at (-200, -150).
                slideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                slideAnimator.setRepeatCount(ValueAnimator.INFINITE);
                slideAnimator.setInterpolator(new LinearInterpolator());
                slideAnimator.setDuration(slideDuration);
                slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float value = (float) valueAnimator.getAnimatedValue();
                        float height = frontImage.getHeight();
                        float translationY = height * value;
                        float width = frontImage.getWidth();
                        float translationX = width * value;
                        frontImage.setTranslationY(translationY);
                        backImage.setTranslationY(translationY - height);
                        frontImage.setTranslationX(translationX);
                        backImage.setTranslationX(translationX - width);
                    }
                });
                slideAnimator.start();
                break;
        }
    }

    /**
     * Only a started animator is cancelled, and the images keep the translation of the last frame
     * drawn. Does nothing before the first startSlide.
     */
    public void cancelSlide() {
        if (slideAnimator != null) {
            if (slideAnimator.isStarted())
                slideAnimator.cancel();
        }
    }

    /**
     * Both copies get the same resource, so the back copy continues the front picture across the
     * seam.
     */
    public void setDrawable(int drawableResourceId) {
        frontImage.setImageResource(drawableResourceId);
        backImage.setImageResource(drawableResourceId);
    }

    /**
     * Same as setDrawable but for a bitmap; both ImageViews are given the one Bitmap object.
     */
    public void setBitmap(Bitmap bitmap) {
        frontImage.setImageBitmap(bitmap);
        backImage.setImageBitmap(bitmap);
    }

}
