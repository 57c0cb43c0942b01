/*
 * Two start screen choices, SOURCE shown as "Source" and TIME_CALCULATOR as "Time".
 */
package pl.fennelix.rttoolbox.settings.model;

public enum StartScreenValues {
    SOURCE("Source"),
    TIME_CALCULATOR("Time");

    private String value;

    StartScreenValues(String s){
        this.value = s;
    }

    public String getValue() {
        return value;
    }
}
