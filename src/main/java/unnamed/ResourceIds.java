/*
 * Turns an array resource into the resource IDs of its items, with 0 for entries that are not
 * references, and returns null if reading fails.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

public class ResourceIds {

    public static int[] getResourceIds(Context context, int arrayTypeResourceId) {
        int[] result = null;
        try {
            TypedArray source = context.getResources().obtainTypedArray(arrayTypeResourceId);
            result = new int[source.length()];
            for (int i = 0; i < result.length; i++) {
                result[i] = source.getResourceId(i, 0);
            }
            // The TypedArray is recycled only after all IDs have been copied into the plain int
            // array.
            source.recycle();
        } catch (Exception ex) {
            result = null;
            ex.printStackTrace();
        }
        return result;
    }
}
