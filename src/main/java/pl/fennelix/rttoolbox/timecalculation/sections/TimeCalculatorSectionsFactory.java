/*
 * Builds the sections of the time calculator screen one after another and prepares each as soon as
 * it is created, from the source section first to the time button last. Settings are read once
 * from the repository, and that one object goes to every section that takes settings, together
 * with the shared root view and calculator model. The stored film producer picks which of the
 * r-factor and film-type sections is enabled. Only the time button section gets the analytics
 * instance.
 */
package pl.fennelix.rttoolbox.timecalculation.sections;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.FilmProducers;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.sections.density.DensitySection;
import pl.fennelix.rttoolbox.timecalculation.sections.distance.DistanceSection;
import pl.fennelix.rttoolbox.timecalculation.sections.filmtype.FilmTypeSection;
import pl.fennelix.rttoolbox.timecalculation.sections.infolabelsection.InfoLabelSection;
import pl.fennelix.rttoolbox.timecalculation.sections.rfactor.RfactorSection;
import pl.fennelix.rttoolbox.timecalculation.sections.source.SourceSection;
import pl.fennelix.rttoolbox.timecalculation.sections.source.TimeCalculatorSourceInputsProvider;
import pl.fennelix.rttoolbox.timecalculation.sections.thickness.ThicknessSection;
import pl.fennelix.rttoolbox.timecalculation.sections.time.TimeButtonSection;

public class TimeCalculatorSectionsFactory {
    /**
     * Creation and preparation are interleaved, so by the time a section is prepared, every
     * section built before it has already set its listeners and values.
     */
    public void createSections(View rootView, AbstractTimeCalculatorModel timeCalculatorModel, SettingsRepository settingsRepository, FirebaseAnalytics mFirebaseAnalytics){
        // Settings are read a single time here, so the inputs provider and every section see the
        // same settings values for this build.
        AbstractSettingsModel settingsModel = settingsRepository.readSettingsInputs();
        // The source section gets its own inputs provider, built from the same root view, model
        // and settings it receives itself.
        TimeCalculatorSection sourceSection = new SourceSection(rootView, timeCalculatorModel, new TimeCalculatorSourceInputsProvider(rootView, timeCalculatorModel, settingsModel), rootView.findViewById(R.id.calculate_time_source_section), settingsModel);
        prepareSection(sourceSection);
        // Each view type must match the parameter type, or it throws ClassCastException. Most
        // sections are cards; the info labels are a LinearLayout and the time button is a
        // TextView.
        TimeCalculatorSection thicknessSection = new ThicknessSection(rootView, timeCalculatorModel, rootView.findViewById(R.id.calcuate_time_thickness_section), settingsModel);
        prepareSection(thicknessSection);
        TimeCalculatorSection distanceSection = new DistanceSection(rootView, timeCalculatorModel, rootView.findViewById(R.id.calcuate_time_distance_section), settingsModel);
        prepareSection(distanceSection);
        // The stored producer string is compared with the value of the R_FACTOR constant, and that
        // result alone chooses between the two flag settings below.
        if(settingsModel.getFilmProducer().equals(FilmProducers.R_FACTOR.getValue())) {
            // With the R_FACTOR producer the r-factor section gets true and the film-type section
            // gets false. FilmTypeSection then sets its card to GONE and attaches neither a
            // listener nor an adapter.
            TimeCalculatorSection rfactorSection = new RfactorSection(rootView, timeCalculatorModel, rootView.findViewById(R.id.calculate_time_r_factor_section), true);
            prepareSection(rfactorSection);
            TimeCalculatorSection filmTypeSection = new FilmTypeSection(rootView, timeCalculatorModel, rootView.findViewById(R.id.calculate_time_film_type_section), settingsModel, false);
            prepareSection(filmTypeSection);
        }
        else{
            // For any other producer the flags are swapped. The film-type section is shown, and
            // its spinner lists only the film types whose producer value equals the stored
            // producer.
            TimeCalculatorSection rfactorSection = new RfactorSection(rootView, timeCalculatorModel, rootView.findViewById(R.id.calculate_time_r_factor_section), false);
            prepareSection(rfactorSection);
            TimeCalculatorSection filmTypeSection = new FilmTypeSection(rootView, timeCalculatorModel, rootView.findViewById(R.id.calculate_time_film_type_section), settingsModel, true);
            prepareSection(filmTypeSection);

        }
        // The density section takes no settings; its choices come only from the Density enum and
        // the model's target density.
        TimeCalculatorSection densitySection = new DensitySection(rootView, timeCalculatorModel, rootView.findViewById(R.id.calculate_time_density_section));
        prepareSection(densitySection);
        TimeCalculatorSection infoLabelsSection = new InfoLabelSection(rootView, timeCalculatorModel, rootView.findViewById(R.id.calcuate_time_info_labels_section), settingsModel);
        prepareSection(infoLabelsSection);
        // This is the only section built with the analytics instance.
        TimeCalculatorSection timeButtonSection = new TimeButtonSection(rootView, timeCalculatorModel, rootView.findViewById(R.id.calculate_time_button), settingsModel, mFirebaseAnalytics);
        prepareSection(timeButtonSection);

    }

    /**
     * Every section above is prepared through this one method; because it is protected, a subclass
     * can override it to change or skip how sections are prepared.
     */
    protected void prepareSection(TimeCalculatorSection timeCalculatorSection){
        timeCalculatorSection.prepareSection();
    }
}
