package pl.fennelix.rttoolbox.sources.sourceslistview.image;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.utils.activitycalc.ActivityCalculatorFactory;

public class CobaltDecoratedImageProvider extends DecoratedImageProvider {
    public CobaltDecoratedImageProvider(AbstractSettingsModel settingsModel, final Source source) {
        super(settingsModel, source);
    }

    @Override
    protected int getDecoratedImage() {
        // Below warning gives the ok image, from warning up to error gives warn, and anything
        // else gives error. With levels 50 and 75: 40 is ok, 50 and 60 are warn, 80 is error.
        int warningLevel = getWarningLevel();
        int errorLevel = getErrorLevel();
        double curentActivityInPercentage = getCurentActivityInPercentage(source, new ActivityCalculatorFactory());
        if(curentActivityInPercentage >= warningLevel && curentActivityInPercentage < errorLevel){
            return R.drawable.cobalt_box_warn_mini;
        } else if(curentActivityInPercentage < warningLevel){
            return R.drawable.cobalt_box_ok_mini;
        } else {
            return R.drawable.cobalt_box_error_mini;
        }
    }
}
