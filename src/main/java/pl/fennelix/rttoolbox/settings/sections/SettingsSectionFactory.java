/*
 * Builds every settings section for the settings screen from one root view and initializes each in
 * turn. createSections makes a single repository, constructs the seven sections with their views,
 * that repository and the analytics instance, and passes each to initSection, which calls the
 * section's own initSection so values are loaded and listeners attached. Sections are built and
 * initialized one at a time, in the order written.
 */
package pl.fennelix.rttoolbox.settings.sections;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.sections.activityalerts.ActivityAlertSection;
import pl.fennelix.rttoolbox.settings.sections.correction.CorrectionFactorSection;
import pl.fennelix.rttoolbox.settings.sections.filmtype.FilmProducerSection;
import pl.fennelix.rttoolbox.settings.sections.material.MaterialTypeSection;
import pl.fennelix.rttoolbox.settings.sections.startscreen.StartScreenSection;
import pl.fennelix.rttoolbox.settings.sections.timeralerts.TimerAlertSection;
import pl.fennelix.rttoolbox.settings.sections.units.UnitsSection;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class SettingsSectionFactory {

  public void createSections(View root, FirebaseAnalytics firebaseAnalytics) {

    // One repository over a new SharedPreferencesProvider is shared by all seven sections; a new
    // one is made on every call to createSections.
    SettingsRepository settingsRepository = new SettingsRepository(new SharedPreferencesProvider());

    // Each section gets its container view and its input widgets, looked up from root. The widget
    // types in the layout must match the parameter types or they throw ClassCastException. An id
    // missing from root yields null.
    initSection(new MaterialTypeSection(root.findViewById(R.id.settings_material_type), settingsRepository,
        root.findViewById(R.id.settings_material_types_values), firebaseAnalytics));
    initSection(new CorrectionFactorSection(root.findViewById(R.id.settings_correction_factor), settingsRepository,
        root.findViewById(R.id.settings_correction_factor_values), firebaseAnalytics));
    initSection(new FilmProducerSection(root.findViewById(R.id.settings_film_type), settingsRepository,
        root.findViewById(R.id.settings_film_type_values), firebaseAnalytics));
    // The third constructor argument is passed as null here, as it is for the timer section.
    initSection(new ActivityAlertSection(root.findViewById(R.id.settings_activity_alert), settingsRepository,
        null, root.findViewById(R.id.settings_activity_warrning_input),
        root.findViewById(R.id.settings_activity_error_input), firebaseAnalytics));
    // Timer switches are taken as android.widget.Switch, while the units switches below are taken
    // as SwitchCompat.
    initSection(new TimerAlertSection(root.findViewById(R.id.settings_timer_alerts), settingsRepository, null
        , root.findViewById(R.id.settings_timer_sound_alert_switch),
        root.findViewById(R.id.settings_timer_vibration_alert_switch),
        root.findViewById(R.id.settings_timer_visual_alert_switch),
        root.findViewById(R.id.settings_timer_alerts_values), firebaseAnalytics
    ));
    initSection(new StartScreenSection(root.findViewById(R.id.settings_start_screen), settingsRepository,
        root.findViewById(R.id.settings_start_screen_values), firebaseAnalytics));
    // Units come last, after the start screen section has already loaded its values and attached
    // its listeners.
    initSection(new UnitsSection(root.findViewById(R.id.settings_units), settingsRepository,
        root.findViewById(R.id.settings_units_mm_inch_switch),
        root.findViewById(R.id.settings_units_ci_bq_switch),
        firebaseAnalytics));
  }

  /**
   * Protected so a subclass can wrap or replace how each constructed section is started; by
   * default it only runs the section's own initSection.
   */
  protected void initSection(SettingsSection section){
    section.initSection();
  }
}
