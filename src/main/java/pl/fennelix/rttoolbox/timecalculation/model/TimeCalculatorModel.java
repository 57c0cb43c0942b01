/*
 * Stores calculator inputs and returns each one exactly as set. The fields keep Java defaults
 * until set: a null source and film type, and zeros for the numbers.
 */
package pl.fennelix.rttoolbox.timecalculation.model;

import java.io.Serializable;

import pl.fennelix.rttoolbox.domain.Source;

public class TimeCalculatorModel extends AbstractTimeCalculatorModel implements Serializable {

    @Override
    public Source getSource() {
        return source;
    }

    @Override
    public double getSteelThiscknes() {
        return  steelThiscknes;
    }

    @Override
    public FilmType getFilmType() {
        return filmType;
    }

    @Override
    public double getSourceToDetectorDistance() {
        return sourceToDetectorDistance;
    }

    @Override
    public double getTargetDensity() {
        return targetDensity;
    }

    @Override
    public double getCustomRFactor() {
        return customRFactor;
    }
}
