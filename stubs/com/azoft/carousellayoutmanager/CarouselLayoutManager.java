/*
 * In this stub the layout is always a straight horizontal row of equal-width items centred on one
 * of them, and the circleLayout flag given to the constructor is ignored, unlike the library's
 * manager, which can lay the items out as a loop.
 */
package com.azoft.carousellayoutmanager;

import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for the carousel layout library: a horizontal row of equal items that scrolls so that
 * one item sits in the centre. Only the plain (not circular) layout is made.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = 0;

    private final int orientation;
    private PostLayoutListener postLayoutListener;
    private int scrollOffset;
    private int itemWidth;
    private int pendingPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        this.orientation = orientation;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    public int getCenterItemPosition() {
        if (itemWidth == 0) {
            return 0;
        }
        return Math.round((float) scrollOffset / itemWidth);
    }

    /**
     * Pixels to scroll for the nearest item to stand in the centre.
     */
    int getOffsetCenterView() {
        return getCenterItemPosition() * itemWidth - scrollOffset;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            return;
        }
        if (itemWidth == 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(first);
            recycler.recycleView(first);
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            scrollOffset = pendingPosition * itemWidth;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        scrollOffset = Math.max(0, Math.min(scrollOffset, (state.getItemCount() - 1) * itemWidth));
        fill(recycler, state);
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int start = getWidth() / 2 - itemWidth / 2 - scrollOffset;
        for (int i = 0; i < state.getItemCount(); i++) {
            int left = start + i * itemWidth;
            if (left >= getWidth() || left + itemWidth <= 0) {
                continue;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int height = getDecoratedMeasuredHeight(view);
            int top = (getHeight() - height) / 2;
            layoutDecorated(view, left, top, left + itemWidth, top + height);
            if (postLayoutListener != null) {
                postLayoutListener.transformChild(view, (float) (left - (getWidth() / 2 - itemWidth / 2)) / itemWidth);
            }
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || itemWidth == 0) {
            return 0;
        }
        int max = (state.getItemCount() - 1) * itemWidth;
        int target = Math.max(0, Math.min(scrollOffset + dx, max));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDxToMakeVisible(View view, int snapPreference) {
                int viewCenter = (getDecoratedLeft(view) + getDecoratedRight(view)) / 2;
                return getWidth() / 2 - viewCenter;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return new PointF(Integer.signum(targetPosition * itemWidth - scrollOffset), 0);
    }

    /**
     * Told of each laid-out item with its distance from the centre in items (0 in the centre).
     */
    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff);
    }
}
