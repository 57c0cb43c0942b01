/*
 * Loads and saves the time calculator's inputs as a single JSON string under the TIME_CALCULATOR
 * key in SharedPreferences. A read that Gson cannot parse yields a new DefaultTimeCalculatorModel,
 * so callers always receive a model when parsing fails. Writes replace the whole stored string
 * with the serialized model.
 */
package pl.fennelix.rttoolbox.repository;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.model.DefaultTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.model.TimeCalculatorModel;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class TimeCalculatorRepository {

    private SharedPreferencesProvider sharedPreferencesProvider;

    private Gson gson = new Gson();
    /**
     * The declared return type is abstract, so Gson is told to build the concrete
     * TimeCalculatorModel.
     */
    private Type jsonType = new TypeToken<TimeCalculatorModel>() {}.getType();

    private static final String TIME_CALCULATOR_REPOSITORY_KEY = RepositoryKeys.TIME_CALCULATOR.getKeyValue();
    /**
     * This is what getString returns before the first save. It is not valid object JSON, so the
     * first read lands in the catch below and yields the default inputs.
     */
    private static final String TIME_CALCULATOR_REPOSITORY_DEFAULT_VALUE = "default";

    public TimeCalculatorRepository(SharedPreferencesProvider sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public AbstractTimeCalculatorModel readTimeCalculatorInputs(){
        String jsonTimeCalculatorInputs = this.sharedPreferencesProvider.getSharedPreferences().getString(TIME_CALCULATOR_REPOSITORY_KEY, TIME_CALCULATOR_REPOSITORY_DEFAULT_VALUE);
        AbstractTimeCalculatorModel timeCalculatorModel;
        try{
            timeCalculatorModel = gson.fromJson(jsonTimeCalculatorInputs, jsonType);
        }catch (IllegalStateException | JsonSyntaxException exception){
            Log.i("INFO", "Time calculator inputs can't be parsed");
            // Only the returned object is defaulted; nothing is written back until
            // saveTimeCalculatorInputs runs.
            timeCalculatorModel =  new DefaultTimeCalculatorModel();
        }
        return timeCalculatorModel;
    }

    public void saveTimeCalculatorInputs(AbstractTimeCalculatorModel timeCalculatorModel){
        String jsonTimeCalculatorInputs = gson.toJson(timeCalculatorModel);
        SharedPreferences preferenceForEdit = this.sharedPreferencesProvider.getSharedPreferences();
        SharedPreferences.Editor prefEditor = preferenceForEdit.edit();
        prefEditor.putString(TIME_CALCULATOR_REPOSITORY_KEY, jsonTimeCalculatorInputs);
        // commit blocks until the string is persisted, so a read right after this call sees the
        // new inputs.
        prefEditor.commit();
        prefEditor.apply();
    }
}
