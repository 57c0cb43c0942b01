/*
 * Copies an existing Source's values into the add-source form for editing. setFragmentInputs fills
 * the name, activity, type and load-date inputs, then relabels the save button. Each setter
 * fetches its section's RelativeLayout and uses the child at INPUT_INDEX as the input widget. The
 * activity value goes through a CiToGbqConverter built from the saved settings, which writes it
 * into the field itself.
 */
package pl.fennelix.rttoolbox.sources.addsource;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.sources.activity.SourceActivity;
import pl.fennelix.rttoolbox.sources.date.SourceLoadDate;
import pl.fennelix.rttoolbox.sources.name.SourceName;
import pl.fennelix.rttoolbox.sources.savesource.SaveSourceArea;
import pl.fennelix.rttoolbox.sources.type.SourceType;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;
import pl.fennelix.rttoolbox.utils.activitycalc.CiToGbqConverter;

public class AddSourceFragmentInputsProvider {
    /**
     * Pattern for the load-date text: a two-digit day, a two-digit month and a four-digit year,
     * joined by dashes.
     */
    private static final String DATE_FORMATER = "dd-MM-yyyy";

    private Source source;
    private SourceName sourceName;
    private SourceActivity sourceActivity;
    private SourceType sourceType;
    private SourceLoadDate sourceLoadDate;
    private SaveSourceArea saveSourceArea;
    private Context context;

    /**
     * Every section layout must hold its input as its third child (index 2). A different child
     * order would cast the wrong view and throw ClassCastException.
     */
    private static final int INPUT_INDEX = 2;

    public AddSourceFragmentInputsProvider(Source source, SourceName sourceName,
                                           SourceActivity sourceActivity, SourceType sourceType,
                                           SourceLoadDate sourceLoadDate, SaveSourceArea saveSourceArea,
                                           Context context) {
        this.source = source;
        this.sourceName = sourceName;
        this.sourceActivity = sourceActivity;
        this.sourceType = sourceType;
        this.sourceLoadDate = sourceLoadDate;
        this.saveSourceArea = saveSourceArea;
        this.context = context;
    }

    public void setFragmentInputs() {
        setSourceNameInput();
        // The repository is created here and reads the saved settings when setSourceActivity runs.
        setSourceActivity(new SettingsRepository(new SharedPreferencesProvider()));
        setSourceType();
        setSourceLoadDate();
        setButtonEditLabel();
    }

    void setSourceNameInput() {
        RelativeLayout relativeLayout = sourceName.getAddSourceNameSection();
        EditText editText = (EditText) relativeLayout.getChildAt(INPUT_INDEX);
        editText.setText(source.getSourceName());
    }

    void setSourceActivity(SettingsRepository settingsRepository) {
        RelativeLayout relativeLayout = sourceActivity.getAddSourceActivitySection();
        EditText activityInput = (EditText) relativeLayout.getChildAt(INPUT_INDEX);
        // The converter receives both the field and the stored activity value and sets the text
        // itself; this method never calls setText.
        CiToGbqConverter ciToGbqConverter = getCiToGbqConverter(settingsRepository.readSettingsInputs());
        ciToGbqConverter.setCurrentActivityToTextView(activityInput, source.getActivityInLoadDay());
    }

    CiToGbqConverter getCiToGbqConverter(AbstractSettingsModel settingsModel) {
        return new CiToGbqConverter(settingsModel);
    }

    void setSourceType() {
        RelativeLayout relativeLayout = sourceType.getAddSourceTypeSection();
        Spinner spinner = (Spinner) relativeLayout.getChildAt(INPUT_INDEX);
        ArrayAdapter<String> spinnerAdapter = (ArrayAdapter<String>) spinner.getAdapter();
        // The position comes from matching the type's name string in the spinner's adapter. The
        // adapter must therefore be attached to the spinner before this runs, or getAdapter's
        // result cannot be used here.
        int position = spinnerAdapter.getPosition(source.getSourceType().getName());
        spinner.setSelection(position);
    }

    void setSourceLoadDate() {
        RelativeLayout relativeLayout = sourceLoadDate.getAddLoadDateSection();
        TextView textView = (TextView) relativeLayout.getChildAt(INPUT_INDEX);

        // A new SimpleDateFormat is built for each call. Because the pattern holds only numeric
        // fields and dashes, the text does not vary with the device's language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMATER);
        String date = simpleDateFormat.format(source.getLoadDate());
        textView.setText(date);
    }

    void setButtonEditLabel() {
        // Only the save button's text changes, to the edit label from resources, marking the form
        // as editing an existing source.
        saveSourceArea.getSaveSourceButton().setText(context.getResources().getString(R.string.edit_source_button_label));
    }
}
