/*
 * Tracks card taps and decides pairs, reporting each outcome to the attached GameView. A tap is
 * queued only if its card is not matched, pending or flipped. checkPair then takes the two oldest
 * queued cards, marks them flipped and compares their positions. A match adds both to matchedCards
 * and reports a win when that count reaches cardsToWin. A mismatch bumps the counter. Flipped
 * cards stay locked until releaseCard. attachView must run first, since every outcome calls view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Performs pending actions on card ready to be matched.
 */

public class CardMatcher extends Presenter<GameView> {
    private Queue<CardViewHolder> pendingCards = new ConcurrentLinkedQueue<>();
    private List<Card> matchedCards = new ArrayList<>();
    private List<Card> flippedCards = new ArrayList<>();
    private int cardsToWin;
    private int mismatches;

    public CardMatcher() {
        super();
    }

    /**
     * Counts cards, not pairs: a 6-pair game needs 12 here, or the equality check in checkPair
     * never fires.
     */
    public void setCardsToWin(int numCards) {
        cardsToWin = numCards;
    }

    public synchronized void onCardTapped(final CardViewHolder holder) {
        final Card card = holder.card;
        if (matchedCards.contains(card) ||
                pendingCards.contains(holder) ||
                flippedCards.contains(card)) {
            view.onWrongCardSelected(holder);
        } else {
            pendingCards.add(holder);
            view.onCorrectCardSelected(holder);
        }
    }

    public synchronized void checkPair(final CardViewHolder holder) {
        int cardsToMatch = 2;
        // Does nothing until the given holder is still queued and two cards wait, so the first tap
        // of a pair changes no state.
        if (pendingCards.contains(holder) && pendingCards.size() >= cardsToMatch) {
            // take the pending cards and compare their pair positions
            boolean matched = true;
            CardViewHolder[] cardViews = new CardViewHolder[cardsToMatch];
            for (int i = 0; i < cardsToMatch; i++) {
                // poll follows tap order; with three pending, the third waits for a later check.
                cardViews[i] = pendingCards.poll();
                flippedCards.add(cardViews[i].card);
            }
            final Card lastCard = cardViews[0].card;
            for (int i = 1; i < cardsToMatch; i++) {
                if (lastCard.position != cardViews[i].card.position) {
                    matched = false;
                    break;
                }
            }
            if (matched) {
                for (int i = 0; i < cardsToMatch; i++) {
                    matchedCards.add(cardViews[i].card);
                }
                view.onCorrectCardPairSelected(cardViews);

                if (matchedCards.size() == cardsToWin) {
                    view.onGameEnd(true);
                }
           }
           else {
               ++mismatches;
               view.onWrongCardPairSelected(cardViews);
           }
        }
    }

    public synchronized void releaseCard(final Card card) {
        flippedCards.remove(card);
    }

    public int getRemainingPairs() {
        // Example: cardsToWin 12 with 4 matched cards gives (12 - 4) / 2 = 4.
        return (cardsToWin - matchedCards.size()) / 2;
    }

    public int getMismatches() {
        return mismatches;
    }
}
