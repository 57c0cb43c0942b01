/*
 * Drives the exposure time calculator screen inside the main activity. It covers picking a source
 * from a dialog, typing the inputs, the validation marks on wrong cards, the custom R-factor, and
 * the way unit, film and correction settings reshape the cards. Settings and calculator inputs are
 * written to the repositories before the activity is built, so the screen reads them when it
 * opens. A valid calculation replaces the screen with TimerFragment, and the test reads the
 * exposure time from that fragment's arguments. Each helper that touches views reads `root`, which
 * navigateToCalculator refreshes after each navigation.
 */
package pl.fennelix.rttoolbox.timecalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;
import java.util.Date;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.base.MainActivity;
import pl.fennelix.rttoolbox.demo.RepositoryInitializer;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.domain.SourceTypeValue;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.repository.SourcesRepository;
import pl.fennelix.rttoolbox.repository.TimeCalculatorRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.model.FilmType;
import pl.fennelix.rttoolbox.timer.TimerFragment;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

@RunWith(RobolectricTestRunner.class)
public class TimeCalculatorFragmentTest {

    /**
     * Set by openCalculator and read by navigateToCalculator and calculate.
     */
    private MainActivity activity;
    /**
     * The view of the calculator fragment last navigated to. The text and type helpers look up
     * their fields here.
     */
    private View root;
    private final SettingsRepository settingsRepository = new SettingsRepository(new SharedPreferencesProvider());
    private final TimeCalculatorRepository calculatorRepository = new TimeCalculatorRepository(new SharedPreferencesProvider());

    @Before
    public void storeDefaultsAsTheSplashDoes() {
        // Stores the default settings and calculator inputs that the screens expect to find.
        new RepositoryInitializer().run();
        // the timer fragment builds its beep player
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /**
     * Selecting the bottom navigation item only queues the fragment change, so the main looper is
     * idled before the fragment and its view are read.
     */
    private Fragment navigateToCalculator() {
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_radiation);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        root = shown.getView();
        return shown;
    }

