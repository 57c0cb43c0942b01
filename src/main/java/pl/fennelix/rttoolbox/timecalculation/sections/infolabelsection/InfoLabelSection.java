/*
 * Fills the time calculator's info strip from the settings model: a correction-factor alert, an
 * inspected-material label and a validation alert. prepareSection only delegates to
 * setSectionValue, which gets Resources once from rootView's context and hands them to the two
 * label setters that need text prefixes. The validation setter needs no resources because it only
 * reacts to whatever text its label already holds. The section installs no click handling.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.infolabelsection;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.timecalculation.sections.TimeCalculatorSection;

public class InfoLabelSection extends TimeCalculatorSection {

    /**
     * Settings value that means no correction. It is matched by exact string equality, so only
     * this text hides the alert.
     */
    private final static String NEUTRAL_CORRECTION_FACTOR = "0%";

    /**
     * Leading sign of a decreasing factor. It is cut off before display because the decrease
     * message already states the direction.
     */
    private final static String MINUS = "-";

    /**
     * Parent in which all three labels are looked up by id.
     */
    private LinearLayout infoLabelSection;

    private AbstractSettingsModel settingsModel;

    public InfoLabelSection(View rootView, AbstractTimeCalculatorModel timeCalculatorModel, LinearLayout infoLabelSection, AbstractSettingsModel settingsModel) {
        super(rootView, timeCalculatorModel);
        this.infoLabelSection = infoLabelSection;
        this.settingsModel = settingsModel;
    }

    /**
     * Left empty because the info strip does not react to taps.
     */
    @Override
    protected void setSectionOnClickListener() {

    }

    @Override
    protected void setSectionValue() {
        Resources resources = rootView.getContext().getResources();

        setCorrectionFactorLabelValue(resources);
        setMaterialTypeLabelValue(resources);
        setValidationLabelValue();
    }

    /**
     * The label reads the prefix text, one space, then the material from settings.
     */
    void setMaterialTypeLabelValue(Resources resources) {
        String materialLabelValue = settingsModel.getMaterial();
        TextView materials = infoLabelSection.findViewById(R.id.calculate_time_inspected_material_label);
        materials.setText(resources.getText(R.string.inspected_material)
                + " " + materialLabelValue);
    }

    /**
     * Example: "-10%" gives the decrease prefix followed by "10%", "15%" gives the increase prefix
     * followed by "15%", and "0%" sets the label to GONE so it takes no layout space.
     */
    void setCorrectionFactorLabelValue(Resources resources) {
        String correctionFactorLabelValue = settingsModel.getCorrectionFactor();
        TextView correctionFactorAlertLabel = infoLabelSection.findViewById(R.id.calculate_time_correction_factor_alert_label);
        if(settingsModel.getCorrectionFactor().equals(NEUTRAL_CORRECTION_FACTOR)) {
            correctionFactorAlertLabel.setVisibility(View.GONE);
        } else {
            if(correctionFactorLabelValue.startsWith(MINUS)) {
                correctionFactorAlertLabel.setText(resources.getText(R.string.calcualte_time_corection_factor_is_set_decrease) +
                        correctionFactorLabelValue.substring(1, correctionFactorLabelValue.length()));
            } else {
                correctionFactorAlertLabel.setText(resources.getText(R.string.calcualte_time_corection_factor_is_set_increase) +
                        correctionFactorLabelValue);
            }
        }
    }

    /**
     * Only visibility is decided here, never the text: a label holding any characters is shown,
     * and an empty one is set to GONE.
     */
    void setValidationLabelValue() {
        TextView calculateTimeValidationAlertLabel = infoLabelSection.findViewById(R.id.calculate_time_validation_alert_label);
        if(calculateTimeValidationAlertLabel.getText().toString().length() > 0) {
            calculateTimeValidationAlertLabel.setVisibility(View.VISIBLE);
        } else {
            calculateTimeValidationAlertLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void prepareSection() {
        setSectionValue();
    }
}
