/*
 * Holds one negative constant that each decay calculator multiplies by elapsed days over its
 * half-life.
 */
package pl.fennelix.rttoolbox.utils.activitycalc;

public enum ActivityCalculationFactor {

    CALCULATION_FACTOR(-0.693);

    private double value;

    ActivityCalculationFactor(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
