/*
 * Tests the swipe menu on a list row. A leftward swipe from the right edge reveals an edit button,
 * and a rightward swipe from the left edge reveals a delete button. Editing opens the add form
 * filled in, and saving replaces the stored source and the time calculator's selected source.
 * Deleting removes both and offers an undo in a snackbar that restores them. The source is
 * selected in the calculator before the activity starts, so the effect on the stored calculator
 * inputs can be checked.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview.swipemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.frame;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.repository;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.rowText;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.setText;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.start;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.swipe;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.tap;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.text;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.GregorianCalendar;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.base.MainActivity;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.domain.SourceTypeValue;
import pl.fennelix.rttoolbox.repository.TimeCalculatorRepository;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.model.DefaultTimeCalculatorModel;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuTest {
    /**
     * GregorianCalendar months are zero-based, so this is 5 February 2024. JUnit builds a new test
     * instance for each test, so every test starts from these same two sources.
     */
    private final Source ir = new Source("Ir 1", SourceTypeValue.IRIDIUM, new GregorianCalendar(2024, 1, 5).getTime(), 50);
    private final Source co = new Source("Co 1", SourceTypeValue.COBALT, new GregorianCalendar(2024, 0, 9).getTime(), 20);
    /**
     * Reads and writes the same stored calculator inputs the app uses, through a fresh preferences
     * provider.
     */
    private final TimeCalculatorRepository calculator = new TimeCalculatorRepository(new SharedPreferencesProvider());

    @Test
    public void editButtonOpensTheFilledFormAndSavingReplacesTheSourceAndTheCalculatorSelection() {
        selectInCalculator(ir);
        MainActivity activity = start(ir, co);
        RecyclerView list = activity.findViewById(R.id.sources_list);
        View row = list.getChildAt(0);
        // A 90 px leftward drag starting 5 px inside the right edge is long enough to reveal the
        // edit button.
        swipe(list, 0, row.getRight() - 5, row.getRight() - 95);
        // The tap lands 40 px inside the right edge at half the row height, on the revealed
        // button.
        tap(list, row.getRight() - 40, row.getTop() + row.getHeight() / 2f);

        assertEquals("Ir 1", text(activity, R.id.input_source_name));
        assertEquals("50.00", text(activity, R.id.input_source_activity_in_load_day));
        assertEquals("IRIDIUM", ((Spinner) activity.findViewById(R.id.spinner_source_type)).getSelectedItem());
        // The edit form pads day and month with zeros, unlike the "5-2-2024" text the add form's
        // date picker writes.
        assertEquals("05-02-2024", text(activity, R.id.input_load_date));
        // The save button's label changes when the form edits an existing source.
        assertEquals("Save changes", text(activity, R.id.button_save_source));

        setText(activity, R.id.input_source_activity_in_load_day, "40");
        activity.findViewById(R.id.button_save_source).performClick();
        frame(0);

        Source edited = new Source("Ir 1", SourceTypeValue.IRIDIUM, ir.getLoadDate(), 40);
        // The edited source is stored after the untouched one, so editing moves it to the end of
        // the list.
        assertEquals(Arrays.asList(co, edited), repository().readSourcesList());
        // The list view is looked up again because the screen was rebuilt after saving.
        list = activity.findViewById(R.id.sources_list);
        assertEquals(2, list.getChildCount());
        assertEquals("Ir 1", rowText(list, 1, R.id.list_source_name));
        // The calculator's selected source is replaced by the edited one, so a later calculation
        // uses 40 and not 50.
        assertEquals(edited, calculator.readTimeCalculatorInputs().getSource());
    }

    @Test
    public void deleteButtonRemovesTheSourceAndUndoPutsItBack() {
        selectInCalculator(ir);
        MainActivity activity = start(ir, co);
        RecyclerView list = activity.findViewById(R.id.sources_list);
        View row = list.getChildAt(0);
        // A 90 px rightward drag from near the left edge reveals the delete button on that side.
        swipe(list, 0, row.getLeft() + 5, row.getLeft() + 95);
        tap(list, row.getLeft() + 40, row.getTop() + row.getHeight() / 2f);

        assertEquals(Arrays.asList(co), repository().readSourcesList());
        list = activity.findViewById(R.id.sources_list);
        assertEquals(1, list.getChildCount());
        assertEquals("Co 1", rowText(list, 0, R.id.list_source_name));
        // Deleting also clears the calculator's selection, so it cannot point at a source that no
        // longer exists.
        assertNull(calculator.readTimeCalculatorInputs().getSource());
        assertEquals("Source Ir 1 deleted", text(activity, com.google.android.material.R.id.snackbar_text));

        // The snackbar's action is the undo.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        frame(0);

        // Undo puts the source back at its old index, in front of "Co 1", and restores the
        // calculator's selection too.
        assertEquals(Arrays.asList(ir, co), repository().readSourcesList());
        list = activity.findViewById(R.id.sources_list);
        assertEquals("Ir 1", rowText(list, 0, R.id.list_source_name));
        assertEquals(ir, calculator.readTimeCalculatorInputs().getSource());
    }

    @Test
    public void aSwipeShorterThanTheButtonOpensNoMenuAndATapBesideAnOpenMenuRunsNothing() {
        MainActivity activity = start(ir, co);
        // The fragment shown at the start is kept so the final check can prove that no tap opened
        // another screen.
        Object sourcesScreen = activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView list = activity.findViewById(R.id.sources_list);
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        // A 70 px drag is shorter than the 90 px used to open the menu, so no button is revealed
        // and the tap at left + 40 deletes nothing.
        swipe(list, 0, row.getLeft() + 5, row.getLeft() + 75);
        tap(list, row.getLeft() + 40, y);
        swipe(list, 0, row.getRight() - 5, row.getRight() - 95);
        // This tap falls 20 px beyond the row's right edge, beside the edit button that is now
        // revealed.
        tap(list, row.getRight() + 20, y);
        tap(list, row.getRight() - 40, y);

        // The same fragment still shows, so neither the tap beside the menu nor the later tap
        // where the edit button was opened the edit form, and the list kept both sources.
        assertSame(sourcesScreen, activity.getSupportFragmentManager().findFragmentById(R.id.frame_container));
        assertEquals(Arrays.asList(ir, co), repository().readSourcesList());
    }

    /**
     * Stores default calculator inputs with this source selected, as if picked on the calculator
     * screen.
     */
    private void selectInCalculator(Source source) {
        AbstractTimeCalculatorModel inputs = new DefaultTimeCalculatorModel();
        inputs.setSource(source);
        calculator.saveTimeCalculatorInputs(inputs);
    }
}
