/*
 * Lays out a 96-size blue gear and a 64-size red gear, centred, and starts or stops both together.
 */
package lj_3d.gearloadinglayout.gearViews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Stand-in for the gear loading library's two-gear layout: two gears that turn against each
 * other while the layout's rotation runs.
 */
public class TwoGearsLayout extends LinearLayout {
    private final GearView first;
    private final GearView second;

    public TwoGearsLayout(Context context) {
        this(context, null);
    }

    public TwoGearsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        first = new GearView(context);
        second = new GearView(context);
        first.setMainDiameter(96);
        second.setMainDiameter(64);
        first.setColor(Color.BLUE);
        second.setColor(Color.RED);
        addView(first);
        addView(second);
    }

    public void startRotation() {
        first.startSpinning(true);
        second.startSpinning(false);
    }

    public void stopRotation() {
        first.stopSpinning();
        second.stopSpinning();
    }
}
