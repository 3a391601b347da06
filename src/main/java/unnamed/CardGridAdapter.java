/*
 * Builds one FlipCardView per position on first request and keeps it in a SparseArray, so getView
 * ignores convertView and returns the same view object each time. Subclasses supply the two faces
 * through createViews and a holder through createHolder. The adapter then fills in the holder's
 * type, card and cardView before bindHolder sees it. setCards drops every cached cell, and
 * setOnCardClickListener reaches both the cached cells and the ones built later.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Grid adapter whose cells are FlipCardViews, one per card, each tagged with its CardViewHolder.
 * A cell keeps its view for the whole deal, so a flipped card stays flipped through layouts.
 */
public abstract class CardGridAdapter extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;

    private List<Card> cards;
    private final SparseArray<FlipCardView> cells = new SparseArray<>();
    /**
     * Used for each cell's AbsListView.LayoutParams when the cell is built; a change reaches only
     * cells built after it.
     */
    private int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private View.OnClickListener cardClickListener;

    public CardGridAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the back view (the card's face) and the front view (its cover), in that order.
     */
    protected abstract View[] createViews(int position, Card card);

    protected abstract CardViewHolder createHolder(Card card, FlipCardView cardView);

    protected abstract void bindHolder(Card card, CardViewHolder holder);

    public void setCards(List<Card> cards) {
        this.cards = cards;
        cells.clear();
        notifyDataSetChanged();
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public void setOnCardClickListener(View.OnClickListener listener) {
        cardClickListener = listener;
        for (int i = 0; i < cells.size(); i++) {
            cells.valueAt(i).setOnClickListener(listener);
        }
    }

    @Override
    public int getCount() {
        // Before any setCards call the grid has zero items, so getView is not reached with a null
        // list.
        return cards != null ? cards.size() : 0;
    }

    @Override
    public Card getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView could hold another card's faces and flip state, so only the cell
        // cached for this position is returned.
        FlipCardView cardView = cells.get(position);
        if (cardView == null) {
            Card card = cards.get(position);
            cardView = new FlipCardView(context);
            View[] views = createViews(position, card);
            cardView.setBackView(views[0]);
            cardView.setFrontView(views[1]);
            cardView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));

            CardViewHolder holder = createHolder(card, cardView);
            // type is set to the position, so it differs for every cell within one deal.
            holder.type = position;
            holder.card = card;
            holder.cardView = cardView;
            bindHolder(card, holder);

            cardView.setTag(holder);
            cardView.setOnClickListener(cardClickListener);
            cells.put(position, cardView);
        }
        return cardView;
    }
}
