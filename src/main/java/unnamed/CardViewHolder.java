/*
 * Links a card to the flip view that shows it in the grid.
 */
package unnamed;

public class CardViewHolder {
    public int type;
    public Card card;
    public FlipCardView cardView;
}
