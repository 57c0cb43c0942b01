/*
 * Binds the two unit switches of the settings screen to stored settings by overriding two hooks of
 * SettingsSection. initSectionValues sets each switch from the saved model.
 * initSectionOnClickListener attaches one listener per switch, and each listener saves its flag
 * and logs an event. It also wires the info icon to a units dialog.
 */
package pl.fennelix.rttoolbox.settings.sections.units;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.dialog.InfoOnClickListener;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.SettingsSections;
import pl.fennelix.rttoolbox.settings.sections.SettingsSection;

public class UnitsSection extends SettingsSection {
    private FirebaseAnalytics firebaseAnalytics;
    private SwitchCompat distanceUnitsSwitch;
    private SwitchCompat radiationUnitsSwitch;

    public UnitsSection(View rootView, SettingsRepository settingsRepository,
                        SwitchCompat distanceUnitsSwitch, SwitchCompat radiationUnitsSwitch,
                        FirebaseAnalytics firebaseAnalytics) {
        super(rootView, settingsRepository);
        this.distanceUnitsSwitch = distanceUnitsSwitch;
        this.radiationUnitsSwitch = radiationUnitsSwitch;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    protected void initSectionOnClickListener() {
        // Both listeners share this section's repository and analytics instance. Every toggle goes
        // straight back to the repository, so this class keeps no switch state of its own.
        distanceUnitsSwitch.setOnCheckedChangeListener(new DistanceUnitsOnCheckedChangeListener(settingsRepository, firebaseAnalytics));
        radiationUnitsSwitch.setOnCheckedChangeListener(new RadiationUnitsOnCheckedChangeListener(settingsRepository, firebaseAnalytics));
        initInfoOnClickListener();
    }

    @Override
    protected void initSectionValues() {
        AbstractSettingsModel settingsModel = settingsRepository.readSettingsInputs();

        // With no stored model, both switches start unchecked. That is the state the listeners log
        // as SET_MM and SET_CI.
        if(settingsModel != null){
            // Android's setChecked runs an attached OnCheckedChangeListener whenever the state
            // actually changes. If the listeners are already set when this runs, it also saves the
            // model and logs events.
            distanceUnitsSwitch.setChecked(settingsModel.isInchActive());
            radiationUnitsSwitch.setChecked(settingsModel.isBqActive());
        } else  {
            distanceUnitsSwitch.setChecked(false);
            radiationUnitsSwitch.setChecked(false);
        }
    }

    void initInfoOnClickListener() {
        // The info icon opens the units dialog layout, tagged with SettingsSections.UNITS for the
        // dialog listener's analytics.
        rootView.findViewById(R.id.settings_units_info).setOnClickListener(new InfoOnClickListener(R.layout.settings_units_info_dialog, SettingsSections.UNITS, firebaseAnalytics));
    }
}
