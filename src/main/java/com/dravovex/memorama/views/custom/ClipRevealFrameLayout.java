/*
 * Draws its children either normally or clipped to a circle whose center and radius are set from
 * outside. With clipping on, a larger radius shows more of the content.
 */
package com.dravovex.memorama.views.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.annotation.Keep;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ClipRevealFrameLayout extends FrameLayout {

    private Path clipPath;
    boolean clipOutLines;
    float clipRadius;
    float centerX;
    float centerY;

    public ClipRevealFrameLayout(Context context) {
        super(context);
        init();
    }

    public ClipRevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClipRevealFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clipPath = new Path();
        clipOutLines = false;
    }

    public void setClipOutLines(boolean clipOutLines) {
        this.clipOutLines = clipOutLines;
    }

    /**
     * Neither this nor setClipOutLines invalidates, so their changes appear at the next redraw,
     * such as the one setClipRadius requests.
     */
    public void setCenter(int centerX, int centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Keep
    public void setClipRadius(float clipRadius) {
        this.clipRadius = clipRadius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!clipOutLines) {
            super.draw(canvas);
        } else {
            // save and restoreToCount keep the circle clip to this view's own drawing. With center
            // (100, 100) and radius 50, only a disc 100 px across is drawn; radius 0 draws
            // nothing.
            int state = canvas.save();
            clipPath.reset();
            clipPath.addCircle(centerX, centerY, clipRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
            super.draw(canvas);
            canvas.restoreToCount(state);
        }
    }
}
