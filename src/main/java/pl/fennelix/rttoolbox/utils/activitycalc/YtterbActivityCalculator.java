/*
 * Decays the load-day activity over elapsed whole days with a 32.02-day half-life and returns it
 * as a two-decimal string.
 */
package pl.fennelix.rttoolbox.utils.activitycalc;

import pl.fennelix.rttoolbox.domain.Source;

public class YtterbActivityCalculator extends ActivityCalculator {

    private static final double YTTERB_HALF_LIFE_DECAY = 32.02;

    @Override
    public String calculateCurrentActivity(Source source) {
        int daysBetween = (int) getDaysBetweanDates(source);

        // After 32 days the factor is exp(-0.6926), about 0.5003, so 10 becomes "5.00".
        return String.format("%.2f",
        source.getActivityInLoadDay() * Math.exp((ActivityCalculationFactor.CALCULATION_FACTOR.getValue() * daysBetween) / YTTERB_HALF_LIFE_DECAY));
    }
}
