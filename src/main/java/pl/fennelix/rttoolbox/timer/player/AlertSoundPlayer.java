/*
 * Plays the beep through a MediaPlayer given by its creator, using the context only to reach the
 * audio service.
 */
package pl.fennelix.rttoolbox.timer.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class AlertSoundPlayer {

    private MediaPlayer mediaPlayer;
    private Context context;

    public AlertSoundPlayer(MediaPlayer mediaPlayer, Context context) {
        this.mediaPlayer = mediaPlayer;
        this.context = context;
    }

    public void playAlert() {
        AudioManager audio = getAudioManager();
        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Sets the music stream to its maximum before every play with no flags, so no volume panel
        // or sound appears; the previous volume is not restored.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
        mediaPlayer.start();
    }

    AudioManager getAudioManager() {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Frees the MediaPlayer; after this, playAlert cannot play it again.
     */
    public void relaseMediaPlayer() {
        mediaPlayer.release();
    }
}
