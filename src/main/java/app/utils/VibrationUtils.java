/*
 * Wraps the system vibrator for alarm-style vibration. The vibrator is fetched lazily from the
 * application context and cached in a static field. vibrate and cancelVibration both return
 * without acting when it is unavailable.
 */
package app.utils;

import android.media.AudioAttributes;
import android.os.Vibrator;

import app.config4.AppEnvironment;

/**
 *震动工具类
 */
public final class VibrationUtils {
    public static Vibrator vibrator;
    public static AudioAttributes audioAttributes;
    public static final VibrationUtils instance = new VibrationUtils();
    /**
     * Android pattern in milliseconds: wait 0, vibrate 1 s, pause 1 s, vibrate 2 s, pause 2 s,
     * vibrate 1 s.
     */
    public static final long vibratePattern[] = {0, 1000, 1000, 2000, 2000, 1000};

    public final void cancelVibration() {
        Vibrator vibrator = getVibrator();
        if (vibrator == null) {
            return;
        }
        vibrator.cancel();
    }

    public final Vibrator getVibrator() {
        if (vibrator == null) {
            vibrator =  (Vibrator) AppEnvironment.instance.getApplicationContext().getSystemService("vibrator");
        }
        return vibrator;
    }

    /**
     * repeat is the pattern index to repeat from, or -1 for no repeat.
     */
    public final void vibrate(long pattern[], int repeat) {
        Vibrator vibrator = getVibrator();
        if (vibrator == null) {
            return;
        }
        // These attributes are rebuilt on each call and kept in the static field; they tag the
        // vibration as an alarm sonification.
        audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build();
        vibrator.vibrate(pattern, repeat, audioAttributes);
    }

    public final long[] getVibratePattern() {
        return vibratePattern;
    }
}
