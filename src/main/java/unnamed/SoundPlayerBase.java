package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Plays short sounds from the assets folder; the play index is the position in getSoundFiles.
 */
public abstract class SoundPlayerBase {
    protected final Context context;
    private SoundPool soundPool;
    private int[] soundIds;

    public SoundPlayerBase(Context context) {
        this.context = context;
    }

    protected abstract String[] getSoundFiles();

    protected abstract int getMaxStreams();

    public void loadSounds() throws IOException {
        String[] files = getSoundFiles();
        soundPool = new SoundPool(getMaxStreams(), AudioManager.STREAM_MUSIC, 0);
        soundIds = new int[files.length];
        for (int i = 0; i < files.length; i++) {
            AssetFileDescriptor file = context.getAssets().openFd(files[i]);
            soundIds[i] = soundPool.load(file, 1);
            file.close();
        }
    }

    public void play(Activity activity, int index) {
        // The hardware volume keys then change the volume of these sounds.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        soundPool.play(soundIds[index], 1f, 1f, 1, 0, 1f);
    }
}
