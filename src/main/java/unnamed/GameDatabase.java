/*
 * Persists game results and per-mode win and loss counts in an encrypted store, and keeps a
 * running ticket total in memory. The constructor opens the store, loads or creates the single
 * history row, and sums earned tickets over every stored result. saveResult then inserts a result,
 * bumps the history for its mode and adds its tickets to the total, so no re-query is needed.
 */
package unnamed;

import android.content.Context;

public class GameDatabase {

    private Database store;

    private GameModeHistory modeHistory;

    private GameResult lastResult;

    private int winTickets;

    public GameDatabase(Context context, String databaseName, byte[] key) {
        Database.init(context);
        store = Database.getInstance(
                new DatabaseConfig.Builder()
                        .name(databaseName)
                        .encryptionKey(key)
                        .build());

        loadHistory();
        loadWinTickets();
    }

    private <O extends Entity> void save(O entity) {
        store.beginTransaction();
        store.insert(entity);
        store.commitTransaction();
    }

    private void loadHistory() {
        // Only the first history row is used; on a fresh store a zeroed row is created and saved.
        modeHistory = store.where(GameModeHistory.class).findFirst();
        if(modeHistory == null) {
            modeHistory = new GameModeHistory(0, 0, 0, 0);
            save(modeHistory);
        }
    }

    private void loadWinTickets() {
        // startTime is the field GameResult uses for earned tickets; intValue truncates the sum to
        // an int.
        winTickets =
        store.where(GameResult.class)
                .sum("startTime").intValue();
    }

    private void applyResult(GameResult result) {
        lastResult = result;

        store.beginTransaction();
        // A game counts as a win only when no pairs remain.
        store.insertOrUpdate(modeHistory.incrementCount(lastResult.getGameMode(), lastResult.getRemainingPairs() == 0));
        store.commitTransaction();
        winTickets += lastResult.getEarnedTickets();
    }

    public void close() {
        if((store != null) && !store.isClosed()) {
            store.close();
        }
    }

    public void saveResult(GameResult result) {
        save(result);
        applyResult(result);
    }

    /**
     * Get player won tickets
     * @return win tickets
     */
    public int getWinTickets() {
        return winTickets;
    }

    public GameModeHistory getModeHistory() {
        return modeHistory;
    }
}
