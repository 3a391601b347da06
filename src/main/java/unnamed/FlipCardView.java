/*
 * Card view that stacks two frame containers, front over back, and turns between them with
 * animators loaded from resources. Construction creates the containers, then applies the camera
 * distance, flip axis, duration and the optional scale-down and fade settings. flip() points the
 * two rotation sets at the outgoing and incoming containers and starts a combined set. That set's
 * shared listener tracks the animating flag, toggles frontVisible when the set ends or is
 * cancelled, starts the foreground fade and notifies a FlipCardListener. setFlipAxis must run
 * before setDuration and setScaleDownOnFlip, because they read or wrap the animators it creates.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FlipCardView extends FrameLayout {
    protected FrameLayout backContainer, frontContainer;
    protected View backView, frontView;
    private FlipCardListener flipListener;

    /**
     * frontAnimator and backAnimator come from setFlipAxis; flipAnimator is the set flip() starts,
     * either both rotations together or wrapped between the two scale sets.
     */
    private AnimatorSet frontAnimator, backAnimator, scaleDownAnimator, scaleUpAnimator, flipAnimator;
    private Drawable frontForeground, backForeground;
    private int flipAxis;
    private int duration;
    private int cameraDistance;
    private float scaleDownFactor;

    /**
     * The row is chosen by flipAxis: row 0 holds the y resources, row 1 the x resources. Column 0
     * feeds frontAnimator and column 1 feeds backAnimator. Any flipAxis other than 0 or 1 throws
     * ArrayIndexOutOfBoundsException in setFlipAxis.
     */
    private final int[][] flipAnimatorIds = {
            {
                    R.animator.flip_to_back_y_animation,
                    R.animator.flip_to_front_y_animation
            },
            {
                    R.animator.flip_to_back_x_animation,
                    R.animator.flip_to_front_x_animation
            }
    };
    /**
     * frontVisible starts true and changes only in animatorListener when a flip ends or is
     * cancelled.
     */
    private boolean animating = false, frontVisible = true, enabled = true,
            scaleDownOnFlip = false, fadeOnFlip = false;

    /**
     * The only constructor passes null attributes, so the defaults branch in initAttributes is
     * used.
     */
    public FlipCardView(Context context) {
        super(context);
        initAttributes(null);
    }

    private void initAttributes(AttributeSet attrs) {
        int foregroundDrawable = 0, backViewLayoutId, frontViewLayoutId;
        TypedArray a = null;

        backContainer = new FrameLayout(getContext());
        frontContainer = new FrameLayout(getContext());

        // The back container is added first, so the front container draws on top of it.
        addView(backContainer);
        addView(frontContainer);

        if (attrs != null) {
            a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.FlipView, 0, 0);
        }

        if (a != null) {
            try {
                backViewLayoutId = a.getResourceId(R.styleable.FlipView_backViewLayout, 0);
                // A resource id of 0 means the attribute is unset, so no face view is inflated for
                // it.
                if (backViewLayoutId > 0) {
                    backView = inflate(getContext(), backViewLayoutId, null);
                    setBackView(backView);
                }

                frontViewLayoutId = a.getResourceId(R.styleable.FlipView_frontViewLayout, 0);
                if (frontViewLayoutId > 0) {
                    frontView = inflate(getContext(), frontViewLayoutId, null);
                    setFrontView(frontView);
                }

                foregroundDrawable = a.getResourceId(R.styleable.FlipView_foregroundDrawable, 0);
                cameraDistance = a.getInt(R.styleable.FlipView_cameraDistance, 8000);
                flipAxis = a.getInt(R.styleable.FlipView_flipAxis, 0);
                duration = a.getInt(R.styleable.FlipView_duration, 600);
                scaleDownFactor = a.getFloat(R.styleable.FlipView_scaleDownOnFlip, 1f);
            } finally {
                a.recycle();
            }
        } else if (attrs == null) {
            cameraDistance = 8000;
            flipAxis = 0;
            duration = 600;
            scaleDownFactor = 1;
        }

        // Order matters: setDuration indexes into the animators that setFlipAxis loads, and
        // setScaleDownOnFlip wraps them.
        setCameraDistanceOnSides(cameraDistance);
        setFlipAxis(flipAxis);
        setDuration(duration);
        // Only a factor below 1 turns on the scale-down sequence. For example, 0.9 shrinks the
        // card to 90% before the flip and restores it after.
        if (scaleDownFactor < 1f) {
            setScaleDownOnFlip(scaleDownFactor);
        }
        if (foregroundDrawable > 0) {
            setFadeOnFlip(foregroundDrawable);
        }
    }

    public void setFlipViewListener(FlipCardListener flipListener) {
        this.flipListener = flipListener;
    }

    public void setFrontView(View frontView) {
        this.frontView = frontView;
        // Each container holds at most one face view, which is replaced rather than stacked.
        if (frontContainer.getChildCount() == 1) {
            frontContainer.removeAllViews();
        }
        frontContainer.addView(this.frontView, 0);
        setCameraDistanceOnSides(cameraDistance);
    }

    public void setBackView(View backView) {
        this.backView = backView;
        if (backContainer.getChildCount() == 1) {
            backContainer.removeAllViews();
        }
        backContainer.addView(this.backView, 0);
        setCameraDistanceOnSides(cameraDistance);
    }

    public void setCameraDistanceOnSides(int cameraDistance) {
        // Density-scaled distance, e.g. density 2.0 × 8000 = 16000, applied to both faces so they
        // share the same perspective.
        float scale = getContext().getResources().getDisplayMetrics().density * cameraDistance;

        if (frontView != null) {
            frontView.setCameraDistance(scale);
        }
        if (backView != null) {
            backView.setCameraDistance(scale);
        }
    }

    public void setDuration(int duration) {
        int scaleDurationMid;

        this.duration = duration;
        // Half the duration, e.g. 600 → 300. The zero-length child animations start there, at the
        // midpoint of the turn. The front set needs at least two children and the back set at
        // least three.
        scaleDurationMid = (int) (duration / 2.0);

        frontAnimator.getChildAnimations().get(0).setDuration(duration);
        frontAnimator.getChildAnimations().get(0).setStartDelay(0);
        frontAnimator.getChildAnimations().get(1).setDuration(0);
        frontAnimator.getChildAnimations().get(1).setStartDelay(scaleDurationMid);

        backAnimator.getChildAnimations().get(0).setDuration(0);
        backAnimator.getChildAnimations().get(0).setStartDelay(0);
        backAnimator.getChildAnimations().get(1).setDuration(duration);
        backAnimator.getChildAnimations().get(1).setStartDelay(0);
        backAnimator.getChildAnimations().get(2).setDuration(0);
        backAnimator.getChildAnimations().get(2).setStartDelay(scaleDurationMid);
    }

    public void setFlipAxis(int flipAxis) {
        // Loading fresh animators drops any scale-down wrapping and any earlier setDuration
        // values, so those setters have to be called again after this.
        frontAnimator = ((AnimatorSet) AnimatorInflater.loadAnimator(getContext(), flipAnimatorIds[flipAxis][0]));
        backAnimator = ((AnimatorSet) AnimatorInflater.loadAnimator(getContext(), flipAnimatorIds[flipAxis][1]));

        flipAnimator = new AnimatorSet();
        flipAnimator.playTogether(frontAnimator, backAnimator);
        flipAnimator.addListener(animatorListener);
    }

    public void setScaleDownOnFlip(float scaleDown) {
        scaleDownOnFlip = true;
        scaleDownAnimator = AnimatorHelper.createScaleSet(1f, scaleDown, 100);
        scaleUpAnimator = AnimatorHelper.createScaleSet(scaleDown, 1f, 100);

        AnimatorSet flipTogether = new AnimatorSet();
        flipTogether.playTogether(frontAnimator, backAnimator);

        flipAnimator = new AnimatorSet();
        // The card shrinks, both faces turn together, then the card grows back, one step after
        // another.
        flipAnimator.playSequentially(scaleDownAnimator, flipTogether, scaleUpAnimator);
        flipAnimator.addListener(animatorListener);
    }

    public void setFadeOnFlip(int foregroundDrawable) {
        fadeOnFlip = true;
        // Two separate drawables are loaded so each container's foreground alpha can be animated
        // on its own.
        frontForeground = getResources().getDrawable(foregroundDrawable);
        backForeground = getResources().getDrawable(foregroundDrawable);
    }

    public void flip() {
        if (!enabled) {
            return;
        }

        // A flip already running is cancelled first. The cancel callback in animatorListener
        // updates frontVisible before the targets are chosen below.
        if (animating) {
            flipAnimator.cancel();
            animating = false;
        }

        // frontAnimator always turns the face now showing away and backAnimator turns the hidden
        // face in. For example, with frontVisible true, frontContainer leaves and backContainer
        // enters.
        frontAnimator.setTarget(frontVisible ? frontContainer : backContainer);
        backAnimator.setTarget(frontVisible ? backContainer : frontContainer);

        if (scaleDownOnFlip) {
            scaleDownAnimator.setTarget(this);
            scaleUpAnimator.setTarget(this);
        }

        flipAnimator.start();
    }

    /**
     * Each fade takes half the duration, and the two run one after the other, so 600 gives 300 +
     * 300. With the front visible, the front foreground fades in first and the back foreground
     * then fades out.
     */
    private void animateForeground() {
        ObjectAnimator frontFadeAnimator, backFadeAnimator;

        if (isFrontVisible()) {
            frontFadeAnimator = ObjectAnimator.ofInt(frontForeground, "alpha", 0, 255);
            backFadeAnimator = ObjectAnimator.ofInt(backForeground, "alpha", 255, 0);
        } else {
            frontFadeAnimator = ObjectAnimator.ofInt(frontForeground, "alpha", 255, 0);
            backFadeAnimator = ObjectAnimator.ofInt(backForeground, "alpha", 0, 255);
        }

        frontFadeAnimator.setDuration(duration / 2);
        backFadeAnimator.setDuration(duration / 2);

        AnimatorSet fadeAnimator = new AnimatorSet();
        if (isFrontVisible()) {
            fadeAnimator.playSequentially(frontFadeAnimator, backFadeAnimator);
        } else {
            fadeAnimator.playSequentially(backFadeAnimator, frontFadeAnimator);
        }

        // Foregrounds are attached only while the fade runs and are cleared on end or cancel.
        fadeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                frontContainer.setForeground(frontForeground);
                backContainer.setForeground(backForeground);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                frontContainer.setForeground(null);
                backContainer.setForeground(null);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                frontContainer.setForeground(null);
                backContainer.setForeground(null);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                frontContainer.setForeground(frontForeground);
                backContainer.setForeground(backForeground);
            }
        });

        fadeAnimator.start();
    }

    /**
     * Shared by every flipAnimator built in this view. Because frontVisible changes only on end or
     * cancel, animateForeground still sees the face that was showing when the flip began.
     */
    private final Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            animating = true;

            if (fadeOnFlip) {
                animateForeground();
            }

            if (flipListener != null) {
                flipListener.onFlipStart(FlipCardView.this);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The flip has completed, so the other face is now the one showing.
            frontVisible = !frontVisible;
            animating = false;

            if (flipListener != null) {
                flipListener.onFlipEnd(FlipCardView.this);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // A cancelled flip also toggles the face, but onFlipEnd is not called.
            frontVisible = !frontVisible;
            animating = false;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            animating = true;

            if (fadeOnFlip) {
                animateForeground();
            }
        }
    };

    public boolean isFrontVisible() {
        return frontVisible;
    }

    public void setFrontVisible(boolean visible) {
        //not implemented
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public interface FlipCardListener {
        void onFlipStart(FlipCardView flipCardView);

        void onFlipEnd(FlipCardView flipCardView);
    }
}
