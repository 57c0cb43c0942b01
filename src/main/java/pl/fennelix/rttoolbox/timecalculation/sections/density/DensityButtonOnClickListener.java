/*
 * Tapping the density card opens its spinner: the click handler finds the spinner inside the
 * clicked card and performs a click on it.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.density;

import android.view.View;
import android.widget.Spinner;

import pl.fennelix.rttoolbox.R;

public class DensityButtonOnClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Spinner spinner = v.findViewById(R.id.calculate_time_density_value);
        spinner.performClick();
    }
}
