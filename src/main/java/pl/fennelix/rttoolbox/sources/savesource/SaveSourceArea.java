/*
 * Finds the form's save button and wires it to either the add or the edit handler. Call
 * createSaveSourceArea before setOnClickListener, because the latter dereferences the button it
 * looked up. Each handler gets its own new repositories and date parser, plus the analytics
 * instance held here.
 */
package pl.fennelix.rttoolbox.sources.savesource;

import android.view.View;
import android.widget.Button;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.repository.SourcesRepository;
import pl.fennelix.rttoolbox.utils.DateParser;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class SaveSourceArea {
    private View addSourceFragment;
    private Button saveSourceButton;
    private FirebaseAnalytics firebaseAnalytics;

    public SaveSourceArea(View addSourceFragment, FirebaseAnalytics firebaseAnalytics) {
        this.addSourceFragment = addSourceFragment;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public void createSaveSourceArea() {
        saveSourceButton = addSourceFragment.findViewById(R.id.button_save_source);
    }

    /**
     * True installs SaveSourceButtonListener and ignores sourceToEdit. False installs
     * EditSourceButtonListener, which reads sourceToEdit's name on click, so it must not be null
     * then.
     */
    public void setOnClickListener(boolean newSource, Source sourceToEdit) {
        if (newSource) {
            saveSourceButton.setOnClickListener(new SaveSourceButtonListener(new SourcesRepository(new SharedPreferencesProvider()),
                    new SettingsRepository(new SharedPreferencesProvider()),
                    new DateParser(),
                    firebaseAnalytics));
        } else {
            saveSourceButton.setOnClickListener(new EditSourceButtonListener(new SourcesRepository(new SharedPreferencesProvider()),
                    new SettingsRepository(new SharedPreferencesProvider()),
                    new DateParser(),
                    sourceToEdit,
                    firebaseAnalytics));
        }
    }

    public Button getSaveSourceButton() {
        return saveSourceButton;
    }

    /**
     * Replaces the stored button; a listener set earlier stays on the previous button.
     */
    public void setSaveSourceButton(Button saveSourceButton) {
        this.saveSourceButton = saveSourceButton;
    }
}
