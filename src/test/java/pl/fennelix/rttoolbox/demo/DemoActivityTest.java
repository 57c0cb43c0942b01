/*
 * Builds the splash and polls for up to 6 s for the activity it starts, checking that it is the
 * main activity. It then checks that the splash stored the default settings, film type and an
 * empty sources list. Finally it builds the main activity from that intent and checks that the
 * sources screen is shown first.
 */
package pl.fennelix.rttoolbox.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.base.MainActivity;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.repository.SourcesRepository;
import pl.fennelix.rttoolbox.repository.TimeCalculatorRepository;
import pl.fennelix.rttoolbox.settings.model.AbstractSettingsModel;
import pl.fennelix.rttoolbox.settings.model.StartScreenValues;
import pl.fennelix.rttoolbox.sources.sourceslistview.SourcesFragment;
import pl.fennelix.rttoolbox.timecalculation.model.FilmType;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    @Test
    public void splashStoresDefaultsAndOpensMainActivityOnTheSourcesScreen() throws InterruptedException {
        DemoActivity splash = Robolectric.buildActivity(DemoActivity.class).setup().get();

        Intent next = null;
        long end = System.currentTimeMillis() + 6000;
        // Each pass drains the looper and sleeps 50 ms so the splash's delay can pass in real
        // time. The loop ends on the first started intent or at the deadline.
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("the splash opens the next activity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        AbstractSettingsModel settings = new SettingsRepository(new SharedPreferencesProvider()).readSettingsInputs();
        // The stored default start screen is sources, and the last assert depends on this.
        assertEquals(StartScreenValues.SOURCE.getValue(), settings.getStartScreen());
        assertNotNull(settings.getSourceActivityAlertWarning());
        assertEquals(FilmType.D5, new TimeCalculatorRepository(new SharedPreferencesProvider()).readTimeCalculatorInputs().getFilmType());
        // An empty list shows that the splash stores no sample sources.
        assertTrue(new SourcesRepository(new SharedPreferencesProvider()).readSourcesList().isEmpty());

        // Building from the splash's intent gives the main activity the same extras it would get
        // on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof SourcesFragment);
    }
}
