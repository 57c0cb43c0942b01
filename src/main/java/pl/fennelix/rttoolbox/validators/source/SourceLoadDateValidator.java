/*
 * Fails when the parsed load date lies after the current moment, setting the future-date alert.
 * Otherwise it restores the default prompt.
 */
package pl.fennelix.rttoolbox.validators.source;

import android.graphics.Color;
import android.widget.TextView;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.utils.DateParser;
import pl.fennelix.rttoolbox.validators.BaseValidator;

public class SourceLoadDateValidator implements BaseValidator {

    private String loadDate;
    private TextView sourceLoadDateInfoLabel;

    public SourceLoadDateValidator(String loadDate, TextView sourceLoadDateInfoLabel) {
        this.loadDate = loadDate;
        this.sourceLoadDateInfoLabel = sourceLoadDateInfoLabel;
    }

    @Override
    public boolean validate() {
        Date date;
        DateParser dateParser = new DateParser();
        boolean result = true;

        // Blank text falls back to now, which is never after the later new Date() below. So blank
        // passes here and is left to EmptySourceLoadDateValidator.
        if(!StringUtils.isBlank(loadDate)) {
            date = dateParser.parse(loadDate);
        } else {
            date = new Date();
        }

        // The test is strict, so a date equal to the current millisecond passes.
        if (date.after(new Date())) {
            sourceLoadDateInfoLabel.setText(R.string.alert_date_from_future);
            sourceLoadDateInfoLabel.setTextColor(Color.RED);
            result = false;
        } else {
            sourceLoadDateInfoLabel.setText(R.string.add_source_load_date_info_label_content);
            sourceLoadDateInfoLabel.setTextColor(Color.BLACK);
        }
        return result;
    }
}
