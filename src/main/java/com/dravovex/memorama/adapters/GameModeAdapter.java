/*
 * Binds game-mode LevelInfo entries to carousel cards, setting each card's background colour, name
 * and score. Scores from 5 upward also show a star tinted by score tier. setModes replaces the
 * list and refreshes the whole RecyclerView. Each container is tagged with its position so the
 * shared click listener can tell which mode was tapped.
 */
package com.dravovex.memorama.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import uk.co.chrisjenx.calligraphy.R;

import unnamed.LevelInfo;

/**
 * Carousel adapter for game modes, each shown with its score.
 */
public class GameModeAdapter extends RecyclerView.Adapter<GameModeAdapter.GameModeViewHolder> {

    private List<LevelInfo> modes;
    private Context context;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;
    public GameModeAdapter(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.clickListener = clickListener;
    }

    @Override
    public GameModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardView = inflater.inflate(2130968636, parent, false);
        // Every card gets the same listener, which relies on the position tag set during binding.
        cardView.setOnClickListener(clickListener);

        return new GameModeViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(GameModeViewHolder holder, int position) {
        holder.container.setBackgroundColor(modes.get(position).getColor());
        holder.tvName.setText(modes.get(position).getLabel());

        // The score is read once and used both for the text and for choosing the star tier.
        long score = modes.get(position).getScore();
        holder.tvScore.setText(String.valueOf(score));

        // Holders are recycled, so a low score must hide the star explicitly; otherwise a star
        // left over from another row would stay visible.
        if (score < 5) {
            holder.star.setVisibility(View.GONE);
        } else {
            // colour resource of the star for the reached score tier
            int color = -1;

            // Tiers are tested from the highest threshold down. For example, 150 takes the first
            // branch, 37 fails the first test and takes the second, and 7 reaches the third.
            if (score >= 100) {
                color = 2131558497;
            } else if (score >= 20) {
                color = 2131558498;
            } else if (score >= 5) {
                color = 2131558496;
            }

            if (color != -1) {
                // The colour resource is resolved against the context before tinting, and the star
                // is made visible again in case a recycled holder had hidden it.
                holder.star.setColorFilter(ContextCompat.getColor(context, color));
                holder.star.setVisibility(View.VISIBLE);
            }
        }

        // Position is stored on the container for the click listener, and it is refreshed on every
        // bind because holders move.
        holder.container.setTag(position);
    }

    public void setModes(List<LevelInfo> cards) {
        this.modes = cards;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no list set, the carousel shows zero items.
        return modes != null ? modes.size() : 0;
    }

    class GameModeViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131689630) protected View container;
        @BindView(R.id.text) protected TextView tvName;
        @BindView(2131689672) protected TextView tvScore;
        @BindView(R.id.image) protected ImageView image;
        @BindView(2131689673) protected ImageView star;

        public GameModeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
