/*
 * Opens the settings screen and clicks each info icon in turn. For each one it takes the latest
 * dialog Robolectric recorded and checks its message against the paired string resource. It then
 * clicks the dialog's close button and checks that the dialog is dismissed.
 */
package pl.fennelix.rttoolbox.settings.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.base.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class InfoOnClickListenerTest {

    @Test
    public void eachInfoIconOpensItsOwnDialogAndItsCloseButtonDismissesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.navigation_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each row pairs an icon id with the string its dialog must show; the start-screen icon is
        // paired with the start_screen string itself.
        int[][] iconAndMessage = {
                {R.id.settings_units_info, R.string.settings_units_info_message},
                {R.id.settings_material_type_info, R.string.settings_material_type_info_message},
                {R.id.settings_correction_factor_info, R.string.settings_correction_factor_info_message},
                {R.id.settings_film_type_info, R.string.settings_film_type_info_message},
                {R.id.settings_activity_info, R.string.source_activity_dialog_message},
                {R.id.settings_timer_info, R.string.source_timer_dialog_message},
                {R.id.settings_start_screen_info, R.string.start_screen}};
        for (int[] pair : iconAndMessage) {
            activity.findViewById(pair[0]).performClick();
            // The most recently shown dialog is the one this iteration's click opened, since each
            // earlier dialog was dismissed first.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The message is expected as the first child of the first view inside the dialog's
            // content frame, so reordering the dialog layout breaks this lookup.
            ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(activity.getString(pair[1]), ((TextView) layout.getChildAt(0)).getText().toString());
            dialog.findViewById(R.id.settings_info_dialog_close_button).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
