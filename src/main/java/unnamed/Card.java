/*
 * Base memory-game card that can be passed through a Bundle as a Parcelable; position is the pair
 * key that CardMatcher compares.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Card implements Parcelable {
    public int pairId;
    public int position;
    public boolean flipped;

    public Card() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them; subclasses call this first,
     * then read their own fields.
     */
    protected Card(Parcel in) {
        pairId = in.readInt();
        position = in.readInt();
        flipped = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pairId);
        dest.writeInt(position);
        dest.writeByte((byte) (flipped ? 1 : 0));
    }

    /**
     * Rebuilds a plain Card only; a subclass instance needs its own CREATOR to restore its extra
     * fields.
     */
    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
