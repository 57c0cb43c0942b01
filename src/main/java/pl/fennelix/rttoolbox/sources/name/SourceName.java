/*
 * Finds the source-name row in the form view and makes tapping it focus the name field. Call
 * createSourceNameSection before getAddSourceNameSection, which returns null until then.
 */
package pl.fennelix.rttoolbox.sources.name;

import android.view.View;
import android.widget.RelativeLayout;

import pl.fennelix.rttoolbox.R;

public class SourceName {
    private RelativeLayout addSourceNameSection;
    private View addSourceFragment;

    public SourceName(View addSourceFragment) {
        this.addSourceFragment = addSourceFragment;
    }

    public void createSourceNameSection() {
        addSourceNameSection = addSourceFragment.findViewById(R.id.layout_add_source_name);
        addSourceNameSection.setOnClickListener(new SourceNameListener());
    }

    public RelativeLayout getAddSourceNameSection() {
        return addSourceNameSection;
    }
}
