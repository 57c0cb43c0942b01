package pl.fennelix.rttoolbox.timecalculation.sections.time;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import pl.fennelix.rttoolbox.demo.RepositoryInitializer;
import pl.fennelix.rttoolbox.domain.Source;
import pl.fennelix.rttoolbox.domain.SourceTypeValue;
import pl.fennelix.rttoolbox.timecalculation.model.FilmType;
import pl.fennelix.rttoolbox.timecalculation.model.TimeCalculatorModel;

@RunWith(RobolectricTestRunner.class)
public class ExpositionTimeCalculatorTest {

    private long time(SourceTypeValue type, double activityCi, double thicknessMm, double distanceMm) {
        TimeCalculatorModel model = new TimeCalculatorModel();
        model.setSource(new Source("s", type, new Date(), activityCi));
        model.setSteelThiscknes(thicknessMm);
        model.setSourceToDetectorDistance(distanceMm);
        model.setFilmType(FilmType.D5);
        model.setTargetDensity(2.5);
        return new ExpositionTimeCalculatorFactory(model).getExpositionTimeCalculator().calculateExpositionTimeForFilmProducer();
    }

    /**
     * Each isotope has its own half-value layer and thickness-banded RHM:
     * minutes = 1.6 * (d / 10)^2 * 2^(t / HVL) * 60 / (A * RHM * 10^4), rounded to whole seconds.
     */
    @Test
    public void eachIsotopeUsesItsOwnHalfValueLayerAndRhmBand() {
        new RepositoryInitializer().run();
        // Yb-169: HVL 9, RHM 0.125 -> 5375 s
        assertEquals(5375000L, time(SourceTypeValue.YTTERBIUM, 10, 20, 500));
        // Co-60: HVL 20; 40 mm is still in the first band (0.3), 50 mm in the second (0.33)
        assertEquals(3840000L, time(SourceTypeValue.COBALT, 20, 40, 1000));
        assertEquals(4937000L, time(SourceTypeValue.COBALT, 20, 50, 1000));
        // Ir-192 above 80 mm: RHM 0.8; Se-75 above 50 mm: RHM 0.12
        assertEquals(9591000L, time(SourceTypeValue.IRIDIUM, 50, 90, 700));
        assertEquals(7931000L, time(SourceTypeValue.SELENIUM, 40, 60, 500));
    }
}
