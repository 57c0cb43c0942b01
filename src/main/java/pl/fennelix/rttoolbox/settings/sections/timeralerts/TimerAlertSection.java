/*
 * Builds the timer alert part of the settings screen from views passed in by the caller: sound,
 * vibration and visual switches, a spinner of alert levels, and an info icon. initSectionValues
 * fills the controls from the stored settings model, or turns the switches off and selects the
 * first level when none is stored. initSectionOnClickListener attaches one listener to each
 * control. Each listener reads the model, changes one field, saves it and logs an analytics event.
 * The spinner entries follow the declaration order of TimerAlertLevels.
 */
package pl.fennelix.rttoolbox.settings.sections.timeralerts;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Switch;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.dialog.InfoOnClickListener;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.SettingsSections;
import pl.fennelix.rttoolbox.settings.model.TimerAlertLevels;
import pl.fennelix.rttoolbox.settings.sections.SettingsSection;

public class TimerAlertSection extends SettingsSection {

    private Switch soundSwitch;

    private Switch vibrationSwitch;

    private Switch visualSwitch;

    /**
     * Replaced by a new adapter each time setSpinnerAdapter runs, so the adapter passed to the
     * constructor is not the one the spinner ends up using.
     */
    private ArrayAdapter spinnerAddapter;

    private Spinner timeAlertSpinner;

    private FirebaseAnalytics firebaseAnalytics;

    public TimerAlertSection(View rootView, SettingsRepository settingsRepository, ArrayAdapter spinnerAddapter, Switch soundSwitch, Switch vibrationSwitch, Switch visualSwitch, Spinner timeAlertSpinner, FirebaseAnalytics firebaseAnalytics) {
        super(rootView, settingsRepository);
        this.spinnerAddapter = spinnerAddapter;
        this.soundSwitch = soundSwitch;
        this.vibrationSwitch = vibrationSwitch;
        this.visualSwitch = visualSwitch;
        this.timeAlertSpinner = timeAlertSpinner;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    protected void initSectionOnClickListener() {
        // All four listeners share the same repository and analytics instance, so every change
        // goes to one stored model.
        soundSwitch.setOnCheckedChangeListener(new TimerAlertSoundOnItemSelectedListener(settingsRepository, firebaseAnalytics));
        vibrationSwitch.setOnCheckedChangeListener(new TimerAlertVibrationOnItemSelectedListener(settingsRepository, firebaseAnalytics));
        visualSwitch.setOnCheckedChangeListener(new TimerAlertVisualOnItemSelectedListener(settingsRepository, firebaseAnalytics));
        timeAlertSpinner.setOnItemSelectedListener(new TimeAlertLevelsSpinnerOnItItemSelectListener(settingsRepository, firebaseAnalytics));
        initInfoTimerOnClickListener();
    }

    @Override
    protected void initSectionValues() {
        // A null model means no settings are stored; the switches are then shown off and the
        // spinner is set to position 0.
        AbstractSettingsModel model = settingsRepository.readSettingsInputs();
        if (model != null) {
            soundSwitch.setChecked(model.isSound());
            visualSwitch.setChecked(model.isVisual());
            vibrationSwitch.setChecked(model.isVibration());
        } else {
            soundSwitch.setChecked(false);
            visualSwitch.setChecked(false);
            vibrationSwitch.setChecked(false);
        }
        // Called in both branches, so the spinner is always rebuilt, even when model is null.
        setSpinnerAdapter(model);
    }


    protected void initInfoTimerOnClickListener() {
        // Tapping the info icon opens the timer info dialog layout, tagged with the TIME_ALERTS
        // section for analytics.
        rootView.findViewById(R.id.settings_timer_info).setOnClickListener(new InfoOnClickListener(R.layout.settings_timer_info_dialog, SettingsSections.TIME_ALERTS, this.firebaseAnalytics));
    }

    /**
     * Index i holds the value of TimerAlertLevels.values()[i], so spinner positions follow enum
     * declaration order.
     */
    protected String[] getTimerAlarmLevels() {
        TimerAlertLevels[] timerAlertLevels = TimerAlertLevels.values();
        String[] stringLevels = new String[timerAlertLevels.length];
        for (int i = 0; i < timerAlertLevels.length; i++) {
            stringLevels[i] = timerAlertLevels[i].getValue();
        }
        return stringLevels;
    }

    protected void setSpinnerAdapter(AbstractSettingsModel model) {
        spinnerAddapter = createSpinnerAdapter();
        spinnerAddapter.setDropDownViewResource(R.layout.calculate_time_spinner);
        timeAlertSpinner.setAdapter(spinnerAddapter);
        // getPosition finds the stored level string by equality among the adapter's items.
        int spinnerPosition = model != null ? spinnerAddapter.getPosition(model.getTimerAlertsLevel()) : 0;
        timeAlertSpinner.setSelection(spinnerPosition);
    }

    protected ArrayAdapter createSpinnerAdapter() {
        // The items are Strings, which is what the spinner listener's cast expects.
        return new ArrayAdapter(rootView.getContext(), R.layout.settings_spinner, getTimerAlarmLevels());
    }
}
