/*
 * Creates float property holders and scale animators for views. The scale set plays an X animator
 * and a Y animator, built with the same range and duration, at the same time.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class AnimatorHelper {

    /**
     * Each holder names its view property by string, so several holders can be combined in
     * ObjectAnimator.ofPropertyValuesHolder to animate one view.
     */
    public static PropertyValuesHolder ofTranslationX(float...values) {
        return PropertyValuesHolder.ofFloat("translationX", values);
    }

    public static PropertyValuesHolder ofTranslationY(float...values) {
        return PropertyValuesHolder.ofFloat("translationY", values);
    }

    public static PropertyValuesHolder ofScaleX(float...values) { return PropertyValuesHolder.ofFloat("scaleX", values); }

    public static PropertyValuesHolder ofScaleY(float...values) { return PropertyValuesHolder.ofFloat("scaleY", values); }

    /**
     * Both children share fromScale, toScale and durationMs, so the view scales uniformly from
     * start to end.
     */
    public static AnimatorSet createScaleSet(float fromScale, float toScale, long durationMs) {

        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(
                createScaleXAnimator(fromScale, toScale, durationMs),
                createScaleYAnimator(fromScale, toScale, durationMs));
        return scaleSet;
    }

    /**
     * The animator is built with no target. The caller must attach a view with setTarget before
     * starting it; setTarget on the set from createScaleSet reaches both children.
     */
    public static ObjectAnimator createScaleXAnimator(float fromScale, float toScale, long durationMs) {

        ObjectAnimator scaleXAnimator = new ObjectAnimator();
        scaleXAnimator.setProperty(View.SCALE_X);
        scaleXAnimator.setFloatValues(fromScale, toScale);
        scaleXAnimator.setDuration(durationMs);
        return scaleXAnimator;
    }

    public static ObjectAnimator createScaleYAnimator(float fromScale, float toScale, long durationMs) {

        ObjectAnimator scaleYAnimator = new ObjectAnimator();
        scaleYAnimator.setProperty(View.SCALE_Y);
        scaleYAnimator.setFloatValues(fromScale, toScale);
        scaleYAnimator.setDuration(durationMs);
        return scaleYAnimator;
    }
}
