/*
 * Applies the user's settings to vibration and sound effects, reading the shared settings store on
 * every call so changes take effect at once. It also reports the time-trial setting and whether
 * the device runs KitKat or newer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.dravovex.memorama.managers.AppManager;

public class FeedbackManager {
    private VibratorHelper vibrator;
    private SoundPlayer soundPlayer;
    private final boolean modernDevice;

    public FeedbackManager(Context context) {
        vibrator = new VibratorHelper(context);
        soundPlayer = new SoundPlayer(context);

        // A failure to load sounds is printed and ignored, so the manager is still built.
        try {
            soundPlayer.loadSounds();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        modernDevice = SdkVersion.getSdkInt() >= Build.VERSION_CODES.KITKAT;
    }

    public void vibrate(int duration) {
        // The cast needs a Boolean stored under this key; SettingsStore.initDefaults seeds all
        // three keys used here.
        if((Boolean)AppManager.settingsStore.get("SETTING_VIBRATE_BOOLEAN")) {
            vibrator.vibrate(duration);
        }
    }

    public void playSound(Activity context, int index) {
        if((Boolean)AppManager.settingsStore.get("SETTING_SOUND_EFFECT_BOOLEAN")) {
            soundPlayer.play(context, index);
        }
    }

    public boolean isTimeTrialEnabled() {
        return (Boolean)AppManager.settingsStore.get("SETTING_TIME_TRIAL_BOOLEAN");
    }

    public boolean isModernDevice() {
        return modernDevice;
    }
}
