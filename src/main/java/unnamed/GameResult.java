package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Per-game record stored by the database and passed between screens as a Parcelable.
 */
public class GameResult extends Entity implements Parcelable, ResultState {

    public int score;
    public int moves;
    public int matches;

    public long startTime;
    public long endTime;

    public int errors;

    public int combo;

    public int hints;

    public boolean won;

    public int level;

    public long bonus;

    public GameResult() {
        if(this instanceof ThreadSafeEntity) ((ThreadSafeEntity) this).injectObjectContext();
    }

    /**
     * Field order must match writeToParcel exactly; adding a field means changing both.
     */
    protected GameResult(Parcel in) {
        if(this instanceof ThreadSafeEntity) ((ThreadSafeEntity) this).injectObjectContext();
        setScore(in.readInt());
        setMoves(in.readInt());
        setMatches(in.readInt());
        setStartTime(in.readLong());
        setEndTime(in.readLong());
        setErrors(in.readInt());
        setCombo(in.readInt());
        setHints(in.readInt());
        // The won flag is stored as one byte.
        setWon(in.readByte() != 0);
        setLevel(in.readInt());
        setBonus(in.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in the same order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getScore());
        dest.writeInt(getMoves());
        dest.writeInt(getMatches());
        dest.writeLong(getStartTime());
        dest.writeLong(getEndTime());
        dest.writeInt(getErrors());
        dest.writeInt(getCombo());
        dest.writeInt(getHints());
        dest.writeByte((byte) (isWon() ? 1 : 0));
        dest.writeInt(getLevel());
        dest.writeLong(getBonus());
    }

    public static final Creator<GameResult> CREATOR = new Creator<GameResult>() {
        @Override
        public GameResult createFromParcel(Parcel in) {
            return new GameResult(in);
        }

        @Override
        public GameResult[] newArray(int size) {
            return new GameResult[size];
        }
    };

    @Override
    public int getScore() {
        return score;
    }

    @Override
    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public void setWon(boolean won) {
        this.won = won;
    }

    @Override
    public int getMoves() {
        return moves;
    }

    @Override
    public void setMoves(int moves) {
        this.moves = moves;
    }

    @Override
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public void setMatches(int matches) {
        this.matches = matches;
    }

    @Override
    public void setBonus(long bonus) {
        this.bonus = bonus;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public void setErrors(int errors) {
        this.errors = errors;
    }

    @Override
    public void setCombo(int combo) {
        this.combo = combo;
    }

    @Override
    public int getErrors() {
        return errors;
    }

    @Override
    public int getCombo() {
        return combo;
    }

    @Override
    public void setHints(int hints) {
        this.hints = hints;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int getHints() {
        return hints;
    }

    @Override
    public boolean isWon() {
        return won;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public long getBonus() {
        return bonus;
    }

    @Override
    public int getMatches() {
        return matches;
    }
}
