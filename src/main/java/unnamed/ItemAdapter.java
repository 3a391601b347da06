/*
 * Binds a list of AdapterItems to rows inflated from layoutId. Each ItemHolder looks up the
 * TextViews for viewIds once, and onBindViewHolder writes to view i the item's text stored under
 * viewIds[i]. setItems swaps the list and redraws every row.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows inflated from one layout, each of whose text views listed in viewIds shows the item's text
 * for that id. A non-null listener gets the row clicks.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
    private final LayoutInflater inflater;
    private final int layoutId;
    private final int[] viewIds;
    private final View.OnClickListener listener;
    private List<AdapterItem> items = new ArrayList<>();

    public ItemAdapter(Context context, int layoutId, int[] viewIds, View.OnClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.viewIds = viewIds;
        this.listener = listener;
    }

    public void setItems(List<AdapterItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        // Every row shares this one listener, which receives the clicked row view rather than a
        // position.
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        AdapterItem item = items.get(position);
        for (int i = 0; i < viewIds.length; i++) {
            // An id with no text in the item gives null from SparseArray.get, which shows as empty
            // text. Every id must exist in the layout, or views[i] is null here.
            holder.views[i].setText(item.get(viewIds[i]));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * As an inner class it reads the adapter's viewIds, and this array keeps the same order as
         * viewIds.
         */
        final TextView[] views = new TextView[viewIds.length];

        ItemHolder(View itemView) {
            super(itemView);
            for (int i = 0; i < viewIds.length; i++) {
                views[i] = itemView.findViewById(viewIds[i]);
            }
        }
    }
}
