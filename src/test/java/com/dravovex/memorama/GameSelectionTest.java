/*
 * Opens the deck selection screen for a mode and checks the flow from tutorial to starting a game,
 * the time trial switch, the toolbar styling, the cancel prompt on the loading dialog and how
 * CardDeckFactory deals a deck. openSelection starts the app, asks Navigator for the selection
 * screen and opens the activity that was started; skipTutorial clicks through any tutorial. A
 * started game is checked through the intent the confirm dialog starts, reading the fragment
 * class, its GameConfig and the card list from the extras.
 */
package com.dravovex.memorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.dravovex.memorama.managers.AppManager;
import com.dravovex.memorama.views.activities.BannerAdFragmentActivity;
import com.dravovex.memorama.views.activities.MainActivity;
import com.dravovex.memorama.views.fragments.memorama.GenericCardMemoramaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.BoardSizes;
import unnamed.Card;
import unnamed.CardDeckFactory;
import unnamed.GearLoadingDialogFragment;
import unnamed.ImageCard;
import unnamed.ResourceIds;
import unnamed.Navigator;

@RunWith(RobolectricTestRunner.class)
public class GameSelectionTest {

    static BannerAdFragmentActivity openSelection(int mode) throws Exception {
        MainActivity main = Screens.startApp();
        Navigator.openGameSelection(main, mode);
        BannerAdFragmentActivity selection = Screens.open(shadowOf(main).getNextStartedActivity());
        Screens.run(1000);
        return selection;
    }

    static void skipTutorial(BannerAdFragmentActivity screen) {
        // Clicks until the tutorial view is gone, however many steps it has; if the tutorial was
        // already seen the loop does nothing.
        while (screen.findViewById(R.id.content) != null) {
            screen.findViewById(R.id.content).performClick();
            Screens.run(600);
        }
    }

    @Test
    public void theCentredDeckIsConfirmedLoadedAndOpensTheGame() throws Exception {
        BannerAdFragmentActivity selection = openSelection(0);
        skipTutorial(selection);
        ((AppCompatSpinner) selection.findViewById(R.id.selection_level_deck)).setSelection(1);
        // The level spinner was set to position 1, which shows up below as difficulty 1 with a 120
        // s countdown and 20 cards.
        RecyclerView decks = (RecyclerView) selection.findViewById(R.id.content_view);
        CarouselLayoutManager layout = (CarouselLayoutManager) decks.getLayoutManager();
        // Carousel position 0 holds the deck named Squares.
        assertEquals("Squares", ((TextView) layout.findViewByPosition(0).findViewById(R.id.text)).getText().toString());

        // The first click on a side deck only scrolls it to the centre; only a click on the
        // centred deck asks to start the game.
        layout.findViewByPosition(1).performClick();
        Screens.run(2000);
        assertEquals(1, layout.getCenterItemPosition());
        layout.findViewByPosition(1).performClick();
        Screens.run(1000);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Start a game with this deck?", ((TextView) confirm.findViewById(2131689627)).getText().toString());
        // Confirming starts the game activity, which is read back from the selection screen.
        confirm.findViewById(2131689624).performClick();

        Intent game = Screens.nextStarted(selection);
        assertEquals(GenericCardMemoramaFragment.class, game.getSerializableExtra("ARG_FRAGMENT"));
        GenericCardMemoramaFragment.GameConfig config = game.getBundleExtra("ARG_FRAGMENT_ARGS").getParcelable("ARG_CONFIG");
        assertEquals(0, config.gameMode);
        assertEquals(1, config.cardSet);
        assertEquals(1, config.difficulty);
        assertEquals(120, config.timeCountDown);
        ArrayList<Card> cards = game.getBundleExtra("ARG_FRAGMENT_ARGS").getParcelableArrayList("ARG_ALL_CARDS");
        // 20 cards at difficulty 1, ten pairs.
        assertEquals(20, cards.size());
    }

