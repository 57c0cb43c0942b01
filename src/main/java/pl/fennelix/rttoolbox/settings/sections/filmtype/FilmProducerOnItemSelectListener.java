/*
 * Saves the film producer picked in a settings spinner and reports the choice to Firebase
 * Analytics. For each selection, onItemSelected reads the whole stored settings model and replaces
 * only its producer field with the spinner's label. It writes the model back and then calls
 * logEvent, which picks the event by comparing the label with four FilmProducers values. A label
 * that matches none of them is still saved, but no event is sent.
 */
package pl.fennelix.rttoolbox.settings.sections.filmtype;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.analytics.AnalyticsEvents;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.FilmProducers;

public class FilmProducerOnItemSelectListener implements AdapterView.OnItemSelectedListener {

    private SettingsRepository settingsRepository;
    private FirebaseAnalytics firebaseAnalytics;

    public FilmProducerOnItemSelectListener(SettingsRepository settingsRepository, FirebaseAnalytics firebaseAnalytics) {
        this.settingsRepository = settingsRepository;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentSpinner, View view, int position, long row) {
        AbstractSettingsModel settingsData = settingsRepository.readSettingsInputs();

        // The cast needs an adapter of Strings; FilmProducerSection builds one from the
        // FilmProducers labels.
        String selected = (String) parentSpinner.getSelectedItem();
        settingsData.setFilmProducer(selected);

        // The choice is saved before the analytics call, so the setting persists even if logging
        // fails.
        settingsRepository.saveSettingsInputs(settingsData);
        logEvent(selected);
    }

    /**
     * Each check compares against an enum value, so the label must equal that value exactly. Every
     * event is sent with an empty Bundle.
     */
    void logEvent(String selected) {
        Bundle bundle = new Bundle();
        if ( selected.equals(FilmProducers.AGFA.getValue())) {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_FILM_TYPE_AGFA, bundle);
        } else if ( selected.equals(FilmProducers.FUJI.getValue())) {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_FILM_TYPE_FUJI, bundle);
        } else if ( selected.equals(FilmProducers.KODAK.getValue())) {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_FILM_TYPE_KODAK, bundle);
        } else if ( selected.equals(FilmProducers.R_FACTOR.getValue())) {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_FILM_TYPE_CUSTOM_R_FACTOR, bundle);
        }
    }

    /**
     * A cleared selection leaves the stored producer unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parentView) {

    }
}
