/*
 * Decays the load-day activity over elapsed whole days with a 119.8-day half-life and returns it
 * as a two-decimal string.
 */
package pl.fennelix.rttoolbox.utils.activitycalc;

import pl.fennelix.rttoolbox.domain.Source;

public class SeleniumActivityCalculator extends ActivityCalculator {

    private static final double SELENIUM_HALF_LIFE_DECAY = 119.8;

    @Override
    public String calculateCurrentActivity(Source source) {
        int daysBetween = (int) getDaysBetweanDates(source);

        // After 120 days the factor is exp(-0.6942), about 0.4995, so 10 becomes "4.99".
        return String.format("%.2f",
                source.getActivityInLoadDay() * Math.exp((ActivityCalculationFactor.CALCULATION_FACTOR.getValue() * daysBetween) / SELENIUM_HALF_LIFE_DECAY));
    }

}
