/*
 * Hosts the exposure timer screen. onCreateView inflates the layout, reads the exposure time from
 * the arguments, builds a TimerModel and a countdown timer wired to the saved settings and alert
 * players, stores the time and timer in the model, then binds the views, shows the start time and
 * attaches the start/stop and reset listeners. The model is the shared state these pieces and the
 * listeners read and write. onPause cancels the countdown and releases its sound player.
 */
package pl.fennelix.rttoolbox.timer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.timer.action.TimerResetOnClickListener;
import pl.fennelix.rttoolbox.timer.action.TimerStartStopOnClickListener;
import pl.fennelix.rttoolbox.timer.model.TimerModel;
import pl.fennelix.rttoolbox.timer.player.AlertPlayersProvider;
import pl.fennelix.rttoolbox.timer.player.AlertSoundPlayer;
import pl.fennelix.rttoolbox.timer.player.AlertVibrationPlayer;
import pl.fennelix.rttoolbox.timer.player.AlertVisualPlayer;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class TimerFragment extends Fragment {

    public static final String EXPOSITION_TIME_KEY = "exposition_time";
    /**
     * Tick length in milliseconds, so onTick runs about once per second.
     */
    public static final int COUNT_DOWN_INTERVAL = 1000;

    private TimerModel timerModel;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.timer, container, false);
        // Analytics must exist before the countdown timer is built, since the factory passes this
        // field to it.
        firebaseAnalytics = createFirebaseAnalytics();
        long timerTime = getTimeFromBundle(getArguments());
        timerModel = createTimerModel();
        ExpositionTimeCountDownTimer expositionTimeCountDownTimer = createExpositionTimeCountDownTimer(timerModel, new SettingsRepository(new SharedPreferencesProvider()), view);
        updateTimerModel(timerTime, timerModel, expositionTimeCountDownTimer);
        // Views are stored in the model before initValues and initListeners, which read them back
        // from it.
        initViews(view, timerModel);
        initValues(timerModel, new ExpositionTimeParser());
        initListeners(timerModel, view);
        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Null when onCreateView never ran; the cast holds because updateTimerModel stores an
        // ExpositionTimeCountDownTimer.
        if(timerModel != null){
            timerModel.getCountDownTimer().cancel();
            ((ExpositionTimeCountDownTimer)timerModel.getCountDownTimer()).getAlertPlayersProvider().getAlertSoundPlayer().relaseMediaPlayer();
        }


    }

    protected ExpositionTimeCountDownTimer createExpositionTimeCountDownTimer(TimerModel timerModel, SettingsRepository settingsRepository, View rootView) {
        return new ExpositionTimeCountDownTimer(timerModel.getStartTimeCountInMilliSeconds(), COUNT_DOWN_INTERVAL, timerModel, new ExpositionTimeParser(), createAlertPlayersProvider(rootView),
                settingsRepository.readSettingsInputs(), rootView, firebaseAnalytics);
    }

    protected AlertPlayersProvider createAlertPlayersProvider(View rootView) {
        // Sound plays the beep raw resource, the visual alert uses red, and vibration uses the
        // system vibrator service.
        return new AlertPlayersProvider(new AlertSoundPlayer(MediaPlayer.create(rootView.getContext(), R.raw.beep), rootView.getContext()),
                new AlertVisualPlayer(rootView, Color.RED), new AlertVibrationPlayer((Vibrator) rootView.getContext().getSystemService(Context.VIBRATOR_SERVICE)));
    }

    /**
     * Start and current time both begin at the argument value, so the timer starts full.
     */
    protected void updateTimerModel(long timerTime, TimerModel timerModel, ExpositionTimeCountDownTimer expositionTimeCountDownTimer) {
        timerModel.setStartTimeCountInMilliSeconds(timerTime);
        timerModel.setCurrentTimeInMilliSeconds(timerTime);
        timerModel.setCountDownTimer(expositionTimeCountDownTimer);
    }

    protected TimerModel createTimerModel() {
        return new TimerModel();
    }

    protected long getTimeFromBundle(Bundle bundle) {
        // Missing arguments give 0, and Bundle.getLong also returns 0 when the key is absent.
        return bundle != null ? bundle.getLong(EXPOSITION_TIME_KEY) : 0;
    }

    protected void initViews(View view, TimerModel timerModel) {
        timerModel.setProgressBarCircle(view.findViewById(R.id.timer_circle_progress_bar));
        timerModel.setTextViewTime(view.findViewById(R.id.timer_text_view_time));
        timerModel.setImageViewReset(view.findViewById(R.id.timer_reset_icon));
        timerModel.setImageViewStartStop(view.findViewById(R.id.timer_start_stop_icon));
    }

    protected void initListeners(TimerModel timerModel, View rootView) {
        timerModel.getImageViewReset().setOnClickListener(new TimerResetOnClickListener(timerModel));
        timerModel.getImageViewStartStop().setOnClickListener(new TimerStartStopOnClickListener(timerModel, rootView, firebaseAnalytics));
    }

    protected void initValues(TimerModel timerModel, ExpositionTimeParser expositionTimeParser) {
        timerModel.getTextViewTime().setText(expositionTimeParser.formatTime(timerModel.getStartTimeCountInMilliSeconds()));
    }

    protected FirebaseAnalytics createFirebaseAnalytics() {
        // Uses the hosting activity as context.
        return FirebaseAnalytics.getInstance(getActivity());
    }
}
