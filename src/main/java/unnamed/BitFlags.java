/*
 * ORs int bit masks together and checks whether every bit of a given mask is set.
 */
package unnamed;

public class BitFlags
{
    public static int orFlags(int setFlags, int... flags)
    {
        for (int flag : flags) {
            setFlags |= flag;
        }

        return setFlags;
    }

    public static boolean hasFlags(int setFlags, int flags)
    {
        return (setFlags & flags) == flags;
    }
}
