package pl.fennelix.rttoolbox.sources.sourceslistview.image;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.utils.activitycalc.ActivityCalculatorFactory;

public class YtterbDecoratedImageProvider extends DecoratedImageProvider{
    public YtterbDecoratedImageProvider(final AbstractSettingsModel settingsModel, final Source source) {
        super(settingsModel, source);
    }

    @Override
    protected int getDecoratedImage() {
        // Same rule as the other types: below warning is ok, from warning up to error is warn,
        // and everything else is error. With 50 and 75, 80 maps to error.
        int warningLevel = getWarningLevel();
        int errorLevel = getErrorLevel();
        double curentActivityInPercentage = getCurentActivityInPercentage(source, new ActivityCalculatorFactory());
        if(curentActivityInPercentage >= warningLevel && curentActivityInPercentage < errorLevel){
            return R.drawable.ytterb_box_warn_mini;
        } else if(curentActivityInPercentage < warningLevel){
            return R.drawable.ytterb_box_ok_mini;
        } else {
            return R.drawable.ytterb_box_error_mini;
        }
    }
}
