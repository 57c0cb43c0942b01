/*
 * Tapping the distance card moves focus to the distance field inside it and forces the soft
 * keyboard open, so typing can start wherever the card is hit. The editor-action listener is set
 * on every tap, and each call replaces the one set before.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.distance;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.sources.DoneEditTextActionListener;

public class DistanceButtonOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        TextView distanceView = v.findViewById(R.id.calculate_time_distance_value);
        distanceView.setOnEditorActionListener(new DoneEditTextActionListener());
        distanceView.requestFocus();
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is already
        // showing, so a second tap can close it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.SHOW_IMPLICIT);

    }
}
