package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for the carousel library's snapping: when a scroll stops between items, the nearest
 * one is scrolled into the centre.
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && recyclerView.getLayoutManager() instanceof CarouselLayoutManager) {
            int offset = ((CarouselLayoutManager) recyclerView.getLayoutManager()).getOffsetCenterView();
            if (offset != 0) {
                recyclerView.smoothScrollBy(offset, 0);
            }
        }
    }
}
