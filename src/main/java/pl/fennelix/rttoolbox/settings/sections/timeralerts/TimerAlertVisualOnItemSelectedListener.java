/*
 * Saves the timer visual alert flag when its switch is toggled, then logs an analytics event. The
 * stored field is the visual flag, while the logged events are named DISPLAY, so analytics reports
 * show this switch under display alarm events.
 */
package pl.fennelix.rttoolbox.settings.sections.timeralerts;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.analytics.AnalyticsEvents;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;

public class TimerAlertVisualOnItemSelectedListener implements CompoundButton.OnCheckedChangeListener{

    private SettingsRepository settingsRepository;

    private FirebaseAnalytics firebaseAnalytics;

    public TimerAlertVisualOnItemSelectedListener(SettingsRepository settingsRepository, FirebaseAnalytics firebaseAnalytics) {
        this.settingsRepository = settingsRepository;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reading before every write keeps changes saved by the other section listeners, since
        // only the visual field is set before saving.
        AbstractSettingsModel model = settingsRepository.readSettingsInputs();
        model.setVisual(isChecked);
        settingsRepository.saveSettingsInputs(model);
        logEvent(isChecked);
    }

    void logEvent(boolean selectedItem) {
        Bundle bundle = new Bundle();
        // true logs ENABLE_DISPLAY_ALARM and false logs DISABLE_DISPLAY_ALARM, each with an empty
        // Bundle.
        if (selectedItem)
            firebaseAnalytics.logEvent(AnalyticsEvents.ENABLE_DISPLAY_ALARM, bundle);
        else
            firebaseAnalytics.logEvent(AnalyticsEvents.DISABLE_DISPLAY_ALARM, bundle);
    }
}
