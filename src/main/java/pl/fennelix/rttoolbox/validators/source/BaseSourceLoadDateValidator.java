/*
 * Checks the load-date text for blankness and then for a future date. Both write to one info
 * label, and checking stops at the first failure.
 */
package pl.fennelix.rttoolbox.validators.source;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.fennelix.rttoolbox.validators.BaseValidator;

public class BaseSourceLoadDateValidator implements BaseValidator {

    private String loadDate;
    private TextView sourceLoadDateInfoLabel;

    public BaseSourceLoadDateValidator(String loadDate, TextView sourceLoadDateInfoLabel) {
        this.loadDate = loadDate;
        this.sourceLoadDateInfoLabel = sourceLoadDateInfoLabel;
    }

    @Override
    public boolean validate() {
        // Returning on the first false leaves that validator's alert on the label, whereas running
        // on would let the next one overwrite it.
        for (BaseValidator validator : createLoadDateValidatorList()) {
            if (!validator.validate()) {
                return false;
            }
        }

        return true;
    }

    /**
     * The blank check goes first because the future-date check treats blank text as now, which
     * would pass and reset the label.
     */
    protected List<BaseValidator> createLoadDateValidatorList() {
        List<BaseValidator> sourceLoadDateValidatorsList = new ArrayList<>();
        sourceLoadDateValidatorsList.add(
                new EmptySourceLoadDateValidator(loadDate, sourceLoadDateInfoLabel));
        sourceLoadDateValidatorsList.add(
                new SourceLoadDateValidator(loadDate, sourceLoadDateInfoLabel));

        return sourceLoadDateValidatorsList;
    }
}
