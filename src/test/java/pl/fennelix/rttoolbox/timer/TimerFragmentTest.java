/*
 * Tests the exposure countdown. The first test goes through the calculator screen into
 * TimerFragment and covers start, pause, resume, reset, the alerts close to the end, and the
 * return to the full time at the end. The second test builds ExpositionTimeCountDownTimer by hand
 * and calls onTick with chosen times, to show that an alert starts only strictly below its level
 * and only when its switch is on. A MediaPlayer create listener records every player that is
 * created, so the test can read the state of the beep.
 */
package pl.fennelix.rttoolbox.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.base.MainActivity;
import pl.fennelix.rttoolbox.demo.RepositoryInitializer;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.domain.SourceTypeValue;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.repository.TimeCalculatorRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timer.model.TimerModel;
import pl.fennelix.rttoolbox.timer.player.AlertPlayersProvider;
import pl.fennelix.rttoolbox.timer.player.AlertSoundPlayer;
import pl.fennelix.rttoolbox.timer.player.AlertVibrationPlayer;
import pl.fennelix.rttoolbox.timer.player.AlertVisualPlayer;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

@RunWith(RobolectricTestRunner.class)
public class TimerFragmentTest {

    /**
     * Every ShadowMediaPlayer created during the test, in order of creation; the last one is the
     * beep of the newest timer.
     */
    private final List<ShadowMediaPlayer> beeps = new ArrayList<>();
    private final SettingsRepository settingsRepository = new SettingsRepository(new SharedPreferencesProvider());

    @Before
    public void setUp() {
        // Robolectric needs media info for a data source before a player can be created; this
        // gives 200 ms of audio with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The listener is registered before RepositoryInitializer and the activity run, so no
        // player goes unrecorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> beeps.add(shadow));
        new RepositoryInitializer().run();
    }

    /**
     * Changes only the alert settings of the stored settings and returns them unsaved; the caller
     * chooses whether to save them or pass them in directly.
     */
    private AbstractSettingsModel alertSettings(String level, boolean sound, boolean vibration, boolean visual) {
        AbstractSettingsModel settings = settingsRepository.readSettingsInputs();
        settings.setTimerAlertsLevel(level);
        settings.setSound(sound);
        settings.setVibration(vibration);
        settings.setVisual(visual);
        return settings;
    }

