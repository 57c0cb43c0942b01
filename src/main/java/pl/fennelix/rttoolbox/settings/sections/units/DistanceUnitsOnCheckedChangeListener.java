/*
 * Reacts to the distance-units switch. Each toggle reads the stored settings model, sets its inch
 * flag to the new checked state, and writes the model back through the repository. It then logs
 * SET_INCH or SET_MM to Firebase Analytics. Because it reads, changes and then saves, every other
 * setting in the model is written back exactly as it was read.
 */
package pl.fennelix.rttoolbox.settings.sections.units;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.analytics.AnalyticsEvents;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;

public class DistanceUnitsOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private SettingsRepository settingsRepository;
    private FirebaseAnalytics firebaseAnalytics;

    public DistanceUnitsOnCheckedChangeListener(SettingsRepository settingsRepository,
                                                FirebaseAnalytics firebaseAnalytics) {
        this.settingsRepository = settingsRepository;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The whole stored model is loaded rather than a new one built, so only the inch flag
        // differs when it is saved again.
        AbstractSettingsModel settingsModel = settingsRepository.readSettingsInputs();
        settingsModel.setInchActive(isChecked);
        settingsRepository.saveSettingsInputs(settingsModel);
        logEvent(isChecked);
    }

    /**
     * The Bundle is empty, so the event name alone records which unit was picked.
     */
    void logEvent(boolean isChecked){
        Bundle bundle = new Bundle();
        if(isChecked){
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_INCH, bundle);
        } else {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_MM, bundle);
        }
    }
}
