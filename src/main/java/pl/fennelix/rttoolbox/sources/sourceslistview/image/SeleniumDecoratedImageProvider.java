package pl.fennelix.rttoolbox.sources.sourceslistview.image;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.utils.activitycalc.ActivityCalculatorFactory;

public class SeleniumDecoratedImageProvider extends DecoratedImageProvider{
    public SeleniumDecoratedImageProvider(final AbstractSettingsModel settingsModel, final Source source) {
        super(settingsModel, source);
    }

    @Override
    protected int getDecoratedImage() {
        // A percentage below warning gives ok, one from warning up to error gives the warm
        // image, and all others give error. With 50 and 75, 60 maps to the warm image.
        int warningLevel = getWarningLevel();
        int errorLevel = getErrorLevel();
        double curentActivityInPercentage = getCurentActivityInPercentage(source, new ActivityCalculatorFactory());
        if(curentActivityInPercentage >= warningLevel && curentActivityInPercentage < errorLevel){
            return R.drawable.selenium_box_warm_mini;
        } else if(curentActivityInPercentage < warningLevel){
            return R.drawable.selenium_box_ok_mini;
        } else {
            return R.drawable.selenium_box_error_mini;
        }
    }
}
