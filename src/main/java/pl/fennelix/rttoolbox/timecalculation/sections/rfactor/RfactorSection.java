/*
 * Controls the R factor card of the time calculator. A flag given at construction decides whether
 * the card is shown. When it is shown, prepareSection attaches the tap listener that opens the
 * keyboard and writes the model's custom R factor into the edit field.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.rfactor;

import android.view.View;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.sections.TimeCalculatorSection;

public class RfactorSection extends TimeCalculatorSection {

    private CardView rFactorSectionCard;

    /**
     * Fixed for the section's lifetime. It is read only in prepareSection.
     */
    private boolean isVisible;

    public RfactorSection(View rootView, AbstractTimeCalculatorModel timeCalculatorModel, CardView rFactorSectionCard, boolean isVisible) {
        super(rootView, timeCalculatorModel);
        this.rFactorSectionCard = rFactorSectionCard;
        this.isVisible = isVisible;
    }

    @Override
    protected void setSectionOnClickListener() {
        rFactorSectionCard.setOnClickListener(new RfactorButtonOnClickListener());
    }

    @Override
    protected void setSectionValue() {
        EditText calculateTimeRFactorValue = rootView.findViewById(R.id.calculate_time_r_factor_value);
        // String.valueOf writes the model's value in Java's default text form.
        calculateTimeRFactorValue.setText(String.valueOf(timeCalculatorModel.getCustomRFactor()));
    }

    @Override
    public void prepareSection() {
        if(isVisible) {
            rFactorSectionCard.setVisibility(View.VISIBLE);
            setSectionOnClickListener();
            setSectionValue();
        }else {
            // A hidden card gets GONE and skips both listener and value setup, so its field keeps
            // whatever the layout holds.
            rFactorSectionCard.setVisibility(View.GONE);
        }
    }
}
