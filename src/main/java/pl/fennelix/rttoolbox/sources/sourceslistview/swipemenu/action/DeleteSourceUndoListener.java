/*
 * Undoes a source deletion when the snackbar action is clicked. It reinserts the stored source
 * into the persisted list at its old index and restores its time-calculator input using the model
 * captured before deletion. It then reloads the sources screen, and onClick works only from the
 * values stored at construction.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.repository.SourcesRepository;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.sections.source.TimeCalculatorSourceInputsUpdater;

public class DeleteSourceUndoListener implements View.OnClickListener {
    private AppCompatActivity context;
    private int elementIndex;
    private Source source;
    private View view;
    private SourcesRepository sourcesRepository;
    private TimeCalculatorSourceInputsUpdater timeCalculatorSourceInputsUpdater;
    private AbstractTimeCalculatorModel timeCalculatorModel;

    public DeleteSourceUndoListener(
            AppCompatActivity context,
            int elementIndex,
            Source source,
            View view,
            SourcesRepository sourcesRepository,
            TimeCalculatorSourceInputsUpdater timeCalculatorSourceInputsUpdater,
            AbstractTimeCalculatorModel timeCalculatorModel) {
        this.context = context;
        this.elementIndex = elementIndex;
        this.source = source;
        this.view = view;
        this.sourcesRepository = sourcesRepository;
        this.timeCalculatorSourceInputsUpdater = timeCalculatorSourceInputsUpdater;
        this.timeCalculatorModel = timeCalculatorModel;
    }

    @Override
    public void onClick(View view) {
        undoDelete(elementIndex, source, context, sourcesRepository);
    }

    protected void undoDelete(int elementIndex, Source source, AppCompatActivity context, SourcesRepository sourcesRepository) {
        // elementIndex must lie in 0..size of the re-read list, or List.add throws
        // IndexOutOfBoundsException; for a list [A, C], index 1 and source B, the result is [A, B,
        // C].
        List<Source> sources = sourcesRepository.readSourcesList();
        sources.add(elementIndex, source);
        sourcesRepository.saveSourcesList(sources);
        timeCalculatorSourceInputsUpdater.addTimeCalculatorSourceInputBack(source, timeCalculatorModel);
        // The screen is reloaded only after both the list and the calculator inputs have been
        // written back.
        createSourceViewRefresher().refreshSourcesListView(context);
    }

    protected SourcesViewRefresher createSourceViewRefresher() {
        return new SourcesViewRefresher();
    }
}
