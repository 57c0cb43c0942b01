/*
 * Each tap on the thickness card finds the thickness field inside the tapped view. It attaches the
 * Done-key editor listener to the field, moves focus to it and opens the on-screen keyboard.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.thickness;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.sources.DoneEditTextActionListener;

public class ThicknessButtonOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        TextView thicknessValue = view.findViewById(R.id.calculate_time_thicknes_value);
        thicknessValue.setOnEditorActionListener(new DoneEditTextActionListener());
        thicknessValue.requestFocus();
        // The keyboard is toggled rather than simply shown, so its current state decides whether
        // this call opens or closes it.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