    /**
     * Moves the main looper clock forward and runs the ticks that fall due within that time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void calculatedTimeCountsDownPausesResumesResetsAndAlertsNearTheEnd() {
        // A "10 s" level with sound, vibration and flashing all switched on.
        settingsRepository.saveSettingsInputs(alertSettings("10 s", true, true, true));
        TimeCalculatorRepository calculatorRepository = new TimeCalculatorRepository(new SharedPreferencesProvider());
        AbstractTimeCalculatorModel inputs = calculatorRepository.readTimeCalculatorInputs();
        inputs.setSource(new Source("Ir1", SourceTypeValue.IRIDIUM, new Date(), 50));
        inputs.setSteelThiscknes(10);
        inputs.setSourceToDetectorDistance(700);
        calculatorRepository.saveTimeCalculatorInputs(inputs);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_radiation);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.calculate_time_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        TextView time = activity.findViewById(R.id.timer_text_view_time);
        ProgressBar bar = activity.findViewById(R.id.timer_circle_progress_bar);
        View startStop = activity.findViewById(R.id.timer_start_stop_icon);
        View reset = activity.findViewById(R.id.timer_reset_icon);
        // The same Ir1 inputs as in the calculator test give 217 s, which reads "00:03:37".
        assertEquals("00:03:37", time.getText().toString());

        startStop.performClick();
        idle(5);
        assertEquals("00:03:32", time.getText().toString());
        // The bar's maximum is the total seconds and its progress is the seconds left: 217 and 217
        // - 5 = 212.
        assertEquals(217, bar.getMax());
        assertEquals(212, bar.getProgress());
        assertEquals(R.drawable.pause_mini, icon(startStop));
        // Reset is hidden while the timer runs and shown only while it is paused.
        assertEquals(View.GONE, reset.getVisibility());

        startStop.performClick();
        idle(5);
        // The time does not move during 5 s of pause.
        assertEquals("00:03:32", time.getText().toString());
        assertEquals(R.drawable.start_mini, icon(startStop));
        assertEquals(View.VISIBLE, reset.getVisibility());
        startStop.performClick();
        idle(3);
        // Resuming counts on from 3:32, so 3 s later it reads 3:29.
        assertEquals("00:03:29", time.getText().toString());

        startStop.performClick();
        // Reset on a paused timer puts the full 217 s back in both the text and the bar.
        reset.performClick();
        assertEquals("00:03:37", time.getText().toString());
        assertEquals(217, bar.getProgress());

        startStop.performClick();
        idle(206);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // 217 - 206 leaves 11 s, still above the 10 s level, so nothing vibrates yet.
        assertEquals("00:00:11", time.getText().toString());
        assertFalse(shadowOf(vibrator).isVibrating());
        idle(4);
        assertEquals("00:00:07", time.getText().toString());
        assertEquals(7, bar.getProgress());
        // After 4 more seconds 7 s remain, below the level, so vibration, the beep and the
        // flashing have all started.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(ShadowMediaPlayer.State.STARTED, beeps.get(beeps.size() - 1).getState());
        View layout = activity.findViewById(R.id.timer_layout);
        View root = ((ViewGroup) activity.findViewById(R.id.frame_container)).getChildAt(0);
        int flashing = background(layout);
        // The layout colour alternates while flashing, so either colour may be showing at this
        // moment.
        assertTrue(flashing == Color.BLUE || flashing == Color.RED);

        // Pause and reset during the flash whiten the whole timer.
        startStop.performClick();
        reset.performClick();
        assertEquals(Color.WHITE, background(root));
        assertEquals(Color.WHITE, background(layout));
        assertEquals(Color.WHITE, background(bar));
        startStop.performClick();
        idle(211);
        // After the reset, 211 s of 217 leave 6 s.
        assertEquals("00:00:06", time.getText().toString());

        idle(10);
        // Running 10 s past zero finishes the countdown, and the timer is back at the full time,
        // stopped, with reset hidden and a white background.
        assertEquals("00:03:37", time.getText().toString());
        assertEquals(217, bar.getProgress());
        assertEquals(R.drawable.start_mini, icon(startStop));
        assertEquals(View.GONE, reset.getVisibility());
        assertEquals(Color.WHITE, background(activity.findViewById(R.id.timer_layout)));
    }

    /** Alerts fire only below the level (in seconds, one or two digits) and only where switched on. */
    @Test
    public void alertsFollowTheLevelAndTheSwitches() {
        // A plain Activity gives a Context and a Vibrator without going through MainActivity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = activity.getLayoutInflater().inflate(R.layout.timer, null);
        TimerModel model = new TimerModel();
        model.setTextViewTime(root.findViewById(R.id.timer_text_view_time));
        model.setProgressBarCircle(root.findViewById(R.id.timer_circle_progress_bar));
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        AlertPlayersProvider players = new AlertPlayersProvider(
                new AlertSoundPlayer(MediaPlayer.create(activity, R.raw.beep), activity),
                new AlertVisualPlayer(root, Color.RED), new AlertVibrationPlayer(vibrator));
        // 20000 ms in total with a tick every 1000 ms; the timers below are driven only by direct
        // onTick calls.
        ExpositionTimeCountDownTimer timer = new ExpositionTimeCountDownTimer(20000, 1000, model,
                new ExpositionTimeParser(), players, alertSettings("5 s", false, true, false), root, null);

        // At exactly 5000 ms left the "5 s" level is not yet passed.
        timer.onTick(5000);
        assertFalse(shadowOf(vibrator).isVibrating());
        // One millisecond less is below the level, so vibration, the only switch turned on,
        // starts.
        timer.onTick(4999);
        assertTrue(shadowOf(vibrator).isVibrating());
        // MediaPlayer.create returns a prepared player, and with sound switched off it is never
        // started. It is the first player created in this test.
        assertEquals(ShadowMediaPlayer.State.PREPARED, beeps.get(0).getState());
        // With the visual alert off, the root's background is never set.
        assertNull(root.getBackground());

        ExpositionTimeCountDownTimer longTimer = new ExpositionTimeCountDownTimer(20000, 1000, model,
                new ExpositionTimeParser(), players, alertSettings("55 s", true, false, true), root, null);
        // 54000 ms is below the "55 s" level, so a two-digit level works too.
        longTimer.onTick(54000);
        assertEquals(ShadowMediaPlayer.State.STARTED, beeps.get(0).getState());
        assertEquals(Color.BLUE, background(root));
        // 3725999 ms is 3725 whole seconds, that is 1 h 2 min 5 s, so the spare milliseconds are
        // dropped and the hours are shown.
        longTimer.onTick(3725999);
        assertEquals("01:02:05", model.getTextViewTime().getText().toString());
    }
}
