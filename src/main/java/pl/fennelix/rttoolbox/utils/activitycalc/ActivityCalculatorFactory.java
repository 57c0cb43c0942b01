/*
 * Picks a decay calculator by the source's type. Three types map to their own calculators, and
 * every other type gets the Ytterb one.
 */
package pl.fennelix.rttoolbox.utils.activitycalc;

import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.domain.SourceTypeValue;

public class ActivityCalculatorFactory {

    public ActivityCalculator createActivityCalculator(Source source) {
        ActivityCalculator activityCalculator;
        // A null source type throws NullPointerException here, since equals is called on it.
        if (source.getSourceType().equals(SourceTypeValue.SELENIUM)) {
            activityCalculator = new SeleniumActivityCalculator();
        } else if (source.getSourceType().equals(SourceTypeValue.IRIDIUM)) {
            activityCalculator = new IridiumActivityCalculator();
        } else if (source.getSourceType().equals(SourceTypeValue.COBALT)) {
            activityCalculator = new CobaltActivityCalculator();
        } else {
            activityCalculator = new YtterbActivityCalculator();
        }

        return activityCalculator;
    }
}
