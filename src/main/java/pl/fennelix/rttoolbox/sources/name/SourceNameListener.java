/*
 * On a tap of the name row, focuses the name field inside it, attaches a done-action listener and
 * forces the soft keyboard up.
 */
package pl.fennelix.rttoolbox.sources.name;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.sources.DoneEditTextActionListener;

public class SourceNameListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        EditText sourceTitle = v.findViewById(R.id.input_source_name);
        sourceTitle.setOnEditorActionListener(new DoneEditTextActionListener());
        sourceTitle.requestFocus();
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput hides the keyboard if it is already showing. Otherwise SHOW_FORCED keeps
        // it up until it is hidden explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
