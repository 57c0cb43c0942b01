/*
 * Fails when the name equals that of any source in the list and then writes an alert built from
 * string resources. Otherwise it restores the default prompt.
 */
package pl.fennelix.rttoolbox.validators.source;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.validators.BaseValidator;

public class DoubleSourceNameValidator implements BaseValidator {

    private String sourceName;
    private TextView sourceNameInfoLabel;
    private List<Source> sourcesList;
    private View view;

    public DoubleSourceNameValidator(String sourceName, TextView sourceNameInfoLabel, List<Source> sourcesList, View view) {
        this.sourceName = sourceName;
        this.sourceNameInfoLabel = sourceNameInfoLabel;
        this.sourcesList = sourcesList;
        this.view = view;
    }

    @Override
    public boolean validate() {
        boolean result = true;
        // Matching uses exact, case-sensitive equals, so "Ir1" and "ir1" are distinct. An empty
        // list always passes, and a source whose name is null throws NullPointerException.
        for (Source source : sourcesList) {
            if (source.getSourceName().equals(sourceName)) {
                sourceNameInfoLabel.setText(createInfoLabel(sourceName));
                sourceNameInfoLabel.setTextColor(Color.RED);
                return false;
            }
        }

        sourceNameInfoLabel.setText(R.string.add_source_name_info_label_content);
        sourceNameInfoLabel.setTextColor(Color.BLACK);
        return result;
    }

    protected String createInfoLabel(String sourceName) {
        Resources resources = getResources();
        // The name sits between the two resource strings, with one space before the second.
        return resources.getString(R.string.alert_source_name) + sourceName + " " + resources.getString(R.string.alert_already_exists);
    }

    /**
     * This is protected, so a subclass can supply resources without a view.
     */
    protected Resources getResources() {
        return view.getResources();
    }
}
