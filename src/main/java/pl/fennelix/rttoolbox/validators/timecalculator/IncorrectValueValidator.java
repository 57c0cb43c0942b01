/*
 * Checks that a non-blank field parses to a number greater than zero. When it does not, it
 * outlines the field's card and writes a general incorrect-value message in red to the shared
 * label. Otherwise it resets the card to white. There is no upper limit and no unit setting.
 */
package pl.fennelix.rttoolbox.validators.timecalculator;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.validators.BaseValidator;

public class IncorrectValueValidator implements BaseValidator {

    private Context context;
    private CardView section;
    private EditText input;
    private TextView alertMessage;

    public IncorrectValueValidator(Context context, CardView section, EditText input, TextView alertMessage){
        this.context=context;
        this.section=section;
        this.input=input;
        this.alertMessage=alertMessage;
    }
    @Override
    public boolean validate() {
        boolean validationState=true;
        // Comma decimal separators are accepted, so "0,75" reads as 0.75 and passes, while "0" or
        // "-1" fail. Blank text would make parseDouble throw, which is why BaseRFactorValidator
        // runs the blank check first.
        double inputValue = Double.parseDouble(input.getText().toString().replace(",","."));
        if(inputValue<=0){
            section.setBackground(context.getResources().getDrawable(R.drawable.time_calculator_section_alert_border,context.getTheme()));
            validationState=false;
            alertMessage.setText(R.string.incorrect_validation_alert);
            alertMessage.setTextColor(context.getResources().getColor(R.color.red_alert));
        }else{
            section.setBackgroundColor(Color.WHITE);
        }
        return validationState;

    }
}
