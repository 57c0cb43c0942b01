/*
 * Fills the add-source screen's type spinner with the name of each SourceTypeValue constant, in
 * declaration order. It also makes a tap on the surrounding layout open that spinner.
 * createSourceTypeSection must run before getAddSourceTypeSection, which returns null until then.
 */
package pl.fennelix.rttoolbox.sources.type;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.domain.SourceTypeValue;

public class SourceType {

    private View addSourceFragment;
    private RelativeLayout addSourceTypeSection;

    public SourceType(View addSourceFragment) {
        this.addSourceFragment = addSourceFragment;
    }

    /**
     * Both views are looked up under the fragment view stored at construction, and the list
     * entries use the platform's simple spinner layouts.
     */
    public void createSourceTypeSection() {
        addSourceTypeSection = addSourceFragment.findViewById(R.id.layout_add_source_type);
        // SourceTypeListener searches the clicked layout itself for the spinner, so the spinner
        // has to sit inside this layout.
        addSourceTypeSection.setOnClickListener(new SourceTypeListener());
        Spinner spinner = addSourceFragment.findViewById(R.id.spinner_source_type);
        String[] sourceTypes = getSourceTypes();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (addSourceFragment.getContext(), android.R.layout.simple_spinner_item,sourceTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Copies each constant's name into an array of the same length, so spinner position i matches
     * SourceTypeValue.values()[i].
     */
    private String[] getSourceTypes() {
        SourceTypeValue[] sourceTypeValues = SourceTypeValue.values();
        String[] sourceTypes = new String[sourceTypeValues.length];
        for (int i = 0; i < sourceTypeValues.length; i++) {
            sourceTypes[i] = sourceTypeValues[i].getName();
        }
        return sourceTypes;
    }

    public RelativeLayout getAddSourceTypeSection() {
        return addSourceTypeSection;
    }
}
