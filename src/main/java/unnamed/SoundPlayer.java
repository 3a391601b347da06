/*
 * Names eight ogg sound effects and a stream count of 5 for the base sound player; play passes
 * straight through to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class SoundPlayer extends SoundPlayerBase {
    /**
     * Each sound's index in this array runs from clock tick at 0 to card selection at 7.
     */
    private final String[] soundFiles = {
            "clock_tick.ogg",
            "sound_alarm.ogg",
            "sound_card_ok.ogg",
            "sound_card_wrong.ogg",
            "sound_game_ok.ogg",
            "explosion.ogg",
            "wind_blow.ogg",
            "sound_card_selection.ogg",
    };

    public SoundPlayer(Context context) {
        super(context);
    }

    @Override
    protected String[] getSoundFiles() {
        return soundFiles;
    }

    @Override
    protected int getMaxStreams() {
        return 5;
    }

    @Override
    public void play(Activity context, int index) {
        super.play(context, index);
    }
}
