/*
 * Checks the name text for blankness and then for a clash with an existing source's name. Both
 * write to one info label, and the first failure is what gets reported.
 */
package pl.fennelix.rttoolbox.validators.source;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.validators.BaseValidator;

public class BaseSourceNameValidator implements BaseValidator {

    private String sourceName;
    private TextView sourceNameInfoLabel;
    private List<Source> sourcesList;
    private View view;

    public BaseSourceNameValidator(String sourceName, TextView sourceNameInfoLabel, List<Source> sourcesList, View view) {
        this.sourceName = sourceName;
        this.sourceNameInfoLabel = sourceNameInfoLabel;
        this.sourcesList = sourcesList;
        this.view = view;
    }

    @Override
    public boolean validate() {
        // Stopping early keeps the first alert visible, since both validators overwrite the same
        // label.
        for(BaseValidator validator : createSourceNameValidatorList()) {
            if(!validator.validate()) {
                return false;
            }
        }

        return true;
    }

    /**
     * The blank check must come first, because a blank name that matches no source would pass the
     * clash check and reset the label to the default prompt.
     */
    protected List<BaseValidator> createSourceNameValidatorList() {
        List<BaseValidator> sourceNameValidatorsList = new ArrayList<>();
        sourceNameValidatorsList.add(
                new EmptySourceNameValidator(sourceName, sourceNameInfoLabel));
        sourceNameValidatorsList.add(
                new DoubleSourceNameValidator(sourceName, sourceNameInfoLabel, sourcesList, view));
        return  sourceNameValidatorsList;
    }
}
