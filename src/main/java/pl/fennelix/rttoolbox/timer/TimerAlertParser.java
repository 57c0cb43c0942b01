/*
 * Reads the leading number of an alert-level string.
 */
package pl.fennelix.rttoolbox.timer;

public class TimerAlertParser {

    public Integer parseTimerAlertLevel(String alertTime){

        // Three characters yield the first digit, other lengths the first two, e.g. "5 s" gives 5.
        if(alertTime.length() == 3){
            return Integer.valueOf(alertTime.substring(0,1));
        }else{
            return Integer.valueOf(alertTime.substring(0,2));
        }

    }
}
