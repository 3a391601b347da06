/*
 * Robolectric tests of the scores screen and of the fragment host activity it runs in. Each scores
 * test records a game through AppManager.gameService, reaches the scores screen from the home
 * screen, and checks the ticket count, the two dialogs and how the screen closes. Between steps,
 * Screens.run gives the main looper time for animations and delayed actions, so each assert only
 * holds after its wait. The last test checks that the host builds its fragment from intent extras
 * and shows none without them.
 */
package com.dravovex.memorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dravovex.memorama.managers.AppManager;
import com.dravovex.memorama.views.activities.BannerAdFragmentActivity;
import com.dravovex.memorama.views.activities.MainActivity;
import com.dravovex.memorama.views.fragments.ScoresFragment;
import com.dravovex.memorama.views.fragments.SelectGameSetFragment;
import com.ixnofen.core.views.activities.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.GameResult;
import unnamed.Navigator;

@RunWith(RobolectricTestRunner.class)
public class ScoresScreenTest {

    /**
     * Reaches the scores screen as a user would: three clicks on the content view, each given 600
     * ms, then a click on the view with the numeric id. Robolectric only records the activity that
     * click starts, so it is taken from the home screen's shadow and built by Screens.open.
     */
    private static BannerAdFragmentActivity openScores() throws Exception {
        MainActivity main = Screens.startApp();
        for (int i = 0; i < 3; i++) {
            main.findViewById(R.id.content).performClick();
            Screens.run(600);
        }
        main.findViewById(2131689604).performClick();
        Screens.run(1000);
        return Screens.open(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void scoresShowTheTicketsAndContinueGoesBackHome() throws Exception {
        // A default GameResult is expected to give 10 tickets, the same value WinningTest expects
        // from ScoreCalculator.calculatePoints(0, false).
        GameResult win = new GameResult();
        AppManager.gameService.recordGame(win);
        BannerAdFragmentActivity scores = openScores();
        assertTrue(scores.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof ScoresFragment);
        // The scores screen hides the host's toolbar.
        assertEquals(View.GONE, scores.findViewById(R.id.toolbar).getVisibility());
        Screens.run(1000);
        assertEquals("10", ((TextView) scores.findViewById(R.id.ticket_count)).getText().toString());

        scores.findViewById(R.id.button_continue).performClick();
        // Continue does not finish the screen at once; it is finishing only after 2000 ms of
        // main-thread time.
        Screens.run(2000);
        assertTrue(scores.isFinishing());
    }

    @Test
    public void ticketDetailAndStatsOpenDialogsThatCloseOnTheirButton() throws Exception {
        GameResult win = new GameResult();
        // Time trial doubles the tickets for the same default win: 20 here against 10 in the test
        // above.
        win.setTimeTrial(true);
        AppManager.gameService.recordGame(win);
        BannerAdFragmentActivity scores = openScores();
        Screens.run(1000);

        scores.findViewById(R.id.ticket_detail_button).performClick();
        Screens.run(1000);
        // getLatestDialog returns the most recently shown dialog, so each dialog is fetched right
        // after the click that opens it. The same numeric ids find the title and the closing
        // button in both dialogs.
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Your tickets", ((TextView) detail.findViewById(2131689626)).getText().toString());
        assertEquals("You have won 20 tickets.", ((TextView) detail.findViewById(2131689627)).getText().toString());
        detail.findViewById(2131689624).performClick();
        Screens.run(1000);
        assertFalse(detail.isShowing());

        scores.findViewById(R.id.button_stats).performClick();
        Screens.run(1000);
        Dialog stats = ShadowDialog.getLatestDialog();
        assertEquals("Statistics", ((TextView) stats.findViewById(2131689626)).getText().toString());
        stats.findViewById(2131689624).performClick();
        Screens.run(1000);
        assertFalse(stats.isShowing());
        // Closing either dialog leaves the scores screen open.
        assertFalse(scores.isFinishing());
    }

    @Test
    public void backIsTurnedIntoTheCloseAnimationThenTheScreenCloses() throws Exception {
        BannerAdFragmentActivity scores = openScores();
        Screens.run(1000);
        // canNavigateBack is false, so the back press is left to the screen's own handling, and
        // the screen is expected to be finishing only after 2000 ms.
        assertFalse(scores.canNavigateBack());
        assertFalse(scores.isFinishing());
        scores.onBackPressed();
        Screens.run(2000);
        assertTrue(scores.isFinishing());
    }

    @Test
    public void theHostShowsTheLaunchedFragmentWithItsExtras() throws Exception {
        MainActivity main = Screens.startApp();
        // Mode 1 is expected to put the deck title, the floating action bar flag and an
        // ActivityConfig parcelable into the intent's extras.
        Navigator.openGameSelection(main, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("Choose a deck", intent.getStringExtra("ARG_TITLE"));
        assertTrue(intent.getBooleanExtra("ARG_FLOATING_ACTION_BAR", false));
        assertTrue(intent.getParcelableExtra("ARG_CONFIG_ACTIVITY_PARCELABLE") instanceof BaseActivity.ActivityConfig);

        BannerAdFragmentActivity host = Screens.open(intent);
        assertTrue(host.floatingActionBar);
        SelectGameSetFragment shown = (SelectGameSetFragment) host.getFragmentManager().findFragmentById(R.id.fragment_container);
        // For mode 1 the shown fragment's game_mode text is expected to read Grayscale.
        assertEquals("Grayscale", ((TextView) shown.getView().findViewById(R.id.game_mode)).getText().toString());

        // Built with no intent extras, the host has no floating action bar and adds no fragment.
        BannerAdFragmentActivity bare = Robolectric.buildActivity(BannerAdFragmentActivity.class).setup().get();
        assertFalse(bare.floatingActionBar);
        assertNull(bare.getFragmentManager().findFragmentById(R.id.fragment_container));
    }
}
