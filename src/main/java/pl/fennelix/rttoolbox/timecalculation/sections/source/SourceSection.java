/*
 * Sets up the time calculator's source card. prepareSection runs three steps in order. First it
 * attaches a click listener built from a new shared-preferences repository and the same model and
 * settings. Then it fills the source image, name and activity through the inputs provider. Last,
 * it adjusts the empty-source alert and unit label. Both the inputs provider and the unit-label
 * step do nothing visible when the model holds no source.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.source;

import android.view.View;

import androidx.cardview.widget.CardView;

import pl.fennelix.rttoolbox.repository.SourcesRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.timecalculation.action.SourceButtonOnClickListener;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.sections.TimeCalculatorSection;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;
import pl.fennelix.rttoolbox.utils.activitycalc.CiToGbqConverter;

public class SourceSection extends TimeCalculatorSection {
    private CardView sourceSectionCard;
    private TimeCalculatorSourceInputsProvider timeCalculatorSourceInputsProvider;

    private AbstractSettingsModel settingsModel;

    public SourceSection(View rootView, AbstractTimeCalculatorModel timeCalculatorModel, TimeCalculatorSourceInputsProvider timeCalculatorSourceInputsProvider, CardView sourceSectionCard, AbstractSettingsModel settingsModel) {
        super(rootView, timeCalculatorModel);
        this.sourceSectionCard = sourceSectionCard;
        this.timeCalculatorSourceInputsProvider = timeCalculatorSourceInputsProvider;
        this.settingsModel = settingsModel;
    }

    @Override
    protected void setSectionOnClickListener() {
        // A new repository and listener are made on every call, so calling prepareSection again
        // replaces the previous listener.
        sourceSectionCard.setOnClickListener(new SourceButtonOnClickListener(new SourcesRepository(new SharedPreferencesProvider()), timeCalculatorModel, settingsModel));
    }

    @Override
    protected void setSectionValue() {
        timeCalculatorSourceInputsProvider.setSourceInputs();
    }

    @Override
    public void prepareSection() {
        setSectionOnClickListener();
        setSectionValue();
        // Runs after the inputs are filled, together with the activity value they belong to.
        setVisibilityOnEmptySourceAlertAndUnitLabel(new SourceLabelsVisibilityProvider());
    }

    /**
     * The visibility provider is a parameter, so callers choose the instance; prepareSection
     * passes a new one. The converter is built from the current settings each time.
     */
    void setVisibilityOnEmptySourceAlertAndUnitLabel(SourceLabelsVisibilityProvider labelsVisibilityProvider) {
        labelsVisibilityProvider.setVisibilityOnEmptySourceAlertAndUnitLabel(rootView, timeCalculatorModel, new CiToGbqConverter(settingsModel));
    }
}
