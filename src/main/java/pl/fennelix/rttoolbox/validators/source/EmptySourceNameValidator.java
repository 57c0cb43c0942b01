/*
 * Fails on blank name text with the empty-name alert in red. Otherwise it restores the default
 * prompt in black.
 */
package pl.fennelix.rttoolbox.validators.source;

import android.graphics.Color;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.validators.BaseValidator;

public class EmptySourceNameValidator implements BaseValidator {

    private String sourceName;
    private TextView sourceNameInfoLabel;

    public EmptySourceNameValidator(String sourceName, TextView sourceNameInfoLabel) {
        this.sourceName = sourceName;
        this.sourceNameInfoLabel = sourceNameInfoLabel;
    }

    @Override
    public boolean validate() {
        // Null, empty and whitespace-only names fail, so " " is never compared against existing
        // names.
        if(StringUtils.isBlank(sourceName)) {
            sourceNameInfoLabel.setText(R.string.alert_empty_source_name);
            sourceNameInfoLabel.setTextColor(Color.RED);
            return false;
        } else {
            // This is the same prompt DoubleSourceNameValidator sets when no clash is found.
            sourceNameInfoLabel.setText(R.string.add_source_name_info_label_content);
            sourceNameInfoLabel.setTextColor(Color.BLACK);
            return true;
        }
    }
}
