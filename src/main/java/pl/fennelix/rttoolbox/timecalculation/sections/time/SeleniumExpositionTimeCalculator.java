/*
 * Supplies the selenium-source inputs for the shared exposure-time formula: a half-value thickness
 * of 12.7 for steel and an RHM factor picked from ten thickness bands. The base class divides
 * thickness by the half-value thickness to get the doubling exponent, and divides the time by the
 * RHM. Thickness is read from the shared model each time getRHM runs.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.time;

import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.model.SeleniumRHM;
import pl.fennelix.rttoolbox.timecalculation.model.SteelThickness;

public class SeleniumExpositionTimeCalculator extends ExpositionTimeCalculator {

    /**
     * This is the same half-value thickness as the iridium calculator, so the two differ only in
     * their RHM tables.
     */
    private static final double STEEL_HVL = 12.7;

    public SeleniumExpositionTimeCalculator(AbstractTimeCalculatorModel timeCalculatorModel, SettingsRepository settingsRepository) {
        super(timeCalculatorModel, settingsRepository);
    }

    @Override
    protected double getRHM(){
        double thickness = timeCalculatorModel.getSteelThiscknes();
        // Bands are tested from the thinnest upward and each is open below and closed above. A
        // thickness of exactly FIVE's value stays in this first branch, while anything just above
        // it moves to the next band.
        if(thickness <= SteelThickness.FIVE.getValue()){
            return SeleniumRHM.ZERO_TWO_ONE_FIVE.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.FIVE, SteelThickness.TEN)) {
            return SeleniumRHM.ZERO_TWO_ZERO_FIVE.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.TEN, SteelThickness.FIVETEEN)){
            return SeleniumRHM.ZERO_ONE_NINE_TWO.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.FIVETEEN, SteelThickness.TWENTY)){
            return SeleniumRHM.ZERO_ONE_EIGHT_FOUR.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.TWENTY, SteelThickness.TWENTY_FIVE)){
            return SeleniumRHM.ZERO_ONE_SEVEN.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.TWENTY_FIVE, SteelThickness.THIRTY)){
            return SeleniumRHM.ZERO_ONE_SIX_THREE.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.THIRTY, SteelThickness.THIRTY_FIVE)){
            return SeleniumRHM.ZERO_ONE_FIVE_FIVE.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.THIRTY_FIVE, SteelThickness.FORTY)){
            return SeleniumRHM.ZERO_ONE_FOUR_FIVE.getValue();
        } else if (isThicknessBeetewan(thickness, SteelThickness.FORTY, SteelThickness.FIFTY)){
            return SeleniumRHM.ZERO_ONE_THREE.getValue();
        } else {
            // Every thickness beyond FIFTY's value shares this one factor.
            return SeleniumRHM.ZERO_ONE_TWO.getValue();
        }
    }

    @Override
    protected double getHVL() {
        return STEEL_HVL;
    }
}
