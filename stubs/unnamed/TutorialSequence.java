/*
 * A cursor that starts at -1 moves forward on start and on each click, removing the previous
 * bubble's view first. With no bubbles, start calls the end listener at once. The fade duration is
 * zero unless it is set.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

/**
 * Stand-in for the tutorial bubble library's sequence: shows its bubbles one at a time over the
 * activity's content, each fading in; a tap on a bubble moves on to the next, and after the last
 * one the end listener is called.
 */
public class TutorialSequence {
    private final Activity activity;
    private long duration;
    private Interpolator interpolator;
    private TutorialBubble[] bubbles = new TutorialBubble[0];
    private SequenceEndListener endListener;
    private int current = -1;

    private TutorialSequence(Activity activity) {
        this.activity = activity;
    }

    public static TutorialSequence with(Activity activity) {
        return new TutorialSequence(activity);
    }

    public TutorialSequence setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public TutorialSequence setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public TutorialSequence setBubbles(TutorialBubble... bubbles) {
        this.bubbles = bubbles;
        return this;
    }

    public TutorialSequence setOnEndListener(SequenceEndListener endListener) {
        this.endListener = endListener;
        return this;
    }

    public void start() {
        showNext();
    }

    private void showNext() {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (current >= 0) {
            content.removeView(bubbles[current].getView());
        }
        current++;
        if (current >= bubbles.length) {
            if (endListener != null) {
                endListener.onEnd();
            }
            return;
        }
        View view = bubbles[current].getView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNext();
            }
        });
        content.addView(view);
        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(duration);
        if (interpolator != null) {
            fadeIn.setInterpolator(interpolator);
        }
        view.startAnimation(fadeIn);
    }
}
