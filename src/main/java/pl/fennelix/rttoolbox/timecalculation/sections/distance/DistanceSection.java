/*
 * Shows the model's source-to-detector distance, which is kept in millimetres, in the unit chosen
 * in settings. It also sets the field's input rules to match that unit. Inch mode allows decimals
 * and up to eight characters; millimetre mode allows only digits, at most five. Tapping the card
 * focuses the field and opens the keyboard through DistanceButtonOnClickListener.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.distance;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.sections.TimeCalculatorSection;

public class DistanceSection extends TimeCalculatorSection {
    private CardView distanceSectionCard;
    private AbstractSettingsModel settingsModel;
    /**
     * Millimetres per inch; the model distance is divided by this value only when it is shown in
     * inches.
     */
    private static final double MM_TO_INCH_CONSTANT = 25.4;
    private static final String DOUBLE_FOUR_DIGITS_PATTERN = "%.4f";
    private static final int DISTANCE_INPUT_MM_MAX_LENGTH = 5;
    /**
     * Eight characters fit four decimals: 1000 mm becomes 39.3701, which is seven characters.
     */
    private static final int DISTANCE_INPUT_INCH_MAX_LENGTH = 8;

    public DistanceSection(View rootView, AbstractTimeCalculatorModel timeCalculatorModel, CardView distanceSectionCard, AbstractSettingsModel settingsModel) {
        super(rootView, timeCalculatorModel);
        this.distanceSectionCard = distanceSectionCard;
        this.settingsModel = settingsModel;
    }

    @Override
    protected void setSectionOnClickListener() {
        distanceSectionCard.setOnClickListener(new DistanceButtonOnClickListener());
    }

    @Override
    protected void setSectionValue() {
        TextView unitTextView = rootView.findViewById(R.id.calculate_time_distance_unit);
        EditText distanceEditText = rootView.findViewById(R.id.calculate_time_distance_value);
        double distance = timeCalculatorModel.getSourceToDetectorDistance();
        if(settingsModel.isInchActive()){
            // setFilters replaces the whole filter array, so switching units swaps the length
            // limit instead of adding a second one.
            distanceEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(DISTANCE_INPUT_INCH_MAX_LENGTH)});
            distanceEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            unitTextView.setText(R.string.inch_symbol);
            // Example: 700 mm / 25.4 = 27.55905..., which %.4f shows as 27.5591. String.format
            // uses the default locale, so some locales show a comma as the decimal separator.
            distance = distance/ MM_TO_INCH_CONSTANT;
            distanceEditText.setText(String.format(DOUBLE_FOUR_DIGITS_PATTERN, distance));
        }
        else{
            distanceEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(DISTANCE_INPUT_MM_MAX_LENGTH)});
            // Only digits are accepted, so millimetre input is a whole number no longer than five
            // digits, at most 99999.
            distanceEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            unitTextView.setText(R.string.mm);
            // Math.round rounds half up and returns a long; for example 700.5 becomes 701. The int
            // cast then makes the text show no decimal part.
            distance = Math.round(distance);
            distanceEditText.setText(String.valueOf((int)distance));
        }
    }

    @Override
    public void prepareSection() {
        setSectionOnClickListener();
        setSectionValue();
    }
}
