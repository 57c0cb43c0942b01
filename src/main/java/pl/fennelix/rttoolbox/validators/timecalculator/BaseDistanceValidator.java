/*
 * Validates the time calculator's distance field by running two checks on the same input and card:
 * a blank-text check, then a range check whose limits depend on the unit setting. The checks run
 * in list order and stop at the first failure, so the range check only ever parses text already
 * known to be non-blank. Both checks write into the one alert label passed in by the caller.
 */
package pl.fennelix.rttoolbox.validators.timecalculator;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.List;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.validators.BaseValidator;

public class BaseDistanceValidator implements BaseValidator {

    private Context context;
    private View rootView;
    private TextView alertMessage;
    private AbstractSettingsModel settingsModel;
    public BaseDistanceValidator(Context context, View rootView, TextView alertMessage, AbstractSettingsModel settingsModel){
        this.context=context;
        this.rootView=rootView;
        this.alertMessage=alertMessage;
        this.settingsModel = settingsModel;
    }

    @Override
    public boolean validate() {
        boolean validationState=true;
        // The list is rebuilt on every call, so the input and card are looked up from the root
        // view each time validate runs.
        List<BaseValidator> validatorList=createDistanceValidatorList();
        for(BaseValidator validator: validatorList){
            if(!validator.validate()) {
                validationState = false;
                // Stopping here matters: the range check calls Double.parseDouble, which throws on
                // an empty string. Example: blank input fails the first check, the loop breaks,
                // and the empty-field message stays in the label.
                break;
            }
        }
        return validationState;
    }

    /**
     * List order is execution order, so the blank check must stay ahead of the parse-based range
     * check.
     */
    protected List<BaseValidator> createDistanceValidatorList(){
        EditText distanceInput = rootView.findViewById(R.id.calculate_time_distance_value);
        CardView distanceSection=rootView.findViewById(R.id.calcuate_time_distance_section);
        List<BaseValidator> distanceValidtorList = new ArrayList<>();
        distanceValidtorList.add(new EmptyInputValidator(context,distanceSection,distanceInput,alertMessage));
        distanceValidtorList.add(new IncorrectDistanceValueValidator(context,distanceSection,distanceInput,alertMessage,settingsModel));
        return distanceValidtorList;
    }

}
