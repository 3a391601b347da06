/*
 * Stored record of wins and losses per game mode, read and written through the HistoryCounter
 * accessors. Mode 0 maps to the classic counters and mode 1 to the grayscale ones, matching the
 * colour and grayscale decks DeckLoader builds. incrementCount bumps one counter for a finished
 * game, and getCounts reads a mode's two totals. GameDatabase keeps one such row and writes it
 * back after each increment.
 */
package unnamed;

public class GameModeHistory extends Entity implements HistoryCounter {
    /**
     * No-argument constructor for the store; like the other constructor, it injects the object
     * context only when this instance is also a ThreadSafeEntity.
     */
    public GameModeHistory() {
        if(this instanceof ThreadSafeEntity) ((ThreadSafeEntity) this).injectObjectContext();
    }

    public GameModeHistory(long gameModeClassicWinCount, long gameModeClassicLooseCount,
                           long gameModeGrayscaleWinCount, long gameModeGrayscaleLooseCount) {
        if(this instanceof ThreadSafeEntity) ((ThreadSafeEntity) this).injectObjectContext();

        setClassicWins(gameModeClassicWinCount);
        setClassicLosses(gameModeClassicLooseCount);
        setGrayscaleWins(gameModeGrayscaleWinCount);
        setGrayscaleLosses(gameModeGrayscaleLooseCount);
    }

    public long classicWins;

    public long classicLosses;

    public long grayscaleWins;

    public long grayscaleLosses;

    private long pending;

    /**
     * Any other mode leaves every counter unchanged. Returns this so the caller can pass the same
     * object straight to insertOrUpdate.
     */
    public GameModeHistory incrementCount(int mode, boolean win) {
        switch (mode) {
            case 0:
                if(win) {
                    setClassicWins(getClassicWins() + 1);
                } else {
                    setClassicLosses(getClassicLosses() + 1);
                }
                break;

            case 1:
                if(win) {
                    setGrayscaleWins(getGrayscaleWins() + 1);
                } else {
                    setGrayscaleLosses(getGrayscaleLosses() + 1);
                }
                break;
        }
        return this;
    }

    /**
     * Returns {wins, losses}; for a mode other than 0 or 1 both are 0. Example: after 3 classic
     * wins and 1 loss, getCounts(0) is {3, 1}.
     */
    public long[] getCounts(int mode) {
        long wins = 0, losses = 0;
        switch (mode) {
            case 0:
                wins = getClassicWins();
                losses = getClassicLosses();
                break;

            case 1:
                wins = getGrayscaleWins();
                losses = getGrayscaleLosses();
                break;
        }
        return new long[]{wins, losses};
    }

    @Override
    public String toString() {
        // Labels differ from the field names; the classic loss count, for example, prints as
        // game_mode_classic_loose_count.
        return "GameModeHistory{" +
                "game_mode_classic_win_count=" + getClassicWins() +
                ", game_mode_classic_loose_count=" + getClassicLosses() +
                ", game_mode_grayscale_win_count=" + getGrayscaleWins() +
                ", game_mode_grayscale_loose_count=" + getGrayscaleLosses() +
                '}';
    }

    @Override
    public long getClassicWins() {
        return classicWins;
    }

    @Override
    public void setClassicWins(long classicWins) {
        this.classicWins = classicWins;
    }

    @Override
    public long getClassicLosses() {
        return classicLosses;
    }

    @Override
    public void setClassicLosses(long classicLosses) {
        this.classicLosses = classicLosses;
    }

    @Override
    public void setGrayscaleWins(long grayscaleWins) {
        this.grayscaleWins = grayscaleWins;
    }

    @Override
    public long getGrayscaleLosses() {
        return grayscaleLosses;
    }

    @Override
    public void setGrayscaleLosses(long grayscaleLosses) {
        this.grayscaleLosses = grayscaleLosses;
    }

    @Override
    public long getPending() {
        return pending;
    }

    @Override
    public long getGrayscaleWins() {
        return grayscaleWins;
    }
}
