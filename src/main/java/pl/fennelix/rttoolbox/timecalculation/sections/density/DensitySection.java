/*
 * Fills the density card with a spinner listing the value of every Density constant, then selects
 * the model's target density. Tapping anywhere on the card opens the spinner through
 * DensityButtonOnClickListener. prepareSection attaches the listener first and sets the value
 * second.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.density;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.model.Density;
import pl.fennelix.rttoolbox.timecalculation.sections.TimeCalculatorSection;

public class DensitySection extends TimeCalculatorSection {
    private CardView densitySectionCard;

    public DensitySection(View rootView, AbstractTimeCalculatorModel timeCalculatorModel, CardView densitySectionCard) {
        super(rootView, timeCalculatorModel);
        this.densitySectionCard = densitySectionCard;
    }



    @Override
    protected void setSectionOnClickListener() {
        densitySectionCard.setOnClickListener(new DensityButtonOnClickListener());
    }

    @Override
    protected void setSectionValue() {
        // The spinner is looked up from the root view here, but the click listener looks it up
        // from the card. It must therefore sit inside the card, or tapping the card finds nothing.
        Spinner spinner = rootView.findViewById(R.id.calculate_time_density_value);
        ArrayAdapter spinnerAdapter = getSpinnerAdapter(spinner, getDensityValues());
        // getPosition matches with equals against the boxed enum values, so only an exact Double
        // match is found. Any other target density gives -1, which is passed to setSelection
        // unchanged.
        spinner.setSelection(spinnerAdapter.getPosition(timeCalculatorModel.getTargetDensity()));
    }

    /**
     * The adapter must be attached before the position lookup above, which reads from it.
     * Collapsed and dropdown rows both use the calculate_time_spinner layout.
     */
    protected ArrayAdapter getSpinnerAdapter(Spinner spinner, Double[] densities){
        ArrayAdapter spinnerAdapter = createSpinnerAdapter(densities);
        spinnerAdapter.setDropDownViewResource(R.layout.calculate_time_spinner);
        spinner.setAdapter(spinnerAdapter);
        return spinnerAdapter;

    }

    protected ArrayAdapter createSpinnerAdapter(Double[] densities){
        return new ArrayAdapter(rootView.getContext(), R.layout.calculate_time_spinner, densities);
    }

    /**
     * Each constant's value is copied in declaration order, so the spinner shows densities in the
     * order Density declares them.
     */
    protected Double[] getDensityValues(){
        Density[] densities = Density.values();
        Double[] densityValues = new Double[densities.length];
        for (int i = 0; i < densities.length; i++)
            densityValues[i] = densities[i].getValue();
        return densityValues;

    }

    @Override
    public void prepareSection() {
        setSectionOnClickListener();
        setSectionValue();
    }
}
