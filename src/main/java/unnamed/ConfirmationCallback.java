/*
 * Callback that showConfirmation invokes to carry out the confirmed action.
 */
package unnamed;

public interface ConfirmationCallback {
    void onConfirmed();
}
