/*
 * Shuffles lists in place and builds shuffled ranges of integers, using a fresh Random on each
 * pass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ListShuffler {

    public static <T> void shuffle(List<T> items) {

        Random r = new Random();

        r.nextInt();

        int size = items.size();
        // For each i, ListUtils.swap gets i and a random index from i to size-1. The nextInt bound
        // therefore stays at least 1, and an empty list skips the loop.
        for (int i = 0; i < size; i++) { ListUtils.swap(items, i, i + r.nextInt(size - i)); }
    }

    public static <T> void shuffleRepeatedly(List<T> items, int iterations) {
        for(int i = 0; i < iterations; i++) {
            shuffle(items);
        }
    }

    /**
     * start is inclusive and end exclusive: (2, 5, n) yields 2, 3 and 4 in some order, and end <=
     * start gives an empty list.
     */
    public static List<Integer> shuffledRange(int start, int end, int iterations) {
        List<Integer> result = new ArrayList<>();
        for(int i = start; i < end; i++) { result.add(i); }
        shuffleRepeatedly(result, iterations);
        return result;
    }
}
