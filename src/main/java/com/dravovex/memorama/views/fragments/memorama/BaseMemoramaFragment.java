package com.dravovex.memorama.views.fragments.memorama;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

import butterknife.BindView;

import com.dravovex.memorama.R;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.Card;
import unnamed.CardGridAdapter;
import unnamed.CardMatcher;
import unnamed.CardViewHolder;
import unnamed.FlipCardView;
import unnamed.GameView;
import unnamed.ListShuffler;
import unnamed.Logger;
import unnamed.ViewAnimations;

/**
 * Shared card-matching screen: lays out the shuffled cards in a grid, forwards taps to the matcher
 * and reacts to its callbacks with flips; subclasses supply the adapter and the matched and
 * mismatched animations.
 */
public abstract class BaseMemoramaFragment extends BaseFragment implements GameView {

    private static final String TAG = BaseMemoramaFragment.class.getSimpleName();

    @BindView(R.id.cards_grid)
    protected GridView mGridView;


    protected List<Card> cards;
    protected int gridWidth;
    protected int gridHeight;
    protected CardGridAdapter adapter;

    private int columns;

    /**
     * Game controller
     */
    protected CardMatcher gameController;


    /**
     * Flip listener for correctly selected cards
     */
    private final FlipCardView.FlipCardListener correctFlipListener = new FlipCardView.FlipCardListener() {

        @Override
        public void onFlipStart(FlipCardView flipCardView) {
        }

        @Override
        public void onFlipEnd(FlipCardView flipCardView) {
            // The card view's tag holds its holder; the adapter must set it, or this cast fails.
            CardViewHolder value = (CardViewHolder) flipCardView.getTag();
            gameController.checkPair(value);
        }
    };

    /**
     * Wrong click handler FlipCard listener
     */
    private final FlipCardView.FlipCardListener wrongFlipListener = new FlipCardView.FlipCardListener() {

        @Override
        public void onFlipStart(FlipCardView flipCardView) {
            CardViewHolder value = (CardViewHolder) flipCardView.getTag();
            Logger.log("mWrongCardFlipListener START " + value.type + " " + flipCardView.toString());
        }

        @Override
        public void onFlipEnd(FlipCardView flipCardView) {
            CardViewHolder value = (CardViewHolder) flipCardView.getTag();
            Logger.log("mWrongCardFlipListener END " + value.type + " " + flipCardView.toString());

            // Once the flip back finishes the card is handed back to the matcher so it can be
            // tapped again.
            gameController.releaseCard(value.card);
        }
    };

