/*
 * Copies the model's current source into the calculator's source views: image, name and current
 * activity. setSourceInputs runs the three setters in that order, and each one reads the source
 * from the model itself and returns early when it is null. A missing source therefore leaves every
 * view as it was. The activity value is computed by a calculator that the factory picks for the
 * source, and the converter built from settings writes it into the text view.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.source;

import android.view.View;
import android.widget.TextView;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.sources.sourceslistview.image.SourceImageProvider;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.utils.activitycalc.ActivityCalculator;
import pl.fennelix.rttoolbox.utils.activitycalc.ActivityCalculatorFactory;
import pl.fennelix.rttoolbox.utils.activitycalc.CiToGbqConverter;

/**
 * Class responsible for handling source section of time calculator
 */
public class TimeCalculatorSourceInputsProvider {

    /**
     * Root in which every source view is looked up by id.
     */
    private View view;

    private AbstractTimeCalculatorModel timeCalculatorModel;

    private AbstractSettingsModel settingsModel;

    public TimeCalculatorSourceInputsProvider(View view, AbstractTimeCalculatorModel timeCalculatorModel, AbstractSettingsModel settingsModel) {
        this.view = view;
        this.timeCalculatorModel = timeCalculatorModel;
        this.settingsModel = settingsModel;
    }

    /**
     * The helpers are created here, so each call uses new instances and the converter reflects the
     * settings at call time.
     */
    public void setSourceInputs() {
        setSourceImage(new SourceImageProvider());
        setSourceName();
        setSourceActivity(new ActivityCalculatorFactory(), new CiToGbqConverter(settingsModel));
    }

    /**
     * Method to set source image in ui
     *
     * @param sourceImageProvider
     */
    protected void setSourceImage(SourceImageProvider sourceImageProvider) {
        View sourceImage = this.view.findViewById(R.id.calculate_time_source_image);
        Source source = timeCalculatorModel.getSource();
        if(source != null) {
            // The provider maps the source to a drawable id, which becomes the view's background.
            sourceImage.setBackgroundResource(sourceImageProvider.getImageId(source));
        }
    }

    /**
     * Method to set source name value in ui
     */
    protected void setSourceName() {
        TextView sourceName = this.view.findViewById(R.id.calculate_time_source_name);
        Source source = timeCalculatorModel.getSource();
        if(source != null) {
            sourceName.setText(source.getSourceName());
            // The name view is made visible only once it has text.
            sourceName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Method to set current source activity on ui
     * @param activityCalculatorFactory
     * @param ciToGbqConverter
     */
    void setSourceActivity(ActivityCalculatorFactory activityCalculatorFactory, CiToGbqConverter ciToGbqConverter) {
        Source source = timeCalculatorModel.getSource();

        if(source != null) {
            // The calculator is chosen for this particular source, so different sources can
            // compute activity in different ways.
            ActivityCalculator activityCalculator = activityCalculatorFactory.createActivityCalculator(source);
            TextView activityView = this.view.findViewById(R.id.calculate_time_source_activity);

            // The converter formats the calculated value into the view; it gets the settings it
            // was built with.
            ciToGbqConverter.setCurrentActivityToTextView(activityView, activityCalculator.calculateCurrentActivity(timeCalculatorModel.getSource()));
            activityView.setVisibility(View.VISIBLE);
        }

    }
}
