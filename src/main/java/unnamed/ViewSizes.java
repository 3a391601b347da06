package unnamed;

/**
 * Per deck level (the level spinner's position): pairs dealt and seconds of a time trial.
 */
public class ViewSizes {
    public static final int[] cardCounts = {5, 10};
    public static final int[] timeLimits = {60, 120};
}