    /**
     * Internal card click listener to delegate actual actions to local handlers
     */
    private final View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only card views are forwarded; other clicks in the grid are ignored.
            if (view instanceof FlipCardView) {
                FlipCardView cardView = (FlipCardView) view;
                onCardClicked(cardView);
            }
        }
    };

    // -1 not started, 0 running, 1 paused, 2 ended
    private int gameState = -1;

    /**
     * Inflate root view
     *
     * @param inflater  {@link LayoutInflater}
     * @param container parent view
     * @return root view
     */
    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(2130968626, container, false);
    }

    /**
     * Actions to perform after view creation
     *
     * @param view               root view
     * @param savedInstanceState bundle
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // start the action
        mGridView.setEnabled(false);
        showLoading(true);

        cards = fragmentArgs.getParcelableArrayList("ARG_ALL_CARDS");

    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();

        gridWidth = mGridView.getWidth();
        gridHeight = mGridView.getHeight();

        adapter = createAdapter();
        // The grid is fixed at 5 columns. Cell height is grid height over the row count: 20 cards
        // give 4 rows, so each cell is a quarter of the height. The card count must be at least 5,
        // or the division by zero rows throws.
        columns = 5;
        mGridView.setNumColumns(columns);
        mGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

        adapter.setItemWidth(gridWidth / columns);
        adapter.setItemHeight(gridHeight / (cards.size() / columns));

        initGame();
    }

    protected abstract CardGridAdapter createAdapter();

    /**
     * Resume game
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.log(TAG, "onResume");
        // Only a paused game resumes; a game that has not started or has ended stays as it is.
        if (getGameState() == 1) {
            onGameResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(TAG, "onPause");
        if (gameState == 0) {
            onGamePause();
        }
    }

    /**
     * Start the game
     */
    protected void initGame() {
        Logger.log(TAG, "initGame");

        mGridView.setEnabled(false);
        showLoading(true);
        // Card taps are detached while dealing so nothing reaches the matcher before onGameStart
        // attaches them again.
        adapter.setOnCardClickListener(null);

        gameController = new CardMatcher();
        gameController.attachView(this);

        // The game is won once every card is matched.
        gameController.setCardsToWin(cards.size());

        // Shuffled before the adapter gets the list, so each new game deals a fresh order.
        ListShuffler.shuffleRepeatedly(cards, 2);

        mGridView.setAdapter(adapter);
        adapter.setCards(cards);

        mGridView.clearAnimation();
        // The deal animation lasts 300 ms; the game starts only when it ends.
        ViewAnimations.animateGridLayout(mGridView, 300, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onGameStart();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Start handler
     */
    public void onGameStart() {
        Logger.log(TAG, "onGameStart");

        // Running state is set before taps are enabled, so onPause can see a game in progress.
        gameState = 0;

        mGridView.setEnabled(true);
        adapter.setOnCardClickListener(cardClickListener);
        showLoading(false);
    }

    /**
     * Pause handler
     */
    public void onGamePause() {
        Logger.log(TAG, "onGamePause");
        gameState = 1;
    }

    /**
     * Resume handler
     */
    public void onGameResume() {
        Logger.log(TAG, "onGameResume");
        gameState = 0;
    }

    /**
     * End handler
     */
    @Override
    public void onGameEnd(boolean haveWinner) {
        Logger.log(TAG, "onGameEnd");
        gameState = 2;

    }

    /**
     * A card has been clicked here
     *
     * @param cardView view
     */
    protected void onCardClicked(FlipCardView cardView) {
        Logger.log(TAG + " onCardClicked");

        // Read the information
        CardViewHolder value = (CardViewHolder) cardView.getTag();

        // Now decide what to do based on the game
        gameController.onCardTapped(value);
    }

    /**
     * A correct card has been found
     *
     * @param card card object
     */
    @Override
    public void onCorrectCardSelected(CardViewHolder card) {
        Logger.log(TAG + " onCorrectCardSelected");

        // Flip interaction
        card.cardView.setFlipViewListener(correctFlipListener);
        card.cardView.flip();
    }

    /**
     * The wrong card has been selected
     *
     * @param card card object
     */
    @Override
    public void onWrongCardSelected(CardViewHolder card) {
        Logger.log(TAG + " onWrongCardSelected");
        hideCard(card);
    }

    /**
     * Two correct matching cards have been found!
     *
     * @param cards the cards
     */
    @Override
    public void onCorrectCardPairSelected(CardViewHolder[] cards) {
        Logger.log(TAG + " onCorrectCardPairSelected");
        for (CardViewHolder card : cards) {
            markMatched(card);
        }
    }

    /**
     * Two wrong cards, let's flip them back and continue
     *
     * @param cards the cards
     */
    @Override
    public void onWrongCardPairSelected(CardViewHolder[] cards) {
        // Hide all barely, no flip
        for (CardViewHolder card : cards) {
            hideCard(card);
        }

        // Flip them back after a delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.log(TAG + " onWrongCardPairSelected");
                for (CardViewHolder card : cards) {
                    Logger.log(TAG + " onWrongCardPairSelected mWrongCardFlipListener turn " + card.type + " " + card.cardView);
                    card.cardView.setFlipViewListener(wrongFlipListener);
                    card.cardView.flip();
                }
            }
        }, 1500);
    }

    protected abstract void markMatched(CardViewHolder card);

    protected abstract void hideCard(CardViewHolder card);

    public int getGameState() {
        return gameState;
    }

}
