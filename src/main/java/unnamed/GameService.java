/*
 * Completes a game result by computing its tickets and timestamp, then saves it; also exposes the
 * ticket total and per-mode history.
 */
package unnamed;

public class GameService {
    private GameDatabase database;

    public GameService(GameDatabase database) {
        this.database = database;
    }

    public GameResult recordGame(GameResult result) {
        // Example: flag 1 set without time trial gives 10 + 50 = 60 tickets.
        result.setEarnedTickets(ScoreCalculator.calculatePoints(
                result.getFlags(), result.isTimeTrial()));
        result.setBonus(AppHelper.getUnixTimeSeconds());

        database.saveResult(result);

        return result;
    }

    public long getWinTickets() {
        return database.getWinTickets();
    }

    public long[] getHistory(int mode) {
        return database.getModeHistory().getCounts(mode);
    }

}
