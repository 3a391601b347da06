/*
 * Builds a deck of image cards in pair order: for a difficulty with n pairs it returns 2n cards.
 * Each pair is one card from the image array and one from the message array at the same randomly
 * chosen index. Both cards of a pair get position i, which CardMatcher compares to decide a match.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory for creating card decks.
 */

public class CardDeckFactory {
    public static ArrayList<Card> createDeck(int difficulty, Context context, int imageResId, int messageResId, boolean grayscale) {
        ArrayList<Card> allCards = new ArrayList<>();
        int[] imageIds = ResourceIds.getResourceIds(context, imageResId);
        int[] messageIds = ResourceIds.getResourceIds(context, messageResId);
        // indices.get(i) needs at least n entries, and messageIds[id] needs the message array to
        // cover every index drawn from the image range.
        final List<Integer> indices = ListShuffler.shuffledRange(0, imageIds.length, 3);
        int numRawCards = ViewSizes.cardCounts[difficulty];
        for (int i = 0; i < numRawCards; i++) {
            int id = indices.get(i);
            ImageCard card = new ImageCard();
            card.position = i; // both cards of a pair share the same position
            card.flipped = false;
            card.imageResId = imageIds[id];
            card.grayscale = false;
            allCards.add(card);

            ImageCard dupCard = new ImageCard();
            dupCard.position = i;
            dupCard.flipped = false;
            dupCard.imageResId = messageIds[id];
            // Only the message card takes the grayscale flag; the image card stays in colour.
            dupCard.grayscale = grayscale;
            allCards.add(dupCard);
        }
        return allCards;
    }
}
