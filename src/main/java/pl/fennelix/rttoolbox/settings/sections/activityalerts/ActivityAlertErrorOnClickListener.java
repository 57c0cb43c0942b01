/*
 * Forwards any click on the view it is attached to into performClick on the stored spinner, so the
 * error-level image and label open that spinner's dropdown.
 */
package pl.fennelix.rttoolbox.settings.sections.activityalerts;

import android.view.View;

public class ActivityAlertErrorOnClickListener implements View.OnClickListener {

	private View spinner;

	public ActivityAlertErrorOnClickListener(View spinner) {
		this.spinner = spinner;
	}

	@Override
	public void onClick(View v) {
		spinner.performClick();
	}
}
