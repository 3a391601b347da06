/*
 * Shows a list of LevelInfo entries as RecyclerView cards, each with its colour as the background,
 * an image loaded with Picasso and a text label. The list arrives through setCards, which replaces
 * it and tells the RecyclerView that the whole data set changed; until then the adapter reports
 * zero items. Every card shares one click listener, and each bound container is tagged with its
 * adapter position so the listener can work out which card was tapped.
 */
package com.dravovex.memorama.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import uk.co.chrisjenx.calligraphy.R;

import unnamed.LevelInfo;

public class GameCardSetAdapter extends RecyclerView.Adapter<GameCardSetAdapter.GameCardSetViewHolder> {

    private List<LevelInfo> cards;
    private Context context;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    public GameCardSetAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.clickListener = clickListener;
    }

    @Override
    public GameCardSetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardView = inflater.inflate(2130968635, parent, false);
        // One listener instance serves every card, so it can tell cards apart only through the
        // position tag written in onBindViewHolder.
        cardView.setOnClickListener(clickListener);

        return new GameCardSetViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(GameCardSetViewHolder holder, int position) {
        // Reads the entry at the adapter position; cards must be non-null here, which holds
        // because getItemCount returns 0 until a list is set.
        holder.container.setBackgroundColor(cards.get(position).getColor());
        Picasso.with(context).load(cards.get(position).getImageId()).into(holder.image);
        holder.textView.setText(cards.get(position).getLabel());
        // The tag is rewritten on every bind because a recycled holder may now show a different
        // position.
        holder.container.setTag(position);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list only appear after another
     * setCards call or a change notification.
     */
    public void setCards(List<LevelInfo> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never starts before setCards has been called.
        return cards != null ? cards.size() : 0;
    }

    class GameCardSetViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131689630) protected View container;
        @BindView(R.id.text) protected TextView textView;
        @BindView(R.id.image) protected ImageView image;

        public GameCardSetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
