/*
 * Narrows the error-level spinner to the alert values above the current warning level and then
 * redraws the row. updateErrorSpinnerValues asks createLimitedErrorValues for the slice of
 * ActivityAlertValues after the warning's index. It puts that slice in a fresh adapter on the
 * error spinner and reselects the saved error value if it survived the cut.
 */
package pl.fennelix.rttoolbox.settings.sections.activityalerts;

import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import org.apache.commons.lang3.ArrayUtils;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.ActivityAlertValues;
import pl.fennelix.rttoolbox.utils.GlobalApplication;

public class ErrorSpinnerValuesUpdater {

	public void updateErrorSpinnerValues(AbstractSettingsModel settingsModel, ArrayAdapter spinnerAddapter, AdapterView parent, Spinner errorSpinner) {
		String[] errorValues = createLimitedErrorValues(settingsModel.getSourceActivityAlertWarning());

		// The passed adapter is only checked for null; when it is null the error spinner keeps its
		// current list.
		if (spinnerAddapter != null) {
			ArrayAdapter errorSpinnerAdapter = createErrorAdapter(errorValues);
			errorSpinnerAdapter.setDropDownViewResource(R.layout.calculate_time_spinner);
			errorSpinner.setAdapter(errorSpinnerAdapter);

			int errorValuePostion = errorSpinnerAdapter.getPosition(settingsModel.getSourceActivityAlertError());

			if (errorValuePostion != -1) {
				errorSpinner.setSelection(errorValuePostion);
			}
		}

		// The parent of the view passed in as parent must be a RelativeLayout, or this cast
		// throws.
		RelativeLayout section = (RelativeLayout) parent.getParent();

		section.invalidate();
	}

	protected ArrayAdapter createErrorAdapter(String[] errorValues) {
		return new ArrayAdapter(GlobalApplication.getAppContext(), R.layout.settings_spinner, errorValues);
	}

	protected String[] createLimitedErrorValues(String warrningLevel) {
		int warrningIndex = ArrayUtils.indexOf(getActivityAlertValues(), warrningLevel);

		return getLimitedAlertValues(warrningIndex);
	}

	// Values strictly above the warning level
	private String[] getLimitedAlertValues(int warrningIndex) {
		// With ten values and the warning at index 2, length is 7 and copying starts at index 3.
		// An unknown warning gives index -1, so every value is kept, and a warning equal to the
		// last value gives an empty list.
		int length = ActivityAlertValues.values().length - warrningIndex - 1;
		String[] values = new String[length];

		for (int i = 0; i < length; ++i) {
			values[i] = ActivityAlertValues.values()[i + 1 + warrningIndex].getValue();
		}

		return values;
	}

	private String[] getActivityAlertValues() {
		int activityCount = ActivityAlertValues.values().length;
		String[] values = new String[ActivityAlertValues.values().length];

		for (int i = 0; i < activityCount; ++i) {
			values[i] = ActivityAlertValues.values()[i].getValue();
		}

		return values;
	}

}
