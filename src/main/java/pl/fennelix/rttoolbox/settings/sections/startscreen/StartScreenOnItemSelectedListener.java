/*
 * Saves the start screen picked in a settings spinner and logs the choice. onItemSelected reads
 * the settings model and sets its start screen to the selected label. It saves the model and then
 * calls logEvent. Only the SOURCE and TIME_CALCULATOR values send an event; any other label is
 * saved without one.
 */
package pl.fennelix.rttoolbox.settings.sections.startscreen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.analytics.AnalyticsEvents;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.StartScreenValues;

public class StartScreenOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private SettingsRepository settingsRepository;
    private FirebaseAnalytics firebaseAnalytics;

    public StartScreenOnItemSelectedListener(SettingsRepository settingsRepository, FirebaseAnalytics firebaseAnalytics) {
        this.settingsRepository = settingsRepository;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentSpinner, View view, int position, long row) {
        AbstractSettingsModel settingsData = settingsRepository.readSettingsInputs();

        // The cast needs a String adapter, which StartScreenSection builds from the
        // StartScreenValues values.
        String selected = (String) parentSpinner.getSelectedItem();
        settingsData.setStartScreen(selected);

        // The choice is saved before logging, so the setting persists even if logging fails.
        settingsRepository.saveSettingsInputs(settingsData);
        logEvent(selected);
    }

    /**
     * A cleared selection leaves the stored start screen unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parentView) {

    }

    /**
     * Labels are compared by exact equality with each enum value, and every event is sent with an
     * empty Bundle.
     */
    void logEvent(String selected) {
        Bundle bundle = new Bundle();
        if ( selected.equals(StartScreenValues.SOURCE.getValue())) {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_START_SCREEN_SOURCE, bundle);
        } else if ( selected.equals(StartScreenValues.TIME_CALCULATOR.getValue())) {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_START_SCREEN_TIME, bundle);
        }
    }
}
