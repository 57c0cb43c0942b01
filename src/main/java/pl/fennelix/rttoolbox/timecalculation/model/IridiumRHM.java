/*
 * Lists the selectable iridium values, each constant holding its number, in rising order from 0.44
 * to 0.8.
 */
package pl.fennelix.rttoolbox.timecalculation.model;

public enum IridiumRHM {
    ZERO_FOUR_FOUR(0.44),
    ZERO_FOUR_FIVE(0.45),
    ZERO_FOUR_EIGHT(0.48),
    ZERO_FIVE_ONE(0.51),
    ZERO_FIVE_THREE(0.53),
    ZERO_SIX(0.6),
    ZERO_SIX_FIVE(0.65),
    ZERO_SEVEN_TWO(0.72),
    ZERO_EIGHT(0.8);

    private double value;

    IridiumRHM(double value) {
        this.value = value;

    }

    public double getValue() {
        return value;
    }
}
