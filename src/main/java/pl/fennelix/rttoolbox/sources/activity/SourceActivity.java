/*
 * Sets up the activity row of the add-source form. It builds a CiToGbqConverter from the stored
 * settings and lets it label the row's unit text view. A tap anywhere on the row then focuses the
 * activity input and opens the keyboard. getAddSourceActivitySection exposes the row so the inputs
 * provider can reach its children.
 */
package pl.fennelix.rttoolbox.sources.activity;

import android.view.View;
import android.widget.RelativeLayout;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.utils.activitycalc.CiToGbqConverter;

public class SourceActivity {
    private SettingsRepository settingsRepository;
    private View addSourceActivity;

    public SourceActivity(SettingsRepository settingsRepository, View addSourceActivity) {
        this.settingsRepository = settingsRepository;
        this.addSourceActivity = addSourceActivity;
    }

    public void createSourceActivitySection() {
        CiToGbqConverter ciToGbqConverter = new CiToGbqConverter(settingsRepository.readSettingsInputs());
        setActivityLabel(ciToGbqConverter);
        addSourceActivity.setOnClickListener(new SourceActivityListener());
    }

    void setActivityLabel(CiToGbqConverter ciToGbqConverter) {
        ciToGbqConverter.setActivityLabel(addSourceActivity.findViewById(R.id.source_unit_label));
    }

    public RelativeLayout getAddSourceActivitySection() {
        // The cast requires that the view passed to the constructor is a RelativeLayout; otherwise
        // it throws ClassCastException.
        return (RelativeLayout) addSourceActivity;
    }
}
