/*
 * Saves the warning-level spinner's choice and keeps the error spinner's options above it. With a
 * saved model, the warning field is set to the selected string, the error list is rebuilt through
 * ErrorSpinnerValuesUpdater, and the model is saved. The old error value stays selected only if it
 * is still above the new warning. With no saved model, a new SettingsModel holding the FIFTY
 * default is stored and the error list is left alone.
 */
package pl.fennelix.rttoolbox.settings.sections.activityalerts;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.ActivityAlertValues;
import pl.fennelix.rttoolbox.settings.model.SettingsModel;

public class WarrningOnIttemSelectedListener implements AdapterView.OnItemSelectedListener {

	private SettingsRepository settingsRepository;
	/**
	 * Passed on to the updater, which uses it only to decide whether to rebuild the error list.
	 */
	private ArrayAdapter errorSpinnerAdapter;
	private View errorInput;

	public WarrningOnIttemSelectedListener(SettingsRepository settingsRepository, ArrayAdapter errorSpinnerAdapter, View errorInput) {
		this.settingsRepository = settingsRepository;
		this.errorSpinnerAdapter = errorSpinnerAdapter;
		this.errorInput = errorInput;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		AbstractSettingsModel settingsModel = settingsRepository.readSettingsInputs();

		if (settingsModel != null) {
			settingsModel.setSourceActivityAlertWarning((String) parent.getSelectedItem());

			updateErrorSpinnerValues(parent, settingsModel, new ErrorSpinnerValuesUpdater());
		} else {
			settingsModel = createSettingsModel();
			settingsModel.setSourceActivityAlertWarning(ActivityAlertValues.FIFTY.getValue());
		}

		settingsRepository.saveSettingsInputs(settingsModel);
	}

	protected SettingsModel createSettingsModel() {
		return new SettingsModel();
	}

	protected void updateErrorSpinnerValues(AdapterView<?> parent, AbstractSettingsModel settingsModel, ErrorSpinnerValuesUpdater errorSpinnerValuesUpdater) {
		// errorInput must be a Spinner for this cast to succeed.
		errorSpinnerValuesUpdater.updateErrorSpinnerValues(settingsModel, errorSpinnerAdapter, parent, (Spinner) errorInput);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
