/*
 * Callbacks CardMatcher uses to tell the screen about taps, pair results and the end of a game.
 */
package unnamed;

public interface GameView extends GameViewBase {
    void onCorrectCardSelected(CardViewHolder holder);
    void onWrongCardSelected(CardViewHolder holder);
    void onCorrectCardPairSelected(CardViewHolder[] cardViews);
    void onWrongCardPairSelected(CardViewHolder[] cardViews);
    void onGameEnd(boolean won);
    void showLoading(boolean show);
}
