/*
 * Gives each RecyclerView item the same pixel inset on all four sides, converted from 8 dp by the
 * screen density.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the carousel items apart.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACING_DP = 8;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast truncates, e.g. density 1.5 gives 12 px per side and 24 px between neighbours.
        int spacing = (int) (SPACING_DP * view.getResources().getDisplayMetrics().density);
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
