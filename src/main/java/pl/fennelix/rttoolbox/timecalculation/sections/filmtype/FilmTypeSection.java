/*
 * Shows or hides the film-type card depending on a flag fixed at construction. When the card is
 * shown, its spinner is filled with the names of the film types that belong to the configured
 * producer, and the model's current film type is selected. When the card is hidden, no listener or
 * adapter is attached at all. Tapping a visible card opens the spinner through
 * FilmTypeButtonOnClickListener.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.filmtype;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.List;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.model.FilmType;
import pl.fennelix.rttoolbox.timecalculation.sections.TimeCalculatorSection;

public class FilmTypeSection extends TimeCalculatorSection {
    private CardView filmTypeSectionCard;
    private AbstractSettingsModel settingsModel;
    /**
     * The constructor always overwrites this default, so the flag passed in alone decides whether
     * the card is shown.
     */
    private boolean isVisible = false;

    public FilmTypeSection(View rootView, AbstractTimeCalculatorModel timeCalculatorModel, CardView filmTypeSectionCard, AbstractSettingsModel settingsModel, boolean isVisible) {
        super(rootView, timeCalculatorModel);
        this.filmTypeSectionCard = filmTypeSectionCard;
        this.settingsModel = settingsModel;
        this.isVisible = isVisible;
    }

    @Override
    protected void setSectionOnClickListener() {
        filmTypeSectionCard.setOnClickListener(new FilmTypeButtonOnClickListener());
    }

    @Override
    protected void setSectionValue() {
        Spinner spinner = rootView.findViewById(R.id.calculate_time_film_type_value);
        ArrayAdapter spinnerAdapter = getASpinnerAdapter(spinner,  getFilmTypes(settingsModel.getFilmProducer()));
        // The lookup uses the film type's name with equals. A saved type that belongs to a
        // different producer is not in this list, so the lookup gives -1.
        int position = spinnerAdapter.getPosition(timeCalculatorModel.getFilmType().getName());
        // -1 falls back to index 0, so a saved type missing from the list selects the first listed
        // type of the current producer.
        spinner.setSelection(position == -1 ? 0 : position);
    }

    protected ArrayAdapter getASpinnerAdapter(Spinner spinner, String[] filmTypes){
        ArrayAdapter spinnerAdapter = createSpinnerAddapter(filmTypes);
        spinnerAdapter.setDropDownViewResource(R.layout.calculate_time_spinner);
        spinner.setAdapter(spinnerAdapter);
        return spinnerAdapter;
    }

    protected ArrayAdapter createSpinnerAddapter(String[] filmTypes){
        return new ArrayAdapter(rootView.getContext(), R.layout.calculate_time_spinner, filmTypes);
    }

    /**
     * Scans FilmType in declaration order and keeps the name of each type whose producer value
     * equals the given string. A producer string that matches no type gives an empty array.
     */
    protected String[] getFilmTypes(String filmProducer){
        List<String> filmTypes = new ArrayList<String>();
        for(FilmType filmType : FilmType.values()){
            if(filmType.getFilmProducer().getValue().equals(filmProducer)){
                filmTypes.add(filmType.getName());
            }
        }
        return filmTypes.toArray(new String[filmTypes.size()]);

    }

    @Override
    public void prepareSection() {
        // The listener and the spinner value are set only on the visible path, in that order.
        if(isVisible)
        {
            filmTypeSectionCard.setVisibility(View.VISIBLE);
            setSectionOnClickListener();
            setSectionValue();
        }
        else
            filmTypeSectionCard.setVisibility(View.GONE);
    }
}
