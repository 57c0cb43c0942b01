/*
 * Lists the selectable selenium values, each constant holding its number. Unlike the cobalt and
 * iridium lists, the order falls, from 0.215 down to 0.12, so ordinal order runs opposite to value
 * order.
 */
package pl.fennelix.rttoolbox.timecalculation.model;

public enum SeleniumRHM {
    ZERO_TWO_ONE_FIVE(0.215),
    ZERO_TWO_ZERO_FIVE(0.205),
    ZERO_ONE_NINE_TWO(0.192),
    ZERO_ONE_EIGHT_FOUR(0.184),
    ZERO_ONE_SEVEN(0.17),
    ZERO_ONE_SIX_THREE(0.163),
    ZERO_ONE_FIVE_FIVE(0.155),
    ZERO_ONE_FOUR_FIVE(0.145),
    ZERO_ONE_THREE(0.13),
    ZERO_ONE_TWO(0.12);

    private double value;

    SeleniumRHM(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
