/*
 * Opens the soft keyboard on the activity input when its row is clicked.
 */
package pl.fennelix.rttoolbox.sources.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import pl.fennelix.rttoolbox.R;

public class SourceActivityListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // The lookup searches only inside the clicked view, so this listener must sit on a parent
        // of that EditText. Focus is requested first so that showSoftInput targets the focused
        // field.
        EditText editText = view.findViewById(R.id.input_source_activity_in_load_day);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }
}
