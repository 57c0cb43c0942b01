/*
 * Holds user-chosen settings: every getter returns the field that the matching inherited setter
 * wrote, so values come back unchanged.
 */
package pl.fennelix.rttoolbox.settings.model;

import java.io.Serializable;

public class SettingsModel extends AbstractSettingsModel implements Serializable {


    /**
     * A fresh instance has run no setter, so its string getters return null and its boolean
     * getters false until the fields are set; Serializable is repeated here though the parent
     * already implements it.
     */
    @Override
    public String getSourceActivityAlertWarning() {
        return sourceActivityAlertWarning;
    }

    @Override
    public String getSourceActivityAlertError() {
        return sourceActivityAlertError;
    }

    @Override
    public String getTimerAlertsLevel() {
        return timerAlertsLevel;
    }

    @Override
    public boolean isSound() {
        return sound;
    }

    @Override
    public boolean isVibration() {
        return vibration;
    }

    @Override
    public boolean isVisual() {
        return visual;
    }

    @Override
    public String getStartScreen() {
        return startScreen;
    }

    @Override
    public String getFilmProducer() {
        return filmProducer;
    }

    @Override
    public String getCorrectionFactor() {
        return correctionFactor;
    }

    @Override
    public String getMaterial() {
        return materialType;
    }

    @Override
    public boolean isInchActive() {
        return inchActive;
    }

    @Override
    public boolean isBqActive() {
        return bqActive;
    }
}
