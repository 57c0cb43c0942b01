/*
 * Checks that a source is present by testing the text of the source-name label. When that text is
 * blank, it outlines the source card and writes the empty-field message in red to the shared
 * label. Otherwise it resets the card to a white background.
 */
package pl.fennelix.rttoolbox.validators.timecalculator;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.apache.commons.lang3.StringUtils;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.validators.BaseValidator;

public class EmptySourceValidator implements  BaseValidator {
    private Context context;
    private CardView sourceSection;
    private TextView sourceName;
    private TextView alertMessage;
    public EmptySourceValidator(Context context,CardView sourceSection,TextView sourceName,TextView alertMessage){
        this.context=context;
        this.sourceSection=sourceSection;
        this.sourceName=sourceName;
        this.alertMessage=alertMessage;
    }

    @Override
    public boolean validate() {
        boolean validationState=true;
        // The name comes from a plain TextView, not an input field; empty or whitespace-only text
        // counts as no source.
        if(StringUtils.isBlank(sourceName.getText().toString())){
            sourceSection.setBackground(context.getResources().getDrawable(R.drawable.time_calculator_section_alert_border,context.getTheme()));
            validationState=false;
            alertMessage.setText(R.string.empty_validation_alert);
            alertMessage.setTextColor(context.getResources().getColor(R.color.red_alert));
        }else{
            // Clearing to white removes a border from a previous failure; the alert label keeps
            // whatever text it last received.
            sourceSection.setBackgroundColor(Color.WHITE);
        }
        return validationState;
    }
}
