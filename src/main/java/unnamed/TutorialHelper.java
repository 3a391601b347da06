/*
 * Shows two one-time guided tours of three highlighted views each, and remembers in preferences
 * which tours were finished. Each show method checks the seen flag unless forced, builds a bubble
 * per target with a radius derived from the target's size, and plays them as a sequence whose end
 * listener marks the tour as seen. buildBubbleWithRadius also places each bubble's content above
 * or below its target through positionBubble, and sets text sizes. Preferences are cached behind a
 * weak reference and recreated when collected.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import uk.co.chrisjenx.calligraphy.R;

public class TutorialHelper {

    /**
     * Shared by all calls; the WeakReference lets the cached preferences be collected, after which
     * getPrefs makes a new instance.
     */
    private static WeakReference<CachedPreferences> prefsRef;

    public static void showTutorial(final Activity activity, boolean forceShow, View targetScores, View targetSettings, View targetModes) {
        // forceShow skips the seen check, so a tour can be replayed; the seen flag is set only by
        // the end listener in playSequence.
        if(activity == null || (!forceShow && hasSeen(0,activity)))
            return;
        // If any target view is null, nothing is shown and the tour stays unseen.
        if(targetScores != null && targetSettings != null && targetModes != null) {
            Resources resources = activity.getResources();
            // The third radius comes from a dimension instead of the view width: a 200 px
            // dimension gives 200 / 2 * 1.1 = 110.
            playSequence(0,activity,
                    buildBubble(activity,targetScores, resources.getString(2131230799),resources.getString(2131230813)),
                    buildBubble(activity,targetSettings, resources.getString(2131230801),resources.getString(2131230814)),
                    buildBubbleWithRadius(activity,targetModes, resources.getString(2131230812),
                            resources.getString(2131230811,resources.getString(2131230783),resources.getString(2131230784)),
                            activity.getResources().getDimensionPixelSize(2131296257) / 2f * 1.1f)
            );
        }
    }

    public static void showSecondTutorial(final Activity activity, boolean forceShow, View targetTimeTrial, View targetLevel, View targetDecks) {
        if(activity == null || (!forceShow && hasSeen(1,activity)))
            return;
        if(targetTimeTrial != null && targetLevel != null && targetDecks != null) {
            Resources resources = activity.getResources();
            // The last bubble's radius uses integer division of the width by 3, so a 100 px wide
            // view gives 33.
            playSequence(1,activity,
                    buildBubble(activity, targetTimeTrial, resources.getString(2131230781), resources.getString(2131230817)),
                    buildBubble(activity, targetLevel, resources.getString(2131230779), resources.getString(2131230815,
                            resources.getString(2131230777), String.valueOf(BoardSizes.columnPieces[0]), resources.getString(2131230776), String.valueOf(BoardSizes.columnPieces[1]))),
                    buildBubbleWithRadius(activity, targetDecks, resources.getString(2131230778), resources.getString(2131230816),
                            targetDecks.getWidth() / 3));
        }
    }


    /**
     * The radius is 20% more than half the view width: a 100 px wide view gives 60.
     */
    private static TutorialBubble buildBubble(final Activity activity, View view, String title, String message){
        return buildBubbleWithRadius(activity,view,title,message,view.getWidth() / 2f * 1.2f);
    }


    /**
     * The content position comes from the target's center in window coordinates, so the target
     * should already be laid out when this runs.
     */
    private static TutorialBubble buildBubbleWithRadius(final Activity activity, View target, String title, String message, final float radius){

        final TutorialBubble bubble = new TutorialBubble.TutorialBubbleBuilder(activity)
                .setTarget(target)
                .setRadius(radius)
                .setTitle(title)
                .setMessage(message)
                .build();

        View v = bubble.getView();
        if(v != null) {

            final View content = v.findViewById(2131689630);

            TextView txtTitle = v.findViewById(R.id.title);
            TextView txtMessage = v.findViewById(2131689668);

            if(content != null){
                int[] loc = new int[2];
                target.getLocationInWindow(loc);
                int centerX = loc[0] + target.getWidth() / 2;
                int centerY = loc[1] + target.getHeight() / 2;
                final PointF center = new PointF(centerX,centerY);


                positionBubble(activity,center,radius,v);

            }

            if(txtTitle != null){
                txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimensionPixelSize(2131296259));
            }

            if(txtMessage != null){
                txtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,activity.getResources().getDimensionPixelSize(2131296262));
            }
        }

        return bubble;
    }

    /**
     * The sequence uses 500 ms transitions with a decelerating interpolator; id picks which tour
     * is marked seen when it ends.
     */
    private static void playSequence(final int id, final Activity activity, TutorialBubble... items){
        TutorialSequence.with(activity)
                .setDuration(500L)
                .setInterpolator(new DecelerateInterpolator(2f))
                .setBubbles(items)
                .setOnEndListener(new SequenceEndListener() {
                    @Override
                    public void onEnd() {
                        markSeen(id,activity);
                    }
                })
                .start();
    }

    private static void markSeen(int id, Activity activity){
        CachedPreferences prefs = getPrefs(activity);
        if(prefs != null)
            prefs.put(tutorialKey(id),true);
    }

    /**
     * Without preferences this returns false, so the tour is shown.
     */
    private static boolean hasSeen(int id, Activity activity) {
        CachedPreferences prefs = getPrefs(activity);
        if(prefs != null)
            return prefs.getOrDefault(tutorialKey(id),false);

        return false;
    }

    /**
     * Moves the bubble's content view clear of the highlight circle, using a margin from
     * resources. Below the target its top goes to center y + radius + margin; above, its bottom
     * sits at center y - radius - margin.
     */
    private static void positionBubble(final Activity activity, final PointF pointF, final float radius, final View bubble){

        final int TOP = 0;
        final int BOTTOM = 1;

        float topRatio;
        float bottomRatio;

        //First decide whether the bubble is added above or below
        Point size = new Point();
        WindowManager wm = (WindowManager) bubble.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(size);
        topRatio = pointF.y / size.y;
        bottomRatio = (size.y - pointF.y) / size.y;

        int position = BOTTOM;
        // Example: on a 2000 px tall display, a target centered at y 1200 gives topRatio 0.6
        // against 0.4, so the content goes above; equal ratios keep it below.
        if(topRatio > bottomRatio){
            position = TOP;
        }

        final View tutorial = bubble.findViewById(2131689630);
        final int paddingSides = activity.getResources().getInteger(2131361793);
        final int margin = activity.getResources().getInteger(2131361794);
        tutorial.setPadding(paddingSides,0,paddingSides,0);


        switch (position){
            case TOP:
                // Placing the content above needs its measured height, so it is done in a layout
                // listener; the listener stays registered and reapplies the position on every
                // layout pass.
                bubble.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tutorial.setY(pointF.y - radius - margin - tutorial.getHeight());
                    }
                });
                break;
            case BOTTOM:
                tutorial.setY((int) (pointF.y + radius + margin));

                break;
        }



    }

    /**
     * Gives "TUTORIAL0" for the first tour and "TUTORIAL1" for the second.
     */
    private static String tutorialKey(int id){
        return String.format("TUTORIAL%s",String.valueOf(id));
    }

    private static CachedPreferences getPrefs(Activity activity) {
        if(prefsRef == null || prefsRef.get() == null) {
            prefsRef = new WeakReference<CachedPreferences>(new CachedPreferences(activity, "TUTORIAL"));
        }
        return prefsRef.get();
    }
}
