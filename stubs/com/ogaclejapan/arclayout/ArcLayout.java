package com.ogaclejapan.arclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the arc layout library: its children are laid out in a column instead of on an
 * arc.
 */
public class ArcLayout extends LinearLayout {

    public ArcLayout(Context context) {
        super(context);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
