/*
 * On each click, builds a new Dialog from the layout resource in dialogId, shows it and logs a
 * Firebase Analytics event chosen by the settings section. It then wires the dialog's close
 * button. The layout must contain settings_info_dialog_close_button, because
 * setListenerOnBackButton looks it up there and calls setOnClickListener on the result.
 */
package pl.fennelix.rttoolbox.settings.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.analytics.AnalyticsEvents;
import pl.fennelix.rttoolbox.settings.model.SettingsSections;

public class InfoOnClickListener implements View.OnClickListener {
    /**
     * This is a layout resource id passed to setContentView, not a dialog identifier.
     */
    private int dialogId;
    private SettingsSections settingsSections;
    private FirebaseAnalytics firebaseAnalytics;

    public InfoOnClickListener(int dialogId, SettingsSections settingsSections, FirebaseAnalytics firebaseAnalytics) {
        this.dialogId = dialogId;
        this.settingsSections = settingsSections;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(v.getContext());
        dialog = showDialog(dialog);
        // This runs after showDialog because the close button exists only once the content view
        // has been set.
        setListenerOnBackButton(dialog);
    }

    protected Dialog showDialog(Dialog dialog){
        dialog.setContentView(dialogId);
        // The event is logged after show, so an event is recorded only once the dialog has been
        // displayed.
        dialog.create();
        dialog.show();
        logEvent();
        return dialog;
    }

    protected void setListenerOnBackButton(Dialog dialog){
        Button closeButton = dialog.findViewById(R.id.settings_info_dialog_close_button);
        closeButton.setOnClickListener(new CloseDialogButtonOnClickListener(dialog));
    }

    /**
     * An empty Bundle is sent, so events carry only their name. A section not listed below logs
     * nothing, and settingsSections must not be null, since equals is called on it.
     */
    void logEvent() {
        Bundle bundle = new Bundle();
        if (settingsSections.equals(SettingsSections.UNITS)){
            firebaseAnalytics.logEvent(AnalyticsEvents.SHOW_UNITS_INFO, bundle);
        }else if (settingsSections.equals(SettingsSections.INSPECTED_MATERIAL)){
            firebaseAnalytics.logEvent(AnalyticsEvents.SHOW_INSPECTED_MATERIAL_INFO, bundle);
        }else if (settingsSections.equals(SettingsSections.CORRECTION_RATIO)){
            firebaseAnalytics.logEvent(AnalyticsEvents.SHOW_CORRECTION_RATION_INFO, bundle);
        }else if (settingsSections.equals(SettingsSections.FILM_TYPE)){
            firebaseAnalytics.logEvent(AnalyticsEvents.SHOW_FILM_TYPE_INFO, bundle);
        }else if (settingsSections.equals(SettingsSections.SOURCE_ACTIVITY_ALERTS)){
            firebaseAnalytics.logEvent(AnalyticsEvents.SHOW_SOURCE_ACTIVITY_ALERTS_INFO, bundle);
        }else if (settingsSections.equals(SettingsSections.TIME_ALERTS)){
            firebaseAnalytics.logEvent(AnalyticsEvents.SHOW_TIME_ALERTS_INFO, bundle);
        }else if (settingsSections.equals(SettingsSections.STARTS_SCREEN)){
            firebaseAnalytics.logEvent(AnalyticsEvents.SHOW_STARTS_SCREEN_INFO, bundle);
        }
    }
}
