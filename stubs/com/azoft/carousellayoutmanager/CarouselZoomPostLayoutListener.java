package com.azoft.carousellayoutmanager;

import android.view.View;

/**
 * Stand-in for the carousel library's zoom effect: items shrink as they move off the centre.
 */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float itemPositionToCenterDiff) {
        float scale = 1f - 0.3f * Math.min(1f, Math.abs(itemPositionToCenterDiff));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
