/*
 * Robolectric tests of the main activity. The first test checks that the stored start screen opens
 * first, that bottom-menu taps swap fragments, mark their item and log events, and that back steps
 * through the back stack without closing the window. The second checks when the banner shows and
 * on which navigations the interstitial shows. Small helpers drain the main looper, read the
 * fragment in the frame container and tap a menu item. A reflective helper reads the interstitial
 * that the activity's ad manager holds.
 */
package pl.fennelix.rttoolbox.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.add.InterstitialAdManager;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.settings.SettingsFragment;
import pl.fennelix.rttoolbox.settings.model.DefaultSettingsModel;
import pl.fennelix.rttoolbox.settings.model.StartScreenValues;
import pl.fennelix.rttoolbox.sources.sourceslistview.SourcesFragment;
import pl.fennelix.rttoolbox.timecalculation.TimeCalculatorFragment;
import pl.fennelix.rttoolbox.utils.FragmentLoader;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs everything queued on the main looper, so transactions committed by a tap take effect
     * before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static void tap(MainActivity activity, int itemId) {
        activity.findViewById(itemId).performClick();
        idle();
    }

    @Test
    public void opensOnTheStoredStartScreenSwitchesScreensWithTheirItemMarkedLogsAndStepsBack() throws InterruptedException {
        // The start screen is saved before the activity is built, so it is already stored when the
        // activity chooses its first screen.
        DefaultSettingsModel settings = new DefaultSettingsModel();
        settings.setStartScreen(StartScreenValues.TIME_CALCULATOR.getValue());
        new SettingsRepository(new SharedPreferencesProvider()).saveSettingsInputs(settings);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        BottomNavigationView navigation = activity.findViewById(R.id.navigationView);
        assertTrue(shown(activity) instanceof TimeCalculatorFragment);
        assertEquals(R.id.navigation_radiation, navigation.getSelectedItemId());
        assertEquals("the start screen goes on no back stack", 0, activity.getSupportFragmentManager().getBackStackEntryCount());

        // The same listener as the activity's, recording the analytics events it logs.
        List<String> events = new ArrayList<>();
        // logEvent has no access modifier, so overriding it here depends on this test sitting in
        // the same package as the listener.
        navigation.setOnNavigationItemSelectedListener(new BottomMenuNavigationListener(
                new FragmentLoader(activity.getSupportFragmentManager()), new InterstitialAdManager(activity),
                FirebaseAnalytics.getInstance(activity)) {
            @Override
            void logEvent(String eventName) {
                events.add(eventName);
                // Calls through to the real method, so analytics logging still runs and the names
                // are only recorded.
                super.logEvent(eventName);
            }
        });
        tap(activity, R.id.navigation_sources);
        assertTrue(shown(activity) instanceof SourcesFragment);
        assertEquals(R.id.navigation_sources, navigation.getSelectedItemId());
        tap(activity, R.id.navigation_settings);
        assertTrue(shown(activity) instanceof SettingsFragment);
        assertEquals(R.id.navigation_settings, navigation.getSelectedItemId());
        // There are exactly two names, one per tap, because the start screen was loaded before
        // this listener was installed.
        assertEquals(List.of("show_sources", "show_settings"), events);

        // Back pops the settings transaction, and the menu selection follows the shown fragment
        // back to sources.
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof SourcesFragment);
        assertEquals(R.id.navigation_sources, navigation.getSelectedItemId());
        Thread.sleep(1600); // a second back within 1.5 s would end the process
        activity.onBackPressed();
        idle();
        assertTrue(shown(activity) instanceof TimeCalculatorFragment);
        assertEquals(R.id.navigation_radiation, navigation.getSelectedItemId());
        // Popping the back stack logs no events, so the recorded list is unchanged.
        assertEquals(List.of("show_sources", "show_settings"), events);
        Thread.sleep(1600);
        activity.onBackPressed(); // a single back on the first screen keeps the main window
        idle();
        assertFalse(activity.isFinishing());
        assertTrue(shown(activity) instanceof TimeCalculatorFragment);
    }

    /**
     * Reads the private interstitialAdManager field by reflection, so renaming that field makes
     * this helper throw NoSuchFieldException.
     */
    private static InterstitialAd heldInterstitial(MainActivity activity) throws ReflectiveOperationException {
        Field manager = MainActivity.class.getDeclaredField("interstitialAdManager");
        manager.setAccessible(true);
        return ((InterstitialAdManager) manager.get(activity)).getInterstitialAd();
    }

    @Test
    public void bannerShowsOnlyOnceLoadedAndTheInterstitialShowsOnTheSecondThenEveryFourthNavigation() throws Exception {
        // Only create has run so far, so the banner must still be gone.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        View banner = activity.findViewById(R.id.ad_view);
        assertEquals(View.GONE, banner.getVisibility());
        // After the rest of the lifecycle and a drained looper, the banner is expected to be
        // visible once its ad has loaded.
        controller.start().resume().visible();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        int[] items = {R.id.navigation_sources, R.id.navigation_radiation, R.id.navigation_settings};
        List<Integer> showedOn = new ArrayList<>();
        // Navigation n taps items[n % 3]: 1 taps radiation, 2 settings, 3 sources, then the cycle
        // repeats. Every tap therefore picks a different item from the one before it.
        for (int navigation = 1; navigation <= 10; navigation++) {
            InterstitialAd before = heldInterstitial(activity);
            assertNotNull("an interstitial is loaded before navigation " + navigation, before);
            tap(activity, items[navigation % 3]);
            // Shown, dismissed and replaced by a newly loaded one.
            if (heldInterstitial(activity) != before) {
                showedOn.add(navigation);
            }
        }
        // A new interstitial instance marks a navigation on which one was shown: the second, then
        // every fourth after it, which gives 6 and 10 within ten taps.
        assertEquals(List.of(2, 6, 10), showedOn);
        assertNotNull(heldInterstitial(activity));

        // Offline every load fails: the retries stop instead of going on for ever.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // A fresh manager with no active network, so every load it starts fails.
        InterstitialAdManager offline = new InterstitialAdManager(activity);
        offline.createAd();
        // Runs queued tasks one at a time, at most 50. Retries that never stopped would leave the
        // looper busy and fail the next assert instead of hanging the test.
        for (int task = 0; task < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue("failed loads stop", shadowOf(Looper.getMainLooper()).isIdle());
        assertFalse(offline.isAdLoaded());
    }
}
