/*
 * Decays the load-day activity over elapsed whole days with a 73.83-day half-life and returns it
 * as a two-decimal string.
 */
package pl.fennelix.rttoolbox.utils.activitycalc;

import pl.fennelix.rttoolbox.domain.Source;

public class IridiumActivityCalculator extends ActivityCalculator {

    private static final double IRIDIUM_HALF_LIFE_DECAY = 73.83;

    @Override
    public String calculateCurrentActivity(Source source) {
        int daysBetween = (int) getDaysBetweanDates(source);

        // After 74 days the factor is exp(-0.6946), about 0.4993, so 10 becomes "4.99".
        return String.format("%.2f",
                source.getActivityInLoadDay() * Math.exp((ActivityCalculationFactor.CALCULATION_FACTOR.getValue() * daysBetween) / IRIDIUM_HALF_LIFE_DECAY));
    }
}
