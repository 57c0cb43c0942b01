/*
 * Drives the exposure countdown on screen: each tick refreshes the time text, the circular
 * progress bar and the model's remaining time, and fires the enabled sound, vibration and visual
 * alerts once remaining time drops below the configured alert level. On finish it restores the
 * start state, marks the model STOPPED, releases the sound player, paints the backgrounds white
 * and logs an analytics event.
 */
package pl.fennelix.rttoolbox.timer;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.analytics.AnalyticsEvents;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.timer.model.TimerModel;
import pl.fennelix.rttoolbox.timer.model.TimerStatus;
import pl.fennelix.rttoolbox.timer.player.AlertPlayersProvider;

public class ExpositionTimeCountDownTimer extends CountDownTimer {

    /**
     * Milliseconds per second; turns milliseconds into progress-bar seconds and alert seconds into
     * milliseconds.
     */
    public static final int THOUSAND = 1000;

    private TimerModel timerModel;
    private ExpositionTimeParser expositionTimeFormater;
    private AlertPlayersProvider alertPlayersProvider;
    private AbstractSettingsModel settingsModel;
    private View rootView;
    private FirebaseAnalytics firebaseAnalytics;

    public ExpositionTimeCountDownTimer(long millisInFuture, long countDownInterval, TimerModel timerModel, ExpositionTimeParser expositionTimeParser, AlertPlayersProvider alertPlayersProvider, AbstractSettingsModel settingsModel, View rootView, FirebaseAnalytics firebaseAnalytics) {
        super(millisInFuture, countDownInterval);
        this.timerModel = timerModel;
        this.expositionTimeFormater = expositionTimeParser;
        this.alertPlayersProvider = alertPlayersProvider;
        this.settingsModel = settingsModel;
        this.rootView = rootView;
        this.firebaseAnalytics = firebaseAnalytics;
    }


    public void onTick(long millisUntilFinished) {
        timerModel.getTextViewTime().setText(expositionTimeFormater.formatTime(millisUntilFinished));
        // Progress is counted in whole seconds, matching the max set by
        // TimerProgresBarInitializer.
        timerModel.getProgressBarCircle().setProgress((int) (millisUntilFinished / THOUSAND));
        timerModel.setCurrentTimeInMilliSeconds(millisUntilFinished);
        // The alert level parses to seconds; e.g. a level of 10 gives 10000, so every tick with
        // less than 10 s left triggers the enabled alerts again, not just the first.
        if (createTimerAlertFormater().parseTimerAlertLevel(settingsModel.getTimerAlertsLevel()) * THOUSAND > millisUntilFinished) {
            if (settingsModel.isSound()) {
                alertPlayersProvider.getAlertSoundPlayer().playAlert();
            }
            if (settingsModel.isVibration()) {
                alertPlayersProvider.getAlertVibrationPlayer().vibrate();
            }
            if (settingsModel.isVisual()) {
                alertPlayersProvider.getAlertVisualPlayer().changeBackgroundColors();
            }
        }

    }

    /**
     * Protected factory called on every tick, so subclasses can substitute the parser.
     */
    protected TimerAlertParser createTimerAlertFormater() {
        return new TimerAlertParser();
    }

    /**
     * The progress bar is refilled before the model is reset; the white backgrounds overwrite any
     * colour set on these views during the run.
     */
    public void onFinish() {
        createTimerProgresBarInitializer().initProgressBar();
        updateTimerModel();
        alertPlayersProvider.getAlertSoundPlayer().relaseMediaPlayer();
        setWhiteColorOnBackground();
        logEvent();
    }

    protected void setWhiteColorOnBackground() {
        rootView.setBackgroundColor(Color.WHITE);
        rootView.findViewById(R.id.timer_circle_progress_bar).setBackgroundColor(Color.WHITE);
        rootView.findViewById(R.id.timer_layout).setBackgroundColor(Color.WHITE);
    }

    protected void updateTimerModel() {
        // Display and current time go back to the full start time so the next start begins from
        // the beginning.
        timerModel.getTextViewTime().setText(expositionTimeFormater.formatTime(timerModel.getStartTimeCountInMilliSeconds()));
        timerModel.getImageViewReset().setVisibility(View.GONE);
        timerModel.getImageViewStartStop().setImageResource(R.drawable.start_mini);
        timerModel.setTimerStatus(TimerStatus.STOPPED);
        timerModel.setCurrentTimeInMilliSeconds(timerModel.getStartTimeCountInMilliSeconds());
    }


    protected TimerProgresBarInitializer createTimerProgresBarInitializer() {
        return new TimerProgresBarInitializer(timerModel);
    }

    public AlertPlayersProvider getAlertPlayersProvider() {
        return alertPlayersProvider;
    }

    /**
     * Called only from onFinish, and a cancelled CountDownTimer never reaches onFinish, so the
     * event marks a countdown that ran to the end.
     */
    void logEvent(){
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent(AnalyticsEvents.FULL_EXECUTION_OF_TIMER_DONE, params);
    }


}
