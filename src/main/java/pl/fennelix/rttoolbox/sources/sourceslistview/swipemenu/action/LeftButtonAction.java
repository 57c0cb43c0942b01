/*
 * Deletes the swiped source and offers an undo. It removes the source from the repository and its
 * input from the time calculator, then shows a long snackbar whose action is a
 * DeleteSourceUndoListener carrying the deleted source, its index and a calculator model read
 * before removal. After that the sources screen is reloaded and a removal event is logged to
 * Firebase Analytics. The protected factory methods let subclasses swap the refresher, updater,
 * snackbar and context lookup.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu.action;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.analytics.AnalyticsEvents;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.repository.SourcesRepository;
import pl.fennelix.rttoolbox.repository.TimeCalculatorRepository;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.sections.source.TimeCalculatorSourceInputsUpdater;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class LeftButtonAction implements SwipeButtonAction {

    private SourcesRepository sourcesRepository;
    private FirebaseAnalytics firebaseAnalytics;


    public LeftButtonAction(SourcesRepository sourcesRepository, FirebaseAnalytics firebaseAnalytics) {
        this.sourcesRepository = sourcesRepository;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void execute(View view, int elementIndex, MotionEvent motionEvent) {
        AppCompatActivity context = getContext(view);
        // The source is fetched before deletion so it can appear in the snackbar text and be
        // handed to the undo listener.
        Source source = sourcesRepository.getSource(elementIndex);
        sourcesRepository.deleteSource(source);
        TimeCalculatorSourceInputsUpdater updater = createTimeCalculatorInputsUpdater();
        // Inputs are read before removeTimeCalculatorSourceInput runs, so the undo listener
        // receives the model as it was while this source was still present.
        AbstractTimeCalculatorModel timeCalculatorModel = updater.getTimeCalculatorRepository().readTimeCalculatorInputs();
        updater.removeTimeCalculatorSourceInput(source);
        showSnackbar(view, elementIndex, context, source, timeCalculatorModel);
        createSourceViewRefresher().refreshSourcesListView(context);
        logEvent();
    }

    protected void showSnackbar(View view, int elementIndex, AppCompatActivity context, Source source, AbstractTimeCalculatorModel timeCalculatorModel) {
        Snackbar snack = createSnackbar(view, context, source);
        // getDimension returns pixels as a float and the cast truncates, so 56.7 becomes 56; the
        // snackbar is then at least that tall.
        int height = (int) context.getResources().getDimension(R.dimen.navigation_bottom_menu_height);
        snack.getView().setMinimumHeight(height);
        snack.setAction(context.getResources().getString(R.string.delete_source_snackbar_action_label),
                new DeleteSourceUndoListener(
                        context,
                        elementIndex,
                        source,
                        view,
                        sourcesRepository,
                        new TimeCalculatorSourceInputsUpdater(
                                new TimeCalculatorRepository(
                                        new SharedPreferencesProvider())
                        ),
                        timeCalculatorModel
                ));
        snack.show();
    }

    protected Snackbar createSnackbar(View view, AppCompatActivity context, Source source) {
        String text = createInfoLabelForSnackbar(context, source.getSourceName());
        // The snackbar is anchored to the sources_list view found inside the given view and stays
        // up for Snackbar.LENGTH_LONG.
        return Snackbar.make(view.findViewById(R.id.sources_list), text, Snackbar.LENGTH_LONG);
    }

    protected String createInfoLabelForSnackbar(AppCompatActivity context, String sourceName) {
        String prefix = context.getResources().getString(R.string.delete_source_snackbar_info_label_prefix);
        String sufix = context.getResources().getString(R.string.delete_source_snackbar_info_label_sufix);
        // Joins prefix, name and suffix with no added spaces: prefix "P", name "Mains" and suffix
        // "S" give "PMainsS". A null name makes concat throw NullPointerException.
        return prefix.concat(sourceName).concat(sufix);
    }

    protected AppCompatActivity getContext(View view) {
        // The view must belong to an AppCompatActivity, otherwise the cast throws
        // ClassCastException.
        return (AppCompatActivity) view.getContext();
    }

    protected SourcesViewRefresher createSourceViewRefresher() {
        return new SourcesViewRefresher();
    }

    protected TimeCalculatorSourceInputsUpdater createTimeCalculatorInputsUpdater() {
        return new TimeCalculatorSourceInputsUpdater(new TimeCalculatorRepository(new SharedPreferencesProvider()));
    }

    void logEvent() {
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(AnalyticsEvents.REMOVE_SOURCE, bundle);

    }

}
