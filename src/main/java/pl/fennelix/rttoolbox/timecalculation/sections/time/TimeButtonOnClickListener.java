/*
 * Handles a tap on the calculate button by validating the inputs of the enclosing layout. Only
 * when they pass does it store the inputs, compute the exposure time and open the timer screen
 * with that time as an argument, then log an analytics event. The order matters: inputs are
 * written into the shared model before the time is calculated, because the calculator reads
 * thickness, distance, source and film data from that model. Failed validation only reveals the
 * alert label and leaves the model and storage unchanged.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.time;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.analytics.AnalyticsEvents;
import pl.fennelix.rttoolbox.repository.TimeCalculatorRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timer.TimerFragment;
import pl.fennelix.rttoolbox.utils.FragmentLoader;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;
import pl.fennelix.rttoolbox.validators.timecalculator.BaseTimeCalculatorValidator;

public class TimeButtonOnClickListener implements View.OnClickListener {
    private static final int TIME_BOTTOM_MENU_INDEX= 1;
    private AbstractTimeCalculatorModel timeCalculatorModel;
    private AbstractSettingsModel  settingsModel;
    private FirebaseAnalytics firebaseAnalytics;

    public TimeButtonOnClickListener(AbstractTimeCalculatorModel timeCalculatorModel, AbstractSettingsModel settingsModel, FirebaseAnalytics firebaseAnalytics){
        this.timeCalculatorModel = timeCalculatorModel;
        this.settingsModel = settingsModel;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the button's context to be an AppCompatActivity; the validator and
        // later lookups search the button's parent, which must contain all the input sections.
        AppCompatActivity activity = (AppCompatActivity)view.getContext();
        BaseTimeCalculatorValidator baseTimeCalculatorValidator = getBaseTimeCalculatorValidator(view);


        if(baseTimeCalculatorValidator.validateInputs()){

            removeSelectionInBottomNavigationVIew(activity);

            TimeCalculatorRepository timeCalculatorRepository = new TimeCalculatorRepository(new SharedPreferencesProvider());
            // This must run before setExpositionTimeInBundle, because it copies field values into
            // the model the calculator reads and then persists that model through the repository.
            saveInputsValuesToRepo(view, timeCalculatorModel, timeCalculatorRepository, new TimeInputsToModelConverter());

            TimerFragment timerFragment = new TimerFragment();
            setExpositionTimeInBundle(view,timerFragment,new ExpositionTimeCalculatorFactory(timeCalculatorModel),new Bundle());

            FragmentLoader fragmentLoader = getFragmentLoader(activity);
            fragmentLoader.loadFragment(timerFragment);
            logEvent();
        }else{
            makeValidationAlertVisible(view);
        }
    }


    void makeValidationAlertVisible(View view) {
        // The cast requires the button's parent to be a LinearLayout; the alert label is found
        // among that parent's descendants.
        TextView alertTextView = ((LinearLayout)view.getParent()).findViewById(R.id.calculate_time_validation_alert_label);
        alertTextView.setVisibility(View.VISIBLE);
    }

    void removeSelectionInBottomNavigationVIew(AppCompatActivity activity) {
        BottomNavigationView navigationView = activity.findViewById(R.id.navigationView);
        // Index 1 is the second menu item, and making it uncheckable drops its selected look.
        navigationView.getMenu().getItem(TIME_BOTTOM_MENU_INDEX).setCheckable(false);
    }

    FragmentLoader getFragmentLoader(AppCompatActivity activity){
        return new FragmentLoader(activity.getSupportFragmentManager());
    }

    BaseTimeCalculatorValidator getBaseTimeCalculatorValidator(View view){
        return new BaseTimeCalculatorValidator((View)view.getParent(),settingsModel);
    }


    void setExpositionTimeInBundle(View view,TimerFragment timerFragment, ExpositionTimeCalculatorFactory expositionTimeCalculatorFactory, Bundle bundleTimerFragment){
        ExpositionTimeCalculator expositionTimeCalculator = expositionTimeCalculatorFactory.getExpositionTimeCalculator();
        long expositionTime;
        // The custom R factor is used only when its section is shown and the film-type section is
        // not; if both or neither are shown, the film producer's factor is used.
        if(isRFactroSectionVisible(view) && !isFilmTypeSectionVisible(view)){
            expositionTime = expositionTimeCalculator.calculateExpositionTimeForCustomRFactor();
        }else{
            expositionTime = expositionTimeCalculator.calculateExpositionTimeForFilmProducer();
        }
        // Stored as a Long under the key the timer reads.
        bundleTimerFragment.putSerializable(TimerFragment.EXPOSITION_TIME_KEY, expositionTime);
        timerFragment.setArguments(bundleTimerFragment);
    }

    boolean isRFactroSectionVisible(View view){
        CardView rFactroSection = ((LinearLayout)view.getParent()).findViewById(R.id.calculate_time_r_factor_section);
        // isShown is true only when this card and all its ancestors are visible, so a card inside
        // a hidden parent counts as hidden, and so does a missing card.
        if(rFactroSection != null && rFactroSection.isShown()){
            return true;
        }
        return false;
    }

    boolean isFilmTypeSectionVisible(View view){
        CardView filmTypeSection = ((LinearLayout)view.getParent()).findViewById(R.id.calculate_time_film_type_section);
        if(filmTypeSection != null && filmTypeSection.isShown()){
            return true;
        }
        return false;
    }

    void saveInputsValuesToRepo(View view,AbstractTimeCalculatorModel timeCalculatorModel ,TimeCalculatorRepository timeCalculatorRepository,TimeInputsToModelConverter timeInputsToModelConverter){
        timeInputsToModelConverter.setInputsToModel(timeCalculatorModel,settingsModel,(View)view.getParent());
        timeCalculatorRepository.saveTimeCalculatorInputs(timeCalculatorModel);
    }

     void logEvent(){
        Bundle bundle = new Bundle();
        // The calculation event is logged with an empty parameter bundle.
        firebaseAnalytics.logEvent(AnalyticsEvents.CALCULATE_EXPOSITION_TIME,bundle);

    }
}
