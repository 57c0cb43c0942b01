/*
 * Dismisses the dialog it was built with when any view it is attached to is clicked;
 * InfoOnClickListener attaches it to the info dialog's close button.
 */
package pl.fennelix.rttoolbox.settings.dialog;

import android.app.Dialog;
import android.view.View;

public class CloseDialogButtonOnClickListener implements View.OnClickListener {

    private Dialog dialog;

    public CloseDialogButtonOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
