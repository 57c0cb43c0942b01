/*
 * Wires the correction-factor settings row: a spinner listing every CorrectionFactor name in
 * declaration order, preset from the saved model, plus an info icon that opens a dialog.
 * Selections are saved by CorrectionFactorOnItemSelectListener.
 */
package pl.fennelix.rttoolbox.settings.sections.correction;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.dialog.InfoOnClickListener;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.CorrectionFactor;
import pl.fennelix.rttoolbox.settings.model.SettingsSections;
import pl.fennelix.rttoolbox.settings.sections.SettingsSection;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class CorrectionFactorSection extends SettingsSection {

	private Spinner correctionFactorSpinner;
	private FirebaseAnalytics firebaseAnalytics;

	public CorrectionFactorSection(View rootView, SettingsRepository settingsRepository, Spinner correctionFactorSpinner, FirebaseAnalytics firebaseAnalytics) {
		super(rootView, settingsRepository);
		this.correctionFactorSpinner = correctionFactorSpinner;
		this.firebaseAnalytics = firebaseAnalytics;
	}

	@Override
	protected void initSectionOnClickListener() {
		// The listener writes through its own newly built SettingsRepository over a new
		// SharedPreferencesProvider. It does not use the inherited settingsRepository that
		// initSectionValues reads from.
		correctionFactorSpinner.setOnItemSelectedListener(
				new CorrectionFactorOnItemSelectListener(new SettingsRepository(new SharedPreferencesProvider()), firebaseAnalytics));

		initInfoOnClickListener();
	}

	@Override
	protected void initSectionValues() {
		setPositionInSpinnerAdapter(settingsRepository.readSettingsInputs());
	}

	protected void initInfoOnClickListener() {
		View info = rootView.findViewById(R.id.settings_correction_factor_info);

		info.setOnClickListener(new InfoOnClickListener(R.layout.settings_correction_factor_info_dialog, SettingsSections.CORRECTION_RATIO, firebaseAnalytics));
	}

	protected void setPositionInSpinnerAdapter(AbstractSettingsModel settingsModel) {
		// Index 0, the first CorrectionFactor constant, is selected when nothing is saved or the
		// saved model has no factor.
		int selectedIndex = 0;

		ArrayAdapter spinnerAdapter = createSpinnerAdapter();
		spinnerAdapter.setDropDownViewResource(R.layout.calculate_time_spinner);
		// The adapter is built here, so the spinner has no items until initSectionValues runs.
		correctionFactorSpinner.setAdapter(spinnerAdapter);

		if (settingsModel != null && settingsModel.getCorrectionFactor() != null) {
			// getPosition gives -1 if the stored name is not among the current factor names.
			selectedIndex = spinnerAdapter.getPosition(settingsModel.getCorrectionFactor());
		}

		correctionFactorSpinner.setSelection(selectedIndex);
	}

	protected ArrayAdapter createSpinnerAdapter() {
		return new ArrayAdapter(rootView.getContext(), R.layout.settings_spinner, getCorrectionFactors());
	}

	protected String[] getCorrectionFactors() {
		int length = CorrectionFactor.values().length;
		CorrectionFactor[] factors = CorrectionFactor.values();
		String[] values = new String[length];

		for (int i = 0; i < length; ++i) {
			values[i] = factors[i].getName();
		}

		return values;
	}
}
