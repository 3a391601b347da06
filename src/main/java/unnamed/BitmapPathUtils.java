/*
 * Builds a shrink-and-regrow frame sequence from one bitmap, centers bitmaps on points, and traces
 * sine-wave and line-plus-arc paths for drawing or motion.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class BitmapPathUtils
{
    /**
     * Yields the base, then frames-1 shrinking copies, then the inner frames mirrored back, giving
     * 2*frames-2 bitmaps when frames is at least 2.
     */
    public static Bitmap[] buildFrames(Bitmap base, int frames, float decayW, float decayH)
    {
        List<Bitmap> bitmaps = new ArrayList<>();

        float fudgeW = 1f;
        float fudgeH = 1f;
        int w = base.getWidth();
        int h = base.getHeight();

        bitmaps.add(base);
        for (int clock = 1; clock < frames; ++clock) {
            fudgeW -= decayW;
            fudgeH -= decayH;

            // Shrinking compounds: width 100 with decayW 0.1 gives 90, then 72 (90*0.8,
            // truncated), and a size that reaches zero makes createScaledBitmap throw.
            w *= fudgeW;
            h *= fudgeH;

            bitmaps.add(Bitmap.createScaledBitmap(base, w, h, true));
        }

        // Append the inner frames again in reverse order
        for (int i = frames - 2; i > 0; --i) {
            bitmaps.add(bitmaps.get(i));
        }

        Bitmap[] frameArray = new Bitmap[bitmaps.size()];
        for (int i = 0; i < bitmaps.size(); ++i) {
            frameArray[i] = bitmaps.get(i);
        }

        return frameArray;
    }

    public static float leftAlignX(Bitmap bitmap, float centerX)
    {
        // Halving is done by int division first, so a width of 5 shifts by 2, not 2.5.
        return centerX - (bitmap.getWidth() / 2);
    }

    public static float topAlignY(Bitmap bitmap, float centerY)
    {
        return centerY - (bitmap.getHeight() / 2);
    }

    public static Path sinePath(float width, float yCenter, float amplitude)
    {
        Path p = new Path();
        p.moveTo(0, sineY(0, yCenter, amplitude));

        // x doubles as degrees, so the wave repeats every 360 pixels.
        for (float x = 1; x < width; ++x) {
            p.lineTo(x, sineY(x, yCenter, amplitude));
        }

        return p;
    }

    public static Path arcPath(float start, float end, float diameter, float centerY, boolean bounceBelow)
    {
        // The arc box is the last diameter-wide square before end. The path runs from a diameter
        // off centerY to the box edge at centerY, then sweeps 270 degrees, in reverse when
        // bounceBelow is set.
        float cx = end - diameter;

        float arcTop = bounceBelow ? centerY - diameter : centerY;
        float arcBot = bounceBelow ? centerY : centerY + diameter;
        float arcSpanStart = bounceBelow ? 90 : 270;
        float arcSpanX = bounceBelow ? -270 : 270;

        Path p = new Path();
        p.moveTo(start, centerY + (bounceBelow ? -diameter : diameter));
        p.lineTo(cx, centerY);
        p.arcTo(new RectF(cx, arcTop, end, arcBot), arcSpanStart, arcSpanX);

        return p;
    }

    public static float sineY(float x, float centerY, float amplitude)
    {
        return (float) Math.sin(Math.toRadians(x)) * amplitude + centerY;
    }

    public static void drawScaledBitmap(Canvas canvas, Bitmap b, float scale, int x, int y, Paint p)
    {
        // Half sizes truncate, so a 101-pixel width at scale 1 draws 100 pixels centered on x.
        int w = (int) (b.getWidth() * scale) / 2;
        int h = (int) (b.getHeight() * scale) / 2;

        canvas.drawBitmap(b, null, new Rect(x - w, y - h, x + w, y + h), p);
    }
}
