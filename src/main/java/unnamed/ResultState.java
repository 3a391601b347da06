package unnamed;

/**
 * Getters and setters of a stored game result.
 */
public interface ResultState {
    int getScore();
    void setScore(int score);
    void setStartTime(long startTime);
    void setWon(boolean won);
    int getMoves();
    void setMoves(int moves);
    void setEndTime(long endTime);
    void setMatches(int matches);
    void setBonus(long bonus);
    long getStartTime();
    long getEndTime();
    void setErrors(int errors);
    void setCombo(int combo);
    int getErrors();
    int getCombo();
    void setHints(int hints);
    void setLevel(int level);
    int getHints();
    boolean isWon();
    int getLevel();
    long getBonus();
    int getMatches();
}
