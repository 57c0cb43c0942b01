/*
 * Checks that a text field holds more than whitespace and marks its card to match. A blank field
 * gets an alert border and a red empty-field message in the shared label. A filled field gets a
 * plain white background.
 */
package pl.fennelix.rttoolbox.validators.timecalculator;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.apache.commons.lang3.StringUtils;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.validators.BaseValidator;

public class EmptyInputValidator implements BaseValidator {
    private Context context;
    private CardView section;
    private EditText input;
    private TextView alertMessage;
    public EmptyInputValidator(Context context,CardView section,EditText input,TextView alertMessage){
        this.context=context;
        this.section=section;
        this.input=input;
        this.alertMessage=alertMessage;
    }
    @Override
    public boolean validate() {
        boolean validationState=true;
        // StringUtils.isBlank treats empty and whitespace-only text alike, so "   " fails here.
        // This is what lets the composites' later checks parse the text.
        if(StringUtils.isBlank(input.getText().toString())){
            section.setBackground(context.getResources().getDrawable(R.drawable.time_calculator_section_alert_border,context.getTheme()));
            validationState=false;
            alertMessage.setText(R.string.empty_validation_alert);
            alertMessage.setTextColor(context.getResources().getColor(R.color.red_alert));
        }else{
            // White undoes a border left by an earlier failed run; the shared alert label is not
            // cleared on success.
            section.setBackgroundColor(Color.WHITE);
        }
        return validationState;
    }
}
