/*
 * Finds the load-date row in the form view and makes tapping it open a date picker. Call
 * createSourceLoadDateSection before getAddLoadDateSection; until then the getter returns null.
 */
package pl.fennelix.rttoolbox.sources.date;

import android.view.View;
import android.widget.RelativeLayout;

import pl.fennelix.rttoolbox.R;

public class SourceLoadDate {
    private RelativeLayout addLoadDate;
    private View addSourceFragment;

    public SourceLoadDate(View addSourceFragment) {
        this.addSourceFragment = addSourceFragment;
    }

    public void createSourceLoadDateSection() {
        addLoadDate = addSourceFragment.findViewById(R.id.layout_add_load_date);
        addLoadDate.setOnClickListener(new SourceLoadDateListener());
    }

    public RelativeLayout getAddLoadDateSection() {
        return addLoadDate;
    }
}
