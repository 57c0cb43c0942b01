/*
 * Robolectric tests of the settings screen, reached through the bottom menu. Values are seeded
 * through the repository, read back from the switches and spinners, changed through those widgets
 * and compared with what the repository then holds. shown and stored build their lists in the same
 * order, so one expected list checks both the screen and the storage. One test checks how the
 * warning level limits the error list. Another checks that the sources and time calculator screens
 * follow the stored units, material, correction factor and film producer.
 */
package pl.fennelix.rttoolbox.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.base.MainActivity;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.domain.SourceTypeValue;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.repository.SourcesRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.DefaultSettingsModel;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SettingsRepository repository() {
        return new SettingsRepository(new SharedPreferencesProvider());
    }

    /**
     * Builds the activity through its whole start and taps the settings item. Draining the looper
     * afterwards makes sure the fragment's views exist before any lookup.
     */
    private static MainActivity openSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.navigation_settings).performClick();
        idle();
        return activity;
    }

    private static Spinner spinner(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private static void select(MainActivity activity, int spinnerId, String value) {
        Spinner spinner = spinner(activity, spinnerId);
        // Selects an item by its text through the spinner's ArrayAdapter. The drain that follows
        // lets the selection reach the section's listener before the next step.
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(value));
        idle();
    }

    private static boolean checked(MainActivity activity, int switchId) {
        return ((CompoundButton) activity.findViewById(switchId)).isChecked();
    }

    /** Units, material, correction, film, warning, error, sound, vibration, visual, alert level, start screen. */
    private static List<Object> shown(MainActivity activity) {
        // The order here must stay the same as in stored, because the tests compare both against
        // one expected list item by item.
        List<Object> values = new ArrayList<>(List.of(checked(activity, R.id.settings_units_mm_inch_switch),
                checked(activity, R.id.settings_units_ci_bq_switch)));
        for (int id : new int[]{R.id.settings_material_types_values, R.id.settings_correction_factor_values,
                R.id.settings_film_type_values, R.id.settings_activity_warrning_input, R.id.settings_activity_error_input}) {
            values.add(spinner(activity, id).getSelectedItem());
        }
        values.addAll(List.of(checked(activity, R.id.settings_timer_sound_alert_switch),
                checked(activity, R.id.settings_timer_vibration_alert_switch),
                checked(activity, R.id.settings_timer_visual_alert_switch),
                spinner(activity, R.id.settings_timer_alerts_values).getSelectedItem(),
                spinner(activity, R.id.settings_start_screen_values).getSelectedItem()));
        return values;
    }

    private static List<Object> stored() {
        AbstractSettingsModel model = repository().readSettingsInputs();
        return List.of(model.isInchActive(), model.isBqActive(), model.getMaterial(), model.getCorrectionFactor(),
                model.getFilmProducer(), model.getSourceActivityAlertWarning(), model.getSourceActivityAlertError(),
                model.isSound(), model.isVibration(), model.isVisual(), model.getTimerAlertsLevel(), model.getStartScreen());
    }

    @Test
    public void eachSectionShowsTheStoredValueStoresEachChangeAtOnceAndShowsItOnTheNextVisit() {
        // Bq and vibration keep the model's defaults, which the expected list gives as false, and
        // every other field gets a value of its own.
        AbstractSettingsModel seeded = new DefaultSettingsModel();
        seeded.setInchActive(true);
        seeded.setMaterial("Zinc");
        seeded.setCorrectionFactor("10%");
        seeded.setFilmProducer("IX");
        seeded.setSourceActivityAlertWarning("30 %");
        seeded.setSourceActivityAlertError("60 %");
        seeded.setSound(true);
        seeded.setVisual(true);
        seeded.setTimerAlertsLevel("15 s");
        seeded.setStartScreen("Time");
        repository().saveSettingsInputs(seeded);
        List<Object> seededValues = List.of(true, false, "Zinc", "10%", "IX", "30 %", "60 %", true, false, true, "15 s", "Time");

        MainActivity activity = openSettings();
        assertEquals(seededValues, shown(activity));
        // Opening the screen must leave the stored settings as they were seeded.
        assertEquals(seededValues, stored());

        // Each click flips its switch, so the changed list below inverts both unit switches and
        // all three alert switches.
        activity.findViewById(R.id.settings_units_mm_inch_switch).performClick();
        activity.findViewById(R.id.settings_units_ci_bq_switch).performClick();
        select(activity, R.id.settings_material_types_values, "Copper");
        select(activity, R.id.settings_correction_factor_values, "-15%");
        select(activity, R.id.settings_film_type_values, "Custom R-Factor");
        select(activity, R.id.settings_activity_warrning_input, "40 %");
        select(activity, R.id.settings_activity_error_input, "80 %");
        activity.findViewById(R.id.settings_timer_sound_alert_switch).performClick();
        activity.findViewById(R.id.settings_timer_vibration_alert_switch).performClick();
        activity.findViewById(R.id.settings_timer_visual_alert_switch).performClick();
        select(activity, R.id.settings_timer_alerts_values, "45 s");
        select(activity, R.id.settings_start_screen_values, "Source");
        List<Object> changed = List.of(false, true, "Copper", "-15%", "Custom R-Factor", "40 %", "80 %", false, true, false, "45 s", "Source");
        // The storage is read straight after the widget changes with no navigation, so each change
        // must be stored at the moment it is made.
        assertEquals(changed, stored());

        // Leaving and returning through the menu shows the settings again, and the widgets must
        // then show the changed values.
        activity.findViewById(R.id.navigation_sources).performClick();
        idle();
        activity.findViewById(R.id.navigation_settings).performClick();
        idle();
        assertEquals(changed, shown(activity));
    }

    private static List<Object> items(Spinner spinner) {
        Adapter adapter = spinner.getAdapter();
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    @Test
    public void choosingAWarningLevelLeavesOnlyHigherLevelsInTheErrorList() {
        MainActivity activity = openSettings();
        Spinner error = spinner(activity, R.id.settings_activity_error_input);
        // With the default warning level, the error list starts at 60 % and 75 % is selected.
        assertEquals(List.of("60 %", "70 %", "75 %", "80 %", "90 %"), items(error));
        assertEquals("75 %", error.getSelectedItem());

        // A warning at or above the error level moves the error to the first level above it.
        select(activity, R.id.settings_activity_warrning_input, "80 %");
        // A warning of 80 % leaves only the level above it, 90 %. The old 75 % is gone, so 90 %
        // becomes the selection and is stored too.
        assertEquals(List.of("90 %"), items(error));
        assertEquals("90 %", error.getSelectedItem());
        assertEquals("90 %", repository().readSettingsInputs().getSourceActivityAlertError());

        // Lowering the warning to 10 % widens the list to every level from 20 % up, and the 90 %
        // error already chosen stays selected.
        select(activity, R.id.settings_activity_warrning_input, "10 %");
        assertEquals(List.of("20 %", "25 %", "30 %", "40 %", "50 %", "60 %", "70 %", "75 %", "80 %", "90 %"), items(error));
        assertEquals("90 %", error.getSelectedItem());
    }

    @Test
    public void theOtherScreensFollowTheStoredUnitsMaterialCorrectionFactorAndFilmProducer() {
        AbstractSettingsModel settings = new DefaultSettingsModel();
        settings.setInchActive(true);
        settings.setBqActive(true);
        settings.setMaterial("Copper");
        settings.setCorrectionFactor("-15%");
        settings.setFilmProducer("K");
        repository().saveSettingsInputs(settings);
        // One source with activity 10.0, stored before the activity starts so that the sources
        // list shows it.
        List<Source> sources = new ArrayList<>(List.of(new Source("Ir 1", SourceTypeValue.IRIDIUM, new Date(), 10.0)));
        new SourcesRepository(new SharedPreferencesProvider()).saveSourcesList(sources);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.sources_list);
        assertEquals("GBq", ((TextView) list.getChildAt(0).findViewById(R.id.list_source_unit_label)).getText().toString());
        // With Bq active the unit reads GBq, and 10.0 shows as 370.00, which is 10 × 37, the
        // curie-to-gigabecquerel factor.
        assertEquals("370.00", ((TextView) list.getChildAt(0).findViewById(R.id.list_source_activity)).getText().toString());

        activity.findViewById(R.id.navigation_radiation).performClick();
        idle();
        String inch = activity.getString(R.string.inch_symbol);
        assertEquals(inch, ((TextView) activity.findViewById(R.id.calculate_time_thicknes_unit)).getText().toString());
        assertEquals(inch, ((TextView) activity.findViewById(R.id.calculate_time_distance_unit)).getText().toString());
        // With film producer K the film spinner holds exactly these five names, in this order.
        assertEquals(List.of("M100", "MX125", "T200", "AA400", "SH800"), items(spinner(activity, R.id.calculate_time_film_type_value)));
        assertEquals(activity.getString(R.string.inspected_material) + " Copper",
                ((TextView) activity.findViewById(R.id.calculate_time_inspected_material_label)).getText().toString());
        // A negative correction factor shows the decrease message followed by its magnitude, so
        // -15% appears as 15%.
        assertEquals(activity.getString(R.string.calcualte_time_corection_factor_is_set_decrease) + "15%",
                ((TextView) activity.findViewById(R.id.calculate_time_correction_factor_alert_label)).getText().toString());
    }
}
