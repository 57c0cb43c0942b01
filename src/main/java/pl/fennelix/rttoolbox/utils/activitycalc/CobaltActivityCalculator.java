/*
 * Decays the load-day activity over elapsed whole days with a 1925-day half-life and returns it as
 * a two-decimal string.
 */
package pl.fennelix.rttoolbox.utils.activitycalc;

import pl.fennelix.rttoolbox.domain.Source;

public class CobaltActivityCalculator extends ActivityCalculator {

    private static final double COBALT_HALF_LIFE_DECAY = 1925.0;

    @Override
    public String calculateCurrentActivity(Source source) {
        int daysBetween = (int) getDaysBetweanDates(source);

        // After 1925 days the factor is exp(-0.693), about 0.50007, so 10 becomes "5.00".
        return String.format("%.2f",
                source.getActivityInLoadDay() * Math.exp((ActivityCalculationFactor.CALCULATION_FACTOR.getValue() * daysBetween) / COBALT_HALF_LIFE_DECAY));
    }
}
