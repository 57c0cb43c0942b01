/*
 * Supplies fallback calculator inputs when no saved model is available.
 */
package pl.fennelix.rttoolbox.timecalculation.model;

import pl.fennelix.rttoolbox.domain.Source;

public class DefaultTimeCalculatorModel extends AbstractTimeCalculatorModel {

    /**
     * The fields are set to the same values the getters return.
     */
    public DefaultTimeCalculatorModel() {
        this.source = null;
        this.steelThiscknes = 0;
        this.filmType = FilmType.D5;
        this.sourceToDetectorDistance = 0.0;
        this.targetDensity = 2.5;
        this.customRFactor = 1;
    }

    /**
     * Each getter here returns a constant rather than its field, so values passed to the inherited
     * setters are not read back through this class.
     */
    @Override
    public FilmType getFilmType() {
        return FilmType.D5;
    }

    @Override
    public double getCustomRFactor() {
        return 1.0;
    }

    @Override
    public Source getSource() {
        return null;
    }

    @Override
    public double getSourceToDetectorDistance() {
        return 0.0;
    }

    @Override
    public double getSteelThiscknes() {
        return 0.0;
    }

    @Override
    public double getTargetDensity() {
        return 2.5;
    }
}
