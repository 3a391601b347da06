/*
 * Holder that adds the TextView a text card's string is set into.
 */
package unnamed;

import android.widget.TextView;

public class TextCardViewHolder extends CardViewHolder {
    public TextView text;
}
