/*
 * Snapshots all stored preferences at construction and answers reads from that in-memory map,
 * writing through to storage on put. Changes made to the same preferences elsewhere are not seen.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CachedPreferences extends PreferenceWrapper
{
    protected Map<String, Object> cache = new HashMap<>();

    public CachedPreferences(Context context, String prefs)
    {
        super(context, prefs);

        for (Map.Entry<String, ?> e : this.prefs.getAll().entrySet()) {
            cache.put(e.getKey(), e.getValue());
        }
    }

    @Override
    synchronized public <T> T getOrDefault(String pref, T def)
    {
        @SuppressWarnings("unchecked") T tmp = (T) (contains(pref) ? cache.get(pref) : def);
        return tmp;
    }

    @Override
    synchronized public boolean contains(String pref)
    {
        return cache.containsKey(pref);
    }

    @Override
    synchronized public boolean put(String pref, Object value)
    {
        // The cache is updated only when the parent accepted the value type, so unsupported types
        // never enter the map.
        boolean updated = super.put(pref, value);

        if (updated) {
            cache.put(pref, value);
        }

        return updated;
    }
}
