/*
 * Hosts the main screen: edge-to-edge layout, analytics, an interstitial ad manager, the bottom
 * navigation listener, a banner and the start screen chosen in settings. The ad manager and
 * analytics must exist before getBottomNavigationView runs, since it hands both to the listener,
 * and the navigation field must be set before loadStartScreen, whose loader checks its menu items.
 * The banner follows the activity's pause, resume and destroy, and the back key works as a double
 * press to exit.
 */
package pl.fennelix.rttoolbox.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.add.InterstitialAdManager;
import pl.fennelix.rttoolbox.repository.SettingsRepository;
import pl.fennelix.rttoolbox.utils.FragmentLoader;
import pl.fennelix.rttoolbox.utils.SharedPreferencesProvider;

public class MainActivity extends AppCompatActivity {

    private BottomNavigationView navigation;
    private long backPressTime;
    /**
     * Window in milliseconds within which a second back press exits the app.
     */
    private static final int EXIT_DELEY_TIME = 1500;
    private InterstitialAdManager interstitialAdManager;
    private AdView adBanner;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        interstitialAdManager = new InterstitialAdManager(this);
        // Asks for a first ad now so that one may be ready when the navigation listener wants to
        // show it on the second tap.
        interstitialAdManager.createAd();
        setContentView(R.layout.activity_main);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // With the window drawn behind the system bars, the root content view is padded by the
        // bars' insets so nothing sits under them; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(
                ((ViewGroup) findViewById(android.R.id.content)).getChildAt(
                                0),
                (v, windowInsets) -> {
                    Insets insets = windowInsets.getInsets(
                            WindowInsetsCompat.Type.systemBars());
                    v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                    return windowInsets;
                });
        navigation = getBottomNavigationView();
        createBannerView();
        disableScreenLock();
        loadStartScreen();
    }

    void disableScreenLock() {
        // Keeps the display on while this activity's window is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void createBannerView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        adBanner = findViewById(R.id.ad_view);
        // The banner stays hidden until AdViewListener sees an ad load, so a failed load leaves no
        // empty space.
        adBanner.setVisibility(View.GONE);
        adBanner.setAdListener(new AdViewListener(adBanner));
        AdRequest adRequest = new AdRequest.Builder().build();
        adBanner.loadAd(adRequest);
    }

    public void loadStartScreen() {
        new StartScreenLoader(new FragmentLoader(getSupportFragmentManager()),
                new SettingsRepository(new SharedPreferencesProvider()), navigation).loadStartScreen();
    }

    @NonNull
    public BottomNavigationView getBottomNavigationView() {
        BottomNavigationView navigation = findViewById(R.id.navigationView);
        navigation.setOnNavigationItemSelectedListener(new BottomMenuNavigationListener(new FragmentLoader(getSupportFragmentManager()), interstitialAdManager, firebaseAnalytics));
        return navigation;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adBanner != null) {
            adBanner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adBanner != null) {
            adBanner.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adBanner != null) {
            adBanner.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Only a screen on the back stack is stepped back from; the first screen leaves on a second
        // back within EXIT_DELEY_TIME.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        }
        // backPressTime starts at 0, so a first press does not exit; a press at 10000 ms stamps
        // 10000, and one at 11000 ms meets 11500 > 11000 and ends the app.
        if (backPressTime + EXIT_DELEY_TIME > System.currentTimeMillis()) {
            super.onBackPressed();
            finishAffinity();
            System.exit(0);
        }

        // Every press is stamped, including one that popped the back stack, so a quick second
        // press after a pop also exits.
        backPressTime = System.currentTimeMillis();
    }

}
