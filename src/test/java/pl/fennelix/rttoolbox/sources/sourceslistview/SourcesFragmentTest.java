/*
 * Checks what the sources list shows for each stored source. A row holds the name, the load date,
 * the activity decayed to today, the unit label and a status image, and the image depends on how
 * far the activity has dropped. When no sources are stored, the empty-list alert must be visible.
 * Settings saved before the start switch the rows to GBq and set the warning and error levels.
 */
package pl.fennelix.rttoolbox.sources.sourceslistview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.daysAgo;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.rowText;
import static pl.fennelix.rttoolbox.sources.SourcesScreen.start;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.base.MainActivity;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.domain.SourceTypeValue;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.DefaultSettingsModel;
import pl.fennelix.rttoolbox.settings.model.SettingsModel;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

@RunWith(RobolectricTestRunner.class)
public class SourcesFragmentTest {

    @Test
    public void listShowsEachSourceWithLoadDateTodaysActivityUnitAndStatusImage() {
        // The load date is kept in a variable so the date text in row 0 can be checked against the
        // same date.
        Date irLoad = daysAgo(74);
        RecyclerView list = start(
                new Source("Ir 1", SourceTypeValue.IRIDIUM, irLoad, 10),
                new Source("Co 1", SourceTypeValue.COBALT, daysAgo(0), 20),
                new Source("Se 1", SourceTypeValue.SELENIUM, daysAgo(300), 10)).findViewById(R.id.sources_list);

        // Three sources must give three laid-out rows, in the order they were stored.
        assertEquals(3, list.getChildCount());
        // 10 Ci stored 74 days ago shows 4.99, about one half-life of Ir-192, and that drop gives
        // the warning image under the default levels.
        assertRow(list, 0, "Ir 1", "4.99", "Ci", R.drawable.iridium_box_warn_mini);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(irLoad), rowText(list, 0, R.id.list_source_loaddate));
        // A cobalt source loaded today has not decayed, so it shows its stored 20.00 and the ok
        // image.
        assertRow(list, 1, "Co 1", "20.00", "Ci", R.drawable.cobalt_box_ok_mini);
        // 10 Ci of selenium after 300 days shows 1.76, a drop deep enough for the error image.
        assertRow(list, 2, "Se 1", "1.76", "Ci", R.drawable.selenium_box_error_mini);
        // The alert is looked up from the root view because it is not inside the list.
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.empty_sources_list_alert).getVisibility());
    }

    @Test
    public void emptyListShowsTheAlert() {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_sources_list_alert).getVisibility());
    }

    @Test
    public void gbqUnitAndStoredLevelsRuleTheRows() {
        // A bare SettingsModel is filled by hand. Only the start screen is copied from the
        // defaults, and the two levels are set as percent strings.
        SettingsModel settings = new SettingsModel();
        DefaultSettingsModel defaults = new DefaultSettingsModel();
        settings.setStartScreen(defaults.getStartScreen());
        settings.setBqActive(true);
        settings.setSourceActivityAlertWarning("10 %");
        settings.setSourceActivityAlertError("20 %");
        new SettingsRepository(new SharedPreferencesProvider()).saveSettingsInputs(settings);
        RecyclerView list = start(
                new Source("Yb", SourceTypeValue.YTTERBIUM, daysAgo(5), 10),
                new Source("Ir", SourceTypeValue.IRIDIUM, daysAgo(74), 10),
                new Source("Co 10 %", SourceTypeValue.COBALT, daysAgo(293), 10)).findViewById(R.id.sources_list);

        // 331.89 GBq is 8.97 Ci, a drop of about 10.3 % from 10 Ci. That is over the 10 % warning
        // level and under the 20 % error level, so the row gets the warning image.
        assertRow(list, 0, "Yb", "331.89", "GBq", R.drawable.ytterb_box_warn_mini);
        // 184.63 GBq is 4.99 Ci, a drop of about half, well past the 20 % error level.
        assertRow(list, 1, "Ir", "184.63", "GBq", R.drawable.iridium_box_error_mini);
        // 9.00 of 10 left: dropped by exactly the warning level
        assertRow(list, 2, "Co 10 %", "333.00", "GBq", R.drawable.cobalt_box_warn_mini);
    }

    /**
     * Compares the three texts of one row, then the drawable resource the status image was created
     * from.
     */
    private static void assertRow(RecyclerView list, int row, String name, String activity, String unit, int image) {
        assertEquals(name, rowText(list, row, R.id.list_source_name));
        assertEquals(activity, rowText(list, row, R.id.list_source_activity));
        assertEquals(unit, rowText(list, row, R.id.list_source_unit_label));
        ImageView sign = list.getChildAt(row).findViewById(R.id.list_source_sign);
        assertEquals(image, shadowOf(sign.getDrawable()).getCreatedFromResId());
    }
}
