package unnamed;

import android.util.SparseArray;

/**
 * One list row: the text for each view id.
 */
public class AdapterItem {
    private final SparseArray<String> texts = new SparseArray<>();

    public void put(int viewId, String text) {
        texts.put(viewId, text);
    }

    public String get(int viewId) {
        return texts.get(viewId);
    }
}
