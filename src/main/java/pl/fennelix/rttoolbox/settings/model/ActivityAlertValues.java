/*
 * Lists the percentage choices for source activity alerts, from "10 %" to "90 %", each exposing
 * its display string through getValue.
 */
package pl.fennelix.rttoolbox.settings.model;

public enum ActivityAlertValues {
    TEN("10 %"),
    TWNETY("20 %"),
    TWENTY_FIVE("25 %"),
    THIRTY("30 %"),
    FORTY("40 %"),
    FIFTY("50 %"),
    SIXTY("60 %"),
    SEVENTY("70 %"),
    SEVENTY_FIVE("75 %"),
    EIGHTY("80 %"),
    NINETY("90 %");

    private String value;

    public String getValue() {
        return value;
    }

    ActivityAlertValues(String value) {
        this.value = value;
    }
}
