/*
 * Robolectric tests of winning a game: the results dialog's rows and ticket sums, what its two
 * buttons and a shake do, and how wins, losses and tickets are counted and kept across an
 * application restart. Screen tests open a game through GamePlayTest, tap its cards, and find the
 * ResultsDialogFragment by its class's simple name. Real draw traversals and native graphics are
 * on for every test, because the card deal is a layout animation that only runs while the grid is
 * drawn. The last two tests call ScoreCalculator and gameService directly.
 */
package com.dravovex.memorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.dravovex.memorama.managers.AppManager;
import com.dravovex.memorama.views.activities.BannerAdFragmentActivity;
import com.dravovex.memorama.views.activities.MainActivity;
import com.dravovex.memorama.views.dialogs.ResultsDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.GameResult;
import unnamed.ScoreCalculator;
import unnamed.ShakeEvent;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WinningTest {

    /**
     * drawnFrames turns real draw traversals on before each test and off after it, so the setting
     * does not carry over into other test classes.
     */
    @Rule
    public final TestRule frames = Screens.drawnFrames();

    /**
     * Taps cell(position, 0) then cell(position, 1) for positions 0 to 4. The test expects these
     * ten taps to end the game, and the dialog is looked up after one second.
     */
    private static ResultsDialogFragment win(BannerAdFragmentActivity screen) {
        GridView grid = (GridView) screen.findViewById(R.id.cards_grid);
        for (int position = 0; position < 5; position++) {
            GamePlayTest.tap(GamePlayTest.cell(grid, position, 0));
            GamePlayTest.tap(GamePlayTest.cell(grid, position, 1));
        }
        Screens.run(1000);
        return (ResultsDialogFragment) screen.getFragmentManager()
                .findFragmentByTag(ResultsDialogFragment.class.getSimpleName());
    }

    private static String text(ResultsDialogFragment results, int id) {
        return ((TextView) results.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aWinIsShownSavedAndKeptAfterTheAppStartsAgain() throws Exception {
        BannerAdFragmentActivity screen = GamePlayTest.openGame(0, 60);
        ResultsDialogFragment results = win(screen);

        RecyclerView rows = (RecyclerView) results.getView().findViewById(R.id.content_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("First pair matched", ((TextView) rows.getChildAt(1).findViewById(R.id.score_text_header)).getText().toString());
        assertEquals("50", ((TextView) rows.getChildAt(1).findViewById(R.id.score_total)).getText().toString());
        // +60 is the first-pair row's 50 plus the 10 a plain win gets, matching calculatePoints(1,
        // false) below.
        assertEquals("+60", text(results, R.id.ticketsSum));
        assertEquals("60", text(results, R.id.ticketsTotal));

        results.getView().findViewById(R.id.directive_cancelled).performClick();
        Screens.run(2000);
        assertTrue(screen.isFinishing());

        // onTerminate then onCreate runs the application's lifecycle again, so gameService must
        // read the 60 tickets back from storage. The home screen opened afterwards is expected to
        // show 1 in the first row of the list with the numeric id.
        Application app = RuntimeEnvironment.getApplication();
        app.onTerminate();
        app.onCreate();
        assertEquals(60, AppManager.gameService.getWinTickets());
        MainActivity main = Screens.open(new Intent(app, MainActivity.class));
        RecyclerView modes = (RecyclerView) main.findViewById(2131689603);
        assertEquals("1", ((TextView) modes.getLayoutManager().findViewByPosition(0).findViewById(2131689672)).getText().toString());
    }

    @Test
    public void acceptingOrShakingDealsAgain() throws Exception {
        BannerAdFragmentActivity screen = GamePlayTest.openGame(0, 60);
        ResultsDialogFragment results = win(screen);
        // The first deal's cell object is kept so that a new deal can be told apart by identity
        // with assertNotSame.
        Object firstDeal = GamePlayTest.cell((GridView) screen.findViewById(R.id.cards_grid), 0, 0);

        results.getView().findViewById(R.id.directive_chosen).performClick();
        Screens.run(3000);
        assertFalse(results.isAdded());
        assertFalse(screen.isFinishing());
        // Accepting removes the dialog, keeps the screen open and puts the game back to state 0
        // with new cells.
        assertEquals(0, GamePlayTest.game(screen).getGameState());
        assertNotSame(firstDeal, GamePlayTest.cell((GridView) screen.findViewById(R.id.cards_grid), 0, 0));

        results = win(screen);
        // A ShakeEvent posted on the default EventBus has the same effect as accepting.
        EventBus.getDefault().post(new ShakeEvent());
        Screens.run(3000);
        assertNull(screen.getFragmentManager().findFragmentByTag(ResultsDialogFragment.class.getSimpleName()));
        assertEquals(0, GamePlayTest.game(screen).getGameState());
    }

    @Test
    public void pointsFollowTheFirstPairFlagAndTimeTrial() {
        // Without time trial, 0 and 2 give 10 and 1 gives 60. With time trial, 0 gives 20 and 3
        // gives 70.
        assertEquals(10, ScoreCalculator.calculatePoints(0, false));
        assertEquals(60, ScoreCalculator.calculatePoints(1, false));
        assertEquals(20, ScoreCalculator.calculatePoints(0, true));
        assertEquals(70, ScoreCalculator.calculatePoints(3, true));
        assertEquals(10, ScoreCalculator.calculatePoints(2, false));
    }

    @Test
    public void historyCountsWinsAndLossesPerModeAndTheStoreReadsThemBack() {
        // A game with no remaining pairs counts in index 0 (wins) of its mode's history, and one
        // with pairs left counts in index 1 (losses). Mode 0 gets one of each and mode 1 gets two
        // wins.
        recordGame(0, 0);
        recordGame(0, 2);
        recordGame(1, 0);
        recordGame(1, 0);
        assertEquals(1, AppManager.gameService.getHistory(0)[0]);
        assertEquals(1, AppManager.gameService.getHistory(0)[1]);
        assertEquals(2, AppManager.gameService.getHistory(1)[0]);
        assertEquals(0, AppManager.gameService.getHistory(1)[1]);

        // After the restart the counts and the 40 tickets from these four games must still be read
        // back.
        Application app = RuntimeEnvironment.getApplication();
        app.onTerminate();
        app.onCreate();
        assertEquals(2, AppManager.gameService.getHistory(1)[0]);
        assertEquals(1, AppManager.gameService.getHistory(0)[1]);
        assertEquals(40, AppManager.gameService.getWinTickets());
    }

    /**
     * Only mode and remaining pairs are set; every other field keeps GameResult's default.
     */
    private static void recordGame(int mode, int remainingPairs) {
        GameResult result = new GameResult();
        result.setGameMode(mode);
        result.setRemainingPairs(remainingPairs);
        AppManager.gameService.recordGame(result);
    }
}
