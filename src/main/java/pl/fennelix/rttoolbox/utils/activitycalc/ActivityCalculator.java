/*
 * Base for the decay calculators, which share one whole-days-elapsed helper.
 */
package pl.fennelix.rttoolbox.utils.activitycalc;

import java.util.Date;

import pl.fennelix.rttoolbox.domain.Source;

public abstract class ActivityCalculator {

    public abstract String calculateCurrentActivity(Source source);

    protected long getDaysBetweanDates(Source source) {
        // Integer division drops partial days, so 47 hours counts as 1 day.
        return (int) ((new Date().getTime() - source.getLoadDate().getTime()) / (1000 * 60 * 60 * 24));
    }
}
