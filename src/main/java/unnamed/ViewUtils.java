/*
 * Makes a black color from an alpha fraction, updates margins, tints or grays out images, and
 * fills a spinner from a string-array resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

public class ViewUtils
{
    public static int alphaToColor(float alpha)
    {
        // alpha is a 0 to 1 fraction; 0.5 truncates to 127.
        return Color.argb((int) (alpha * 255.0), 0, 0, 0);
    }

    public static void setMargins(View v, int left, int top, int right, int bottom)
    {
        // Views whose layout params have no margins are left unchanged, without any error.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams opts = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            opts.setMargins(left, top, right, bottom);
            v.setLayoutParams(opts);
            v.requestLayout();
        }
    }

    public static Drawable tintedDrawable(Context context, int mipmapId, int color)
    {
        Drawable drawable = null;
        // An id of zero or less returns null without touching resources.
        if (mipmapId > 0) {
            drawable = context.getResources().getDrawable(mipmapId);

            if (drawable != null) {
                // SRC_ATOP keeps the drawable's alpha and replaces its colors, so an opaque color
                // gives a solid silhouette.
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }

        return drawable;
    }

    public static void desaturate(ImageView image)
    {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 renders the image in grayscale.
        matrix.setSaturation(0);
        image.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static void setSpinnerItems(AppCompatSpinner spinner,
            int itemArray,
            int viewId,
            int viewDropDownId,
            AdapterView.OnItemSelectedListener listener)
    {
        // itemArray is a string-array resource; viewId lays out the closed spinner and
        // viewDropDownId each row of the open list.
        ArrayAdapter<CharSequence> modes = ArrayAdapter.createFromResource(spinner.getContext(),
                itemArray,
                viewId);
        modes.setDropDownViewResource(viewDropDownId);
        spinner.setAdapter(modes);
        spinner.setOnItemSelectedListener(listener);
    }
}
