/*
 * Handles a pick from the source list dialog. The chosen source goes into the calculator model,
 * the source inputs on screen are refreshed from the model and settings, and the visibility of the
 * empty-source alert and the unit label is updated. The changed model is then saved to shared
 * preferences. The list given at construction must be in the same order as the names shown in the
 * dialog, because the clicked index selects from it.
 */
package pl.fennelix.rttoolbox.timecalculation.action;

import android.content.DialogInterface;
import android.view.View;

import java.util.List;

import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.repository.TimeCalculatorRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.sections.source.SourceLabelsVisibilityProvider;
import pl.fennelix.rttoolbox.timecalculation.sections.source.TimeCalculatorSourceInputsProvider;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;
import pl.fennelix.rttoolbox.utils.activitycalc.CiToGbqConverter;

public class SelectSourcePopUpListener implements DialogInterface.OnClickListener {

    private List<Source> sourceList;
    private AbstractTimeCalculatorModel timeCalculatorModel;
    private View view;
    private SourceLabelsVisibilityProvider sourceLabelsVisibilityProvider;
    private AbstractSettingsModel settingsModel;

    public SelectSourcePopUpListener(List<Source> sourceList,
                                     AbstractTimeCalculatorModel timeCalculatorModel,
                                     View view,
                                     SourceLabelsVisibilityProvider sourceLabelsVisibilityProvider,
                                     AbstractSettingsModel settingsModel) {
        this.sourceList = sourceList;
        this.timeCalculatorModel = timeCalculatorModel;
        this.settingsModel = settingsModel;
        this.view = view;
        this.sourceLabelsVisibilityProvider = sourceLabelsVisibilityProvider;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's index. With the list [A, B, C], a tap on the second row sets
        // B.
        timeCalculatorModel.setSource(sourceList.get(which));
        // The model is updated first, so the input provider and the visibility check below read
        // the new source.
        setTimeCalculatorInputs(new TimeCalculatorSourceInputsProvider(view, timeCalculatorModel, settingsModel));
        sourceLabelsVisibilityProvider.setVisibilityOnEmptySourceAlertAndUnitLabel(view,timeCalculatorModel,new CiToGbqConverter(settingsModel));
        TimeCalculatorRepository timeCalculatorRepository = new TimeCalculatorRepository(new SharedPreferencesProvider());
        // Saving last persists the new source, so the fragment's next read of the repository
        // returns it.
        saveTimeCalculatorInputs(timeCalculatorRepository, timeCalculatorModel);
    }

    /**
     * Overridable hook around the repository save.
     */
    protected void saveTimeCalculatorInputs(TimeCalculatorRepository timeCalculatorRepository, AbstractTimeCalculatorModel timeCalculatorModel) {
        timeCalculatorRepository.saveTimeCalculatorInputs(timeCalculatorModel);
    }

    /**
     * Overridable hook around refreshing the on-screen source inputs.
     */
    protected void setTimeCalculatorInputs(TimeCalculatorSourceInputsProvider provider) {
        provider.setSourceInputs();
    }

}
