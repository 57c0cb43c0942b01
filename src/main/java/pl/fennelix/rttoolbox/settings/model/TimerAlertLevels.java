/*
 * Lists timer alert levels in five-second steps from "0 s" to "55 s", each exposing its display
 * string through getValue.
 */
package pl.fennelix.rttoolbox.settings.model;

public enum TimerAlertLevels {
    ZERO("0 s"),
    FIVE("5 s"),
    TEN("10 s"),
    FIVETEEN("15 s"),
    TWENTY("20 s"),
    TWENTY_FIVE("25 s"),
    THIRTY("30 s"),
    THIRTY_FIVE("35 s"),
    FORTY("40 s"),
    FORTY_FIVE("45 s"),
    FIFTY("50 s"),
    FIFTY_FIVE("55 s");

    private String value;

    public String getValue(){
        return this.value;
    }

    TimerAlertLevels(String s) {
        this.value  =s;
    }
}
