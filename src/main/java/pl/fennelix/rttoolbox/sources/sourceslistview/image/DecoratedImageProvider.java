/*
 * Base class for the per-type status images. It reads the warning and error thresholds from the
 * settings, or uses default levels when there is no settings model. It also computes what
 * percentage of a source's load-day activity has decayed, and subclasses compare that percentage
 * with the thresholds in getDecoratedImage.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.image;

import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.ActivityAlertValues;
import pl.fennelix.rttoolbox.utils.activitycalc.ActivityCalculator;
import pl.fennelix.rttoolbox.utils.activitycalc.ActivityCalculatorFactory;

public abstract class DecoratedImageProvider {
    private static final int HUNDRED_PERCENT = 100;
    protected AbstractSettingsModel settingsModel;
    protected Source source;

    public DecoratedImageProvider(final AbstractSettingsModel settingsModel, final Source source) {
        this.settingsModel = settingsModel;
        this.source = source;
    }

    protected int getWarningLevel() {
        String warningLevel = ActivityAlertValues.FIFTY.getValue();
        if(settingsModel != null){
            warningLevel = settingsModel.getSourceActivityAlertWarning();
        }
        // Only the first two characters are parsed, so the stored value must begin with two
        // digits; a shorter string throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        return Integer.valueOf(warningLevel.substring(0,2));
    }

    protected int getErrorLevel() {
        String errorLevel = ActivityAlertValues.SEVENTY_FIVE.getValue();
        if(settingsModel != null){
            errorLevel = settingsModel.getSourceActivityAlertError();
        }
        return Integer.valueOf(errorLevel.substring(0,2));
    }

    protected double getCurentActivityInPercentage(final Source source, final ActivityCalculatorFactory activityCalculatorFactory) {
        ActivityCalculator activityCalculator = activityCalculatorFactory.createActivityCalculator(source);
        double activityInLoadDay = source.getActivityInLoadDay();
        // The calculator's text may use a comma as the decimal mark, which Double.parseDouble
        // rejects, so the comma is turned into a dot.
        String curentActivity = activityCalculator.calculateCurrentActivity(source).replace(",", ".");
        // Gives the share already decayed: with 200 at load and 50 now, 100 - 50*100/200 = 75. A
        // load-day activity of 0 gives Infinity or NaN rather than an exception.
        return HUNDRED_PERCENT - (Double.parseDouble(curentActivity) * HUNDRED_PERCENT / activityInLoadDay);
    }

    protected abstract int getDecoratedImage();
}
