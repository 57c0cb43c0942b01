package pl.fennelix.rttoolbox.timecalculation.sections.source;

import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.repository.TimeCalculatorRepository;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;

/**
 * Class responsible for updating time calculator source input when changing, deleting or adding back the source of ionization
 */
public class TimeCalculatorSourceInputsUpdater {

    /**
     * The update and remove methods reload the stored inputs and then save them, so they never
     * touch a model held elsewhere.
     */
    protected TimeCalculatorRepository timeCalculatorRepository;

    public TimeCalculatorSourceInputsUpdater(TimeCalculatorRepository timeCalculatorRepository) {
        this.timeCalculatorRepository = timeCalculatorRepository;
    }

    /**
     * Method updating time calculator source input after updating
     * @param updatedSource updated source
     * @param sourceBeforeUpdate updated source before changes
     */
    public void updateTimeCalculatorSourceInput(Source updatedSource, Source sourceBeforeUpdate) {
        AbstractTimeCalculatorModel timeCalculatorModel = timeCalculatorRepository.readTimeCalculatorInputs();
        Source timeCalulatorSource = timeCalculatorModel.getSource();
        // The stored source is compared with the pre-edit copy because the stored inputs still
        // hold the old state.
        if(timeCalulatorSource != null && timeCalulatorSource.equals(sourceBeforeUpdate)) {
            timeCalculatorModel.setSource(updatedSource);
            timeCalculatorRepository.saveTimeCalculatorInputs(timeCalculatorModel);
        }
    }

    /**
     * Method removing source input in time calculator model after removing source
     * @param removedSource
     */
    public void removeTimeCalculatorSourceInput(Source removedSource) {
        AbstractTimeCalculatorModel timeCalculatorModel = timeCalculatorRepository.readTimeCalculatorInputs();
        Source timeCalulatorSource = timeCalculatorModel.getSource();
        // Clears and saves only when the removed source is the selected one. Other removals leave
        // the stored inputs untouched.
        if(timeCalulatorSource != null && timeCalulatorSource.equals(removedSource)) {
            timeCalculatorModel.setSource(null);
            timeCalculatorRepository.saveTimeCalculatorInputs(timeCalculatorModel);
        }
    }

    /**
     * Method restoring source input in given time calculator model and saving it when its source matches the given one
     * @param sourceToBeRestored
     * @param timeCalculatorModel
     */
    public void addTimeCalculatorSourceInputBack(Source sourceToBeRestored, AbstractTimeCalculatorModel timeCalculatorModel) {
        // Works on the given model, not the stored one. It is saved only when its source already
        // equals sourceToBeRestored, so a model with a null source is never saved.
        Source timeCalulatorSource = timeCalculatorModel.getSource();
        if(timeCalulatorSource != null && timeCalulatorSource.equals(sourceToBeRestored)) {
            timeCalculatorModel.setSource(sourceToBeRestored);
            timeCalculatorRepository.saveTimeCalculatorInputs(timeCalculatorModel);
        }
    }

    public TimeCalculatorRepository getTimeCalculatorRepository() {
        return timeCalculatorRepository;
    }
}
