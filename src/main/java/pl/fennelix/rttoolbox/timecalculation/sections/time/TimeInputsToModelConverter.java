/*
 * Reads the time-calculation form from a root view and copies its values into the calculator
 * model. setInputsToModel runs four setters in turn: target density from a spinner, then either a
 * typed custom factor or the chosen film type, then steel thickness and source-to-detector
 * distance. When the settings select inches, the two length fields are converted to millimetres
 * and rounded to two decimals before they are stored; otherwise they are parsed as typed.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.time;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import java.util.Locale;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.model.FilmType;

public class TimeInputsToModelConverter{

    /**
     * Millimetre-to-inch factor; dividing an inch value by it yields millimetres, e.g. 1 / 0.03937
     * is about 25.40.
     */
    private static final double INCH_TO_MM_CONSTANT = 0.03937;
    private static final String DOUBLE_TWO_DIGITS_PATTERN = "%.2f";

    void setInputsToModel(AbstractTimeCalculatorModel timeCalculatorModel,AbstractSettingsModel settingsModel, View rootView){
        setDensityToModel(timeCalculatorModel, rootView);
        setFilmTypeOrRFactorToModel(timeCalculatorModel, rootView);
        setSteelThicknesToModel(rootView, timeCalculatorModel,settingsModel);
        setDistanceToModel(rootView, timeCalculatorModel,settingsModel);
    }


    /**
     * The selected item is cast straight to Double, so the density spinner's adapter must hold
     * Double values.
     */
    void setDensityToModel(AbstractTimeCalculatorModel timeCalculatorModel, View rootView) {
        timeCalculatorModel.setTargetDensity((Double) ((Spinner) rootView.findViewById(R.id.calculate_time_density_value)).getSelectedItem());
    }

    /**
     * The custom factor is stored only when its card exists and is currently shown; in every other
     * case the spinner's film type is stored and the typed factor is ignored.
     */
    void setFilmTypeOrRFactorToModel(AbstractTimeCalculatorModel timeCalculatorModel, View rootView) {
        Spinner filmTypeSpinner = rootView.findViewById(R.id.calculate_time_film_type_value);
        EditText rFactorInput = rootView.findViewById(R.id.calculate_time_r_factor_value);
        CardView rFactorInputCard = rootView.findViewById(R.id.calculate_time_r_factor_section);
        if(rFactorInputCard != null && rFactorInputCard.isShown()){
            timeCalculatorModel.setCustomRFactor(Double.parseDouble(rFactorInput.getText().toString()));
        }else{
            timeCalculatorModel.setFilmType(getSelectedFilmType(filmTypeSpinner));
        }

    }

    void setDistanceToModel(View rootView, AbstractTimeCalculatorModel timeCalculatorModel, AbstractSettingsModel settingsModel) {
        EditText sourceToDetectorDistanceInput = rootView.findViewById(R.id.calculate_time_distance_value);
        if(settingsModel.isInchActive()){
            // Commas are swapped for dots so a value typed with a comma decimal separator still
            // parses.
            double distanceInInch = Double.parseDouble(sourceToDetectorDistanceInput.getText().toString().replace(",", "."));
            // Locale.US keeps a dot in the rounded string so parseDouble can read it back; e.g. 2
            // in / 0.03937 = 50.800... gives "50.80", stored as 50.8.
            double distanceInInchParsedTo2Precision = Double.parseDouble(String.format(Locale.US,DOUBLE_TWO_DIGITS_PATTERN, distanceInInch / INCH_TO_MM_CONSTANT));
            timeCalculatorModel.setSourceToDetectorDistance(distanceInInchParsedTo2Precision);
        }else{
            timeCalculatorModel.setSourceToDetectorDistance(Double.parseDouble(sourceToDetectorDistanceInput.getText().toString()));
        }

    }

    void setSteelThicknesToModel(View rootView, AbstractTimeCalculatorModel timeCalculatorModel, AbstractSettingsModel settingsModel) {
        EditText steelThickness = rootView.findViewById(R.id.calculate_time_thicknes_value);
        if(settingsModel.isInchActive()){
            // Same comma handling, millimetre conversion and two-decimal rounding as the distance
            // field.
            double thicknessInInch = Double.parseDouble(steelThickness.getText().toString().replace(",", "."));
            double thicknessInInchParsedTo2Precision = Double.parseDouble(String.format(Locale.US,DOUBLE_TWO_DIGITS_PATTERN, thicknessInInch / INCH_TO_MM_CONSTANT));
            timeCalculatorModel.setSteelThiscknes(thicknessInInchParsedTo2Precision);
        }else{
            timeCalculatorModel.setSteelThiscknes(Double.parseDouble(steelThickness.getText().toString()));
        }
    }


    /**
     * Falls back to FilmType.D7 when no constant's name matches the spinner selection.
     */
    FilmType getSelectedFilmType(Spinner filmButton) {
        FilmType selectedFilm = getSelectedFilm(filmButton);
        if (selectedFilm == null) {
            return FilmType.D7;
        }
        return selectedFilm;
    }

    /**
     * Linear search comparing each constant's name with the selected item; returns null when none
     * match.
     */
    FilmType getSelectedFilm(Spinner filmType) {
        for (FilmType type : FilmType.values()) {
            if (type.getName().equals(filmType.getSelectedItem())) {
                return type;
            }
        }
        return null;
    }
}
