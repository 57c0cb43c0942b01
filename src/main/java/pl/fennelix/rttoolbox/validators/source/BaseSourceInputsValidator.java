/*
 * Validates the whole save-source form in three groups: name, activity and load date. Each group
 * is a composite that stops at its own first failure. Input values and their info labels come from
 * the two data providers, and the name group also gets the existing sources and the view. Unlike
 * the groups, this runner does not stop early, so every label is refreshed on each call.
 */
package pl.fennelix.rttoolbox.validators.source;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.sources.savesource.SaveSourceInfoLabelsDataProvider;
import pl.fennelix.rttoolbox.sources.savesource.SaveSourceInputsDataProvider;
import pl.fennelix.rttoolbox.validators.BaseValidator;

public class BaseSourceInputsValidator {

    private List<Source> sourcesList;
    private SaveSourceInputsDataProvider saveSourceInputsDataProvider;
    private SaveSourceInfoLabelsDataProvider saveSourceInfoLabelsDataProvider;
    private View view;

    public BaseSourceInputsValidator(List<Source> sourcesList,
                                     SaveSourceInputsDataProvider saveSourceInputsDataProvider,
                                     SaveSourceInfoLabelsDataProvider saveSourceInfoLabelsDataProvider,
                                     View view) {
        this.sourcesList = sourcesList;
        this.saveSourceInputsDataProvider = saveSourceInputsDataProvider;
        this.saveSourceInfoLabelsDataProvider = saveSourceInfoLabelsDataProvider;
        this.view = view;
    }

    public boolean validateInputs() {
        boolean result = true;

        // The list is rebuilt per call, so the providers' current input values are read each time
        // validateInputs runs.
        for(BaseValidator sourceInputValidator : createValidatorsList(sourcesList, saveSourceInputsDataProvider,
                saveSourceInfoLabelsDataProvider, view)) {
            if (!sourceInputValidator.validate()) {
                // There is no break here, so a failing name does not keep the activity and date
                // labels from showing their own alerts.
                result = false;
            }
        }

        return result;
    }

    /**
     * Subclasses can override this to add, drop or reorder groups; an empty list makes
     * validateInputs return true.
     */
    protected List<BaseValidator> createValidatorsList(List<Source> sourcesList,
                                                             SaveSourceInputsDataProvider saveSourceInputsDataProvider,
                                                             SaveSourceInfoLabelsDataProvider saveSourceInfoLabelsDataProvider,
                                                             View view) {
        List<BaseValidator> sourceInputsValidatorList = new ArrayList<>();
        sourceInputsValidatorList.add(new BaseSourceNameValidator(saveSourceInputsDataProvider.getSourceNameInputValue(),
                saveSourceInfoLabelsDataProvider.getSourceNameInfoLabel(), sourcesList, view));
        sourceInputsValidatorList.add(new BaseSourceActivityValidator(saveSourceInputsDataProvider.getSourceActivityInputValue(),
                saveSourceInfoLabelsDataProvider.getSourceActivityInfoLabel()));
        sourceInputsValidatorList.add(new BaseSourceLoadDateValidator(saveSourceInputsDataProvider.getSourceLoadDateInputValue(),
                saveSourceInfoLabelsDataProvider.getSourceLoadDateInfoLabel()));

        return sourceInputsValidatorList;
    }
}
