/*
 * Wires the calculate button of the time calculator. prepareSection only attaches a
 * TimeButtonOnClickListener carrying the shared model, settings and analytics, so validation,
 * calculation and navigation all happen when the button is tapped.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.time;

import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.sections.TimeCalculatorSection;

public class TimeButtonSection extends TimeCalculatorSection {

    private FirebaseAnalytics firebaseAnalytics;
    private TextView timeButtonSectionButton;

    private AbstractSettingsModel  settingsModel;


    public TimeButtonSection(View rootView, AbstractTimeCalculatorModel timeCalculatorModel,TextView timeButtonSectionButton, AbstractSettingsModel settingsModel ,FirebaseAnalytics firebaseAnalytics) {
        super(rootView, timeCalculatorModel);
        this.timeButtonSectionButton = timeButtonSectionButton;
        this.settingsModel = settingsModel;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * This is left empty because the button shows no value drawn from the model.
     */
    @Override
    protected void setSectionValue() {}

    @Override
    protected void setSectionOnClickListener(){
        timeButtonSectionButton.setOnClickListener(new TimeButtonOnClickListener(timeCalculatorModel, settingsModel,firebaseAnalytics));
    }


    @Override
    public void prepareSection(){
        // setSectionValue is not called here, unlike sections that fill a field from the model.
        setSectionOnClickListener();
    }
}
