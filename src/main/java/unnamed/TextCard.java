/*
 * Card that shows a string with a colour value and is passed as a Parcelable.
 */
package unnamed;

import android.os.Parcel;

public class TextCard extends Card {
    public String textValue;
    public int textColor;

    public TextCard() {
        super();
    }

    /**
     * Reads base fields first, then the text and colour, matching writeToParcel's order;
     * readString returns null when null was written.
     */
    protected TextCard(Parcel in) {
        super(in);
        textValue = in.readString();
        textColor = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(textValue);
        dest.writeInt(textColor);
    }

    /**
     * Needed to rebuild a TextCard along with its text.
     */
    public static final Creator<TextCard> CREATOR = new Creator<TextCard>() {
        @Override
        public TextCard createFromParcel(Parcel in) {
            return new TextCard(in);
        }

        @Override
        public TextCard[] newArray(int size) {
            return new TextCard[size];
        }
    };
}
