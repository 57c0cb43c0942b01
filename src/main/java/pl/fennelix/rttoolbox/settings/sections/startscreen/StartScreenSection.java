/*
 * Sets up the start-screen spinner on the settings screen. The spinner is filled with the
 * StartScreenValues labels in declaration order, and the saved screen is preselected. The
 * selection listener and the info button are wired up as well. initSectionOnClickListener attaches
 * only the StartScreenOnItemSelectedListener. initSectionValues positions the spinner and then
 * registers the info dialog listener.
 */
package pl.fennelix.rttoolbox.settings.sections.startscreen;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.dialog.InfoOnClickListener;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.SettingsSections;
import pl.fennelix.rttoolbox.settings.model.StartScreenValues;
import pl.fennelix.rttoolbox.settings.sections.SettingsSection;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class StartScreenSection extends SettingsSection {

    private Spinner startScreenSpinner;
    private FirebaseAnalytics firebaseAnalytics;

    public StartScreenSection(View rootView, SettingsRepository settingsRepository, Spinner startScreenSpinner, FirebaseAnalytics firebaseAnalytics) {
        super(rootView, settingsRepository);
        this.startScreenSpinner = startScreenSpinner;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    protected void initSectionOnClickListener() {
        // The listener gets its own SettingsRepository over a new SharedPreferencesProvider, not
        // the injected settingsRepository.
        startScreenSpinner.setOnItemSelectedListener(
                new StartScreenOnItemSelectedListener(
                        new SettingsRepository(
                                new SharedPreferencesProvider()), firebaseAnalytics));
    }

    @Override
    protected void initSectionValues() {
        setPositionInSpinnerAdapter(settingsRepository.readSettingsInputs());
        // In this section the info listener is attached here rather than in
        // initSectionOnClickListener.
        initInfoOnClickListener();
    }

    /**
     * Tapping the info view opens the start-screen dialog layout, tagged with
     * SettingsSections.STARTS_SCREEN.
     */
    protected void initInfoOnClickListener() {
        rootView.findViewById(R.id.settings_start_screen_info)
                .setOnClickListener(
                        new InfoOnClickListener(
                                R.layout.settings_start_screen_info_dialog,
                                SettingsSections.STARTS_SCREEN,
                                firebaseAnalytics));
    }

    /**
     * A new adapter is built and attached on each call, with its dropdown rows using
     * calculate_time_spinner.
     */
    protected void setPositionInSpinnerAdapter(AbstractSettingsModel settingsData) {
        ArrayAdapter<String> adapter = createSpinnerAdapter();
        adapter.setDropDownViewResource(R.layout.calculate_time_spinner);
        startScreenSpinner.setAdapter(adapter);
        // Index 0, the first StartScreenValues constant, is used when there are no settings or no
        // stored start screen.
        int position = 0;
        if(settingsData != null && settingsData.getStartScreen() != null) {
            // getPosition matches by string equality, so the saved value must equal one of the
            // getValue labels.
            position = adapter.getPosition(settingsData.getStartScreen());
        }
        startScreenSpinner.setSelection(position);
    }

    protected ArrayAdapter<String> createSpinnerAdapter() {
        return new ArrayAdapter<>(
                rootView.getContext(),
                R.layout.settings_spinner,
                getStartScreens());
    }

    /**
     * Labels keep enum declaration order, so adapter position i shows constant i. These are the
     * same getValue strings the listener saves and compares.
     */
    protected String[] getStartScreens() {
        StartScreenValues[] startScreens = StartScreenValues.values();
        String[] screens = new String[startScreens.length];

        for(int i = 0; i < screens.length; i++) {
            screens[i] = startScreens[i].getValue();
        }
        return screens;
    }
}
