/*
 * Gives access to the form's name, activity and load-date info labels. Each call looks the label
 * up again inside the container passed in, and returns null if no view there has that id.
 */
package pl.fennelix.rttoolbox.sources.savesource;

import android.view.View;
import android.widget.TextView;

import pl.fennelix.rttoolbox.R;

public class SaveSourceInfoLabelsDataProvider {
    private View view;

    public SaveSourceInfoLabelsDataProvider(View view) {
        this.view = view;
    }

    /**
     * Labels
     **/
    public TextView getSourceNameInfoLabel() {
        return view.findViewById(R.id.label_source_name_info);
    }

    public TextView getSourceActivityInfoLabel() {
        return view.findViewById(R.id.label_source_activity_in_load_date_info);
    }

    public TextView getSourceLoadDateInfoLabel() {
        return view.findViewById(R.id.label_source_load_date_info);
    }
}
