/*
 * Supplies the iridium-source inputs for the shared exposure-time formula: a half-value thickness
 * of 12.7 for steel and an RHM factor picked from nine thickness bands. The base class uses the
 * half-value thickness as the divisor that turns steel thickness into half-value layers. It also
 * divides the computed time by the returned RHM.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.time;

import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.model.IridiumRHM;
import pl.fennelix.rttoolbox.timecalculation.model.SteelThickness;

public class IridumExpositionTimeCalculator extends ExpositionTimeCalculator {

    /**
     * This is the divisor for steel thickness, so a thickness of 25.4 gives 2 half-value layers
     * and doubles the exposure twice.
     */
    private static final double STEEL_HVL = 12.7;

    public IridumExpositionTimeCalculator(AbstractTimeCalculatorModel timeCalculatorModel, SettingsRepository settingsRepository) {
        super(timeCalculatorModel, settingsRepository);
    }

    @Override
    protected double getRHM(){
        double thickness = timeCalculatorModel.getSteelThiscknes();
        // Bands are tested from the thinnest upward and the first match wins. A value equal to a
        // band's upper bound stays in that band, and anything beyond EIGHTY's value reaches the
        // final branch.
        if(thickness <= SteelThickness.FIVE.getValue()){
            return IridiumRHM.ZERO_FOUR_FOUR.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.FIVE, SteelThickness.TEN)) {
            return IridiumRHM.ZERO_FOUR_FIVE.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.TEN, SteelThickness.TWENTY)){
            return IridiumRHM.ZERO_FOUR_EIGHT.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.TWENTY, SteelThickness.THIRTY)){
            return IridiumRHM.ZERO_FIVE_ONE.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.THIRTY, SteelThickness.FORTY)){
            return IridiumRHM.ZERO_FIVE_THREE.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.FORTY, SteelThickness.SIXTY)){
            return IridiumRHM.ZERO_SIX.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.SIXTY, SteelThickness.SEVENTY)){
            return IridiumRHM.ZERO_SIX_FIVE.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.SEVENTY, SteelThickness.EIGHTY)){
            return IridiumRHM.ZERO_SEVEN_TWO.getValue();
        } else {
            return IridiumRHM.ZERO_EIGHT.getValue();
        }
    }

    @Override
    protected double getHVL() {
        return STEEL_HVL;
    }
}
