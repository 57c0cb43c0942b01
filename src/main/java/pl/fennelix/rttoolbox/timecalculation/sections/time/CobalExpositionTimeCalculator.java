/*
 * Supplies the cobalt-source inputs for the shared exposure-time formula: a fixed half-value
 * thickness of 20 for steel and an RHM factor chosen by steel-thickness band. The base class calls
 * both methods while computing the time, and reads thickness from the same model.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.time;

import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.model.CobaltRHM;
import pl.fennelix.rttoolbox.timecalculation.model.SteelThickness;

public class CobalExpositionTimeCalculator extends ExpositionTimeCalculator {

    private static final double STEEL_HVL = 20;

    public CobalExpositionTimeCalculator(AbstractTimeCalculatorModel timeCalculatorModel, SettingsRepository settingsRepository) {
        super(timeCalculatorModel, settingsRepository);
    }

    @Override
    protected double getRHM(){
        double thickness = timeCalculatorModel.getSteelThiscknes();
        // Bands are checked in ascending order, and each band excludes its lower bound and
        // includes its upper one; a thickness equal to EIGHTY's value therefore takes the
        // ZERO_THREE_THREE branch, not the next.
        if(thickness <= SteelThickness.FORTY.getValue()){
            return CobaltRHM.ZERO_THREE.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.FORTY, SteelThickness.EIGHTY)) {
            return CobaltRHM.ZERO_THREE_THREE.getValue();
        } else if(isThicknessBeetewan(thickness, SteelThickness.EIGHTY, SteelThickness.ONE_HUNDRED_TWENTY)){
            return CobaltRHM.ZERO_THREE_SIX.getValue();
        }else if(isThicknessBeetewan(thickness, SteelThickness.ONE_HUNDRED_TWENTY, SteelThickness.TWO_HUNDRED)){
            return CobaltRHM.ZERO_FOUR.getValue();
        }else{
            // Any thickness above TWO_HUNDRED's value lands here.
            return CobaltRHM.ZERO_FOUR_FOUR.getValue();
        }
    }

    @Override
    protected double getHVL() {
        return STEEL_HVL;
    }
}
