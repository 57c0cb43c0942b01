/*
 * Saves the timer vibration alert flag when its switch is toggled, then logs an enable or disable
 * analytics event. It follows the same read, change one field, save, then log order as the sound
 * and visual listeners, so the other stored settings are written back as read.
 */
package pl.fennelix.rttoolbox.settings.sections.timeralerts;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.analytics.AnalyticsEvents;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;

public class TimerAlertVibrationOnItemSelectedListener implements CompoundButton.OnCheckedChangeListener {

    private SettingsRepository settingsRepository;

    private FirebaseAnalytics firebaseAnalytics;

    public TimerAlertVibrationOnItemSelectedListener(SettingsRepository settingsRepository, FirebaseAnalytics firebaseAnalytics) {
        this.settingsRepository = settingsRepository;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AbstractSettingsModel model = settingsRepository.readSettingsInputs();
        // Only the vibration flag changes; the save writes back the rest of the model exactly as
        // it was just read.
        model.setVibration(isChecked);
        settingsRepository.saveSettingsInputs(model);
        logEvent(isChecked);
    }

    void logEvent(boolean selectedItem) {
        // true maps to ENABLE_VIBRATION_ALARM and false to DISABLE_VIBRATION_ALARM, each sent with
        // an empty Bundle.
        Bundle bundle = new Bundle();
        if (selectedItem)
            firebaseAnalytics.logEvent(AnalyticsEvents.ENABLE_VIBRATION_ALARM, bundle);
        else
            firebaseAnalytics.logEvent(AnalyticsEvents.DISABLE_VIBRATION_ALARM, bundle);
    }

}
