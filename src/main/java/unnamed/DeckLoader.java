/*
 * Builds a deck off the UI thread while a loading dialog is shown, then opens the game screen.
 * execute must get two Integers: the image array id first, then the message array id. The
 * constructor's mode picks the deck: 0 gives colour message cards and 1 grayscale ones. Any other
 * value yields null, which only dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.dravovex.memorama.views.fragments.memorama.GenericCardMemoramaFragment;

import java.util.ArrayList;

/**
 * Asynchronously creates the cards of a deck and then opens the game with them.
 */

public class DeckLoader extends AsyncTask<Integer, Integer, ArrayList<Card>> {
    private Activity activity;
    private GearLoadingDialogFragment progressDialog;
    private int mode;
    private int cardSet;
    private int difficulty;
    private int imageResId;
    private int messageResId;

    public DeckLoader(Activity activity, int mode, int cardSet, int difficulty) {
        super();
        this.activity = activity;
        this.mode = mode;
        this.cardSet = cardSet;
        this.difficulty = difficulty;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the dialog is up while the deck is
        // built.
        progressDialog = new GearLoadingDialogFragment();
        progressDialog.show(activity.getFragmentManager(),
                GearLoadingDialogFragment.class.getSimpleName());
    }

    @Override
    protected ArrayList<Card> doInBackground(final Integer[] params) {
        imageResId = params[0];
        messageResId = params[1];
        switch (mode) {
            case 0:
                return CardDeckFactory.createDeck(difficulty, activity, imageResId, messageResId, false);

            case 1:
                return CardDeckFactory.createDeck(difficulty, activity, imageResId, messageResId, true);

            default:
                return null;
        }
    }

    @Override
    protected void onPostExecute(final ArrayList<Card> allCards) {
        openGame(allCards);
    }

    protected void openGame(final ArrayList<Card> allCards) {
        // Dismissed before the null check so the dialog also closes when no deck was made.
        progressDialog.dismiss();
        if(allCards != null) {
            // The time limit comes from the difficulty's entry in the shared table.
            int timeLimit = ViewSizes.timeLimits[difficulty];

            Navigator.openGame(activity,
                    new GenericCardMemoramaFragment.GameConfig(
                            mode, cardSet, difficulty, timeLimit,
                            3, 2130968660),
                    allCards);
        }
    }
}
