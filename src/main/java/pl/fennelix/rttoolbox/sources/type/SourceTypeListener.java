/*
 * Forwards a tap on the enclosing layout to the type spinner, which makes the spinner open.
 */
package pl.fennelix.rttoolbox.sources.type;

import android.view.View;
import android.widget.Spinner;

import pl.fennelix.rttoolbox.R;

public class SourceTypeListener implements View.OnClickListener {


    @Override
    public void onClick(View v) {
        // findViewById searches only v and its descendants.
        Spinner spinner = v.findViewById(R.id.spinner_source_type);
        spinner.performClick();

    }
}
