/*
 * Holds the app's settings as twelve protected fields: alert thresholds, the timer alert level and
 * its sound, vibration and visual flags, start screen, film producer, correction factor, material
 * and two unit flags. The setters are concrete and write the fields directly, while every getter
 * is abstract, so each subclass decides whether reads come from the fields or from fixed values.
 * Being Serializable, an instance can be passed or stored as a whole.
 */
package pl.fennelix.rttoolbox.settings.model;

import java.io.Serializable;

public abstract class AbstractSettingsModel implements Serializable {

    /**
     * The default model puts enum display strings into these String fields, such as "50 %"; the
     * setters accept any string without checking it against the enums.
     */
    protected String sourceActivityAlertWarning;
    protected String sourceActivityAlertError;
    protected String timerAlertsLevel;
    protected boolean sound;
    protected boolean vibration;
    protected boolean visual;
    protected String startScreen;
    protected String filmProducer;
    protected String correctionFactor;
    protected String materialType;
    protected boolean inchActive;
    protected boolean bqActive;

    public void setSourceActivityAlertWarning(String sourceActivityAlertWarning) {
        this.sourceActivityAlertWarning = sourceActivityAlertWarning;
    }

    public void setSourceActivityAlertError(String sourceActivityAlertError) {
        this.sourceActivityAlertError = sourceActivityAlertError;
    }

    public void setTimerAlertsLevel(String timerAlertsLevel) {
        this.timerAlertsLevel = timerAlertsLevel;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setVibration(boolean vibration) {
        this.vibration = vibration;
    }

    public void setVisual(boolean visual) {
        this.visual = visual;
    }

    public void setStartScreen(String startScreen) {
        this.startScreen = startScreen;
    }

    public void setFilmProducer(String filmProducer) {
        this.filmProducer = filmProducer;
    }

    public void setCorrectionFactor(String correctionFactor) {
        this.correctionFactor = correctionFactor;
    }

    /**
     * Named setMaterial, not setMaterialType; it writes materialType, which getMaterial returns in
     * subclasses that read the fields.
     */
    public void setMaterial(String materialType) {
        this.materialType = materialType;
    }

    public void setInchActive(boolean inchActive) {
        this.inchActive = inchActive;
    }

    public void setBqActive(boolean bqActive) {
        this.bqActive = bqActive;
    }

    public abstract String getSourceActivityAlertWarning();

    public abstract String getSourceActivityAlertError();

    public abstract String getTimerAlertsLevel();

    public abstract boolean isSound();

    public abstract boolean isVibration();

    public abstract boolean isVisual();

    public abstract String getStartScreen();

    public abstract String getFilmProducer();

    public abstract String getCorrectionFactor();

    public abstract String getMaterial();

    public abstract boolean isInchActive();

    public abstract boolean isBqActive();
}
