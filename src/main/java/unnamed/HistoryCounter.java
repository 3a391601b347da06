package unnamed;

/**
 * Getters and setters of the per-mode win and loss counters.
 */
public interface HistoryCounter {
    long getClassicWins();
    void setClassicWins(long classicWins);
    long getClassicLosses();
    void setClassicLosses(long classicLosses);
    void setGrayscaleWins(long grayscaleWins);
    long getGrayscaleLosses();
    void setGrayscaleLosses(long grayscaleLosses);
    long getPending();
    long getGrayscaleWins();
}
