/*
 * Validates the thickness field by running a blank-text check, then a unit-dependent range check,
 * on the same input and card. The settings model is only handed on to the range check, which reads
 * the millimetre-or-inch choice when it runs. The loop stops at the first failure, so the range
 * check never parses blank text and the label keeps the empty-field message.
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

public class BaseThicknesValidator implements BaseValidator {

    private Context context;
    private View rootView;
    private TextView alertMessage;
    private AbstractSettingsModel settingsModel;
    public BaseThicknesValidator(Context context,View rootView,TextView alertMessage, AbstractSettingsModel settingsModel){
        this.context=context;
        this.rootView=rootView;
        this.alertMessage=alertMessage;
        this.settingsModel = settingsModel;
    }
    @Override
    public boolean validate() {
        boolean validationState=true;
        // A fresh list, with freshly found views, is built on every validation.
        List<BaseValidator> validatorList=createThicknessValidatorList();
        for(BaseValidator validator: validatorList){
            if(!validator.validate()) {
                validationState = false;
                // Without this break an empty field would reach IncorrectThicknessValueValidator,
                // whose Double.parseDouble throws on an empty string.
                break;
            }
        }
        return validationState;
    }

    /**
     * The order here is the order checks run; keep EmptyInputValidator before the range check.
     */
    protected List<BaseValidator> createThicknessValidatorList(){
        EditText thicknesInput = rootView.findViewById(R.id.calculate_time_thicknes_value);
        CardView thicknessSection=rootView.findViewById(R.id.calcuate_time_thickness_section);
        List<BaseValidator> thicknessValidtorList = new ArrayList<>();
        thicknessValidtorList.add(new EmptyInputValidator(context,thicknessSection,thicknesInput,alertMessage));
        thicknessValidtorList.add(new IncorrectThicknessValueValidator(context,thicknessSection,thicknesInput,alertMessage, settingsModel));
        return thicknessValidtorList;
    }
}
