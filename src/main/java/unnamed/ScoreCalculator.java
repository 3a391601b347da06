package unnamed;

public class ScoreCalculator {
    /**
     * Example: a time-trial game with flag 1 set gives 10 + 10 + 50 = 70.
     */
    public static long calculatePoints(int flags, boolean timeTrial) {
        long points = 10;
        if(timeTrial) {
            points += points; //double points in time trial
        }
        if(BitFlags.hasFlags(flags, 1)) {
            points += 50;
        }
        return points;
    }
}
