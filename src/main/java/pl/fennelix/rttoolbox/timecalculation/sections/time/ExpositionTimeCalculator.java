/*
 * Computes an exposure time in thousandths of a second from values in the time-calculator model
 * and the stored settings. The two public entry points differ only in the film factor they pass: a
 * user-entered R factor or the selected film type's factor. Subclasses supply the source-specific
 * RHM and half-value thickness, which the shared formula combines with distance, source activity,
 * density, correction and material factors. Each settings lookup matches by name or value and
 * falls back to a default constant when nothing matches.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.time;

import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.model.CorrectionFactor;
import pl.fennelix.rttoolbox.settings.model.MaterialType;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.model.Density;
import pl.fennelix.rttoolbox.timecalculation.model.SteelThickness;
import pl.fennelix.rttoolbox.utils.activitycalc.ActivityCalculator;
import pl.fennelix.rttoolbox.utils.activitycalc.ActivityCalculatorFactory;

public abstract class ExpositionTimeCalculator {

    protected static final int TWO = 2;
    protected static final int TEN = 10;
    protected static final int HUNDRED = 100;
    protected static final int TOUSAND = 1000;
    protected static final int SIXTY = 60;
    protected static final int POWER_VALUE = 2;

    protected AbstractTimeCalculatorModel timeCalculatorModel;
    protected SettingsRepository settingsRepository;

    public ExpositionTimeCalculator(AbstractTimeCalculatorModel timeCalculatorModel, SettingsRepository settingsRepository){
        this.timeCalculatorModel = timeCalculatorModel;
        this.settingsRepository = settingsRepository;
    }

    public long calculateExpositionTimeForCustomRFactor() {
        double customRFactor = timeCalculatorModel.getCustomRFactor();
        return calculateExpositionTime(customRFactor);
    }

    public long calculateExpositionTimeForFilmProducer(){
        double filmFactor = timeCalculatorModel.getFilmType().getFilmFactor();
        return calculateExpositionTime(filmFactor);
    }

    private long calculateExpositionTime(double filmFactor) {
        double halfValueLayers = timeCalculatorModel.getSteelThiscknes() / getHVL();
        double targetDensity = timeCalculatorModel.getTargetDensity();
        double rhm = getRHM();
        Density density = getDensity(targetDensity);
        // This is the default used when the target density matches no Density constant exactly.
        double densityFactor = Density.TWO_FIVE.getFactor();
        double correctionFactor = getCorrectionFactor();
        double materialFactor = getMaterialFactor();

        if(density != null){
            densityFactor = density.getFactor();
        }

        ActivityCalculator activityCalculator = getActivityCalculator(new ActivityCalculatorFactory());
        String activityStringValue = activityCalculator.calculateCurrentActivity(timeCalculatorModel.getSource());
        // The activity text may use a comma as the decimal separator, so it is normalised before
        // parsing; text that still isn't a number makes parseDouble throw NumberFormatException.
        activityStringValue = activityStringValue.replace(',','.');
        double activityValue = Double.parseDouble(activityStringValue);

        // The time in minutes grows with the square of distance divided by ten and doubles with
        // each half-value layer. For example, thickness 25.4 with a half-value thickness of 12.7
        // gives 2 layers, a factor of 4. The time falls as activity, RHM and a constant 100
        // squared rise.
        double resultTimeInMinutes = filmFactor * Math.pow(timeCalculatorModel.getSourceToDetectorDistance() / TEN, POWER_VALUE) * Math.pow(TWO,halfValueLayers) * SIXTY / (activityValue * rhm * Math.pow(HUNDRED,POWER_VALUE)) ;
        // The time is rounded to whole seconds before scaling by 1000; for example, 1.5 minutes
        // gives round(90) * 1000 = 90000, so sub-second precision is lost.
        long seconds = Math.round(resultTimeInMinutes * SIXTY) * TOUSAND;
        // The density, correction and material factors multiply the rounded time in turn, and
        // these variables are reused to hold the running products.
        densityFactor = seconds * densityFactor;
        correctionFactor = densityFactor * correctionFactor;
        // The cast drops any fractional part of the final product rather than rounding it.
        return (long) (correctionFactor * materialFactor);
    }

    double getCorrectionFactor() {
        CorrectionFactor correctionFactor = findCorrectionFactorByName(settingsRepository.readSettingsInputs().getCorrectionFactor());
        double correctionValue = CorrectionFactor.ZERO.getValue();
        if(correctionFactor != null){
            correctionValue = correctionFactor.getValue();
        }
        return correctionValue;
    }

    CorrectionFactor findCorrectionFactorByName(String correctionFactorName) {
        for (CorrectionFactor correctionFactor : CorrectionFactor.values()) {
            if (correctionFactor.getName().equals(correctionFactorName)) {
                return correctionFactor;
            }
        }
        return null;
    }

    double getMaterialFactor(){
        MaterialType materialType = findMaterialFactorByName(settingsRepository.readSettingsInputs().getMaterial());
        double materialValue = MaterialType.CARBON_STEEL.getValue();
        if(materialType != null){
            materialValue = materialType.getValue();
        }
        return materialValue;
    }

    MaterialType findMaterialFactorByName(String materialFactorName){
        for(MaterialType materialFactor : MaterialType.values()){
            if(materialFactor.getName().equals(materialFactorName)){
                return materialFactor;
            }
        }
        return null;
    }

    Density getDensity(double targetDensity){
        for(Density density : Density.values()){
            // The comparison is exact on doubles, so a target density that differs from a
            // constant's value by any amount finds no match and returns null.
            if(density.getValue() == targetDensity){
                return density;
            }
        }
        return null;
    }


    protected abstract double getRHM();

    protected abstract double getHVL();

    ActivityCalculator getActivityCalculator(ActivityCalculatorFactory activityCalculatorFactory){
        return activityCalculatorFactory.createActivityCalculator(timeCalculatorModel.getSource());
    }

    /**
     * This is a half-open band (min, max]: a thickness equal to min belongs to the band below, and
     * one equal to max belongs to this band.
     */
    boolean isThicknessBeetewan(double originThickness, SteelThickness min, SteelThickness max){
        return originThickness > min.getValue() && originThickness <= max.getValue();
    }
}
