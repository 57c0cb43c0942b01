/*
 * Shows activities in one of two units, chosen by the settings model's isBq flag. When the flag is
 * set, values are multiplied by CI_TO_BQ_CONSTANT and printed with two decimals. Otherwise they
 * are shown as they are, and the label switches between the two unit strings to match.
 */
package pl.fennelix.rttoolbox.utils.activitycalc;

import android.widget.TextView;

import java.util.Locale;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;

public class CiToGbqConverter {

    private static final String DOUBLE_TWO_DIGITS_FORMATER = "%.2f";
    public static final int CI_TO_BQ_CONSTANT = 37;

    private AbstractSettingsModel settingsModel;

    public CiToGbqConverter(AbstractSettingsModel settingsModel) {
        this.settingsModel = settingsModel;
    }

    public void setCurrentActivityToTextView(TextView textView, String currentActivity) {
        if(settingsModel.isBqActive()) {
            // The calculators format with the default locale, which may use a decimal comma, so
            // the comma is turned into a dot before parsing; "1,50" gives 1.50 * 37 = 55.50.
            double activity = Double.parseDouble(currentActivity.replace(",", ".")) * CI_TO_BQ_CONSTANT;
            textView.setText(String.format(Locale.US, DOUBLE_TWO_DIGITS_FORMATER, activity));
        } else {
            textView.setText(currentActivity);
        }
    }

    public void setCurrentActivityToTextView(TextView textView, double currentActivity) {
        if(settingsModel.isBqActive()) {
            textView.setText(String.format(Locale.US, DOUBLE_TWO_DIGITS_FORMATER, currentActivity * CI_TO_BQ_CONSTANT));
        } else {
            textView.setText(String.format(Locale.US,DOUBLE_TWO_DIGITS_FORMATER, currentActivity));
        }
    }

    public void setActivityLabel(TextView activityLabelTextView) {
        if(settingsModel.isBqActive()) {
            activityLabelTextView.setText(R.string.gbq);
        } else {
            activityLabelTextView.setText(R.string.ci);
        }
    }
}
