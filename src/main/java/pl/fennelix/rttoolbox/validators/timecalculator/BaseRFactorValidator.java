/*
 * Validates the R-factor field with a blank check followed by a greater-than-zero check on the
 * same input and card. It stops at the first failure so the second check never parses blank text.
 * Unlike the distance and thickness checks, no unit setting is involved, so any positive number
 * passes.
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
import pl.fennelix.rttoolbox.validators.BaseValidator;

public class BaseRFactorValidator implements BaseValidator {

    private Context context;
    private View rootView;
    private TextView alertMessage;
    public BaseRFactorValidator(Context context,View rootView,TextView alertMessage){
        this.context=context;
        this.rootView=rootView;
        this.alertMessage=alertMessage;
    }
    @Override
    public boolean validate() {
        boolean validationState=true;
        List<BaseValidator> validatorList=createRFactorValidatorList();
        for(BaseValidator validator: validatorList){
            if(!validator.validate()) {
                validationState = false;
                // Breaking after a failure keeps IncorrectValueValidator from parsing an empty
                // string, which would throw.
                break;
            }
        }
        return validationState;
    }

    /**
     * Views are looked up from the root on each call, and the blank check is added first because
     * the next check parses the text.
     */
    protected List<BaseValidator> createRFactorValidatorList(){
        EditText rFactorInput = rootView.findViewById(R.id.calculate_time_r_factor_value);
        CardView rFactorSection=rootView.findViewById(R.id.calculate_time_r_factor_section);
        List<BaseValidator> rFactorValidtorList = new ArrayList<>();
        rFactorValidtorList.add(new EmptyInputValidator(context,rFactorSection,rFactorInput,alertMessage));
        rFactorValidtorList.add(new IncorrectValueValidator(context,rFactorSection,rFactorInput,alertMessage));
        return rFactorValidtorList;
    }

}
