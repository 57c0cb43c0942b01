/*
 * Runs every time-calculator input check in one pass: thickness, distance, the R-factor only when
 * its section is on screen, and the chosen source. All of these share one alert label found under
 * the root view. Unlike the per-field composites, it keeps going after a failure, so each card
 * gets its own alert border or white reset. The alert text ends up coming from the last failing
 * check in list order.
 */
package pl.fennelix.rttoolbox.validators.timecalculator;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.List;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.validators.BaseValidator;

public class BaseTimeCalculatorValidator {
    private View rootView;
    private AbstractSettingsModel settingsModel;
    public BaseTimeCalculatorValidator(View rootView, AbstractSettingsModel settingsModel){
        this.rootView=rootView;
        this.settingsModel = settingsModel;
    }
    public boolean validateInputs(){
        List<BaseValidator> validatorList =createValidatorsList();
        boolean validationState=true;
        for(BaseValidator validator : validatorList){
           // No break: later sections still need their backgrounds updated. Example: with
           // thickness and source both empty, both cards get the alert border and the label shows
           // the text the source check set last.
           if(!validator.validate()) validationState=false;
        }
        return validationState;
    }

    /**
     * The order of additions sets which failure's message is left in the shared label.
     */
    protected List<BaseValidator> createValidatorsList(){
        TextView alertMessage = rootView.findViewById(R.id.calculate_time_validation_alert_label);
        Context context = rootView.getContext();
        List<BaseValidator> validatorList = new ArrayList<>();
        validatorList.add(new BaseThicknesValidator(context,rootView,alertMessage, settingsModel));
        validatorList.add(new BaseDistanceValidator(context,rootView,alertMessage, settingsModel));
        CardView rFactorSection = rootView.findViewById(R.id.calculate_time_r_factor_section);
        // isShown is true only when the card and all its ancestors are visible, so a hidden
        // R-factor section is skipped and its input is never read.
        if(rFactorSection.isShown())
            validatorList.add(new BaseRFactorValidator(context,rootView,alertMessage));
        CardView sourceSection=rootView.findViewById(R.id.calculate_time_source_section);
        TextView sourceNameView = rootView.findViewById(R.id.calculate_time_source_name);
        validatorList.add(new EmptySourceValidator(context,sourceSection,sourceNameView,alertMessage));
        return validatorList;
    }
}
