/*
 * Animates a menu that opens from a tapped view: a circular reveal of a clipping container, then a
 * center view and each child of an arc layout growing out of the center view's spot. Closing runs
 * the same steps in reverse. toggle picks the direction from the tapped view's selected state,
 * starts a rotation animation on that view, and flips the state so the next call goes the other
 * way. The open and close paths each build a sequential AnimatorSet of the reveal and per-item
 * animators, and report start and end through the optional ArcToggleListener. createReveal uses
 * the platform reveal on Lollipop and later, and the clip layout's own radius property before
 * that.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.dravovex.memorama.views.custom.ClipRevealFrameLayout;
import com.ogaclejapan.arclayout.ArcLayout;

import java.util.ArrayList;
import java.util.List;

public class ArcRevealAnimator {

    /**
     * Callbacks fired when a whole open or close sequence starts and ends; cancellation is not
     * reported.
     */
    public interface ArcToggleListener {
        void onOpenStart();

        void onOpenEnd();

        void onCloseStart();

        void onCloseEnd();
    }

    /**
     * Container width and height captured at construction; toggle uses them as the far edges when
     * computing a reveal radius that covers the container.
     */
    private final PointF center;
    private ClipRevealFrameLayout clipLayout;
    private ArcLayout arcLayout;
    private View centerView;
    /**
     * Built once in the constructor and restarted on the tapped view at every toggle.
     */
    private final Animation openAnimation;
    private final Animation closeAnimation;
    private ArcToggleListener toggleListener;

    public ArcRevealAnimator(View container, int clipLayoutId, int arcLayoutId, int centerViewId, ArcToggleListener listener) {
        this.clipLayout = container.findViewById(clipLayoutId);
        this.arcLayout = container.findViewById(arcLayoutId);
        this.centerView = container.findViewById(centerViewId);
        this.toggleListener = listener;
        center = new PointF(container.getWidth(), container.getHeight());
        openAnimation = ViewAnimations.createRotation(200, true, false);
        closeAnimation = ViewAnimations.createRotation(200, false, false);
    }


    /**
     * cx and cy are the view's center in its parent's coordinates, and rMin is half its width, so
     * the reveal starts at the view's own size. rMax is the distance from that center to the
     * farthest corner of the container box. For a 1080x1920 container and center (540, 1800), it
     * is hypot(max(540, 540), max(1800, 120)) = hypot(540, 1800), about 1879.
     */
    public void toggle(final View view) {
        int cx = (view.getLeft() + view.getRight()) / 2;
        int cy = (view.getTop() + view.getBottom()) / 2;
        float rMin = 1f * view.getWidth() / 2;
        float rMax = (float) Math.hypot(Math.max(cx, center.x - cx), Math.max(cy, center.y - cy));
        // Stops any rotation still running on the view so the new one starts from its beginning.
        view.clearAnimation();
        if (view.isSelected()) {
            animateClose(cx, cy, rMax, rMin);
            view.startAnimation(closeAnimation);
        } else {
            animateOpen(cx, cy, rMin, rMax);
            view.startAnimation(openAnimation);
        }
        // Flipped after both animations start, so the check above saw the old state.
        view.setSelected(!view.isSelected());
    }

    /**
     * The clip layout becomes visible and the reveal grows from rMin to rMax in 200 ms. Then the
     * center view and each arc child, in index order, pop out for 50 ms each. With four children
     * the set lasts 200 + 5 * 50 = 450 ms.
     */
    private void animateOpen(int cx, int cy, float rMin, float rMax) {
        // Made visible before the reveal starts, since animateClose leaves it invisible.
        clipLayout.setVisibility(View.VISIBLE);
        List<Animator> list = new ArrayList<>();
        Animator reveal = createReveal(clipLayout, cx, cy, rMin, rMax);
        reveal.setInterpolator(new AccelerateDecelerateInterpolator());
        reveal.setDuration(200);
        list.add(reveal);
        list.add(showItemAnimator(centerView));
        int count = arcLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View item = arcLayout.getChildAt(i);
            list.add(showItemAnimator(item));
        }
        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(list);
        if (toggleListener != null) {
            animSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    toggleListener.onOpenStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    toggleListener.onOpenEnd();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        animSet.start();
    }

    /**
     * Mirror of animateOpen: arc children from last to first shrink back into the center view,
     * then the center view itself, then the reveal contracts from rMax to rMin. rMax comes first
     * in the parameters to match the call in toggle.
     */
    private void animateClose(int cx, int cy, float rMax, float rMin) {
        List<Animator> list = new ArrayList<>();
        for (int i = arcLayout.getChildCount() - 1; i >= 0; i--) {
            View item = arcLayout.getChildAt(i);
            list.add(hideItemAnimator(item));
        }
        list.add(hideItemAnimator(centerView));
        Animator reveal = createReveal(clipLayout, cx, cy, rMax, rMin);
        reveal.setInterpolator(new AccelerateDecelerateInterpolator());
        reveal.setDuration(200);
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hides the container once the circle has shrunk to the view's size, so it is not
                // left drawn until the next open.
                clipLayout.setVisibility(View.INVISIBLE);
            }

        });
        list.add(reveal);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(list);

        if (toggleListener != null) {
            animSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    toggleListener.onCloseStart();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    toggleListener.onCloseEnd();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
        }
        animSet.start();
    }

    /**
     * dx and dy are the offset from the item to the center view, so the item starts at zero scale
     * on top of the center view and slides back to its laid-out place while growing.
     */
    private Animator showItemAnimator(View view) {

        float dx = centerView.getX() - view.getX();
        float dy = centerView.getY() - view.getY();

        // Set now rather than when this animator's turn comes. In the sequential set later items
        // wait, and without this they would show at full size in place until their step starts.
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setTranslationX(dx);
        view.setTranslationY(dy);

        Animator anim = ObjectAnimator.ofPropertyValuesHolder(
                view,
                AnimatorHelper.ofScaleX(0f, 1f),
                AnimatorHelper.ofScaleY(0f, 1f),
                AnimatorHelper.ofTranslationX(dx, 0f),
                AnimatorHelper.ofTranslationY(dy, 0f)
        );
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(50);

        return anim;
    }

    /**
     * Reverse of showItemAnimator: the item shrinks to zero scale while moving onto the center
     * view, and keeps zero scale afterwards so it stays hidden.
     */
    private Animator hideItemAnimator(final View view) {

        float dx = centerView.getX() - view.getX();
        float dy = centerView.getY() - view.getY();

        Animator anim = ObjectAnimator.ofPropertyValuesHolder(
                view,
                AnimatorHelper.ofScaleX(1f, 0f),
                AnimatorHelper.ofScaleY(1f, 0f),
                AnimatorHelper.ofTranslationX(0f, dx),
                AnimatorHelper.ofTranslationY(0f, dy)
        );
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Translation is cleared at the end so getX again reads the laid-out position.
                // showItemAnimator subtracts getX, which includes translation, and would otherwise
                // compute the wrong offset on the next open.
                view.setTranslationX(0f);
                view.setTranslationY(0f);
            }

        });
        anim.setDuration(50);

        return anim;
    }

    /**
     * Returns an unstarted animator whose radius runs from the first radius to the second around
     * (cx, cy); callers pass them in either order to grow or shrink.
     */
    private Animator createReveal(final ClipRevealFrameLayout clipLayout, int cx, int cy, float rMin, float rMax) {

        Animator anim;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            anim = ViewAnimationUtils.createCircularReveal(clipLayout, cx, cy, rMin, rMax);
        } else {
            // Below Lollipop the clip layout does the clipping itself. Clipping is switched on and
            // centered here, ObjectAnimator drives its ClipRadius property through the matching
            // setter, and the listener switches clipping off when the animation ends.
            clipLayout.setClipOutLines(true);
            clipLayout.setCenter(cx, cy);
            anim = ObjectAnimator.ofFloat(clipLayout, "ClipRadius", rMin, rMax);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    clipLayout.setClipOutLines(false);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }

        return anim;

    }


}
