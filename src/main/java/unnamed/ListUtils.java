/*
 * Swaps two list elements in place; equal indexes leave the list unchanged.
 */
package unnamed;

import java.util.List;

public class ListUtils
{
    public static <O> void swap(List<O> list, int a, int b)
    {
        O tmp = list.get(a);
        list.set(a, list.get(b));
        list.set(b, tmp);
    }
}
