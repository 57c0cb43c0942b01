/*
 * Supplies fixed constants to the exposition time calculation inherited from
 * ExpositionTimeCalculator through the getHVL and getRHM overrides; the constructor just passes
 * the model and settings repository up.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.time;

import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;

public class YtterbExpositionTimeCalculator extends ExpositionTimeCalculator {

    private static final double STEEL_HVL = 9d;
    private static final double YTTERB_RHM = 0.125d;

    public YtterbExpositionTimeCalculator(AbstractTimeCalculatorModel timeCalculatorModel, SettingsRepository settingsRepository) {
        super(timeCalculatorModel, settingsRepository);
    }

    @Override
    protected double getHVL() {
        return STEEL_HVL;
    }

    @Override
    protected double getRHM() {
        return YTTERB_RHM;
    }
}
