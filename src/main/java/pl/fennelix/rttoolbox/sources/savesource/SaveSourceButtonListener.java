/*
 * Handles saving a new source. It reads the stored sources list and validates the form against it.
 * On success it appends the new source, writes the whole list back, shows a saved toast and opens
 * the sources list. An add-source event is logged after each click, whether or not validation
 * passed.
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
import pl.fennelix.rttoolbox.utils.DateParser;
import pl.fennelix.rttoolbox.utils.FragmentLoader;
import pl.fennelix.rttoolbox.validators.source.BaseSourceInputsValidator;

public class SaveSourceButtonListener extends BaseSaveSourceButtonListener {
    private FirebaseAnalytics firebaseAnalytics;

    public SaveSourceButtonListener(SourcesRepository sourcesRepository,
                                    SettingsRepository settingsRepository,
                                    DateParser localDateParser,
                                    FirebaseAnalytics firebaseAnalytics) {
        super(sourcesRepository, settingsRepository, localDateParser);
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onClick(View v) {
        // parent must be set before the two providers are created, because both factories build
        // over it.
        parent = getParent(v);
        SaveSourceInputsDataProvider inputsDataProvider = createSaveSourceInputsDataProvider();
        SaveSourceInfoLabelsDataProvider labelsDataProvider = createSaveSourceInfoLabelsDataProvider();
        // Unlike the edit case, the full stored list goes to the validator.
        List<Source> sources = sourcesRepository.readSourcesList();

        saveSourceIfInputsAreCorrect(v, inputsDataProvider, labelsDataProvider, sources);
        logEvent();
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

        // Only a passing validation reaches createSourceToSave. Its parsing of activity, type and
        // date then gets values the validator accepted; on failure the form stays open unchanged.
        if (inputsAreCorrect) {
            Source sourceToSave = createSourceToSave(inputsDataProvider);
            sources.add(sourceToSave);
            // The whole list is written back, with the new source at the end.
            sourcesRepository.saveSourcesList(sources);
            showToast(view);
            loadSourceFragment(new FragmentLoader(getContext(view).getSupportFragmentManager()));
        }
    }

    @Override
    protected void showToast(View view) {
        Toast toast = Toast.makeText(view.getContext(), R.string.source_saved_toast_info, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Sends ADD_SOURCE with an empty parameter bundle.
     */
    void logEvent() {
        Bundle filter = new Bundle();

        firebaseAnalytics.logEvent(AnalyticsEvents.ADD_SOURCE, filter);
    }
}
