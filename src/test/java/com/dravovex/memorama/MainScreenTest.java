/*
 * Checks the home screen: the settings popup and its switches, the carousel of game modes with
 * their win counts, the rate and share rows, the star tier that follows win totals and the
 * tutorial, then two animated views on their own. Most tests start the app with Screens.startApp
 * and click through the three tutorial steps before anything else, as the tutorial appears on
 * first start. Some views are found by named ids and some by numeric ones. Game results are
 * recorded through AppManager.gameService before launch so the carousel has counts to show.
 */
package com.dravovex.memorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ComponentName;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.dravovex.memorama.adapters.GameModeAdapter;
import com.dravovex.memorama.managers.AppManager;
import com.dravovex.memorama.views.activities.BannerAdFragmentActivity;
import com.dravovex.memorama.views.activities.MainActivity;
import com.dravovex.memorama.views.custom.AnimatedSlideBackgroundView;
import com.dravovex.memorama.views.fragments.SelectGameSetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ArcRevealAnimator;
import unnamed.BitmapLoader;
import unnamed.GameResult;
import unnamed.LevelInfo;
import unnamed.SettingsStore;
import unnamed.TutorialHelper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The home tutorial is clicked exactly three times, 600 ms apart; if the content view
     * disappears early the next findViewById returns null and performClick throws.
     */
    private static void skipTutorial(MainActivity main) {
        for (int i = 0; i < 3; i++) {
            main.findViewById(R.id.content).performClick();
            Screens.run(600);
        }
    }

    @Test
    public void settingsPopupOpensAndItsSwitchIsSaved() throws Exception {
        MainActivity main = Screens.startApp();
        skipTutorial(main);
        View popup = main.findViewById(R.id.settings_popup_holder_cv);
        ImageView button = (ImageView) main.findViewById(2131689605);
        // Before opening, the button's background is the text_dark colour and its description
        // reads Settings.
        assertEquals(ContextCompat.getColor(main, R.color.text_dark), ((ColorDrawable) button.getBackground()).getColor());
        assertEquals("Settings", button.getContentDescription());

        button.performClick();
        Screens.run(1000);
        assertEquals(View.VISIBLE, popup.getVisibility());
        // While the popup is open the icon is tinted white and back navigation is held.
        assertEquals(new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP), button.getColorFilter());
        assertFalse(main.canNavigateBack());

        main.findViewById(R.id.settings_vibrate_sw).performClick();
        assertTrue(AppManager.settingsStore.getBoolean("SETTING_VIBRATE_BOOLEAN"));
        // A fresh SettingsStore on the application also reads true, so the switch is written
        // through to storage, not only held by the shared store.
        assertTrue(new SettingsStore(RuntimeEnvironment.getApplication()).getBoolean("SETTING_VIBRATE_BOOLEAN"));

        button.performClick();
        Screens.run(1000);
        // Closing hides the popup with INVISIBLE, not GONE, restores the settings_icon tint and
        // lets back navigate again.
        assertEquals(View.INVISIBLE, popup.getVisibility());
        assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(main, R.color.settings_icon), PorterDuff.Mode.SRC_ATOP),
                button.getColorFilter());
        assertTrue(main.canNavigateBack());
    }

    @Test
    public void carouselShowsBothModesWithTheirWinsAndOpensTheCentredOne() throws Exception {
        // Five games recorded in mode 1 before launch, which the Grayscale entry then shows as 5.
        for (int i = 0; i < 5; i++) {
            GameResult win = new GameResult();
            win.setGameMode(1);
            AppManager.gameService.recordGame(win);
        }
        MainActivity main = Screens.startApp();
        skipTutorial(main);
        RecyclerView carousel = (RecyclerView) main.findViewById(2131689603);
        CarouselLayoutManager layout = (CarouselLayoutManager) carousel.getLayoutManager();

        View grayscale = layout.findViewByPosition(1);
        assertEquals("Grayscale", ((TextView) grayscale.findViewById(R.id.text)).getText().toString());
        assertEquals("5", ((TextView) grayscale.findViewById(2131689672)).getText().toString());
        // A click on the side entry only centres it and swaps in the grayscale background.
        grayscale.performClick();
        Screens.run(2000);
        assertEquals(1, layout.getCenterItemPosition());
        ImageView background = (ImageView) ((FrameLayout) main.findViewById(2131689602)).getChildAt(0);
        // The background must be the very bitmap object the loader returns for that resource.
        assertSame(BitmapLoader.getInstance().load(main, R.drawable.mode_background_grayscale).get(),
                ((BitmapDrawable) background.getDrawable()).getBitmap());

        // A further 500 ms before clicking the now centred entry, which opens deck selection for
        // mode 1.
        Screens.run(500);
        layout.findViewByPosition(1).performClick();
        Screens.run(1000);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerAdFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SelectGameSetFragment.class, next.getSerializableExtra("ARG_FRAGMENT"));
        assertEquals(1, next.getBundleExtra("ARG_FRAGMENT_ARGS").getInt("ARG_GAME_MODE"));
    }

    @Test
    public void rateOpensTheStoreAndShareWithoutReceiversSaysSo() throws Exception {
        // Screens.installStore returns the component the rate intent has to reach.
        ComponentName store = Screens.installStore();
        MainActivity main = Screens.startApp();
        skipTutorial(main);
        // Opens the settings popup, which holds the rate and feedback rows.
        main.findViewById(2131689605).performClick();
        Screens.run(1000);

        main.findViewById(R.id.rate_app_ll).performClick();
        Screens.run(1000);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(store, rate.getComponent());
        assertEquals("market://details?id=com.dravovex.memorama", rate.getDataString());

        main.findViewById(R.id.feedback_ll).performClick();
        Screens.run(1000);
        // With no app able to take the share, the feedback row shows a toast instead.
        assertEquals("No app can share this.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void starTierFollowsTheWinCount() {
        // Rows are created and bound straight from the adapter, with no RecyclerView around them.
        GameModeAdapter adapter = new GameModeAdapter(RuntimeEnvironment.getApplication(), null);
        // Win counts on each side of a tier edge: 4 hides the star, 5 and 19 get one colour, 20
        // and 99 another, 100 a third; 0 in colors marks a hidden star.
        long[] wins = {4, 5, 19, 20, 99, 100};
        int[] colors = {0, 2131558496, 2131558496, 2131558498, 2131558498, 2131558497};
        List<LevelInfo> modes = new ArrayList<>();
        for (long count : wins) {
            LevelInfo mode = new LevelInfo();
            mode.setScore(count);
            modes.add(mode);
        }
        adapter.setModes(modes);
        // Raw cast so rows can be created and bound with the plain ViewHolder type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter) adapter;
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < wins.length; i++) {
            RecyclerView.ViewHolder holder = rows.onCreateViewHolder(parent, 0);
            rows.onBindViewHolder(holder, i);
            ImageView star = (ImageView) holder.itemView.findViewById(2131689673);
            if (colors[i] == 0) {
                assertEquals(View.GONE, star.getVisibility());
            } else {
                assertEquals(View.VISIBLE, star.getVisibility());
                assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(parent.getContext(), colors[i]),
                        PorterDuff.Mode.SRC_ATOP), star.getColorFilter());
            }
        }
    }

    @Test
    public void tutorialIsShownOnceAndRemembered() throws Exception {
        MainActivity main = Screens.startApp();
        // The title is read before the tutorial is clicked away.
        assertEquals("Scores", ((TextView) main.findViewById(R.id.title)).getText().toString());
        skipTutorial(main);
        assertNull(main.findViewById(R.id.content));

        // Asking for the tutorial again after it was seen shows nothing, and a new MainActivity
        // does not show it either.
        TutorialHelper.showTutorial(main, false, main.findViewById(2131689604),
                main.findViewById(2131689605), main.findViewById(2131689603));
        assertNull(main.findViewById(R.id.content));
        MainActivity again = Screens.open(new Intent(main, MainActivity.class));
        assertNull(again.findViewById(R.id.content));
    }

    @Test
    public void settingsPopupReportsOpeningAndClosingInOrder() {
        // Built straight through Robolectric, so no tutorial is clicked; the reveal animator works
        // on the activity's own popup views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        ArcRevealAnimator popup = new ArcRevealAnimator(main.getWindow().getDecorView(),
                R.id.settings_popup_holder_cv, R.id.settings_popup_rl, R.id.settings_popup_btn_ll,
                new ArcRevealAnimator.ArcToggleListener() {
                    @Override public void onOpenStart() { calls.add("open start"); }
                    @Override public void onOpenEnd() { calls.add("open end"); }
                    @Override public void onCloseStart() { calls.add("close start"); }
                    @Override public void onCloseEnd() { calls.add("close end"); }
                });
        View button = main.findViewById(2131689605);
        popup.toggle(button);
        Screens.run(1000);
        popup.toggle(button);
        Screens.run(1000);
        // Two toggles make one full open and close, each reporting its start before its end.
        assertEquals(Arrays.asList("open start", "open end", "close start", "close end"), calls);
    }

    @Test
    public void slidingBackgroundKeepsItsBackCopyBehindTheFrontOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AnimatedSlideBackgroundView slide = new AnimatedSlideBackgroundView(main);
        // Measured and laid out by hand at 400 by 600, so the slide offsets equal these sizes.
        slide.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        slide.layout(0, 0, 400, 600);
        View front = slide.getChildAt(0);
        View back = slide.getChildAt(1);

        // With 2 the front copy starts one width, 400, to the side while the back stays at 0; with
        // 3 it starts one height, 600, away.
        slide.startSlide(2, 1000);
        assertEquals(400f, front.getTranslationX(), 0f);
        assertEquals(0f, back.getTranslationX(), 0f);
        slide.startSlide(3, 1000);
        assertEquals(600f, front.getTranslationY(), 0f);
        assertEquals(0f, back.getTranslationY(), 0f);
        slide.cancelSlide();
    }
}
