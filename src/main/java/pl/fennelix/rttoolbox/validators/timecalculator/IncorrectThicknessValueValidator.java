/*
 * Checks that a non-blank thickness lies in the range for the active unit, which is read from the
 * settings model on each call. In millimetres the value must be above 0 and at most 200; in
 * inches, above 0 and at most 8. A failure outlines the card and writes a unit-specific red
 * message into the shared label, while a pass resets the card to white. The text is parsed
 * straight away, so a blank check must run before this one.
 */
package pl.fennelix.rttoolbox.validators.timecalculator;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.validators.BaseValidator;

public class IncorrectThicknessValueValidator implements BaseValidator {

    private Context context;
    private CardView section;
    private EditText input;
    private TextView alertMessage;
    private AbstractSettingsModel settingsModel;

    /**
     * Exclusive lower bound for both units: zero and negative thicknesses fail.
     */
    private final static int MINIMUM_THICKNESS_VALUE=0;
    private final static int MAXIMUM_MM_THICKNESS_VALUE=200;
    private final static int MAXIMUM_INCH_THICKNESS_VALUE=8;
    public IncorrectThicknessValueValidator(Context context, CardView section, EditText input, TextView alertMessage,AbstractSettingsModel settingsModel){
        this.context=context;
        this.section=section;
        this.input=input;
        this.alertMessage=alertMessage;
        this.settingsModel=settingsModel;
    }

    @Override
    public boolean validate() {
        boolean validationState=true;
        // Commas are swapped for dots so "3,2" parses as 3.2. Double.parseDouble throws
        // NumberFormatException on text that remains non-numeric.
        double thicknesInputValue = Double.parseDouble(input.getText().toString().replace(",","."));
        boolean isInchActive=settingsModel.isInchActive();
        // Millimetre branch, upper bound inclusive. Example: 200 passes, 200.01 fails, 0 fails,
        // 0.1 passes.
        if(!isInchActive && (thicknesInputValue<= MINIMUM_THICKNESS_VALUE || thicknesInputValue> MAXIMUM_MM_THICKNESS_VALUE)) {
            section.setBackground(context.getResources().getDrawable(R.drawable.time_calculator_section_alert_border, context.getTheme()));
            validationState = false;
            alertMessage.setText(R.string.incorrect_thickness_mm_validation_alert);
            alertMessage.setTextColor(context.getResources().getColor(R.color.red_alert));
        }else if(isInchActive && (thicknesInputValue<=MINIMUM_THICKNESS_VALUE || thicknesInputValue>MAXIMUM_INCH_THICKNESS_VALUE)){
            section.setBackground(context.getResources().getDrawable(R.drawable.time_calculator_section_alert_border, context.getTheme()));
            validationState = false;
            alertMessage.setText(R.string.incorrect_thickness_inch_validation_alert);
            alertMessage.setTextColor(context.getResources().getColor(R.color.red_alert));
        }else{
            section.setBackgroundColor(Color.WHITE);
        }
        return validationState;

    }
}
