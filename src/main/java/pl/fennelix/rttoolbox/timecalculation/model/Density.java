/*
 * Pairs each target density from 1.0 to 4.0, in steps of 0.1, with a factor.
 */
package pl.fennelix.rttoolbox.timecalculation.model;

public enum Density {
    ONE(1.0, 0.4),
    ONE_ONE(1.1, 0.44),
    ONE_TWO(1.2, 0.48),
    ONE_THREE(1.3, 0.52),
    ONE_FOUR(1.4, 0.56),
    ONE_FIVE(1.5, 0.6),
    ONE_SIX(1.6, 0.64),
    ONE_SEVEN(1.7, 0.68),
    ONE_EIGHT(1.8, 0.72),
    ONE_NINE(1.9, 0.76),
    TWO(2.0, 0.8),
    TWO_ONE(2.1, 0.84),
    TWO_TWO(2.2, 0.88),
    TWO_THREE(2.3, 0.92),
    TWO_FOUR(2.4, 0.96),
    TWO_FIVE(2.5, 1.0),
    TWO_SIX(2.6, 1.04),
    TWO_SEVEN(2.7, 1.08),
    TWO_EIGHT(2.8, 1.12),
    TWO_NINE(2.9, 1.16),
    THREE(3.0, 1.2),
    THREE_ONE(3.1, 1.24),
    THREE_TWO(3.2, 1.28),
    THREE_THREE(3.3, 1.32),
    THREE_FOUR(3.4, 1.36),
    THREE_FIVE(3.5, 1.4),
    THREE_SIX(3.6, 1.44),
    THREE_SEVEN(3.7, 1.48),
    THREE_EIGHT(3.8, 1.52),
    THREE_NINE(3.9, 1.56),
    /**
     * For every constant, the factor is 0.4 times the density. For example, 1.3 gives 0.52, and
     * the default density 2.5 gives exactly 1.0.
     */
    FOUR(4.0, 1.60);

    private double value;
    private double factor;

    Density(double value, double factor) {
        this.value = value;
        this.factor = factor;
    }

    public double getValue() {
        return  value;
    }

    public double getFactor() {
        return factor;
    }
}
