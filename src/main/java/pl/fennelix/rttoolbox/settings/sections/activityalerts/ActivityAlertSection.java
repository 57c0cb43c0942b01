/*
 * Builds the activity-alert settings row with two spinners, one for the warning level and one for
 * the error level. Both are filled from the ActivityAlertValues list and preset from the saved
 * settings model, or from the FIFTY and SEVENTY_FIVE defaults when nothing is saved. The image and
 * text beside each spinner forward clicks to it. Each spinner gets an item-selected listener that
 * writes its choice back through settingsRepository, and choosing a warning level also rebuilds
 * the error spinner so it offers only higher levels. The order in which the two SettingsSection
 * hooks run decides which adapter the warning listener holds.
 */
package pl.fennelix.rttoolbox.settings.sections.activityalerts;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.dialog.InfoOnClickListener;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.ActivityAlertValues;
import pl.fennelix.rttoolbox.settings.model.SettingsSections;
import pl.fennelix.rttoolbox.settings.sections.SettingsSection;

public class ActivityAlertSection extends SettingsSection {

	/**
	 * Shared by both spinners once setSpinnerAdapterOnInputs runs; that method replaces whatever
	 * adapter the constructor stored here.
	 */
	private ArrayAdapter spinnerAddapter;
	private Spinner warningInput;
	private Spinner errorInput;
	private FirebaseAnalytics firebaseAnalytics;

	public ActivityAlertSection(View rootView, SettingsRepository settingsRepository, ArrayAdapter spinnerAddapter, Spinner warningInput, Spinner errorInput,
								FirebaseAnalytics firebaseAnalytics) {
		super(rootView, settingsRepository);
		this.spinnerAddapter = spinnerAddapter;
		this.warningInput = warningInput;
		this.errorInput = errorInput;
		this.firebaseAnalytics = firebaseAnalytics;
	}

	@Override
	protected void initSectionOnClickListener() {
		initWarningOnClickListener();
		initErrorOnClickListener();
		initInfoOnClickListener();
	}

	protected void initInfoOnClickListener() {
		View info = rootView.findViewById(R.id.settings_activity_info);

		info.setOnClickListener(new InfoOnClickListener(R.layout.settings_activity_info_dialog, SettingsSections.SOURCE_ACTIVITY_ALERTS, firebaseAnalytics));
	}

	protected void initErrorOnClickListener() {
		View errorImage = rootView.findViewById(R.id.settings_activity_error_level_image);
		View errorText = rootView.findViewById(R.id.settings_activity_error_level);

		ActivityAlertErrorOnClickListener onClickListener = new ActivityAlertErrorOnClickListener(errorInput);

		errorImage.setOnClickListener(onClickListener);
		errorText.setOnClickListener(onClickListener);
		// Error choices are saved by ErrorOnItemSelectedListener, and nothing narrows the warning
		// list from this side.
		errorInput.setOnItemSelectedListener(new ErrorOnItemSelectedListener(settingsRepository));
	}

	protected void initWarningOnClickListener() {
		View warningImage = rootView.findViewById(R.id.settings_activity_warrning_level_image);
		View warningText = rootView.findViewById(R.id.settings_activity_warrning_level);

		ActivityAlertWarningOnClickListener onClickListener = new ActivityAlertWarningOnClickListener(warningInput);

		warningImage.setOnClickListener(onClickListener);
		warningText.setOnClickListener(onClickListener);
		// The listener gets spinnerAddapter's value at this moment, which the updater uses only as
		// a non-null gate. It gets the error spinner looked up by id, not the errorInput field.
		warningInput.setOnItemSelectedListener(new WarrningOnIttemSelectedListener(settingsRepository, spinnerAddapter, rootView.findViewById(R.id
				.settings_activity_error_input)));
	}

	@Override
	protected void initSectionValues() {
		setSpinnerAdapterOnInputs();
		setInputs();
	}

	protected void setInputs() {
		// A null model means nothing has been saved yet, which selects the default branch.
		AbstractSettingsModel settingsModel = settingsRepository.readSettingsInputs();

		if (settingsModel != null) {
			setInputsWithValuesFromRepository(warningInput, errorInput, spinnerAddapter, settingsModel);
		} else {
			setInputsWithDefaultValues(warningInput, errorInput, spinnerAddapter);
		}
	}

	/**
	 * Defaults are warning at FIFTY and error at SEVENTY_FIVE, located by their string values in
	 * the adapter.
	 */
	protected void setInputsWithDefaultValues(Spinner warrningspinner, Spinner errorspinner, ArrayAdapter adapter) {
		int warnPos = adapter.getPosition(ActivityAlertValues.FIFTY.getValue());
		int errorPos = adapter.getPosition(ActivityAlertValues.SEVENTY_FIVE.getValue());

		warrningspinner.setSelection(warnPos);
		errorspinner.setSelection(errorPos);
	}

	protected void setInputsWithValuesFromRepository(Spinner warrningspinner, Spinner errorspinner, ArrayAdapter adapter, AbstractSettingsModel settingsModel) {
		// getPosition gives -1 when the saved string is not among the adapter's items.
		int warnPos = adapter.getPosition(settingsModel.getSourceActivityAlertWarning());
		int errorPos = adapter.getPosition(settingsModel.getSourceActivityAlertError());

		warrningspinner.setSelection(warnPos);
		errorspinner.setSelection(errorPos);
	}

	protected void setSpinnerAdapterOnInputs() {
		// Replaces the adapter passed to the constructor; both spinners then share this one
		// instance.
		spinnerAddapter = createSpinnerAddapter();

		spinnerAddapter.setDropDownViewResource(R.layout.calculate_time_spinner);
		warningInput.setAdapter(spinnerAddapter);
		errorInput.setAdapter(spinnerAddapter);
	}

	protected ArrayAdapter createSpinnerAddapter() {
		return new ArrayAdapter(rootView.getContext(), R.layout.settings_spinner, getAlertValues());
	}

	protected String[] getAlertValues() {
		// Takes the first ten ActivityAlertValues constants in declaration order. The enum must
		// have at least ten, and any beyond the tenth are not offered here.
		String[] values = new String[10];

		ActivityAlertValues[] alertValues = ActivityAlertValues.values();

		for (int i = 0; i < 10; ++i) {
			values[i] = alertValues[i].getValue();
		}

		return values;
	}

}
