/*
 * Mutable box for one int, so a value can be changed by reference.
 */
package unnamed;

public class IntHolder {
    public IntHolder(int value) {
        this.value = value;
    }

    public int value;
}
