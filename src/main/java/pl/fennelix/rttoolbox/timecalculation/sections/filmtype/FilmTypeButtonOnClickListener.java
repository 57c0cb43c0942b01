/*
 * Tapping the film-type card opens its spinner: the click handler finds the spinner inside the
 * clicked card and performs a click on it.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.filmtype;

import android.view.View;
import android.widget.Spinner;

import pl.fennelix.rttoolbox.R;

public class FilmTypeButtonOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Spinner spinner = v.findViewById(R.id.calculate_time_film_type_value);
        spinner.performClick();
    }
}
