/*
 * Drives the add-source form through the real main activity under Robolectric, using the static
 * helpers of SourcesScreen to start the app, open the form, type into fields and read rows back. A
 * valid entry must produce a toast, return to the sources list and be stored in the repository. A
 * blank or wrong entry must show one message per field and store nothing. In Bq mode the typed GBq
 * value is converted to curies before it is stored.
 */
package pl.fennelix.rttoolbox.sources.addsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.frame;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.openAddForm;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.repository;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.rowText;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.setText;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.start;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.text;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.base.MainActivity;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.domain.SourceTypeValue;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.DefaultSettingsModel;
import pl.fennelix.rttoolbox.sources.sourceslistview.SourcesFragment;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

@RunWith(RobolectricTestRunner.class)
public class AddSourceFragmentTest {

    @Test
    public void addButtonOpensTheFormAndAValidSourceIsSavedAndListed() throws InterruptedException {
        MainActivity activity = start();
        openAddForm(activity);
        // The add button has to replace the list with the form in frame_container; every later
        // step reads views of that form.
        assertTrue(fragment(activity) instanceof AddSourceFragment);

        setText(activity, R.id.input_source_name, "Ir 7");
        ((Spinner) activity.findViewById(R.id.spinner_source_type)).setSelection(SourceTypeValue.IRIDIUM.ordinal());
        activity.findViewById(R.id.layout_add_load_date).performClick();
        // The click on the date row has to open a DatePickerDialog, which ShadowDialog hands back
        // as the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, so FEBRUARY with day 5 means 5 February 2024.
        picker.updateDate(2024, Calendar.FEBRUARY, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        frame(0);
        // The form writes the picked date as day-month-year without zero padding, so 5 February
        // 2024 reads "5-2-2024".
        assertEquals("5-2-2024", text(activity, R.id.input_load_date));
        setText(activity, R.id.input_source_activity_in_load_day, "50");
        activity.findViewById(R.id.button_save_source).performClick();
        frame(0);

        assertEquals("Source saved", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment(activity) instanceof SourcesFragment);
        RecyclerView list = activity.findViewById(R.id.sources_list);
        assertEquals("Ir 7", rowText(list, 0, R.id.list_source_name));
        // The list shows the same load date in year-month-day form with zero padding.
        assertEquals("2024-02-05", rowText(list, 0, R.id.list_source_loaddate));
        // The new source is the only one in the repository, so it sits at index 0.
        Source saved = repository().getSource(0);
        assertEquals(SourceTypeValue.IRIDIUM, saved.getSourceType());
        assertEquals(50.0, saved.getActivityInLoadDay(), 0);
    }

    @Test
    public void eachWrongInputShowsItsMessageAndNothingIsSaved() throws InterruptedException {
        // A source named "Ir 1" is stored before the form opens, so typing that name again later
        // must hit the duplicate check.
        MainActivity activity = start(new Source("Ir 1", SourceTypeValue.IRIDIUM, new Date(), 10));
        openAddForm(activity);

        // Saving the empty form must fill all three message labels in one click, not only the
        // first field that is wrong.
        activity.findViewById(R.id.button_save_source).performClick();
        assertEquals("Enter a source name", text(activity, R.id.label_source_name_info));
        assertEquals("Enter the activity", text(activity, R.id.label_source_activity_in_load_date_info));
        assertEquals("Pick the load date", text(activity, R.id.label_source_load_date_info));

        Calendar tomorrow = Calendar.getInstance();
        // One day is added so the typed load date is always in the future, whatever day the test
        // runs.
        tomorrow.add(Calendar.DATE, 1);
        setText(activity, R.id.input_source_name, "Ir 1");
        // 999.5 is just above the 999 limit that the message states.
        setText(activity, R.id.input_source_activity_in_load_day, "999.5");
        // MONTH is zero-based, so 1 is added to match the form's day-month-year text.
        setText(activity, R.id.input_load_date, tomorrow.get(Calendar.DATE) + "-"
                + (tomorrow.get(Calendar.MONTH) + 1) + "-" + tomorrow.get(Calendar.YEAR));
        activity.findViewById(R.id.button_save_source).performClick();
        assertEquals("Source Ir 1 already exists", text(activity, R.id.label_source_name_info));
        assertEquals("The activity must not be over 999", text(activity, R.id.label_source_activity_in_load_date_info));
        assertEquals("The load date cannot be in the future", text(activity, R.id.label_source_load_date_info));

        frame(0);
        assertTrue(fragment(activity) instanceof AddSourceFragment);
        // Only the source stored before the start remains, so none of the rejected attempts was
        // saved.
        assertEquals(1, repository().readSourcesList().size());
    }

    @Test
    public void inBqModeTheEnteredActivityIsStoredDividedBy37() throws InterruptedException {
        DefaultSettingsModel settings = new DefaultSettingsModel();
        settings.setBqActive(true);
        // The settings are saved before the activity starts, so the form reads Bq mode when it is
        // built.
        new SettingsRepository(new SharedPreferencesProvider()).saveSettingsInputs(settings);
        MainActivity activity = start();
        openAddForm(activity);
        assertEquals("GBq", text(activity, R.id.source_unit_label));

        setText(activity, R.id.input_source_name, "Se 1");
        setText(activity, R.id.input_source_activity_in_load_day, "100");
        // The date is typed straight into the field instead of using the picker; saving still
        // accepts it.
        setText(activity, R.id.input_load_date, "1-2-2024");
        activity.findViewById(R.id.button_save_source).performClick();

        List<Source> stored = repository().readSourcesList();
        // 100 GBq divided by 37 is 2.7027..., yet the delta is 0, so the value must be rounded to
        // two decimals before it is stored.
        assertEquals(2.70, stored.get(0).getActivityInLoadDay(), 0);
    }

    /**
     * Returns whatever fragment currently sits in frame_container, so callers can check which
     * screen is shown.
     */
    private static Object fragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }
}
