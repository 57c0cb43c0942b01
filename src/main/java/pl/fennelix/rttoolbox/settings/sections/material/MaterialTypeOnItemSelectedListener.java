/*
 * Saves the inspected material picked in a settings spinner and logs the choice. onItemSelected
 * reads the settings model and maps the selected label to a MaterialType by name through
 * getSelectedMaterialType. It stores that type's name, or CARBON_STEEL's name when nothing
 * matches, and saves the model. An event is sent only when a type matched. logEvent maps eight
 * specific names to their own events and sends SET_CONCRETE for any other name.
 */
package pl.fennelix.rttoolbox.settings.sections.material;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.analytics.AnalyticsEvents;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.MaterialType;

public class MaterialTypeOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private SettingsRepository settingsRepository;
    private FirebaseAnalytics firebaseAnalytics;

    public MaterialTypeOnItemSelectedListener(SettingsRepository settingsRepository, FirebaseAnalytics firebaseAnalytics) {
        this.settingsRepository = settingsRepository;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentSpinner, View view, int position, long id) {
        AbstractSettingsModel settingsData = settingsRepository.readSettingsInputs();
        // This is the fallback material used when the label matches no MaterialType name.
        MaterialType defaultType = MaterialType.CARBON_STEEL;
        String selected = (String) parentSpinner.getSelectedItem();

        // Unknown selections fall back to carbon steel and are not logged
        String selectedMaterialType = defaultType.getName();
        MaterialType materialType = getSelectedMaterialType(selected);
        if(materialType!=null) {
            selectedMaterialType = materialType.getName();
            logEvent(selectedMaterialType);
        }
        // The stored value is always a MaterialType name, never an arbitrary spinner string.
        settingsData.setMaterial(selectedMaterialType);

        // The save happens whether or not a match was found, so an unknown label overwrites the
        // previous material with carbon steel.
        settingsRepository.saveSettingsInputs(settingsData);
    }

    /**
     * A cleared selection leaves the stored material unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parentView) {

    }

    /**
     * The scan runs in enum declaration order and stops at the first equal name. It returns null
     * when nothing matches, including when selected is null, because equals(null) is false.
     */
    protected MaterialType getSelectedMaterialType(String selected) {
        MaterialType[] types = MaterialType.values();

        MaterialType returnType = null;

        for(MaterialType materialType: types) {
            if(materialType.getName().equals(selected)) {
                returnType = materialType;
                break;
            }
        }
        return returnType;
    }

    /**
     * The method is only called with a matched type's name. Any constant other than the eight
     * named here therefore falls to the final branch and is logged as SET_CONCRETE.
     */
    void logEvent(String selectedMaterialType) {
        Bundle bundle = new Bundle();
        if (selectedMaterialType.equals(MaterialType.CARBON_STEEL.getName())) {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_CARBON_STEEL, bundle);
        } else if (selectedMaterialType.equals(MaterialType.STAINLESS_STEEL.getName())) {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_STAINLESS, bundle);
        } else if (selectedMaterialType.equals(MaterialType.ALUMINIUM.getName())) {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_ALUMINIUM, bundle);
        } else if (selectedMaterialType.equals(MaterialType.COPPER.getName())) {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_COOPER, bundle);
        } else if (selectedMaterialType.equals(MaterialType.TITANIUM.getName())) {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_TITANIUM, bundle);
        } else if (selectedMaterialType.equals(MaterialType.NICKEL.getName())) {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_NICKEL, bundle);
        } else if (selectedMaterialType.equals(MaterialType.ZINC.getName())) {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_ZINC, bundle);
        } else if (selectedMaterialType.equals(MaterialType.PLASTICS.getName())) {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_PLASTIC, bundle);
        } else {
            firebaseAnalytics.logEvent(AnalyticsEvents.SET_CONCRETE, bundle);
        }
    }
}
