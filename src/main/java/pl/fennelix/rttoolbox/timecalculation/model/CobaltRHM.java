/*
 * Lists the selectable cobalt values, each constant carrying its number, in rising order from 0.3
 * to 0.44.
 */
package pl.fennelix.rttoolbox.timecalculation.model;

public enum CobaltRHM {
    ZERO_THREE(0.3),
    ZERO_THREE_THREE(0.33),
    ZERO_THREE_SIX(0.36),
    ZERO_FOUR(0.4),
    ZERO_FOUR_FOUR(0.44);

    private double value;

    CobaltRHM(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
