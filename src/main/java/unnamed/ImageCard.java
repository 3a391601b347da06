/*
 * Card that shows a drawable, optionally desaturated, and survives a Bundle round trip as a
 * Parcelable.
 */
package unnamed;

import android.os.Parcel;

/**
 * Appends imageResId and grayscale after the base Card fields in the parcel.
 */
public class ImageCard extends Card {
    public int imageResId;
    public boolean grayscale;

    public ImageCard() {
        super();
        this.grayscale = false;
    }

    /**
     * Base fields are read first, matching writeToParcel, which writes them before these two.
     */
    protected ImageCard(Parcel in) {
        super(in);
        imageResId = in.readInt();
        grayscale = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(imageResId);
        dest.writeByte((byte) (grayscale ? 1 : 0));
    }

    /**
     * Needed to rebuild an ImageCard; reading with Card.CREATOR would lose imageResId and
     * grayscale.
     */
    public static final Creator<ImageCard> CREATOR = new Creator<ImageCard>() {
        @Override
        public ImageCard createFromParcel(Parcel in) {
            return new ImageCard(in);
        }

        @Override
        public ImageCard[] newArray(int size) {
            return new ImageCard[size];
        }
    };
}
