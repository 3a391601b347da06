/*
 * Plays whole games on the real screens under Robolectric with native graphics, checking the game
 * fragment's state, the timer, the dialogs and how score bar, countdown and grid stack. openGame
 * and openGameInTimeTrial start the app, deal a deck from the first entry of the decks array, pass
 * it to Navigator.openGame and open the activity that call started; cell and tap then find and
 * press cards by pair position. The state reads 0 during play, 1 while paused and 2 once the game
 * is over. Later tests drive CountDownView, CardAnimator, BitmapPathUtils and ViewAnimations
 * alone, stepping frames at 16 ms.
 */
package com.dravovex.memorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dravovex.memorama.managers.AppManager;
import com.dravovex.memorama.views.activities.BannerAdFragmentActivity;
import com.dravovex.memorama.views.activities.MainActivity;
import com.dravovex.memorama.views.custom.CountDownView;
import com.dravovex.memorama.views.dialogs.ResultsDialogFragment;
import com.dravovex.memorama.views.fragments.memorama.GenericCardMemoramaFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BitmapPathUtils;
import unnamed.Card;
import unnamed.CardAnimator;
import unnamed.CardDeckFactory;
import unnamed.CardViewHolder;
import unnamed.FlipCardView;
import unnamed.Navigator;
import unnamed.ResourceIds;
import unnamed.ViewAnimations;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamePlayTest {

    @Rule
    public final TestRule frames = Screens.drawnFrames();

    /**
     * The cast fails if anything other than the game fragment is in the container.
     */
    static GenericCardMemoramaFragment game(Activity screen) {
        return (GenericCardMemoramaFragment) screen.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static BannerAdFragmentActivity openGame(int level, int timeLimit) throws Exception {
        MainActivity main = Screens.startApp();
        // Both face ids come from the first deck, and false keeps the second card of each pair out
        // of grayscale.
        int faces = ResourceIds.getResourceIds(main, R.array.cpw_decks)[0];
        ArrayList<Card> cards = CardDeckFactory.createDeck(level, main, faces, faces, false);
        Navigator.openGame(main, new GenericCardMemoramaFragment.GameConfig(0, 0, level, timeLimit, 3, 2130968660), cards);
        // Navigator starts the game through an intent that Robolectric records; Screens.open is
        // handed that intent and returns the game activity.
        BannerAdFragmentActivity game = Screens.open(shadowOf(main).getNextStartedActivity());
        // Gives the new screen 2 s of main thread time before any test looks at it.
        Screens.run(2000);
        return game;
    }

    /**
     * Returns the grid child whose card has the given pair position, passing over the first skip
     * hits: skip 0 gives the first card of a pair, skip 1 the second, because the post-decrement
     * compares before counting down. Only children now in the grid are searched; no hit throws
     * AssertionError.
     */
    static FlipCardView cell(GridView grid, int position, int skip) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            FlipCardView cell = (FlipCardView) grid.getChildAt(i);
            if (((CardViewHolder) cell.getTag()).card.position == position && skip-- == 0) {
                return cell;
            }
        }
        throw new AssertionError("no card " + position);
    }

    /**
     * Top edge in window coordinates, so views in different parents can be compared.
     */
    static int top(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    /**
     * Each click gets 1 s so the flip and any pair check run before the next tap.
     */
    static void tap(FlipCardView cell) {
        cell.performClick();
        Screens.run(1000);
    }

    @Test
    public void matchingEveryPairWinsTheGame() throws Exception {
        BannerAdFragmentActivity game = openGame(0, 60);
        // Masking with both flags keeps any other system UI flags out of the comparison.
        int immersive = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        assertEquals(immersive, game.getWindow().getDecorView().getSystemUiVisibility() & immersive);
        GridView grid = (GridView) game.findViewById(R.id.cards_grid);
        // Level 0 deals 10 cards, five pairs, which the loop over positions 0 to 4 below relies
        // on.
        assertEquals(10, grid.getChildCount());
        View scoreBar = game.findViewById(R.id.score_view);
        // With time trial off the countdown is GONE, so the grid must start right under the score
        // bar.
        assertEquals(View.GONE, game.findViewById(R.id.count_down_view).getVisibility());
        assertEquals(top(scoreBar) + scoreBar.getHeight(), top(grid));
        // No card may reach past the bottom of the grid.
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertTrue(grid.getChildAt(i).getBottom() <= grid.getHeight());
        }
        GenericCardMemoramaFragment fragment = game(game);
        assertEquals(0, fragment.getGameState());

        // Tapping both cards of each position in turn matches all five pairs with no mismatch.
        for (int position = 0; position < 5; position++) {
            tap(cell(grid, position, 0));
            tap(cell(grid, position, 1));
        }
        assertEquals(2, fragment.getGameState());
        assertNotNull(game.getFragmentManager().findFragmentByTag(ResultsDialogFragment.class.getSimpleName()));
    }

    @Test
    public void pauseStopsTheClockAndResumeOrLeaveFollowTheDialog() throws Exception {
        BannerAdFragmentActivity screen = openGame(0, 60);
        GenericCardMemoramaFragment fragment = game(screen);
        // Lets 3 s of play pass before the pause, so there is elapsed time for the pause to hold.
        Screens.run(3000);
        screen.findViewById(R.id.score_view).findViewById(R.id.button).performClick();
        Screens.run(1000);
        assertEquals(1, fragment.getGameState());
        String paused = ((TextView) screen.findViewById(R.id.time)).getText().toString();
        // The time text must not change during 3 s of pause.
        Screens.run(3000);
        assertEquals(paused, ((TextView) screen.findViewById(R.id.time)).getText().toString());

        Dialog pause = ShadowDialog.getLatestDialog();
        assertEquals("Paused", ((TextView) pause.findViewById(2131689626)).getText().toString());
        // The button clicked here puts the game back into play, state 0.
        pause.findViewById(2131689623).performClick();
        Screens.run(1000);
        assertEquals(0, fragment.getGameState());

        // Back during play pauses again; the other dialog button asks for confirmation, and
        // confirming that closes the activity.
        screen.onBackPressed();
        Screens.run(1000);
        assertEquals(1, fragment.getGameState());
        ShadowDialog.getLatestDialog().findViewById(2131689624).performClick();
        Screens.run(1000);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Really leave?", ((TextView) confirm.findViewById(2131689626)).getText().toString());
        confirm.findViewById(2131689624).performClick();
        Screens.run(1000);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void timeTrialRunningOutLosesAndPlayAgainStartsANewGame() throws Exception {
        // Time trial on with a 5 s limit, so the countdown bar shows between score bar and grid.
        BannerAdFragmentActivity screen = openGameInTimeTrial(5);
        GenericCardMemoramaFragment fragment = game(screen);
        View scoreBar = screen.findViewById(R.id.score_view);
        View countDown = screen.findViewById(R.id.count_down_view);
        assertEquals(View.VISIBLE, countDown.getVisibility());
        assertEquals(top(scoreBar) + scoreBar.getHeight(), top(countDown));
        assertEquals(top(countDown) + countDown.getHeight(), top(screen.findViewById(R.id.cards_grid)));
        // 20 s is well past the 5 s limit, so the game is over by now.
        Screens.run(20000);
        assertEquals(2, fragment.getGameState());
        // The second entry of the mode 0 history reads 1 after this first timed out game and 2
        // after the replay also runs out.
        assertEquals(1, AppManager.gameService.getHistory(0)[1]);

        Dialog over = ShadowDialog.getLatestDialog();
        assertEquals("Time is up", ((TextView) over.findViewById(2131689626)).getText().toString());
        // This button on the time up dialog starts a new game, which again runs out within the
        // next 20 s.
        over.findViewById(2131689624).performClick();
        Screens.run(20000);
        assertEquals(2, AppManager.gameService.getHistory(0)[1]);
    }

    /**
     * Records what a countdown reports, in order, with the progress of each tick.
     */
    static class CountDownEvents implements CountDownView.CountDownListener {
        final List<String> calls = new ArrayList<>();
        float progress;

        /**
         * Progress must never fall below that of the tick before, so a pause or resume that reset
         * the ring fails here.
         */
        @Override public void onTick(View v, int secondsLeft, float progress) {
            calls.add("tick " + secondsLeft);
            assertTrue(progress >= this.progress);
            this.progress = progress;
        }
        @Override public void onWarning(View v) { calls.add("warning"); }
        @Override public void onFinish(View v) { calls.add("finish"); }
        @Override public void onPause(View v) { calls.add("pause"); }
        @Override public void onResume(View v) { calls.add("resume"); }
        @Override public void onComplete(View v) { calls.add("complete"); }
    }

    /**
     * Puts a 64 px tall CountDownView alone in a bare activity, so the countdown runs away from
     * the game screen.
     */
    static CountDownView countDown(CountDownEvents events, int seconds) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownView view = new CountDownView(screen);
        screen.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 64));
        Screens.run(100);
        // Frames follow the clock, as on a device, so the countdown's animations take their time.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        view.setConfig(new CountDownView.CountDownConfig(10f, 120, 20, 100, 3, 2), android.R.color.transparent);
        view.start(events, seconds, 1);
        view.startCountDown();
        // 500 ms of frames before returning, so each test starts with the countdown already
        // running.
        frames(500);
        return view;
    }

    /**
     * Runs the main thread frame by frame, as a display would.
     */
    static void frames(long millis) {
        // 16 ms steps stand in for a 60 Hz display; a span not divisible by 16 is rounded up, so
        // 500 ms runs 32 steps, 512 ms.
        for (long t = 0; t < millis; t += 16) {
            Screens.run(16);
        }
    }

    @Test
    public void countDownStartedAtOnceTicksAndAPauseKeepsItsProgress() {
        CountDownEvents events = new CountDownEvents();
        CountDownView view = countDown(events, 10);
        frames(3000);
        // Ten seconds started and 3.5 s of frames, 500 in setup plus 3000, give four ticks, 9 down
        // to 6.
        assertEquals(Arrays.asList("tick 9", "tick 8", "tick 7", "tick 6"), events.calls);
        float before = events.progress;

        // A pause runs the ring over its path for about 6 s, and then the countdown goes on. A stop
        // 1 s into the ring and a resume leave about 5 s, run at the same pace, not more slowly.
        view.pause();
        frames(1000);
        view.stop();
        frames(500);
        view.resume();
        // 5400 ms covers the about 5 s of ring left, so resume has been reported by now.
        frames(5400);
        assertTrue(events.calls.contains("resume"));
        frames(1000);
        // After the countdown goes on, progress must pass the value it had before the pause.
        assertTrue(events.progress > before);
    }

    @Test
    public void countDownCompletesAfterItsPulseUnlessStopped() {
        CountDownEvents events = new CountDownEvents();
        countDown(events, 2);
        frames(5000);
        // A two second countdown: ticks 1 and 0, then finish, then complete after the pulse.
        assertEquals(Arrays.asList("tick 1", "tick 0", "finish", "complete"), events.calls);

        events = new CountDownEvents();
        CountDownView stopped = countDown(events, 2);
        frames(2000);
        assertEquals("finish", events.calls.get(events.calls.size() - 1));
        // A stop between finish and complete keeps complete from ever being reported.
        stopped.stop();
        frames(5000);
        assertEquals("finish", events.calls.get(events.calls.size() - 1));
    }

    @Test
    public void countDownFramesSitCentredAndAStopAndStartKeepOnePace() {
        Bitmap wide = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        assertEquals(40f, BitmapPathUtils.topAlignY(wide, 50f), 0f);

        Bitmap[] frames = BitmapPathUtils.buildFrames(wide, 3, 0.1f, 0.1f);
        CardAnimator animator = new CardAnimator(frames, 100);
        animator.start();
        animator.stop();
        animator.start();
        Screens.run(100);
        // With 100 passed to the animator, 100 ms after the last start must show frames[1], so
        // start, stop and start again neither skip a frame nor lag one.
        assertSame(frames[1], animator.getCurrentFrame());
    }

    @Test
    public void scatteredCardsLeaveFromWhereTheyStandAndTheGridFadesAfterItsDelay() throws Exception {
        BannerAdFragmentActivity screen = openGame(0, 60);
        GridView grid = (GridView) screen.findViewById(R.id.cards_grid);
        View card = grid.getChildAt(1);
        // The second cell must stand off the left edge, so a move to 0,0 is a real one; right
        // after the call translationX is still 0, so the card sets off from where it stands.
        assertTrue(card.getLeft() > 0);
        ViewAnimations.translateTo(card, new Point(0, 0), 500, null);
        assertEquals(0f, card.getTranslationX(), 0f);

        // The third argument becomes the fade's start offset, a 333 ms wait before it runs.
        ViewAnimations.fadeOut(grid, 500, 333, null);
        assertEquals(333, grid.getAnimation().getStartOffset());
    }

    static BannerAdFragmentActivity openGameInTimeTrial(int seconds) throws Exception {
        // Same steps as openGame at level 0, but Screens.reset runs first and time trial is
        // switched on in the settings store before the game opens.
        Screens.reset();
        MainActivity main = Screens.startApp();
        AppManager.settingsStore.put("SETTING_TIME_TRIAL_BOOLEAN", true);
        int faces = ResourceIds.getResourceIds(main, R.array.cpw_decks)[0];
        ArrayList<Card> cards = CardDeckFactory.createDeck(0, main, faces, faces, false);
        Navigator.openGame(main, new GenericCardMemoramaFragment.GameConfig(0, 0, 0, seconds, 3, 2130968660), cards);
        BannerAdFragmentActivity game = Screens.open(shadowOf(main).getNextStartedActivity());
        Screens.run(2000);
        return game;
    }
}
