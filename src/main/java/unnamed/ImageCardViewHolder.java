/*
 * Holder that adds the ImageView an image card draws into.
 */
package unnamed;

import android.widget.ImageView;

public class ImageCardViewHolder extends CardViewHolder {
    public ImageView image;
}
