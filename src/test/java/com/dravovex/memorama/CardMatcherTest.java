/*
 * Drives CardMatcher directly, without a screen, through a GameView stub that writes each callback
 * into events as a short string, so each test checks the order of flips, refusals, matches and the
 * game end. The four holders form two pairs: position i / 2 gives 0, 0, 1, 1, so holders 0 and 1
 * match, and so do 2 and 3. The holder's type is i and names it in the event text.
 */
package com.dravovex.memorama;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import unnamed.Card;
import unnamed.CardMatcher;
import unnamed.CardViewHolder;
import unnamed.GameView;

public class CardMatcherTest {

    private final List<String> events = new ArrayList<>();
    private final CardMatcher matcher = new CardMatcher();
    private final CardViewHolder[] holders = new CardViewHolder[4];

    @Before
    public void deal() {
        matcher.attachView(new GameView() {
            @Override public void onCorrectCardSelected(CardViewHolder holder) { events.add("flip " + holder.type); }
            @Override public void onWrongCardSelected(CardViewHolder holder) { events.add("refuse " + holder.type); }
            @Override public void onCorrectCardPairSelected(CardViewHolder[] pair) { events.add("match"); }
            @Override public void onWrongCardPairSelected(CardViewHolder[] pair) { events.add("mismatch"); }
            @Override public void onGameEnd(boolean won) { events.add("end " + won); }
            @Override public void showLoading(boolean show) { }
        });
        for (int i = 0; i < holders.length; i++) {
            holders[i] = new CardViewHolder();
            holders[i].type = i;
            holders[i].card = new Card();
            holders[i].card.position = i / 2;
        }
        // Four cards to win means two pairs, so only matching both ends the game.
        matcher.setCardsToWin(holders.length);
    }

    /**
     * One player turn: two taps, then the pair is checked through its first card.
     */
    private void turn(int first, int second) {
        matcher.onCardTapped(holders[first]);
        matcher.onCardTapped(holders[second]);
        matcher.checkPair(holders[first]);
    }

    @Test
    public void aWrongPairIsCountedAndItsCardsCanBeTurnedAgainOnceReleased() {
        turn(0, 2);
        assertEquals(1, matcher.getMismatches());
        matcher.onCardTapped(holders[0]);
        assertEquals("refuse 0", events.get(events.size() - 1));

        // A card from a mismatched pair stays refused until released, so both cards are released
        // before holder 0 is tapped again.
        matcher.releaseCard(holders[0].card);
        matcher.releaseCard(holders[2].card);
        matcher.onCardTapped(holders[0]);
        assertEquals("flip 0", events.get(events.size() - 1));
    }

    @Test
    public void matchedAndPendingCardsAreRefused() {
        matcher.onCardTapped(holders[0]);
        matcher.onCardTapped(holders[0]);
        assertEquals("refuse 0", events.get(1));
        matcher.onCardTapped(holders[1]);
        // The events so far are flip 0, refuse 0 and flip 1, so the match lands at index 3 and a
        // tap on the matched card 1 is refused at index 4.
        matcher.checkPair(holders[1]);
        assertEquals("match", events.get(3));
        matcher.onCardTapped(holders[1]);
        assertEquals("refuse 1", events.get(4));
        assertEquals(1, matcher.getRemainingPairs());
    }

    @Test
    public void theGameIsWonOnlyWhenEveryPairIsMatched() {
        turn(0, 1);
        assertEquals(-1, events.indexOf("end true"));
        turn(2, 3);
        assertEquals("end true", events.get(events.size() - 1));
        assertEquals(0, matcher.getRemainingPairs());
        assertEquals(0, matcher.getMismatches());
    }
}
