/*
 * Picks the exposure-time calculator that matches the source type of the source currently held in
 * the model, so each call reflects the model's current source. Every returned calculator shares
 * the same model instance and gets its own new settings repository.
 */
package pl.fennelix.rttoolbox.timecalculation.sections.time;

import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.domain.SourceTypeValue;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.timecalculation.model.AbstractTimeCalculatorModel;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class ExpositionTimeCalculatorFactory {

    private AbstractTimeCalculatorModel timeCalculatorModel;

    public ExpositionTimeCalculatorFactory(AbstractTimeCalculatorModel timeCalculatorModel){
        this.timeCalculatorModel = timeCalculatorModel;
    }


    public ExpositionTimeCalculator getExpositionTimeCalculator(){
        Source source = timeCalculatorModel.getSource();
        if(source.getSourceType().equals(SourceTypeValue.SELENIUM)){
            return new SeleniumExpositionTimeCalculator(timeCalculatorModel, new SettingsRepository(new SharedPreferencesProvider()));
        }else if(source.getSourceType().equals(SourceTypeValue.IRIDIUM)){
            return new IridumExpositionTimeCalculator(timeCalculatorModel, new SettingsRepository(new SharedPreferencesProvider()));
        }else if(source.getSourceType().equals(SourceTypeValue.COBALT)){
            return new CobalExpositionTimeCalculator(timeCalculatorModel, new SettingsRepository(new SharedPreferencesProvider()));
        }else{
            // Any source type other than selenium, iridium or cobalt falls through to
            // YtterbExpositionTimeCalculator.
            return new YtterbExpositionTimeCalculator(timeCalculatorModel,new SettingsRepository(new SharedPreferencesProvider()));
        }
    }
}
