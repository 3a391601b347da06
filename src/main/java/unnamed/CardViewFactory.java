/*
 * Supplies CardGridAdapter with views and holders for ImageCard and TextCard items. For each card
 * it inflates a front from the layout given to the constructor and a back whose layout depends on
 * the card subtype. It then builds a matching holder and binds the card's image or text into it. A
 * card of any other type gets a null back view and a null holder, and bindHolder leaves it
 * untouched.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import uk.co.chrisjenx.calligraphy.R;

public class CardViewFactory extends CardGridAdapter {
    private int layoutId;

    public CardViewFactory(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    protected View[] createViews(int position, final Card card) {
        View backCardView = null;
        View frontCardView = inflater.inflate(layoutId, null, false);

        if(card instanceof ImageCard) {
            backCardView = inflater.inflate(2130968661, null, false);
        }
        else if(card instanceof TextCard) {
            backCardView = inflater.inflate(2130968662, null, false);
        }

        // Returned back first, front second.
        return new View[] {backCardView, frontCardView};
    }

    @Override
    protected CardViewHolder createHolder(final Card card, final FlipCardView cardView){
        CardViewHolder holder = null;

        if(card instanceof ImageCard) {
            holder = createImageHolder(cardView);
        }
        else if(card instanceof TextCard) {
            holder = createTextHolder(cardView);
        }
        return holder;
    }

    @Override
    protected void bindHolder(final Card card, final CardViewHolder holder){
        if(card instanceof ImageCard) {
            bindImageHolder(card, (ImageCardViewHolder)holder);
        }
        else if(card instanceof TextCard) {
            bindTextHolder(card, (TextCardViewHolder)holder);
        }
    }

    private CardViewHolder createImageHolder(FlipCardView cardView) {
        ImageCardViewHolder viewHolder = new ImageCardViewHolder();
        // Searches the flip card view for R.id.image; the field is null if no view has that id.
        viewHolder.image = cardView.findViewById(R.id.image);
        return viewHolder;
    }

    private CardViewHolder createTextHolder(FlipCardView cardView) {
        TextCardViewHolder viewHolder = new TextCardViewHolder();
        viewHolder.text = cardView.findViewById(R.id.text);
        return viewHolder;
    }

    private void bindImageHolder(final Card card, final ImageCardViewHolder holder) {
        ImageCard imageCard = (ImageCard) card;
        // Picasso loads the drawable asynchronously into the ImageView, so the bitmap may arrive
        // after this method returns.
        Picasso.with(context).load(imageCard.imageResId)
                .into(holder.image);

        // Grayscale images are desaturated; otherwise the filter is cleared so a recycled view does
        // not keep a previous card's gray tint.
        if(imageCard.grayscale) {
            ViewUtils.desaturate(holder.image);
        }
        else {
            holder.image.setColorFilter(null);
        }
    }

    private void bindTextHolder(final Card card, final TextCardViewHolder holder) {
        // The cast relies on bindHolder having checked the card type first.
        holder.text.setText(((TextCard)card).textValue);
    }
}
