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
    private int level;
    private int deckType;
    private int cardCount;
    private int columnCount;

    public DeckLoader(Activity activity, int mode, int level, int deckType) {
        super();
        this.activity = activity;
        this.mode = mode;
        this.level = level;
        this.deckType = deckType;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new GearLoadingDialogFragment();
        progressDialog.show(activity.getFragmentManager(),
                GearLoadingDialogFragment.class.getSimpleName());
    }

    @Override
    protected ArrayList<Card> doInBackground(final Integer[] params) {
        cardCount = params[0];
        columnCount = params[1];
        switch (mode) {
            case 0:
                return CardDeckFactory.createDeck(deckType, activity, cardCount, columnCount, false);

            case 1:
                return CardDeckFactory.createDeck(deckType, activity, cardCount, columnCount, true);

            // An unknown mode gives null, so no game opens.
            default:
                return null;
        }
    }

    @Override
    protected void onPostExecute(final ArrayList<Card> allCards) {
        openGame(allCards);
    }

    protected void openGame(final ArrayList<Card> allCards) {
        // The dialog is dismissed even when no deck was created.
        progressDialog.dismiss();
        if(allCards != null) {
            // The time limit comes from the deck type's entry in the shared table.
            int timeLimit = ViewSizes.timeLimits[deckType];

            Navigator.openGame(activity,
                    new GenericCardMemoramaFragment.GameConfig(
                            mode, level, deckType, timeLimit,
                            3, 2130968660),
                    allCards);
        }
    }
}
