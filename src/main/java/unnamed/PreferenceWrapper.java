/*
 * Typed layer over SharedPreferences: a null name selects the default preferences and any other
 * name a private named file. Reads fall back to a default for missing keys, and writes accept five
 * boxed types.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceWrapper
{
    protected final String name;
    protected final SharedPreferences prefs;

    public PreferenceWrapper(Context context, String prefs)
    {
        name = prefs;
        if (prefs == null) {
            this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        else {
            this.prefs = context.getSharedPreferences(prefs, Context.MODE_PRIVATE);
        }
    }

    synchronized public <T> T get(String pref)
    {
        return getOrDefault(pref, null);
    }

    synchronized public <T> T getOrDefault(String pref, final T def)
    {
        // Missing and null values both yield def; a stored value of another type fails with
        // ClassCastException only where the caller uses it.
        @SuppressWarnings("unchecked") T tmp = (T) prefs.getAll().get(pref);
        return tmp != null ? tmp : def;
    }

    synchronized public boolean getBoolean(String pref)
    {
        // A missing key gives false; a stored value that is not a Boolean throws when unboxed
        // here.
        return getOrDefault(pref, false);
    }

    synchronized public boolean contains(String pref)
    {
        return prefs.contains(pref);
    }

    synchronized public boolean put(String pref, Object value)
    {
        boolean updated = true;
        SharedPreferences.Editor update = prefs.edit();

        if (value instanceof String) {
            update.putString(pref, (String) value);
        }

        else if (value instanceof Integer) {
            update.putInt(pref, (Integer) value);
        }

        else if (value instanceof Boolean) {
            update.putBoolean(pref, (Boolean) value);
        }

        else if (value instanceof Float) {
            update.putFloat(pref, (Float) value);
        }

        else if (value instanceof Long) {
            update.putLong(pref, (Long) value);
        }

        else {
            // Unsupported types, including Double, write nothing and return false, so pass 1.5f
            // rather than 1.5.
            updated = false;
        }

        // apply updates memory at once and writes to disk asynchronously.
        update.apply();

        return updated;
    }
}
