/*
 * Keeps one process-wide cache of decoded bitmaps keyed by resource id, reached through the lazily
 * created getInstance; init empties it. The first load of a drawable decodes it, and later calls
 * return the same Holder. For an array resource, load caches each listed id, then stores a Holder
 * with a null bitmap under the array's own id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

/**
 * Decodes drawables once and keeps them. Loading an array resource decodes every drawable it
 * lists.
 */
public class BitmapLoader {
    private static BitmapLoader instance;
    private final SparseArray<Holder> cache = new SparseArray<>();

    public static synchronized BitmapLoader getInstance() {
        if (instance == null) instance = new BitmapLoader();
        return instance;
    }

    public synchronized void init() {
        cache.clear();
    }

    public synchronized Holder load(Context context, int resId) {
        Holder holder = cache.get(resId);
        if (holder == null) {
            if ("array".equals(context.getResources().getResourceTypeName(resId))) {
                for (int id : ResourceIds.getResourceIds(context, resId)) {
                    // This recursive call takes the same monitor again, which Java allows; ids
                    // that are already cached are not decoded again.
                    load(context, id);
                }
                // The array's entry carries no bitmap; each drawable it lists is read by its own
                // id.
                holder = new Holder(null);
            } else {
                holder = new Holder(BitmapFactory.decodeResource(context.getResources(), resId));
            }
            cache.put(resId, holder);
        }
        return holder;
    }

    public static class Holder {
        private final Bitmap bitmap;

        Holder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap get() {
            return bitmap;
        }
    }
}
