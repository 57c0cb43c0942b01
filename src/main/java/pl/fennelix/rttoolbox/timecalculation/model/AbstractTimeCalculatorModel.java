/*
 * Defines the calculator inputs as protected fields with shared setters: source, steel thickness,
 * film type, source-to-detector distance, target density and a custom factor. Each getter is left
 * to subclasses. TimeCalculatorModel returns the stored fields, while DefaultTimeCalculatorModel
 * returns fixed values. Because the class is Serializable, Java serialization of a model also
 * requires its Source to be serializable.
 */
package pl.fennelix.rttoolbox.timecalculation.model;

import java.io.Serializable;

import pl.fennelix.rttoolbox.domain.Source;

public abstract class AbstractTimeCalculatorModel implements Serializable {
    protected Source source;
    protected double steelThiscknes;
    protected FilmType filmType;
    protected double sourceToDetectorDistance;
    protected double targetDensity;
    protected double customRFactor;


    public abstract Source getSource();
    public abstract double getSteelThiscknes();
    public abstract FilmType getFilmType();
    public abstract double getSourceToDetectorDistance();
    public abstract double getTargetDensity();
    public abstract double getCustomRFactor();

    public void setSource(Source source) {
        this.source = source;
    }

    public void setSteelThiscknes(double steelThiscknes) {
        this.steelThiscknes = steelThiscknes;
    }

    public void setFilmType(FilmType filmType) {
        this.filmType = filmType;
    }

    public void setSourceToDetectorDistance(double sourceToDetectorDistance) {
        this.sourceToDetectorDistance = sourceToDetectorDistance;
    }

    public void setTargetDensity(double targetDensity) {
        this.targetDensity = targetDensity;
    }

    public void setCustomRFactor(double customRFactor) {
        this.customRFactor = customRFactor;
    }
}
