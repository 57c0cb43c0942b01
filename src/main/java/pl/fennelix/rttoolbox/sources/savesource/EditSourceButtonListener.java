/*
 * Handles saving when an existing source is edited. It reads the stored list, drops the entry with
 * the edited source's name, and validates the form against what remains. On success it appends the
 * new version, saves the list, updates the time calculator's source input, shows a toast and
 * returns to the sources list. An edit event is logged on every click, whether validation passed
 * or not.
 */
package pl.fennelix.rttoolbox.sources.savesource;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.analytics.AnalyticsEvents;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.repository.SourcesRepository;
import pl.fennelix.rttoolbox.repository.TimeCalculatorRepository;
import pl.fennelix.rttoolbox.timecalculation.sections.source.TimeCalculatorSourceInputsUpdater;
import pl.fennelix.rttoolbox.utils.DateParser;
import pl.fennelix.rttoolbox.utils.FragmentLoader;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;
import pl.fennelix.rttoolbox.validators.source.BaseSourceInputsValidator;

public class EditSourceButtonListener extends BaseSaveSourceButtonListener {
    private Source sourceToEdit;
    private FirebaseAnalytics firebaseAnalytics;

    public EditSourceButtonListener(SourcesRepository sourcesRepository,
                                    SettingsRepository settingsRepository,
                                    DateParser localDateParser,
                                    Source sourceToEdit,
                                    FirebaseAnalytics firebaseAnalytics) {
        super(sourcesRepository, settingsRepository, localDateParser);
        this.sourceToEdit = sourceToEdit;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onClick(View v) {
        parent = getParent(v);
        SaveSourceInputsDataProvider inputsDataProvider = createSaveSourceInputsDataProvider();
        SaveSourceInfoLabelsDataProvider labelsDataProvider = createSaveSourceInfoLabelsDataProvider();
        // The original entry is removed before validation. Both the validator and the later save
        // therefore work on the list without it, and the edited version is appended afterwards.
        List<Source> sources = removeSourceToEditFromList();

        saveSourceIfInputsAreCorrect(v, inputsDataProvider, labelsDataProvider, sources);
        logEvent();
    }

    /**
     * Reads a fresh list from the repository and removes entries whose name equals sourceToEdit's;
     * other fields are not compared.
     */
    protected List<Source> removeSourceToEditFromList() {
        List<Source> sources = sourcesRepository.readSourcesList();
        for (int i = 0; i < sources.size(); i++) {
            Source source = sources.get(i);
            if (source.getSourceName().equals(sourceToEdit.getSourceName())) {
                sources.remove(source);
            }
        }
        return sources;
    }

    @Override
    protected void showToast(View view) {
        Toast toast = Toast.makeText(view.getContext(), R.string.source_edited_toast_info, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    protected void saveSourceIfInputsAreCorrect(View view,
                                                SaveSourceInputsDataProvider inputsDataProvider,
                                                SaveSourceInfoLabelsDataProvider labelsDataProvider,
                                                List<Source> sources) {
        BaseSourceInputsValidator baseSourceInputsValidator = createBaseSourceInputsValidator(sources,
                inputsDataProvider,
                labelsDataProvider,
                view);
        boolean inputsAreCorrect = baseSourceInputsValidator.validateInputs();

        // When validation fails nothing is saved and the form stays open. The validator is given
        // the label provider, with which it can mark errors.
        if (inputsAreCorrect) {
            Source sourceToSave = createSourceToSave(inputsDataProvider);
            sources.add(sourceToSave);
            sourcesRepository.saveSourcesList(sources);
            // Passes both the saved source and the original to the updater, which works through
            // its own time calculator repository, separate from the sources list.
            createTimeCalculatorInputsUpdater()
                    .updateTimeCalculatorSourceInput(sourceToSave, sourceToEdit);
            showToast(view);
            // Navigation happens only after the list is saved, so the sources list shows the
            // edited entry.
            loadSourceFragment(new FragmentLoader(getContext(view).getSupportFragmentManager()));
        }
    }

    /**
     * Builds a new updater and repository on each call. It is overridable so a subclass can supply
     * another updater.
     */
    protected TimeCalculatorSourceInputsUpdater createTimeCalculatorInputsUpdater() {
        return new TimeCalculatorSourceInputsUpdater(new TimeCalculatorRepository(new SharedPreferencesProvider()));
    }

    /**
     * Sends EDIT_SOURCE with an empty parameter bundle.
     */
    void logEvent() {
        Bundle filter = new Bundle();

        firebaseAnalytics.logEvent(AnalyticsEvents.EDIT_SOURCE, filter);
    }
}