    private void openCalculator() {
        // setup() takes the activity through create, start and resume, and the idle lets any
        // fragment transaction it queued finish.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        navigateToCalculator();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /**
     * Returns the fragment shown after the click. That is TimerFragment when the inputs are valid,
     * and still the calculator when validation fails.
     */
    private Fragment calculate() {
        root.findViewById(R.id.calculate_time_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * Holds only when calculate() switched to TimerFragment; otherwise the cast throws.
     */
    private long timeGivenToTimer(Fragment shown) {
        return ((TimerFragment) shown).getArguments().getLong(TimerFragment.EXPOSITION_TIME_KEY);
    }

    private AbstractSettingsModel settings() {
        return settingsRepository.readSettingsInputs();
    }

    /**
     * Starts from the stored inputs so that only these three values change and all other stored
     * fields stay as they were.
     */
    private void storeCalculatorInputs(Source source, double thicknessMm, double distanceMm) {
        AbstractTimeCalculatorModel model = calculatorRepository.readTimeCalculatorInputs();
        model.setSource(source);
        model.setSteelThiscknes(thicknessMm);
        model.setSourceToDetectorDistance(distanceMm);
        calculatorRepository.saveTimeCalculatorInputs(model);
    }

    @Test
    public void pickedSourceAndInputsGiveTheTimerItsExposureTimeAndAreKept() throws Exception {
        // A single stored source, so the picker dialog must list exactly one name.
        new SourcesRepository(new SharedPreferencesProvider()).saveSourcesList(Collections.singletonList(
                new Source("Ir1", SourceTypeValue.IRIDIUM, new Date(), 50)));
        openCalculator();

        root.findViewById(R.id.calculate_time_source_section).performClick();
        ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(1, items.getAdapter().getCount());
        assertEquals("Ir1", items.getAdapter().getItem(0));
        // Clicking the list item selects the source, and the idle lets the screen update before
        // its labels are read.
        shadowOf(items).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ir1", text(R.id.calculate_time_source_name));
        assertEquals("50.00", text(R.id.calculate_time_source_activity));
        assertEquals("Ci", text(R.id.calculate_time_source_activity_unit_label));
        assertEquals(View.VISIBLE, root.findViewById(R.id.calculate_time_source_activity_unit_label).getVisibility());
        assertEquals(R.drawable.iridium_box_ok_mini,
                shadowOf(root.findViewById(R.id.calculate_time_source_image).getBackground()).getCreatedFromResId());

        // Navigating again and reading a fresh `root` shows the picked source is still named after
        // the screen is rebuilt.
        navigateToCalculator();
        assertEquals("Ir1", text(R.id.calculate_time_source_name));
        type(R.id.calculate_time_thicknes_value, "10");
        type(R.id.calculate_time_distance_value, "700");
        // Ir-192, 50 Ci, D5 (1.6), 700 mm, 10 mm steel (RHM 0.45, HVL 12.7), density 2.5:
        // 1.6 * 70^2 * 2^(10/12.7) * 60 / (50 * 0.45 * 10^4) min = 216.5 s, rounded to 217 s.
        assertEquals(217000L, timeGivenToTimer(calculate()));
        // Calculating also saves the typed thickness and distance in millimetres.
        AbstractTimeCalculatorModel stored = calculatorRepository.readTimeCalculatorInputs();
        assertEquals(10.0, stored.getSteelThiscknes(), 0);
        assertEquals(700.0, stored.getSourceToDetectorDistance(), 0);

        // Serialized, as into a Bundle, the inputs come back whole.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Java serialization must carry the whole model, including the nested source, as when it
        // is put into a Bundle.
        new ObjectOutputStream(bytes).writeObject(stored);
        AbstractTimeCalculatorModel restored = (AbstractTimeCalculatorModel)
                new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(700.0, restored.getSourceToDetectorDistance(), 0);
        assertEquals("Ir1", restored.getSource().getSourceName());
    }

    @Test
    public void withoutSourcesTheDialogSaysSoAndCalculateMarksTheWrongCards() {
        AbstractSettingsModel settings = settings();
        // With this film producer the screen shows the R-factor card instead of the film type
        // spinner.
        settings.setFilmProducer("Custom R-Factor");
        settingsRepository.saveSettingsInputs(settings);
        openCalculator();
        assertEquals(View.VISIBLE, root.findViewById(R.id.calculate_time_r_factor_section).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.calculate_time_film_type_section).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.calculate_time_validation_alert_label).getVisibility());

        root.findViewById(R.id.calculate_time_source_section).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With no sources stored, the dialog shows only a title, so getListView is null.
        assertEquals(activity.getString(R.string.empty_sources_list), shadowOf(dialog).getTitle().toString());
        assertNull(dialog.getListView());
        dialog.dismiss();

        type(R.id.calculate_time_r_factor_value, "");
        // 201 mm of thickness, together with an empty R-factor and the distance still at 0, should
        // each fail validation.
        type(R.id.calculate_time_thicknes_value, "201");
        // the distance keeps its stored default, 0
        assertTrue(calculate() instanceof TimeCalculatorFragment);
        // Each wrong card gets a GradientDrawable background as its mark. The density card, which
        // is valid, keeps another background.
        for (int card : new int[]{R.id.calculate_time_source_section, R.id.calcuate_time_thickness_section,
                R.id.calcuate_time_distance_section, R.id.calculate_time_r_factor_section}) {
            assertTrue(root.findViewById(card).getBackground() instanceof GradientDrawable);
        }
        assertFalse(root.findViewById(R.id.calculate_time_density_section).getBackground() instanceof GradientDrawable);
        assertEquals(View.VISIBLE, root.findViewById(R.id.calculate_time_validation_alert_label).getVisibility());
        assertEquals(activity.getString(R.string.empty_validation_alert), text(R.id.calculate_time_validation_alert_label));
    }

    @Test
    public void customRFactorReplacesTheFilmFactor() {
        AbstractSettingsModel settings = settings();
        settings.setFilmProducer("Custom R-Factor");
        settingsRepository.saveSettingsInputs(settings);
        storeCalculatorInputs(new Source("Ir1", SourceTypeValue.IRIDIUM, new Date(), 50), 10, 700);
        openCalculator();

        // A default R-factor of 1.0 is shown before anything is typed.
        assertEquals("1.0", text(R.id.calculate_time_r_factor_value));
        type(R.id.calculate_time_r_factor_value, "2");
        // As in the first test with 2.0 in place of D5's 1.6: 270.6 s.
        assertEquals(271000L, timeGivenToTimer(calculate()));
        // The typed R-factor is stored with the other inputs when calculate is clicked.
        assertEquals(2.0, calculatorRepository.readTimeCalculatorInputs().getCustomRFactor(), 0);
    }

    @Test
    public void settingsShapeTheCardsLabelsAndTheTime() {
        AbstractSettingsModel settings = settings();
        settings.setInchActive(true);
        settings.setBqActive(true);
        settings.setFilmProducer("IX");
        settings.setCorrectionFactor("-10%");
        settings.setMaterial("Aluminium");
        settingsRepository.saveSettingsInputs(settings);
        // Inputs are stored in millimetres and curies; the screen converts them for display under
        // the inch and Bq settings.
        storeCalculatorInputs(new Source("Se1", SourceTypeValue.SELENIUM, new Date(), 40), 12.7, 508);
        openCalculator();

        // 40 Ci times 37 gives 1480.00 GBq.
        assertEquals("1480.00", text(R.id.calculate_time_source_activity));
        assertEquals("GBq", text(R.id.calculate_time_source_activity_unit_label));
        // 12.7 mm is 0.5 in and 508 mm is 20 in. Inch values are shown with four decimals.
        assertEquals("0.5000", text(R.id.calculate_time_thicknes_value));
        assertEquals("20.0000", text(R.id.calculate_time_distance_value));
        assertEquals("in", text(R.id.calculate_time_thicknes_unit));
        assertEquals("in", text(R.id.calculate_time_distance_unit));
        assertEquals("Correction factor lowers the time by 10%", text(R.id.calculate_time_correction_factor_alert_label));
        assertEquals("Inspected material: Aluminium", text(R.id.calculate_time_inspected_material_label));
        Spinner films = root.findViewById(R.id.calculate_time_film_type_value);
        // The IX producer offers five film types, with "IX 25" selected.
        assertEquals(5, films.getAdapter().getCount());
        assertEquals("IX 25", films.getSelectedItem());
        assertEquals(View.GONE, root.findViewById(R.id.calculate_time_r_factor_section).getVisibility());
        Spinner densities = root.findViewById(R.id.calculate_time_density_value);
        assertEquals(2.5, densities.getSelectedItem());

        // Index 2 is the film that is stored as F80, and index 20 is a target density of 3.0, as
        // the stored values below confirm.
        films.setSelection(2);
        densities.setSelection(20);
        // A comma decimal is accepted: "0,5" in is stored as 12.7 mm.
        type(R.id.calculate_time_thicknes_value, "0,5");
        // Se-75, 40 Ci, IX 80 (1.8), 508 mm, 12.7 mm (RHM 0.192, HVL 12.7): 435 s, then density 3.0
        // (1.2), correction -10% (0.9) and aluminium (0.34): 435000 * 1.2 * 0.9 * 0.34 = 159732 ms.
        long time = timeGivenToTimer(calculate());
        AbstractTimeCalculatorModel stored = calculatorRepository.readTimeCalculatorInputs();
        // The values typed in inches are stored back in millimetres.
        assertEquals(12.7, stored.getSteelThiscknes(), 0);
        assertEquals(508.0, stored.getSourceToDetectorDistance(), 0);
        assertEquals(FilmType.F80, stored.getFilmType());
        assertEquals(3.0, stored.getTargetDensity(), 0);
        assertEquals(159732L, time);
    }
}
