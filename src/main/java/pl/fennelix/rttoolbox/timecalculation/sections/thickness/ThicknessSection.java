/*
 * Builds the steel-thickness card of the time calculator: prepareSection first attaches the tap
 * listener, then fills the field from the model. The model value is treated as millimetres. When
 * the inch setting is active, the value is divided by 25.4 for display and the field accepts
 * decimals; otherwise the field shows a rounded whole number. The input limit, input type and unit
 * label are switched together, so the field always matches the unit shown.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.thickness;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.sections.TimeCalculatorSection;

public class ThicknessSection extends TimeCalculatorSection {

    private CardView thicknessSectionCard;

    /**
     * Millimetres per inch, used to convert the stored thickness for inch display; for example, 50
     * mm becomes 50 / 25.4 = 1.9685.
     */
    private static final double MM_TO_INCH_CONSTANT = 25.4;

    private static final int THICKNESS_INPUT_MM_MAX_LENGTH = 3;

    private static final int THICKNESS_INPUT_INCH_MAX_LENGTH = 6;


    private static final String DOUBLE_FOUR_DIGITS_PATTERN = "%.4f";

    private AbstractSettingsModel settingsModel;

    public ThicknessSection(View rootView, AbstractTimeCalculatorModel timeCalculatorModel, CardView thicknessSectionCard, AbstractSettingsModel settingsModel) {
        super(rootView, timeCalculatorModel);
        this.thicknessSectionCard = thicknessSectionCard;
        this.settingsModel = settingsModel;
    }

    @Override
    protected void setSectionOnClickListener(){
        thicknessSectionCard.setOnClickListener(new ThicknessButtonOnClickListener());
    }

    @Override
    protected void setSectionValue() {
        TextView unitTextView = rootView.findViewById(R.id.calculate_time_thicknes_unit);
        EditText thickneValueEditText = rootView.findViewById(R.id.calculate_time_thicknes_value);
        double steelThickness = timeCalculatorModel.getSteelThiscknes();
        if(settingsModel.isInchActive()){
            // In inch mode the field allows up to six characters including a decimal point; the
            // format uses the default locale, so the separator may be a comma.
            thickneValueEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(THICKNESS_INPUT_INCH_MAX_LENGTH)});
            thickneValueEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            unitTextView.setText(R.string.inch_symbol);
            thickneValueEditText.setText(String.format(DOUBLE_FOUR_DIGITS_PATTERN,steelThickness/MM_TO_INCH_CONSTANT));
        }else{
            thickneValueEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(THICKNESS_INPUT_MM_MAX_LENGTH)});
            thickneValueEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            unitTextView.setText(R.string.mm);
            // Millimetre mode rounds to the nearest whole number, so 12.6 shows as 13, matching
            // the integer-only input type and the three-character limit.
            thickneValueEditText.setText(String.valueOf((int)Math.round(steelThickness)));
        }
    }

    @Override
    public void prepareSection(){
        // The listener is attached before the value is set, and both come from the same
        // prepareSection call.
        setSectionOnClickListener();
        setSectionValue();
    }
}
