/*
 * Preference store for the vibration, sound-effect and time-trial switches, with synchronized
 * access.
 */
package unnamed;

import android.content.Context;

public class SettingsStore extends CachedPreferences {
    private final static String[] keys = {
            "SETTING_VIBRATE_BOOLEAN", "SETTING_SOUND_EFFECT_BOOLEAN", "SETTING_TIME_TRIAL_BOOLEAN"
    };
    /**
     * Paired with keys by index: vibration off, sound effects on, time trial off.
     */
    private final static Object[] defaults = {
            false, true, false
    };

    public SettingsStore(Context context) {
        super(context, null);
    }

    public void initDefaults() {
        for(int i = 0; i < keys.length; i++) {
            // Only missing keys are written, so values the user already saved are kept across
            // launches.
            if(!contains(keys[i])) {
                put(keys[i], defaults[i]);
            }
        }
    }

    /**
     * Each override just wraps the inherited call in a lock on this store, so reads and writes do
     * not interleave.
     */
    @Override
    public synchronized <T> T get(String key) {
        return super.get(key);
    }

    @Override
    public synchronized <T> T getOrDefault(String key, T defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    @Override
    public synchronized boolean put(String key, Object value) {
        return super.put(key, value);
    }
}
