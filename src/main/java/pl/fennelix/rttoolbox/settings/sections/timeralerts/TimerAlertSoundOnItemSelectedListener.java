/*
 * Saves the timer sound alert flag when its switch is toggled, then logs an enable or disable
 * analytics event. The model is read fresh from the repository, so only the sound field changes
 * and the other stored settings are written back as read.
 */
package pl.fennelix.rttoolbox.settings.sections.timeralerts;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.analytics.AnalyticsEvents;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;

public class TimerAlertSoundOnItemSelectedListener implements CompoundButton.OnCheckedChangeListener{

    private SettingsRepository settingsRepository;

    private FirebaseAnalytics firebaseAnalytics;

    public TimerAlertSoundOnItemSelectedListener(SettingsRepository settingsRepository, FirebaseAnalytics firebaseAnalytics) {
        this.settingsRepository = settingsRepository;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AbstractSettingsModel model = settingsRepository.readSettingsInputs();
        // Android also calls this listener when setChecked changes the state from code, so filling
        // the switches in initSectionValues can save and log too.
        model.setSound(isChecked);
        settingsRepository.saveSettingsInputs(model);
        logEvent(isChecked);
    }

    /**
     * true logs ENABLE_SOUND_ALARM and false logs DISABLE_SOUND_ALARM, each with an empty Bundle.
     */
    void logEvent(boolean selectedItem) {
        Bundle bundle = new Bundle();
        if (selectedItem)
            firebaseAnalytics.logEvent(AnalyticsEvents.ENABLE_SOUND_ALARM, bundle);
        else
            firebaseAnalytics.logEvent(AnalyticsEvents.DISABLE_SOUND_ALARM, bundle);
    }
}
