/*
 * Rejects an activity above 999 and shows either the alert or the default prompt on the shared
 * label.
 */
package pl.fennelix.rttoolbox.validators.source;

import android.graphics.Color;
import android.widget.TextView;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.validators.BaseValidator;

public class ActivityValueValidator implements BaseValidator {

    private String sourceActivity;
    private TextView sourceActivityInfoLabel;

    public ActivityValueValidator(String sourceActivity, TextView sourceActivityInfoLabel) {
        this.sourceActivity = sourceActivity;
        this.sourceActivityInfoLabel = sourceActivityInfoLabel;
    }

    @Override
    public boolean validate() {
        boolean result = true;

        // Exactly 999 passes. Blank or non-numeric text such as "1,5" makes Double.valueOf throw
        // NumberFormatException, which is why the activity group runs the blank check before this
        // one.
        if(Double.valueOf(sourceActivity) > 999) {
            sourceActivityInfoLabel.setText(R.string.alert_to_big_activity_value);
            sourceActivityInfoLabel.setTextColor(Color.RED);
            result = false;
        } else {
            sourceActivityInfoLabel.setText(R.string.add_source_activity_in_load_date);
            sourceActivityInfoLabel.setTextColor(Color.BLACK);
        }

        return result;
    }
}
