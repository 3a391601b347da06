/*
 * Score panel inflated from R.layout.score, showing a score, a timer and a floating points label.
 * showFloatingPoints places the label at a given view, slides it onto the score container in 300
 * ms and hides it. It then bounces the container and writes the new score only once the bounce
 * ends or is cancelled. Timer text is set either directly or after a bounce, and click listeners
 * are handed to the inner button rather than the frame.
 */
package com.dravovex.memorama.views.custom;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravovex.memorama.R;

import unnamed.ViewAnimations;

public class ScoreView extends FrameLayout {

    private View rootView;
    private View iconView;
    private View buttonView;
    private TextView timerText;
    private View badgeView;
    private View scoreContainer;
    private TextView scoreText;
    private TextView pointsText;

    public ScoreView(Context context) {
        super(context);
        initViews(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // Inflated without a parent and added as this frame's only child; every field below is
        // looked up in that tree.
        rootView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.score, null);

        iconView = rootView.findViewById(R.id.icon);
        buttonView = rootView.findViewById(R.id.button);
        badgeView = rootView.findViewById(R.id.badge);
        scoreContainer = rootView.findViewById(R.id.score_container);
        timerText = rootView.findViewById(R.id.time);
        scoreText = rootView.findViewById(R.id.score);
        pointsText = rootView.findViewById(R.id.points);

        addView(rootView);
    }

    public void setScore(long score) {
        scoreText.setText(String.valueOf(score));
    }

    /**
     * score is the total written once the animation finishes; points is only the label's text.
     */
    public void showFloatingPoints(final long score, final int points , View view) {
        pointsText.setText(String.valueOf(points));
        pointsText.setVisibility(View.VISIBLE);
        // setX and setY replace any translation left by an earlier run. Example: a view at (100,
        // 300) sized 80 x 40 and a label 20 x 10 give y = 300 + 20 + 5 = 325 and x = 100 - 40 + 10
        // = 70; integer halves round down.
        pointsText.setY(view.getY() + view.getHeight() / 2 +  pointsText.getHeight() / 2);
        pointsText.setX(view.getX() - view.getWidth() / 2 +  pointsText.getWidth() / 2);

        // Negated distance from the label to the score container: with the container at (10, 20)
        // the label moves by (-60, -305). getX and getY are relative to each view's parent, so
        // this relies on the label, the container and view sharing one coordinate space.
        float xDiff = (pointsText.getX() - scoreContainer.getX()) * -1;
        float yDiff = (pointsText.getY() - scoreContainer.getY()) * -1;

        pointsText.animate()
                .translationXBy(xDiff)
                .translationYBy(yDiff)
                .setDuration(300)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        pointsText.setVisibility(View.INVISIBLE);

                        ViewAnimations.bounce(scoreContainer, 300, 0.6f, new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                setScore(score);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                                setScore(score);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                    }
                });
    }

    public void setTimer(String text) {
        timerText.setText(text);
    }

    /**
     * The text changes only when the bounce ends; a cancelled bounce keeps the old text.
     */
    public void setTimerAnim(final String timer) {
        ViewAnimations.bounce(timerText, 200, 1, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                timerText.setText(timer);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Routes clicks to the inner button only, so taps elsewhere on the panel do not fire the
     * listener.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        buttonView.setOnClickListener(listener);
    }
}
