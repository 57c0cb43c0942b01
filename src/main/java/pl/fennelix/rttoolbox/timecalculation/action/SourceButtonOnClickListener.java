/*
 * Opens a dialog when the source button is tapped. It reads the saved sources. When there are
 * some, it lists their names and lets a SelectSourcePopUpListener handle the pick. When there are
 * none, it shows a title and message saying the list is empty. The model and settings given at
 * construction are passed on to that selection listener, which updates the model and the screen.
 */
package pl.fennelix.rttoolbox.timecalculation.action;

import android.app.AlertDialog;
import android.view.View;

import java.util.List;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.repository.SourcesRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.sections.source.SourceLabelsVisibilityProvider;

public class SourceButtonOnClickListener implements View.OnClickListener {

    private SourcesRepository sourcesRepository;
    private AbstractTimeCalculatorModel timeCalculatorModel;
    private AbstractSettingsModel settingsModel;
    public SourceButtonOnClickListener(SourcesRepository sourcesRepository, AbstractTimeCalculatorModel timeCalculatorModel, AbstractSettingsModel settingsModel) {
        this.sourcesRepository = sourcesRepository;
        this.timeCalculatorModel = timeCalculatorModel;
        this.settingsModel = settingsModel;
    }

    @Override
    public void onClick(View v) {
        List<Source> sourceList =  getSourceList();
        AlertDialog.Builder popUpAlertBuilder = createAlertDialog(v);
        // readSourcesList must return a list, not null. An empty list gets no items, so the dialog
        // can only inform the user.
        if (!sourceList.isEmpty()) {
            String[] sourcesNames = getSourcesNames(sourceList);
            popUpAlertBuilder.setTitle(R.string.select_source);
            SelectSourcePopUpListener selectSourcePopUpListener =
                    new SelectSourcePopUpListener(sourceList, timeCalculatorModel, v, new SourceLabelsVisibilityProvider(), settingsModel);
            popUpAlertBuilder.setItems(sourcesNames, selectSourcePopUpListener);
        } else {
            popUpAlertBuilder.setTitle(R.string.empty_sources_list);
            popUpAlertBuilder.setMessage(R.string.empyt_sources_list_alert_no_empty_line);
        }
        popUpAlertBuilder.setIcon(R.drawable.sign);
        popUpAlertBuilder.create();
        popUpAlertBuilder.show();
    }

    protected AlertDialog.Builder createAlertDialog(View v) {
        return new AlertDialog.Builder(v.getContext());
    }

    /**
     * Names keep the list's order, so dialog row i maps to sourceList.get(i) in the selection
     * listener.
     */
    protected String[] getSourcesNames(List<Source> sourceList) {
        String[] sourcesNames = new String[sourceList.size()];
        for (int i = 0; i < sourceList.size(); i++) {
            sourcesNames[i] = sourceList.get(i).getSourceName();
        }
        return sourcesNames;
    }

    /**
     * Overridable hook around reading the saved sources.
     */
    protected List<Source> getSourceList() {
        return sourcesRepository.readSourcesList();
    }
}
