/*
 * This stub's gear is a plain filled disc with an optional centre hole, spun by a two-second
 * rotation animator. setSecondDiameter and setTeethWidth have empty bodies, so no teeth are drawn,
 * unlike the library's gear.
 */
package lj_3d.gearloadinglayout.gearViews;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Stand-in for the gear loading library's gear: a disc of the main diameter with an optional hole
 * of the inner diameter, turning while it spins.
 */
public class GearView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mainDiameter = 100;
    private int innerDiameter;
    private int color = Color.GRAY;
    private int innerColor = Color.WHITE;
    private boolean cutCenter;
    private ObjectAnimator spin;

    public GearView(Context context) {
        super(context);
    }

    public GearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMainDiameter(int mainDiameter) {
        this.mainDiameter = mainDiameter;
        requestLayout();
    }

    public void setSecondDiameter(int secondDiameter) {
    }

    public void setInnerDiameter(int innerDiameter) {
        this.innerDiameter = innerDiameter;
    }

    public void setTeethWidth(int teethWidth) {
    }

    public void setRotateOffset(float rotateOffset) {
        setRotation(rotateOffset);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setInnerColor(int innerColor) {
        this.innerColor = innerColor;
    }

    public void setCutCenter(boolean cutCenter) {
        this.cutCenter = cutCenter;
    }

    public void startSpinning(boolean clockwise) {
        stopSpinning();
        float from = getRotation();
        spin = ObjectAnimator.ofFloat(this, "rotation", from, from + (clockwise ? 360f : -360f));
        spin.setDuration(2000);
        spin.setInterpolator(new LinearInterpolator());
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.start();
    }

    public void stopSpinning() {
        if (spin != null) {
            spin.cancel();
            spin = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(mainDiameter, widthMeasureSpec), resolveSize(mainDiameter, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(color);
        canvas.drawCircle(cx, cy, Math.min(cx, cy), paint);
        if (cutCenter) {
            paint.setColor(innerColor);
            canvas.drawCircle(cx, cy, innerDiameter / 2f, paint);
        }
    }
}
