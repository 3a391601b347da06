/*
 * Accessor contract for one stored game result, with a getter and a setter for each value it
 * declares. Tickets, bonus and elapsed seconds are long, the time-trial switch is boolean, and the
 * rest are int.
 */
package unnamed;

/**
 * Getters and setters of a stored game result.
 */
public interface ResultState {
    int getGameMode();
    void setGameMode(int gameMode);
    void setEarnedTickets(long earnedTickets);
    void setTimeTrial(boolean timeTrial);
    int getCardSet();
    void setCardSet(int cardSet);
    void setElapsedSeconds(long elapsedSeconds);
    void setDifficulty(int difficulty);
    void setBonus(long bonus);
    long getEarnedTickets();
    long getElapsedSeconds();
    void setRemainingPairs(int remainingPairs);
    void setMismatches(int mismatches);
    int getRemainingPairs();
    int getMismatches();
    void setCardCount(int cardCount);
    void setFlags(int flags);
    int getCardCount();
    boolean isTimeTrial();
    int getFlags();
    long getBonus();
    int getDifficulty();
}
