/*
 * Handles a new choice in the timer alert level spinner: it loads the stored settings model,
 * records the chosen level on it, saves it back through SettingsRepository and logs a matching
 * Firebase Analytics event. When no model is stored yet, it creates one with the ZERO level and
 * saves that instead. The values it compares against come from TimerAlertLevels, the same source
 * TimerAlertSection uses to fill the spinner, so each spinner entry can match one branch of
 * logEvent.
 */
package pl.fennelix.rttoolbox.settings.sections.timeralerts;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.analytics.AnalyticsEvents;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.SettingsModel;
import pl.fennelix.rttoolbox.settings.model.TimerAlertLevels;

public class TimeAlertLevelsSpinnerOnItItemSelectListener implements AdapterView.OnItemSelectedListener {

    private SettingsRepository settingsRepository;

    private FirebaseAnalytics firebaseAnalytics;

    public TimeAlertLevelsSpinnerOnItItemSelectListener(SettingsRepository settingsRepository, FirebaseAnalytics firebaseAnalytics) {
        this.settingsRepository = settingsRepository;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reading a fresh model on every selection picks up changes the switch listeners saved in
        // the meantime, so saving it does not overwrite them.
        AbstractSettingsModel model = settingsRepository.readSettingsInputs();
        if (model != null) {
            // The cast holds because TimerAlertSection builds the spinner adapter from a String
            // array of level values.
            String selectedItem = (String) parent.getSelectedItem();
            model.setTimerAlertsLevel(selectedItem);
            logEvent(selectedItem);
        } else {
            // No saved settings yet: store a fresh model with the default alert level
            model = createSettingsModel();
            // The chosen item is not read in this branch, so a selection made while nothing is
            // stored always saves ZERO and logs no event.
            model.setTimerAlertsLevel(TimerAlertLevels.ZERO.getValue());
        }
        // Runs in both branches, so after any selection some model is stored.
        settingsRepository.saveSettingsInputs(model);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Subclasses can override this to supply a different model when nothing is stored yet.
     */
    protected SettingsModel createSettingsModel() {
        return new SettingsModel();
    }

    /**
     * Compares the string by equality against each level's value in turn; a value equal to
     * TimerAlertLevels.TEN.getValue() logs SET_TIME_ALERT_TO_10. A string that matches no level
     * logs nothing. Each event is sent with an empty Bundle, so it carries no parameters.
     */
    void logEvent(String selectedItem) {
        Bundle bundle = new Bundle();
        if (selectedItem.equals(TimerAlertLevels.ZERO.getValue()))
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_TIME_ALERT_TO_0, bundle);
        else if (selectedItem.equals(TimerAlertLevels.FIVE.getValue()))
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_TIME_ALERT_TO_5, bundle);
        else if (selectedItem.equals(TimerAlertLevels.TEN.getValue()))
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_TIME_ALERT_TO_10, bundle);
        else if (selectedItem.equals(TimerAlertLevels.FIVETEEN.getValue()))
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_TIME_ALERT_TO_15, bundle);
        else if (selectedItem.equals(TimerAlertLevels.TWENTY.getValue()))
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_TIME_ALERT_TO_20, bundle);
        else if (selectedItem.equals(TimerAlertLevels.TWENTY_FIVE.getValue()))
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_TIME_ALERT_TO_25, bundle);
        else if (selectedItem.equals(TimerAlertLevels.THIRTY.getValue()))
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_TIME_ALERT_TO_30, bundle);
        else if (selectedItem.equals(TimerAlertLevels.THIRTY_FIVE.getValue()))
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_TIME_ALERT_TO_35, bundle);
        else if (selectedItem.equals(TimerAlertLevels.FORTY.getValue()))
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_TIME_ALERT_TO_40, bundle);
        else if (selectedItem.equals(TimerAlertLevels.FORTY_FIVE.getValue()))
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_TIME_ALERT_TO_45, bundle);
        else if (selectedItem.equals(TimerAlertLevels.FIFTY.getValue()))
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_TIME_ALERT_TO_50, bundle);
        else if (selectedItem.equals(TimerAlertLevels.FIFTY_FIVE.getValue()))
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_TIME_ALERT_TO_55, bundle);
    }

}
