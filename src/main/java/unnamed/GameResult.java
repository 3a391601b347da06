/*
 * Holds one finished game's data, written to the database and passed between screens. Each
 * accessor maps to a field with a different name, so code that works on fields directly must use
 * the field name, as GameDatabase does when it sums startTime for tickets. The Parcel constructor
 * reads eleven values in the same order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Per-game record stored by the database and passed between screens as a Parcelable. The fields
 * keep their stored names; the accessors say what each one holds.
 */
public class GameResult extends Entity implements Parcelable, ResultState {

    /**
     * Hold the game mode, card set and difficulty, in that order.
     */
    public int score;
    public int moves;
    public int matches;

    /**
     * startTime holds earned tickets and endTime holds elapsed seconds.
     */
    public long startTime;
    public long endTime;

    /**
     * Holds the number of pairs left when the game ended; GameDatabase counts zero as a win.
     */
    public int errors;

    /**
     * Holds the mismatch count.
     */
    public int combo;

    /**
     * Holds the card count.
     */
    public int hints;

    /**
     * Holds the time-trial flag.
     */
    public boolean won;

    /**
     * Holds the bit flags; ScoreCalculator adds 50 tickets when flag 1 is set.
     */
    public int level;

    /**
     * Holds whatever setBonus stores; GameService stores the save time in Unix seconds.
     */
    public long bonus;

    public GameResult() {
        if(this instanceof ThreadSafeEntity) ((ThreadSafeEntity) this).injectObjectContext();
    }

    /**
     * Any change to the read order here must be mirrored in writeToParcel, or values shift into
     * the wrong fields.
     */
    protected GameResult(Parcel in) {
        if(this instanceof ThreadSafeEntity) ((ThreadSafeEntity) this).injectObjectContext();
        setGameMode(in.readInt());
        setCardSet(in.readInt());
        setDifficulty(in.readInt());
        setEarnedTickets(in.readLong());
        setElapsedSeconds(in.readLong());
        setRemainingPairs(in.readInt());
        setMismatches(in.readInt());
        setCardCount(in.readInt());
        // The time-trial flag is stored as one byte.
        setTimeTrial(in.readByte() != 0);
        setFlags(in.readInt());
        setBonus(in.readLong());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getGameMode());
        dest.writeInt(getCardSet());
        dest.writeInt(getDifficulty());
        dest.writeLong(getEarnedTickets());
        dest.writeLong(getElapsedSeconds());
        dest.writeInt(getRemainingPairs());
        dest.writeInt(getMismatches());
        dest.writeInt(getCardCount());
        dest.writeByte((byte) (isTimeTrial() ? 1 : 0));
        dest.writeInt(getFlags());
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
    public int getGameMode() {
        return score;
    }

    @Override
    public void setGameMode(int gameMode) {
        this.score = gameMode;
    }

    @Override
    public void setEarnedTickets(long earnedTickets) {
        this.startTime = earnedTickets;
    }

    @Override
    public void setTimeTrial(boolean timeTrial) {
        this.won = timeTrial;
    }

    @Override
    public int getCardSet() {
        return moves;
    }

    @Override
    public void setCardSet(int cardSet) {
        this.moves = cardSet;
    }

    @Override
    public void setElapsedSeconds(long elapsedSeconds) {
        this.endTime = elapsedSeconds;
    }

    @Override
    public void setDifficulty(int difficulty) {
        this.matches = difficulty;
    }

    @Override
    public void setBonus(long bonus) {
        this.bonus = bonus;
    }

    @Override
    public long getEarnedTickets() {
        return startTime;
    }

    @Override
    public long getElapsedSeconds() {
        return endTime;
    }

    @Override
    public void setRemainingPairs(int remainingPairs) {
        this.errors = remainingPairs;
    }

    @Override
    public void setMismatches(int mismatches) {
        this.combo = mismatches;
    }

    @Override
    public int getRemainingPairs() {
        return errors;
    }

    @Override
    public int getMismatches() {
        return combo;
    }

    @Override
    public void setCardCount(int cardCount) {
        this.hints = cardCount;
    }

    @Override
    public void setFlags(int flags) {
        this.level = flags;
    }

    @Override
    public int getCardCount() {
        return hints;
    }

    @Override
    public boolean isTimeTrial() {
        return won;
    }

    @Override
    public int getFlags() {
        return level;
    }

    @Override
    public long getBonus() {
        return bonus;
    }

    @Override
    public int getDifficulty() {
        return matches;
    }
}
