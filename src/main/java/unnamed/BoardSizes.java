package unnamed;

/**
 * Cards on the board per deck level, two for each pair dealt.
 */
public class BoardSizes {
    public static final int[] columnPieces = {ViewSizes.cardCounts[0] * 2, ViewSizes.cardCounts[1] * 2};
}
