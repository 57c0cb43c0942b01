/*
 * Gives one 200 ms vibration through the supplied Vibrator each time vibrate is called.
 */
package pl.fennelix.rttoolbox.timer.player;

import android.os.Vibrator;

public class AlertVibrationPlayer {

    private Vibrator vibrator;

    public AlertVibrationPlayer(Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    public void vibrate(){
        vibrator.vibrate(200);
    }
}
