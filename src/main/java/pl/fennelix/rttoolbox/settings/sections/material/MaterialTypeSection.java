/*
 * Sets up the inspected-material spinner on the settings screen. The spinner is filled with the
 * MaterialType names in declaration order, and the saved material is preselected. The listener and
 * the info button are wired up as well. initSectionOnClickListener attaches a
 * MaterialTypeOnItemSelectedListener and the info dialog listener. initSectionValues reads the
 * stored settings through the injected repository and positions the spinner.
 */
package pl.fennelix.rttoolbox.settings.sections.material;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.dialog.InfoOnClickListener;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.MaterialType;
import pl.fennelix.rttoolbox.settings.model.SettingsSections;
import pl.fennelix.rttoolbox.settings.sections.SettingsSection;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class MaterialTypeSection extends SettingsSection {

    private Spinner materialSpinner;
    private FirebaseAnalytics firebaseAnalytics;

    public MaterialTypeSection(View rootView, SettingsRepository settingsRepository, Spinner materialSpinner, FirebaseAnalytics firebaseAnalytics) {
        super(rootView, settingsRepository);
        this.materialSpinner = materialSpinner;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    protected void initSectionOnClickListener() {
        // The listener gets a new SettingsRepository over a new SharedPreferencesProvider, not the
        // injected settingsRepository.
        materialSpinner.setOnItemSelectedListener(
                new MaterialTypeOnItemSelectedListener(
                        new SettingsRepository(
                                new SharedPreferencesProvider()), firebaseAnalytics));
        initInfoOnClickListener();
    }

    @Override
    protected void initSectionValues() {
        setPositionInSpinnerAdapter(settingsRepository.readSettingsInputs());
    }

    /**
     * Tapping the info view opens the material dialog layout, tagged with the INSPECTED_MATERIAL
     * section.
     */
    protected void initInfoOnClickListener() {
        rootView.findViewById(R.id.settings_material_type_info)
                .setOnClickListener(
                        new InfoOnClickListener(
                                R.layout.settings_material_type_info_dialog,
                                SettingsSections.INSPECTED_MATERIAL,
                                firebaseAnalytics));
    }

    /**
     * A new adapter is built and attached on each call, with its dropdown rows using
     * calculate_time_spinner.
     */
    protected void setPositionInSpinnerAdapter(AbstractSettingsModel settingsData) {
        ArrayAdapter<String> adapter = createSpinnerAdapter();
        adapter.setDropDownViewResource(R.layout.calculate_time_spinner);
        materialSpinner.setAdapter(adapter);
        // Index 0, the first MaterialType, is used when there are no settings or no stored
        // material.
        int position = 0;
        if(settingsData != null && settingsData.getMaterial() != null) {
            // ArrayAdapter.getPosition matches by equals, so the stored string must equal one of
            // the MaterialType names. The listener only ever saves such names.
            position = adapter.getPosition(settingsData.getMaterial());
        }
        materialSpinner.setSelection(position);
    }

    protected ArrayAdapter<String> createSpinnerAdapter() {
        return new ArrayAdapter<>(
                rootView.getContext(),
                R.layout.settings_spinner,
                getMaterialTypes());
    }

    /**
     * Each label is getName, the same value the listener compares and stores. This keeps the
     * stored material and the adapter positions consistent.
     */
    protected String[] getMaterialTypes() {
        MaterialType[] materialTypes = MaterialType.values();
        String[] types = new String[materialTypes.length];

        for(int i = 0; i < types.length; i++) {
            types[i] = materialTypes[i].getName();
        }
        return types;
    }
}
