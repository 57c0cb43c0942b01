/*
 * Brings up the keyboard for editing the R factor when its card is tapped. It finds the value
 * field inside the tapped view, attaches a done-action listener, focuses the field and toggles the
 * soft keyboard.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.rfactor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.sources.DoneEditTextActionListener;

public class RfactorButtonOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // findViewById searches only v and its descendants, so the field must sit inside the view
        // this listener is attached to.
        TextView rFactorValue = v.findViewById(R.id.calculate_time_r_factor_value);
        rFactorValue.setOnEditorActionListener(new DoneEditTextActionListener());
        rFactorValue.requestFocus();
        InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
