/*
 * Updates the source area's labels once the model holds a source: the empty-source alert is hidden
 * and the activity unit label is given its text by the converter, then shown.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.source;

import android.view.View;
import android.widget.TextView;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.utils.activitycalc.CiToGbqConverter;

public class SourceLabelsVisibilityProvider {

    public void setVisibilityOnEmptySourceAlertAndUnitLabel(View view, AbstractTimeCalculatorModel timeCalculatorModel, CiToGbqConverter ciToGbqConverter) {
        Source source = timeCalculatorModel.getSource();
        // With no source, nothing is changed, so both labels keep their current visibility.
        if(source != null) {
            TextView emtySourceAlert = view.findViewById(R.id.calculate_time_empty_source_alert);
            // INVISIBLE rather than GONE keeps the alert's space in the layout.
            emtySourceAlert.setVisibility(View.INVISIBLE);
            TextView sourceActivityUnitLabel = view.findViewById(R.id.calculate_time_source_activity_unit_label);
            ciToGbqConverter.setActivityLabel(sourceActivityUnitLabel);
            sourceActivityUnitLabel.setVisibility(View.VISIBLE);
        }
    }
}
