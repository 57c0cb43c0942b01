/*
 * Sets up the film-producer spinner on the settings screen. The spinner is filled with the
 * FilmProducers labels in declaration order, and the saved producer is preselected. The listener
 * and the info button are wired up as well. initSectionOnClickListener attaches a
 * FilmProducerOnItemSelectListener and the info dialog listener. initSectionValues reads the
 * stored settings through the injected repository and then builds and selects the adapter.
 */
package pl.fennelix.rttoolbox.settings.sections.filmtype;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.dialog.InfoOnClickListener;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.FilmProducers;
import pl.fennelix.rttoolbox.settings.model.SettingsSections;
import pl.fennelix.rttoolbox.settings.sections.SettingsSection;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class FilmProducerSection extends SettingsSection {

    private Spinner filmTypeSpinner;
    private FirebaseAnalytics firebaseAnalytics;

    public FilmProducerSection(View rootView, SettingsRepository settingsRepository, Spinner filmTypeSpinner, FirebaseAnalytics firebaseAnalytics) {
        super(rootView, settingsRepository);
        this.filmTypeSpinner = filmTypeSpinner;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    protected void initSectionOnClickListener() {
        // The listener is given its own SettingsRepository over a new SharedPreferencesProvider
        // rather than the injected settingsRepository. Reads and writes from the spinner therefore
        // go through a separate instance.
        filmTypeSpinner.setOnItemSelectedListener(
                new FilmProducerOnItemSelectListener(
                        new SettingsRepository(
                                new SharedPreferencesProvider()), firebaseAnalytics));
        initInfoOnClickListener();
    }

    @Override
    protected void initSectionValues() {
        setPositionInSpinnerAdapter(settingsRepository.readSettingsInputs());
    }

    /**
     * Tapping the info view opens the film-type dialog layout, tagged with the FILM_TYPE section
     * for analytics.
     */
    protected void initInfoOnClickListener() {
        rootView.findViewById(R.id.settings_film_type_info)
                .setOnClickListener(
                        new InfoOnClickListener(
                                R.layout.settings_film_type_info_dialog,
                                SettingsSections.FILM_TYPE,
                                firebaseAnalytics));
    }

    /**
     * A fresh adapter is built and attached on every call, so the list always reflects the current
     * FilmProducers constants.
     */
    protected void setPositionInSpinnerAdapter(AbstractSettingsModel settingsData) {
        ArrayAdapter<String> adapter = createSpinnerAdapter();
        // The closed spinner uses settings_spinner, while dropdown rows use this separate layout.
        adapter.setDropDownViewResource(R.layout.calculate_time_spinner);
        filmTypeSpinner.setAdapter(adapter);
        // With no stored settings or no saved producer, index 0 is selected, which is the first
        // FilmProducers constant.
        int position = 0;
        if(settingsData != null && settingsData.getFilmProducer() != null) {
            // The match is by string equality, so the saved producer must equal one of the labels
            // from getFilmProducers.
            position = adapter.getPosition(settingsData.getFilmProducer());
        }
        filmTypeSpinner.setSelection(position);
    }

    protected ArrayAdapter<String> createSpinnerAdapter() {
        return new ArrayAdapter<>(
                rootView.getContext(),
                R.layout.settings_spinner,
                getFilmProducers());
    }

    /**
     * Labels keep enum declaration order, so adapter position i shows constant i; for example, the
     * third constant sits at index 2.
     */
    protected String[] getFilmProducers() {
        FilmProducers[] filmTypes = FilmProducers.values();
        String[] types = new String[filmTypes.length];

        for(int i = 0; i < types.length; i++) {
            types[i] = filmTypes[i].getValue();
        }
        return types;
    }
}