    @Test
    public void timeTrialSwitchIsSavedAndCancelCloses() throws Exception {
        BannerAdFragmentActivity selection = openSelection(1);
        skipTutorial(selection);
        selection.findViewById(R.id.setting_time_trial).performClick();
        // The switch is stored as soon as it is clicked.
        assertTrue(AppManager.settingsStore.getBoolean("SETTING_TIME_TRIAL_BOOLEAN"));

        selection.findViewById(R.id.cancel).performClick();
        Screens.run(1000);
        assertTrue(selection.isFinishing());
    }

    @Test
    public void barShowsTitleAndCloseIconAndTheTutorialShowsOnce() throws Exception {
        BannerAdFragmentActivity selection = openSelection(0);
        assertEquals("Time trial", ((TextView) selection.findViewById(R.id.title)).getText().toString());
        skipTutorial(selection);
        Toolbar bar = (Toolbar) selection.findViewById(R.id.toolbar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The toolbar has a blue background and a red title, and its own title stays empty so only
        // the custom title view shows text.
        assertEquals(Color.BLUE, ((ColorDrawable) bar.getBackground()).getColor());
        TextView title = (TextView) selection.findViewById(R.id.toolbar_title);
        assertEquals("Choose a deck", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertTrue(TextUtils.isEmpty(bar.getTitle()));
        // Drawables are compared by the resource they were created from, since the icon and a
        // fresh lookup are separate objects.
        assertEquals(shadowOf(selection.getResources().getDrawable(R.drawable.ic_close_white)).getCreatedFromResId(),
                shadowOf(bar.getNavigationIcon()).getCreatedFromResId());
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), bar.getNavigationIcon().getColorFilter());
        // Clicks every ImageButton child of the toolbar, which includes the close icon.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        Screens.run(1000);
        assertTrue(selection.isFinishing());

        // Reopened with the same intent the tutorial is not shown again, and back closes the
        // screen.
        BannerAdFragmentActivity again = Screens.open(selection.getIntent());
        Screens.run(1000);
        assertNull(again.findViewById(R.id.content));
        again.onBackPressed();
        Screens.run(1000);
        assertTrue(again.isFinishing());
    }

    @Test
    public void deckDealsTwoCardsPerPositionForTheLevel() {
        Context context = RuntimeEnvironment.getApplication();
        int faces = ResourceIds.getResourceIds(context, R.array.cpw_decks)[0];
        for (int level = 0; level < 2; level++) {
            // The last argument makes the second card of each pair grayscale; it is true only at
            // level 1.
            ArrayList<Card> cards = CardDeckFactory.createDeck(level, context, faces, faces, level == 1);
            assertEquals(BoardSizes.columnPieces[level], cards.size());
            Set<Integer> images = new HashSet<>();
            // Cards come in adjacent pairs that share position and image; each image is used by
            // one pair only, the first card is never grayscale and the second only when asked.
            for (int i = 0; i < cards.size(); i += 2) {
                ImageCard card = (ImageCard) cards.get(i);
                ImageCard pair = (ImageCard) cards.get(i + 1);
                assertEquals(card.position, pair.position);
                assertEquals(card.imageResId, pair.imageResId);
                assertTrue(images.add(card.imageResId));
                assertFalse(card.grayscale);
                assertEquals(level == 1, pair.grayscale);
            }
        }
    }

    @Test
    public void cancellingTheLoadingAsksFirst() throws Exception {
        BannerAdFragmentActivity selection = openSelection(0);
        GearLoadingDialogFragment loading = new GearLoadingDialogFragment();
        // The loading dialog is shown by hand, with no deck load behind it.
        loading.show(selection.getFragmentManager(), "loading");
        Screens.run(100);

        loading.getDialog().onBackPressed();
        Screens.run(100);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Stop loading the deck?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Answering no keeps the loading dialog showing; the yes below dismisses it, so getDialog
        // returns null.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.run(500);
        assertTrue(loading.getDialog().isShowing());

        loading.getDialog().onBackPressed();
        Screens.run(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.run(500);
        assertNull(loading.getDialog());
    }
}
