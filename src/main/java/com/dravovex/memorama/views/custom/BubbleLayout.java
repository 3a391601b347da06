/*
 * Places the R.layout.bubble layout inside this frame as a child. When the XML sets
 * bubbleBackground, that layout's root background is replaced with the given resource.
 */
package com.dravovex.memorama.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dravovex.memorama.R;


public class BubbleLayout extends FrameLayout {

    private View bubbleView;
    private View contentView;

    public BubbleLayout(Context context) {
        super(context);
        init(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with a null parent drops the root's layout_ attributes; addView at the end
        // then gives it this frame's default layout params.
        bubbleView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bubble, null);
        contentView = bubbleView.findViewById(R.id.content);

        if (attrs != null) {
            // Reads through the theme with no default style; the TypedArray is recycled in finally
            // even if reading the value throws.
            TypedArray bubble = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BubbleLayout, 0, 0);
            if (bubble != null) {
                try {
                    // A missing value gives 0, which leaves the inflated background as it is.
                    int resourceId = bubble.getResourceId(R.styleable.BubbleLayout_bubbleBackground, 0);
                    if (resourceId > 0) {
                        bubbleView.setBackgroundResource(resourceId);
                    }
                } finally {
                    bubble.recycle();
                }
            }
        }

        // Added only after its background is settled, once per construction, so it comes before
        // any children that XML adds later.
        addView(bubbleView);
    }
}
