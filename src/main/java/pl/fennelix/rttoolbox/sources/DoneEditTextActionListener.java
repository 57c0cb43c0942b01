/*
 * Reacts only to the Done action: it hides the soft keyboard for the field's window, drops the
 * field's focus and reports the event handled.
 */
package pl.fennelix.rttoolbox.sources;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Closes the soft keyboard when the keyboard's Done action is pressed in a field.
 */
public class DoneEditTextActionListener implements TextView.OnEditorActionListener {

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
            textView.clearFocus();
            return true;
        }
        // Returning false lets the system handle any other action, such as Next, as usual.
        return false;
    }
}
