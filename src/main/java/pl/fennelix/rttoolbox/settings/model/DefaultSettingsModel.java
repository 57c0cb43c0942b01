/*
 * Supplies the factory defaults: warning at 50 %, error at 75 %, timer alert level 0 s, all alert
 * and unit flags off, the Source start screen, AGFA film, 0% correction and carbon steel.
 */
package pl.fennelix.rttoolbox.settings.model;

public class DefaultSettingsModel extends AbstractSettingsModel {

    /**
     * The constructor also copies the defaults into the inherited fields, so those fields hold
     * real values when serialized, even though the getters below never read them.
     */
    public DefaultSettingsModel() {
        sourceActivityAlertWarning = ActivityAlertValues.FIFTY.getValue();
        sourceActivityAlertError  = ActivityAlertValues.SEVENTY_FIVE.getValue();
        timerAlertsLevel = TimerAlertLevels.ZERO.getValue();
        sound = false;
        vibration = false;
        visual = false;
        startScreen = StartScreenValues.SOURCE.getValue();
        filmProducer = FilmProducers.AGFA.getValue();
        correctionFactor = CorrectionFactor.ZERO.getName();
        materialType = MaterialType.CARBON_STEEL.getName();
        inchActive = false;
        bqActive = false;
    }

    /**
     * Each getter returns its constant directly, so values passed to the inherited setters are
     * stored but never returned by this class.
     */
    @Override
    public String getSourceActivityAlertWarning() {
        return ActivityAlertValues.FIFTY.getValue();
    }

    @Override
    public String getSourceActivityAlertError() {
        return ActivityAlertValues.SEVENTY_FIVE.getValue();
    }

    @Override
    public String getTimerAlertsLevel() {
        return TimerAlertLevels.ZERO.getValue();
    }

    @Override
    public boolean isSound() {
        return false;
    }

    @Override
    public boolean isVibration() {
        return false;
    }

    @Override
    public boolean isVisual() {
        return false;
    }

    @Override
    public String getStartScreen() {
        return StartScreenValues.SOURCE.getValue();
    }

    @Override
    public String getFilmProducer() {
        return FilmProducers.AGFA.getValue();
    }

    @Override
    public String getCorrectionFactor() {
        return CorrectionFactor.ZERO.getName();
    }

    @Override
    public String getMaterial() {
        return MaterialType.CARBON_STEEL.getName();
    }

    @Override
    public boolean isInchActive() {
        return false;
    }

    @Override
    public boolean isBqActive() {
        return false;
    }


}
