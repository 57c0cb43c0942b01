/*
 * Saves the error-level spinner's choice into the settings model on each selection. When a model
 * exists, only its error field changes to the selected string before it is saved back. When none
 * is saved yet, a new SettingsModel holding the SEVENTY_FIVE default is stored instead of the
 * selected item.
 */
package pl.fennelix.rttoolbox.settings.sections.activityalerts;

import android.view.View;
import android.widget.AdapterView;

import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.ActivityAlertValues;
import pl.fennelix.rttoolbox.settings.model.SettingsModel;

public class ErrorOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

	private SettingsRepository settingsRepository;

	public ErrorOnItemSelectedListener(SettingsRepository settingsRepository) {
		this.settingsRepository = settingsRepository;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		AbstractSettingsModel settingsModel = settingsRepository.readSettingsInputs();

		if (settingsModel != null) {
			settingsModel.setSourceActivityAlertError((String) parent.getSelectedItem());
		} else {
			settingsModel = createSettingsModel();
			settingsModel.setSourceActivityAlertError(ActivityAlertValues.SEVENTY_FIVE.getValue());
		}

		settingsRepository.saveSettingsInputs(settingsModel);
	}

	/**
	 * Protected so a subclass can supply a different model instance.
	 */
	protected SettingsModel createSettingsModel(){
		return new SettingsModel();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
