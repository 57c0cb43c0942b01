/*
 * Holds the logic shared by the add and edit buttons of the source form. A subclass's onClick
 * first sets parent from the clicked button. It then builds input and label providers over that
 * container, validates them, and on success persists the source and opens the sources list.
 * createSourceToSave turns the form values into a Source, converting activity when the settings
 * say Bq mode is active. The provider factories read parent, so it must be assigned before they
 * are called.
 */
package pl.fennelix.rttoolbox.sources.savesource;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.domain.SourceTypeValue;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.repository.SourcesRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.sources.sourceslistview.SourcesFragment;
import pl.fennelix.rttoolbox.utils.DateParser;
import pl.fennelix.rttoolbox.utils.FragmentLoader;
import pl.fennelix.rttoolbox.utils.activitycalc.CiToGbqConverter;
import pl.fennelix.rttoolbox.validators.source.BaseSourceInputsValidator;

public abstract class BaseSaveSourceButtonListener implements View.OnClickListener {
    protected SourcesRepository sourcesRepository;
    protected SettingsRepository settingsRepository;
    protected DateParser localDateParser;
    /**
     * The form container derived from the clicked button. It is null until a subclass's onClick
     * assigns it.
     */
    protected LinearLayout parent;

    public BaseSaveSourceButtonListener(SourcesRepository sourcesRepository,
                                        SettingsRepository settingsRepository,
                                        DateParser localDateParser) {
        this.sourcesRepository = sourcesRepository;
        this.settingsRepository = settingsRepository;
        this.localDateParser = localDateParser;
    }

    protected abstract void saveSourceIfInputsAreCorrect(View view,
                                               SaveSourceInputsDataProvider inputsDataProvider,
                                               SaveSourceInfoLabelsDataProvider labelsDataProvider,
                                               List<Source> sources);

    /**
     * Assumes the button sits exactly two levels below the form's LinearLayout. The cast throws
     * ClassCastException if the layout nesting changes.
     */
    protected LinearLayout getParent(View view) {
        return (LinearLayout) view.getParent().getParent();
    }

    protected SaveSourceInputsDataProvider createSaveSourceInputsDataProvider() {
        return new SaveSourceInputsDataProvider(parent);
    }

    protected SaveSourceInfoLabelsDataProvider createSaveSourceInfoLabelsDataProvider() {
        return new SaveSourceInfoLabelsDataProvider(parent);
    }

    /**
     * Overridable factory that hands the validator the list to check against, together with both
     * providers.
     */
    protected BaseSourceInputsValidator createBaseSourceInputsValidator(List<Source> sources,
                                                                        SaveSourceInputsDataProvider inputsDataProvider,
                                                                        SaveSourceInfoLabelsDataProvider labelsDataProvider,
                                                                        View view) {
        return new BaseSourceInputsValidator(sources,
                inputsDataProvider,
                labelsDataProvider,
                view);
    }

    /**
     * Builds a Source from the form's current values. Parsing throws if inputs are bad:
     * NumberFormatException for a non-numeric activity, and IllegalArgumentException when the type
     * label matches no SourceTypeValue constant.
     */
    protected Source createSourceToSave(SaveSourceInputsDataProvider inputsDataProvider) {
        AbstractSettingsModel settingsModel = settingsRepository.readSettingsInputs();
        String sourceActivityInput = inputsDataProvider.getSourceActivityInputValue();
        if (settingsModel.isBqActive()) {
            // In Bq mode the entered number is divided by CI_TO_BQ_CONSTANT before storing. The
            // other branch stores it unchanged.
            double sourceActivityBqInput = Double.parseDouble(sourceActivityInput) / CiToGbqConverter.CI_TO_BQ_CONSTANT;
            String sourceNameInput = inputsDataProvider.getSourceNameInputValue();
            SourceTypeValue sourceTypeInput = SourceTypeValue.valueOf(inputsDataProvider.getSourceTypeInputValue());
            Date sourceLoadDateInput = localDateParser.parse(inputsDataProvider.getSourceLoadDateInputValue());
            // Rounds to two decimals by formatting and reparsing, so 3.14159 becomes 3.14.
            // Locale.US forces a dot separator, which parseDouble can read back even where the
            // default locale uses a comma.
            double value = Double.parseDouble(String.format(Locale.US, "%.2f", sourceActivityBqInput));

            return new Source(
                    sourceNameInput,
                    sourceTypeInput,
                    sourceLoadDateInput,
                    value);
        } else {
            String sourceNameInput = inputsDataProvider.getSourceNameInputValue();
            SourceTypeValue sourceTypeInput = SourceTypeValue.valueOf(inputsDataProvider.getSourceTypeInputValue());
            Date sourceLoadDateInput = localDateParser.parse(inputsDataProvider.getSourceLoadDateInputValue());
            double value = Double.parseDouble(sourceActivityInput);

            return new Source(
                    sourceNameInput,
                    sourceTypeInput,
                    sourceLoadDateInput,
                    value);
        }
    }

    /**
     * The cast assumes the view's context is an AppCompatActivity, which is needed for
     * getSupportFragmentManager.
     */
    protected AppCompatActivity getContext(View view) {
        return (AppCompatActivity) view.getContext();
    }

    protected void loadSourceFragment(FragmentLoader fragmentLoader) {
        SourcesFragment fragment = new SourcesFragment();
        fragmentLoader.loadFragment(fragment);
    }

    protected abstract void showToast(View view);
}
