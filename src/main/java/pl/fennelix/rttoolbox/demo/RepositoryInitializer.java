/*
 * Fills in missing stored values so that later screens find usable defaults. run handles the
 * settings, the time-calculator inputs and the source list in turn, each through its own
 * repository and preferences provider; only absent values are replaced before the result is saved
 * back. Earlier user choices therefore survive each launch, and a first launch stores the full
 * default set.
 */
package pl.fennelix.rttoolbox.demo;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.repository.SourcesRepository;
import pl.fennelix.rttoolbox.repository.TimeCalculatorRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.ActivityAlertValues;
import pl.fennelix.rttoolbox.settings.model.CorrectionFactor;
import pl.fennelix.rttoolbox.settings.model.DefaultSettingsModel;
import pl.fennelix.rttoolbox.settings.model.FilmProducers;
import pl.fennelix.rttoolbox.settings.model.MaterialType;
import pl.fennelix.rttoolbox.settings.model.StartScreenValues;
import pl.fennelix.rttoolbox.settings.model.TimerAlertLevels;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.model.DefaultTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.model.FilmType;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class RepositoryInitializer implements Runnable {

    @Override
    public void run() {
        initSettingsRepository(new SettingsRepository(new SharedPreferencesProvider()));
        initTimeCalculatorRepository(new TimeCalculatorRepository(new SharedPreferencesProvider()));
        initSourceRepository(new SourcesRepository( new SharedPreferencesProvider()));
    }

    protected void initTimeCalculatorRepository(TimeCalculatorRepository timeCalculatorRepository) {
        timeCalculatorRepository.saveTimeCalculatorInputs(getAbstractTimeCalculatorModel(timeCalculatorRepository));
    }
    @NonNull
    protected AbstractTimeCalculatorModel getAbstractTimeCalculatorModel(TimeCalculatorRepository timeCalculatorRepository) {
        // With no stored model, a fresh default model is created, and it goes through the same
        // per-field checks.
        AbstractTimeCalculatorModel calc = timeCalculatorRepository.readTimeCalculatorInputs();
        if (calc == null) {
            calc = new DefaultTimeCalculatorModel();
        }
        if (calc.getFilmType() == null) {
            calc.setFilmType(FilmType.D5);
        }
        // Zero counts as unset, so a stored density or factor of exactly 0 is replaced too:
        // density becomes 2.5 and the factor 1.0.
        if (calc.getTargetDensity() == 0d) {
            calc.setTargetDensity(2.5d);
        }
        if (calc.getCustomRFactor() == 0d) {
            calc.setCustomRFactor(1.0d);
        }
        return calc;
    }

    protected void initSettingsRepository(SettingsRepository settingsRepository) {
         settingsRepository.saveSettingsInputs(getAbstractSettingsModel(settingsRepository));
    }

    @NonNull
    protected AbstractSettingsModel getAbstractSettingsModel(SettingsRepository settingsRepository) {
        // Each setting is checked on its own, so a partly filled model keeps its set fields and
        // gets defaults only for the null ones.
        AbstractSettingsModel options = settingsRepository.readSettingsInputs();
        if(options == null)options = new DefaultSettingsModel();
        if (options.getSourceActivityAlertWarning() == null) {
            // E.g. a model with only the start screen saved gets the fifty and seventy-five
            // activity alert levels, the zero timer level, AGFA, the zero correction factor and
            // carbon steel, while its start screen stays.
            options.setSourceActivityAlertWarning(ActivityAlertValues.FIFTY.getValue());
        }
        if (options.getSourceActivityAlertError() == null) {
            options.setSourceActivityAlertError(ActivityAlertValues.SEVENTY_FIVE.getValue());
        }
        if (options.getTimerAlertsLevel() == null) {
            options.setTimerAlertsLevel(TimerAlertLevels.ZERO.getValue());
        }
        if (options.getStartScreen() == null) {
            options.setStartScreen(StartScreenValues.SOURCE.getValue());
        }
        if (options.getFilmProducer() == null) {
            options.setFilmProducer(FilmProducers.AGFA.getValue());
        }
        // Correction factor and material store the enum's name, while the other fields store its
        // value.
        if (options.getCorrectionFactor() == null) {
            options.setCorrectionFactor(CorrectionFactor.ZERO.getName());
        }
        if (options.getMaterial() == null) {
            options.setMaterial(MaterialType.CARBON_STEEL.getName());
        }
        return options;
    }

    protected void initSourceRepository(SourcesRepository sourcesRepository) {
        List<Source> defaultSources = sourcesRepository.readSourcesList();
        // Without a stored list an empty one is saved, so later reads find a list; an existing
        // list is written back unchanged.
        if (defaultSources == null) {
            defaultSources = new ArrayList<>();
        }
        sourcesRepository.saveSourcesList(defaultSources);
    }

}
