/*
 * Toggles the countdown on each click, choosing the branch from the shared TimerModel's status.
 * Starting updates the progress bar and releases the previous timer's beep player. It then builds
 * a new ExpositionTimeCountDownTimer from the model's remaining time and the saved settings, and
 * stores it in the model. Next it hides the reset button, shows the pause icon, marks the model
 * STARTED and starts the timer. Stopping shows the reset button and the start icon, marks the
 * model STOPPED and cancels whichever timer the model holds.
 */
package pl.fennelix.rttoolbox.timer.action;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.timer.ExpositionTimeCountDownTimer;
import pl.fennelix.rttoolbox.timer.ExpositionTimeParser;
import pl.fennelix.rttoolbox.timer.TimerFragment;
import pl.fennelix.rttoolbox.timer.TimerProgresBarInitializer;
import pl.fennelix.rttoolbox.timer.model.TimerModel;
import pl.fennelix.rttoolbox.timer.model.TimerStatus;
import pl.fennelix.rttoolbox.timer.player.AlertPlayersProvider;
import pl.fennelix.rttoolbox.timer.player.AlertSoundPlayer;
import pl.fennelix.rttoolbox.timer.player.AlertVibrationPlayer;
import pl.fennelix.rttoolbox.timer.player.AlertVisualPlayer;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class TimerStartStopOnClickListener implements View.OnClickListener {

    private TimerModel timerModel;
    private View rootView;
    private FirebaseAnalytics firebaseAnalytics;

    public TimerStartStopOnClickListener(TimerModel timerModel, View rootView, FirebaseAnalytics firebaseAnalytics) {
        this.timerModel = timerModel;
        this.rootView = rootView;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onClick(View view) {
        if (timerModel.getTimerStatus() == TimerStatus.STOPPED) {
            // The model must already hold an ExpositionTimeCountDownTimer even before the first
            // start, because the following line casts it to reach its sound player.
            updateProgressBar(new TimerProgresBarInitializer(timerModel));
            // The timer being replaced frees its beep player, since each start builds a new one.
            ((ExpositionTimeCountDownTimer) timerModel.getCountDownTimer()).getAlertPlayersProvider().getAlertSoundPlayer().relaseMediaPlayer();
            // A new repository is built on every start and its settings are read then, so each
            // countdown uses the values saved at the moment it starts.
            updateValuesForStart(timerModel, createCountDownTimer(new SettingsRepository(new SharedPreferencesProvider())));
            startCountDownTimer(timerModel);
        } else {
            updateValuesForStop(timerModel, View.VISIBLE, R.drawable.start_mini, TimerStatus.STOPPED);
            stopCountDownTimer(timerModel);
        }
    }

    /**
     * The length comes from the model's current time, not its start time, so a start right after a
     * reset runs the full duration, and otherwise it runs whatever remaining time the model holds.
     */
    protected ExpositionTimeCountDownTimer createCountDownTimer(SettingsRepository settingsRepository) {
        AbstractSettingsModel abstractSettingsModel = settingsRepository.readSettingsInputs();
        return new ExpositionTimeCountDownTimer(timerModel.getCurrentTimeInMilliSeconds(), TimerFragment.COUNT_DOWN_INTERVAL, timerModel,
            new ExpositionTimeParser(), createAlertPlayersProvider(),
                abstractSettingsModel, rootView, firebaseAnalytics);
    }

    /**
     * Each call creates a fresh MediaPlayer for the beep, which is why the old one is released
     * before a start; the visual player begins at red, so its first toggle turns the screen blue.
     */
    protected AlertPlayersProvider createAlertPlayersProvider() {
        return new AlertPlayersProvider(new AlertSoundPlayer(MediaPlayer.create(rootView.getContext(), R.raw.beep), rootView.getContext()),
                new AlertVisualPlayer(rootView, Color.RED),
                new AlertVibrationPlayer((Vibrator) rootView.getContext().getSystemService(Context.VIBRATOR_SERVICE)));
    }

    protected void updateProgressBar(TimerProgresBarInitializer timerProgresBarInitializer) {
        timerProgresBarInitializer.updateProgressBar();
    }

    /**
     * Shared by both branches: stop passes VISIBLE, the start icon and STOPPED, while start passes
     * GONE, the pause icon and STARTED.
     */
    protected void updateValuesForStop(final TimerModel timerModel, int restartButtonVisibility, int startButtonDrawable, TimerStatus timerStatus) {
        timerModel.getImageViewReset().setVisibility(restartButtonVisibility);
        timerModel.getImageViewStartStop().setImageResource(startButtonDrawable);
        timerModel.setTimerStatus(timerStatus);
    }

    /**
     * The new timer is stored in the model before the status flips, because startCountDownTimer
     * reads it back from the model rather than taking it as an argument.
     */
    protected void updateValuesForStart(final TimerModel timerModel, CountDownTimer countDownTimer) {
        timerModel.setCountDownTimer(countDownTimer);
        updateValuesForStop(timerModel, View.GONE, R.drawable.pause_mini, TimerStatus.STARTED);
    }

    public void startCountDownTimer(TimerModel timerModel) {
        timerModel.getCountDownTimer().start();
    }

    /**
     * Cancels the timer the model currently holds, which is the one stored by the last start.
     */
    public void stopCountDownTimer(TimerModel timerModel) {
        timerModel.getCountDownTimer().cancel();
    }
}
