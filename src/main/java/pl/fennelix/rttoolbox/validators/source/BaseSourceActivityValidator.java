/*
 * Runs the blank check and then the 999 limit on the activity text. Both write to one info label,
 * and the first failure is what gets reported.
 */
package pl.fennelix.rttoolbox.validators.source;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.fennelix.rttoolbox.validators.BaseValidator;

public class BaseSourceActivityValidator implements BaseValidator {

    private String activityValue;
    private TextView sourceActivityInfoLabel;

    public BaseSourceActivityValidator(String activityValue, TextView sourceActivityInfoLabel) {
        this.activityValue = activityValue;
        this.sourceActivityInfoLabel = sourceActivityInfoLabel;
    }

    @Override
    public boolean validate() {
        // Stopping at the first failure keeps its alert on the label, since the next validator
        // would overwrite it. It also keeps blank text away from the numeric parse.
        for(BaseValidator validator : createSourceActivityValidatorList()) {
            if(!validator.validate()) {
                return false;
            }
        }

        return true;
    }

    /**
     * The list is built fresh on each call, and the order of its entries matters.
     */
    protected List<BaseValidator> createSourceActivityValidatorList() {
        List<BaseValidator> sourceActivityValidatorsList = new ArrayList<>();
        sourceActivityValidatorsList.add(
                new EmptySourceActivityValidator(activityValue, sourceActivityInfoLabel));
        sourceActivityValidatorsList.add(
                new ActivityValueValidator(activityValue, sourceActivityInfoLabel));

        return sourceActivityValidatorsList;
    }
}
