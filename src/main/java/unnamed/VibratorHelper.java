/*
 * Looks up the system vibrator once and turns vibrate calls into no-ops on devices without one.
 */
package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibratorHelper
{
    private Vibrator vibrator;
    private boolean canVibrate;

    @SuppressWarnings("ResourceType")
    public VibratorHelper(Context context)
    {
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        this.canVibrate = vibrator.hasVibrator();
    }

    public void vibrate(int duration)
    {
        if (canVibrate) {
            // Duration is in milliseconds.
            vibrator.vibrate(duration);
        }
    }
}
