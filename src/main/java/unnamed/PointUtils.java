/*
 * Places count points evenly on a circle around center, starting at angle zero to its right.
 */
package unnamed;

import android.graphics.Point;

public class PointUtils
{
    public static Point[] circlePoints(Point center, int radius, int count)
    {
        Point[] points = new Point[count];
        for (int i = 0; i < count; ++i) {
            double angle = i * (Math.PI * 2 / count);
            // For count 4, radius 10 and center (0,0), the truncated results are (10,0), (0,10),
            // (-10,0) and (0,-10).
            points[i] =
                    new Point(
                            (int) (center.x + radius * Math.cos(angle)),
                            (int) (center.y + radius * Math.sin(angle)));
        }

        return points;
    }
}
