/*
 * Looks up the form's name, activity, type and load-date widgets inside the container passed in.
 * It returns either the widgets or their current text. Each call searches the view tree again, so
 * values match what is on screen at that moment.
 */
package pl.fennelix.rttoolbox.sources.savesource;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import pl.fennelix.rttoolbox.R;

public class SaveSourceInputsDataProvider {
    private View view;

    public SaveSourceInputsDataProvider(View view) {
        this.view = view;
    }

    /**
     * Inputs
     **/
    public EditText getSourceNameInput() {
        return view.findViewById(R.id.input_source_name);
    }

    public EditText getSourceActivityInput() {
        return view.findViewById(R.id.input_source_activity_in_load_day);
    }

    public Spinner getSourceTypeInput() {
        return view.findViewById(R.id.spinner_source_type);
    }

    public TextView getSourceLoadDateInput() {
        return view.findViewById(R.id.input_load_date);
    }

    public String getSourceNameInputValue() {
        EditText sourceToEditName = view.findViewById(R.id.input_source_name);
        return sourceToEditName.getText().toString();
    }

    public String getSourceActivityInputValue() {
        EditText sourceToEditActivity = view.findViewById(R.id.input_source_activity_in_load_day);
        return sourceToEditActivity.getText().toString();
    }

    /**
     * getSelectedItem returns null when the spinner has no selection, and toString then throws
     * NullPointerException. The returned label is later matched against SourceTypeValue names.
     */
    public String getSourceTypeInputValue() {
        Spinner sourceToEditType = view.findViewById(R.id.spinner_source_type);
        return sourceToEditType.getSelectedItem().toString();
    }

    /**
     * Returns the field's text: the day-month-year form written by the date picker listener, or
     * whatever the field held if no date was picked.
     */
    public String getSourceLoadDateInputValue() {
        TextView sourceToEditDate = view.findViewById(R.id.input_load_date);
        return sourceToEditDate.getText().toString();
    }
}
