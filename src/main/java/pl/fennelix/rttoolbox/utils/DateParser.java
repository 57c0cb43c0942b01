/*
 * Turns a string of day, month and year separated by hyphens into a Date at the start of that day
 * in the default time zone.
 */
package pl.fennelix.rttoolbox.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateParser {


    private static final String DATE_FORMAT = "yyyy-MM-dd";

    public Date parse(String dateStr) {
        Calendar validityDateTo = Calendar.getInstance();
        // Day is the text before the first hyphen, month the text between the first and last, year
        // the text after the last; the month is lowered by one because Calendar months count from
        // zero.
        int validityDateDay = Integer.parseInt(dateStr.substring(0, dateStr.indexOf('-')));
        int validityDateMonth = Integer.parseInt(dateStr.substring(dateStr.indexOf('-') + 1, dateStr.lastIndexOf('-')));
        validityDateTo.set(Calendar.YEAR, Integer.parseInt(dateStr.substring(dateStr.lastIndexOf('-') + 1)));
        validityDateTo.set(Calendar.MONTH, validityDateMonth - 1);
        validityDateTo.set(Calendar.DATE, validityDateDay);

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        // If parsing fails, this current moment is returned instead.
        Date date = new Date();
        try {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day that
            // Calendar.getInstance carried, leaving midnight.
            date = dateFormat.parse(dateFormat.format(validityDateTo.getTime()));
        } catch (ParseException e) {
            Log.i("ERROR", "Date can't be parsed");
        }
        return date;
    }
}
