package unnamed;

public class ScoreCalculator {
    /**
     * Example: a win with flag 1 set gives 10 + 10 + 50 = 70.
     */
    public static long calculatePoints(int flags, boolean win) {
        long points = 10;
        if(win) {
            points += points; //double points if win
        }
        if(BitFlags.hasFlags(flags, 1)) {
            points += 50;
        }
        return points;
    }
}
