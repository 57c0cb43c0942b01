/*
 * Fails on blank load-date text with the empty-date alert in red. Otherwise it restores the
 * default prompt in black.
 */
package pl.fennelix.rttoolbox.validators.source;

import android.graphics.Color;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.validators.BaseValidator;

public class EmptySourceLoadDateValidator implements BaseValidator {

    private String loadDate;
    private TextView sourceLoadDateInfoLabel;

    public EmptySourceLoadDateValidator(String loadDate, TextView sourceLoadDateInfoLabel) {
        this.loadDate = loadDate;
        this.sourceLoadDateInfoLabel = sourceLoadDateInfoLabel;
    }

    @Override
    public boolean validate() {
        // Null, empty and whitespace-only text all count as blank; SourceLoadDateValidator would
        // otherwise accept them as the current date.
        if(StringUtils.isBlank(loadDate)) {
            sourceLoadDateInfoLabel.setText(R.string.alert_empty_load_date);
            sourceLoadDateInfoLabel.setTextColor(Color.RED);
            return false;
        } else {
            // This is the same prompt SourceLoadDateValidator sets on success.
            sourceLoadDateInfoLabel.setText(R.string.add_source_load_date_info_label_content);
            sourceLoadDateInfoLabel.setTextColor(Color.BLACK);
        }

        return true;
    }
}
