/*
 * Bundles the sound, background-flash and vibration outputs that one countdown timer uses for its
 * alert. The start/stop listener builds a new bundle on every start. It also reaches the old
 * bundle's sound player through this class to release it before replacing the timer.
 */
package pl.fennelix.rttoolbox.timer.player;

public class AlertPlayersProvider {

    private AlertSoundPlayer alertSoundPlayer;
    private AlertVisualPlayer alertVisualPlayer;
    private AlertVibrationPlayer alertVibrationPlayer;

    public AlertPlayersProvider(AlertSoundPlayer alertSoundPlayer, AlertVisualPlayer alertVisualPlayer, AlertVibrationPlayer alertVibrationPlayer) {
        this.alertSoundPlayer = alertSoundPlayer;
        this.alertVisualPlayer = alertVisualPlayer;
        this.alertVibrationPlayer = alertVibrationPlayer;
    }

    public AlertSoundPlayer getAlertSoundPlayer() {
        return alertSoundPlayer;
    }

    public AlertVisualPlayer getAlertVisualPlayer() {
        return alertVisualPlayer;
    }

    public AlertVibrationPlayer getAlertVibrationPlayer() {
        return alertVibrationPlayer;
    }
}
