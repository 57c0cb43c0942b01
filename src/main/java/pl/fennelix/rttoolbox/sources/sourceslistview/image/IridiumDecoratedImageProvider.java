/*
 * Picks the iridium status image by comparing how far the source's activity has decayed with the
 * warning and error levels.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.image;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.utils.activitycalc.ActivityCalculatorFactory;

public class IridiumDecoratedImageProvider extends DecoratedImageProvider {
    public IridiumDecoratedImageProvider(final AbstractSettingsModel settingsModel, final Source source) {
        super(settingsModel, source);
    }

    @Override
    protected int getDecoratedImage() {
        int warningLevel = getWarningLevel();
        int errorLevel = getErrorLevel();
        double curentActivityInPercentage = getCurentActivityInPercentage(source, new ActivityCalculatorFactory());
        // With levels 50 and 75, 49.9 is ok, 50 and 74.9 are warn, and 75 or more is error; a NaN
        // fails both tests and falls through to error.
        if(curentActivityInPercentage >= warningLevel && curentActivityInPercentage < errorLevel){
            return R.drawable.iridium_box_warn_mini;
        } else if(curentActivityInPercentage < warningLevel){
            return R.drawable.iridium_box_ok_mini;
        } else {
            return R.drawable.iridium_box_error_mini;
        }
    }

}
