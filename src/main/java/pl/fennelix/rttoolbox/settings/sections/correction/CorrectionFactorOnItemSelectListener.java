/*
 * Saves the correction factor picked in a spinner and reports the choice to Firebase Analytics.
 * onItemSelected matches the selected string against each CorrectionFactor name through
 * getSelectedFactor. On a match it stores that name and logs the matching event through logEvent;
 * with no match it stores ZERO's name without logging. If no settings model is saved yet, a new
 * SettingsModel is created. Unlike the activity-alert listeners, the selected value is kept even
 * on that first save.
 */
package pl.fennelix.rttoolbox.settings.sections.correction;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.analytics.AnalyticsEvents;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.CorrectionFactor;
import pl.fennelix.rttoolbox.settings.model.SettingsModel;

public class CorrectionFactorOnItemSelectListener implements AdapterView.OnItemSelectedListener {

	private SettingsRepository settingsRepository;
	private FirebaseAnalytics firebaseAnalytics;

	public CorrectionFactorOnItemSelectListener(SettingsRepository settingsRepository, FirebaseAnalytics firebaseAnalytics) {
		this.settingsRepository = settingsRepository;
		this.firebaseAnalytics = firebaseAnalytics;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		AbstractSettingsModel settingsModel = settingsRepository.readSettingsInputs();
		String selectedItem = (String) parent.getSelectedItem();
		// ZERO is the fallback that gets stored when the selected text matches no factor name.
		CorrectionFactor factor = CorrectionFactor.ZERO;
		String factorValue = factor.getName();
		CorrectionFactor selectedFactor = getSelectedFactor(selectedItem);

		if (selectedFactor != null) {
			factor = selectedFactor;
			factorValue = factor.getName();
			logEvent(factorValue);
		}

		// The new model only carries the factor; its other fields stay at whatever a fresh
		// SettingsModel holds.
		if (settingsModel == null) {
			settingsModel = new SettingsModel();
		}

		settingsModel.setCorrectionFactor(factorValue);
		settingsRepository.saveSettingsInputs(settingsModel);
	}

	/**
	 * Searches factors one by one and returns the first whose getName equals the text. It returns
	 * null when none does, including for a null selection, since equals with a null argument is
	 * false.
	 */
	CorrectionFactor getSelectedFactor(String selectedItem) {
		CorrectionFactor factor = null;
		CorrectionFactor[] correctionFactors = CorrectionFactor.values();

		for (CorrectionFactor cf : correctionFactors) {
			if (cf.getName().equals(selectedItem)) {
				factor = cf;
				break;
			}
		}
		return factor;
	}

	/**
	 * Each factor name maps to one analytics event sent with an empty bundle; for example, the
	 * MINUS_TEN name sends SET_CORRECTION_RATIO_MINUS_10. A name not covered by these branches
	 * falls through the chain and logs nothing rather than failing.
	 */
	void logEvent(String factorValue) {
		Bundle bundle = new Bundle();

		if (factorValue.equals(CorrectionFactor.ZERO.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_0, bundle);
		} else if (factorValue.equals(CorrectionFactor.FIVE.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_5, bundle);
		} else if (factorValue.equals(CorrectionFactor.MINUS_FIVE.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_MINUS_5, bundle);
		} else if (factorValue.equals(CorrectionFactor.TEN.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_10, bundle);
		} else if (factorValue.equals(CorrectionFactor.MINUS_TEN.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_MINUS_10, bundle);
		} else if (factorValue.equals(CorrectionFactor.FIVETEEN.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_15, bundle);
		} else if (factorValue.equals(CorrectionFactor.MINUS_FIVETEEN.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_MINUS_15, bundle);
		} else if (factorValue.equals(CorrectionFactor.TWENTY.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_20, bundle);
		} else if (factorValue.equals(CorrectionFactor.MINUS_TWENTY.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_MINUS_20, bundle);
		} else if (factorValue.equals(CorrectionFactor.TWENTY_FIVE.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_25, bundle);
		} else if (factorValue.equals(CorrectionFactor.MINUS_TWENTY_FIVE.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_MINUS_25, bundle);
		} else if (factorValue.equals(CorrectionFactor.THIRTY.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_30, bundle);
		} else if (factorValue.equals(CorrectionFactor.MINUS_THIRTY.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_MINUS_30, bundle);
		} else if (factorValue.equals(CorrectionFactor.THIRTY_FIVE.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_35, bundle);
		} else if (factorValue.equals(CorrectionFactor.MINUS_THIRTY_FIVE.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_MINUS_35, bundle);
		} else if (factorValue.equals(CorrectionFactor.FORTY.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_40, bundle);
		} else if (factorValue.equals(CorrectionFactor.MINUS_FORTY.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_MINUS_40, bundle);
		} else if (factorValue.equals(CorrectionFactor.FORTY_FIVE.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_45, bundle);
		} else if (factorValue.equals(CorrectionFactor.MINUS_FORTY_FIVE.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_MINUS_45, bundle);
		} else if (factorValue.equals(CorrectionFactor.FIFTY.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_50, bundle);
		} else if (factorValue.equals(CorrectionFactor.MINUS_FIFTY.getName())) {
			firebaseAnalytics.logEvent(AnalyticsEvents.SET_CORRECTION_RATIO_MINUS_50, bundle);
		}
	}

	/**
	 * Clearing the selection leaves the stored factor unchanged.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
