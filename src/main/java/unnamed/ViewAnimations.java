/*
 * Gives views a rotation, fades, a scale-and-alpha bounce, a horizontal shake, a staggered grid
 * entry and a translation. Rotation, fades and the grid use view Animations. Bounce, shake and
 * translateTo run ObjectAnimators that change the view's real scale, alpha or translation.
 * bounceAndRun builds on bounce to defer an action until the bounce ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Point;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;

public class ViewAnimations
{
    /**
     * reverse turns the view from 0 to 180 degrees, otherwise from 180 back to 0, about its
     * center; setFillAfter keeps the final angle after it stops.
     */
    static public Animation createRotation(int duration, boolean reverse, boolean forever)
    {
        float fromDegrees = reverse ? 0f : 180f;
        float toDegrees = reverse ? 180f : 0f;
        Animation rotate = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(duration);
        rotate.setRepeatCount(forever ? Animation.INFINITE : Animation.ABSOLUTE);
        rotate.setFillAfter(true);

        return rotate;
    }

    static public void fadeIn(View v, int duration, int delay, final Animation.AnimationListener listener)
    {
        Animation anim = new AlphaAnimation(0f, 1f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setStartOffset(delay);
        anim.setDuration(duration);
        // playAnimations attaches the listener to the wrapping set, not to this alpha animation.
        playAnimations(v, listener, anim);
    }

    static public void fadeOut(View v, int duration, int delay, final Animation.AnimationListener listener)
    {
        // The resource's timing is overridden by duration and delay, and the listener goes
        // straight on the loaded animation.
        Animation anim = AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out);
        anim.setAnimationListener(listener);
        anim.setStartOffset(delay);
        anim.setDuration(duration);
        v.startAnimation(anim);
    }

    private static void playAnimations(final View v, final Animation.AnimationListener listener, Animation... animations)
    {
        // With nothing to play, the view is left as it is and the listener never fires.
        if (animations == null || animations.length <= 0) {
            return;
        }

        // false lets each child keep its own interpolator instead of sharing the set's.
        AnimationSet set = new AnimationSet(false);
        set.setAnimationListener(listener);
        for (Animation a : animations) {
            set.addAnimation(a);
        }

        // Clearing first cancels any running view animation before the new set starts.
        v.clearAnimation();
        v.startAnimation(set);
    }

    static public void bounce(View v, int duration, float strength, Animator.AnimatorListener listener)
    {
        if (v == null) {
            return;
        }

        // This cancels only a view Animation, not an ObjectAnimator already running on the view.
        v.clearAnimation();

        // Six keyframes are spread evenly across the duration, and strength scales only the inner
        // four. Strength 1 peaks at twice the size, while 0.5 gives 0.75, 1, 1, 0.75 and never
        // grows.
        float[] scales =
                new float[]{
                        1f,
                        1.5f * strength,
                        2f * strength,
                        2f * strength,
                        1.5F * strength,
                        1f};
        PropertyValuesHolder pvhx = PropertyValuesHolder.ofFloat("scaleX", scales);
        PropertyValuesHolder pvhy = PropertyValuesHolder.ofFloat("scaleY", scales);
        // Alpha dips to 0.4 and returns to 1 whatever the strength.
        PropertyValuesHolder pvho =
                PropertyValuesHolder.ofFloat(
                        "alpha",
                        1.0f, 0.5f, 0.4f, 0.7f, 0.8f, 1.0f);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(v, pvhx, pvhy, pvho);
        anim.setDuration(duration);

        if (listener != null) {
            anim.addListener(listener);
        }

        anim.start();
    }

    static public void bounceAndRun(final View v, final Runnable action)
    {
        // A 300 ms bounce at strength 1; with a null view, bounce returns before starting and the
        // action never runs.
        bounce(v, 300, 1f, new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // onAnimationEnd also fires after a cancel, so a cancelled bounce still runs the
                // action.
                if (v != null && v.getContext() != null) {
                    action.run();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {
            }
        });
    }

    static public void shake(View v, int duration, float strength, Animator.AnimatorListener listener)
    {
        if (v == null) {
            return;
        }

        v.clearAnimation();

        // Ten keyframes swing right and left with amplitudes of 50, 25 and 6 times strength and
        // finish at 0, so the view ends at zero translation wherever it started.
        PropertyValuesHolder pvh =
                PropertyValuesHolder.ofFloat(
                        "translationX",
                        0,
                        50f * strength,
                        -50f * strength,
                        50f * strength,
                        -50f * strength,
                        25f * strength,
                        -25f * strength,
                        6f * strength,
                        -6f * strength,
                        0);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(v, pvh);
        anim.setDuration(duration);

        if (listener != null) {
            anim.addListener(listener);
        }

        anim.start();
    }

    public static void animateGridLayout(GridView aiGrid, int duration, Animation.AnimationListener listener)
    {
        // true makes both children share the set's interpolator.
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        // The fade finishes halfway through the slide, and odd durations round down.
        animation.setDuration(duration / 2);
        set.addAnimation(animation);

        // Each cell slides down from one of its own heights above its final place.
        animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(duration);
        set.addAnimation(animation);

        set.setFillAfter(true);

        // Each successive cell starts half an animation duration after the previous one, for
        // example 200 ms apart for duration 400.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        aiGrid.setLayoutAnimation(controller);
        aiGrid.setLayoutAnimationListener(listener);
        aiGrid.startLayoutAnimation();
    }

    /**
     * Animates translation from the view's current translation, so it starts where it is shown.
     */
    public static void translateTo(View v, Point p, int duration, Animator.AnimatorListener listener)
    {
        // p is in translation space, an offset from the laid-out position, not screen coordinates.
        PropertyValuesHolder pvhx = PropertyValuesHolder.ofFloat("translationX", v.getTranslationX(), p.x);
        PropertyValuesHolder pvhy = PropertyValuesHolder.ofFloat("translationY", v.getTranslationY(), p.y);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(v, pvhx, pvhy);
        anim.setDuration(duration);

        if (listener != null) {
            anim.addListener(listener);
        }

        anim.start();
    }
}
