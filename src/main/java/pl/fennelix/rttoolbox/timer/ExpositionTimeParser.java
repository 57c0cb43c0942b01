/*
 * Turns a millisecond count into an hh:mm:ss string.
 */
package pl.fennelix.rttoolbox.timer;

import java.util.concurrent.TimeUnit;

public class ExpositionTimeParser {

    private static final String DATE_FORMAT = "%02d:%02d:%02d";

    public String formatTime(long millisUntilFinished) {
        // Minutes and seconds drop whole hours and minutes by subtraction and fractions truncate,
        // e.g. 3725999 ms gives 01:02:05.
        return String.format(DATE_FORMAT,
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        );
    }
}
