/*
 * Formats the date chosen in a date picker as day-month-year text and writes it into the text view
 * passed to the constructor.
 */
package pl.fennelix.rttoolbox.sources.date;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public class OnSourceLoadDateSetListener implements DatePickerDialog.OnDateSetListener {
    private TextView textView;

    public OnSourceLoadDateSetListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onDateSet(DatePicker view,
                          int year,
                          int monthOfYear,
                          int dayOfMonth) {
        // The picker's month is zero-based, so one is added, and no field is zero-padded: day 5
        // with month index 0 shows as 5-1-<year>.
        String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
        textView.setText(date);
    }
}
