/*
 * Handles a tap on the load-date row by opening a date picker preset to today. The picked date is
 * written back into the load-date field inside the tapped row.
 */
package pl.fennelix.rttoolbox.sources.date;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import pl.fennelix.rttoolbox.R;

public class SourceLoadDateListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Calendar cldr = Calendar.getInstance();
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month is passed on
        // unchanged.
        int month = cldr.get(Calendar.MONTH);
        int year = cldr.get(Calendar.YEAR);
        // The field is searched only inside the tapped view, so it must be a descendant of the
        // clicked row; otherwise this is null.
        TextView sourceLoadDateInputLabel = v.findViewById(R.id.input_load_date);

        DatePickerDialog picker = createDatePickerDialog(year, month, day, v, sourceLoadDateInputLabel);

        picker.show();
    }

    /**
     * The dialog and its listener come from overridable factory methods, so a subclass can
     * substitute either one.
     */
    protected DatePickerDialog createDatePickerDialog(int year, int month, int day, View v, TextView sourceLoadDateInputLabel) {
        return new DatePickerDialog(v.getContext(), R.style.DatePickerDialogTheme, getOnDateSetListener(sourceLoadDateInputLabel), year, month, day);
    }

    protected DatePickerDialog.OnDateSetListener getOnDateSetListener(TextView textView) {
        return new OnSourceLoadDateSetListener(textView);
    }
}
