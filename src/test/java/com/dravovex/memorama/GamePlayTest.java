package com.dravovex.memorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dravovex.memorama.managers.AppManager;
import com.dravovex.memorama.views.activities.BannerAdFragmentActivity;
import com.dravovex.memorama.views.activities.MainActivity;
import com.dravovex.memorama.views.dialogs.ResultsDialogFragment;
import com.dravovex.memorama.views.fragments.memorama.GenericCardMemoramaFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import unnamed.Card;
import unnamed.CardDeckFactory;
import unnamed.CardViewHolder;
import unnamed.FlipCardView;
import unnamed.Navigator;
import unnamed.ResourceIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamePlayTest {

    @Rule
    public final TestRule frames = Screens.drawnFrames();

    static GenericCardMemoramaFragment game(Activity screen) {
        return (GenericCardMemoramaFragment) screen.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static BannerAdFragmentActivity openGame(int level, int timeLimit) throws Exception {
        MainActivity main = Screens.startApp();
        int faces = ResourceIds.getResourceIds(main, R.array.cpw_decks)[0];
        ArrayList<Card> cards = CardDeckFactory.createDeck(level, main, faces, faces, false);
        Navigator.openGame(main, new GenericCardMemoramaFragment.GameConfig(0, 0, level, timeLimit, 3, 2130968660), cards);
        BannerAdFragmentActivity game = Screens.open(shadowOf(main).getNextStartedActivity());
        Screens.run(2000);
        return game;
    }

    static FlipCardView cell(GridView grid, int position, int skip) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            FlipCardView cell = (FlipCardView) grid.getChildAt(i);
            if (((CardViewHolder) cell.getTag()).card.position == position && skip-- == 0) {
                return cell;
            }
        }
        throw new AssertionError("no card " + position);
    }

    static int top(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location[1];
    }

    static void tap(FlipCardView cell) {
        cell.performClick();
        Screens.run(1000);
    }

    @Test
    public void matchingEveryPairWinsTheGame() throws Exception {
        BannerAdFragmentActivity game = openGame(0, 60);
        GridView grid = (GridView) game.findViewById(R.id.cards_grid);
        assertEquals(10, grid.getChildCount());
        View scoreBar = game.findViewById(R.id.score_view);
        assertEquals(View.GONE, game.findViewById(R.id.count_down_view).getVisibility());
        assertEquals(top(scoreBar) + scoreBar.getHeight(), top(grid));
        for (int i = 0; i < grid.getChildCount(); i++) {
            assertTrue(grid.getChildAt(i).getBottom() <= grid.getHeight());
        }
        GenericCardMemoramaFragment fragment = game(game);
        assertEquals(0, fragment.getGameState());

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
        Screens.run(3000);
        screen.findViewById(R.id.score_view).findViewById(R.id.button).performClick();
        Screens.run(1000);
        assertEquals(1, fragment.getGameState());
        String paused = ((TextView) screen.findViewById(R.id.time)).getText().toString();
        Screens.run(3000);
        assertEquals(paused, ((TextView) screen.findViewById(R.id.time)).getText().toString());

        Dialog pause = ShadowDialog.getLatestDialog();
        assertEquals("Paused", ((TextView) pause.findViewById(2131689626)).getText().toString());
        pause.findViewById(2131689623).performClick();
        Screens.run(1000);
        assertEquals(0, fragment.getGameState());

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
        BannerAdFragmentActivity screen = openGameInTimeTrial(5);
        GenericCardMemoramaFragment fragment = game(screen);
        View scoreBar = screen.findViewById(R.id.score_view);
        View countDown = screen.findViewById(R.id.count_down_view);
        assertEquals(View.VISIBLE, countDown.getVisibility());
        assertEquals(top(scoreBar) + scoreBar.getHeight(), top(countDown));
        assertEquals(top(countDown) + countDown.getHeight(), top(screen.findViewById(R.id.cards_grid)));
        Screens.run(20000);
        assertEquals(2, fragment.getGameState());
        assertEquals(1, AppManager.cardSetProvider.getHistory(0)[1]);

        Dialog over = ShadowDialog.getLatestDialog();
        assertEquals("Time is up", ((TextView) over.findViewById(2131689626)).getText().toString());
        over.findViewById(2131689624).performClick();
        Screens.run(20000);
        assertEquals(2, AppManager.cardSetProvider.getHistory(0)[1]);
    }

    static BannerAdFragmentActivity openGameInTimeTrial(int seconds) throws Exception {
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
