/*
 * Fails on blank activity text, showing the empty-value alert in red. Otherwise it restores the
 * default prompt in black.
 */
package pl.fennelix.rttoolbox.validators.source;

import android.graphics.Color;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.validators.BaseValidator;

public class EmptySourceActivityValidator implements BaseValidator {

    private String sourceActivity;
    private TextView sourceActivityInfoLabel;

    public EmptySourceActivityValidator(String sourceActivity, TextView sourceActivityInfoLabel) {
        this.sourceActivity = sourceActivity;
        this.sourceActivityInfoLabel = sourceActivityInfoLabel;
    }

    @Override
    public boolean validate() {
        boolean result = true;

        // isBlank is true for null, empty or whitespace-only text, so "  " fails here rather than
        // reaching the numeric parse in ActivityValueValidator.
        if(StringUtils.isBlank(sourceActivity)) {
            sourceActivityInfoLabel.setText(R.string.alert_empty_activity_value);
            sourceActivityInfoLabel.setTextColor(Color.RED);
            result = false;
        } else {
            // This is the same prompt ActivityValueValidator sets on success, so the label looks
            // unchanged when both checks pass.
            sourceActivityInfoLabel.setText(R.string.add_source_activity_in_load_date);
            sourceActivityInfoLabel.setTextColor(Color.BLACK);
        }
        return result;
    }
}
