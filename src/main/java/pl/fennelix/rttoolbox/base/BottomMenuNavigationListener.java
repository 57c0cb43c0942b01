/*
 * Handles taps on the bottom navigation bar: each of the three known items swaps in its screen
 * through the fragment loader, logs an analytics event, then advances the interstitial ad counter.
 * That counter decides on each tap whether to show the ad held by the ad manager or only ask the
 * manager to load one.
 */
package pl.fennelix.rttoolbox.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import pl.fennelix.rttoolbox.R;
import pl.fennelix.rttoolbox.add.InterstitialAdManager;
import pl.fennelix.rttoolbox.analytics.AnalyticsEvents;
import pl.fennelix.rttoolbox.settings.SettingsFragment;
import pl.fennelix.rttoolbox.sources.sourceslistview.SourcesFragment;
import pl.fennelix.rttoolbox.timecalculation.TimeCalculatorFragment;
import pl.fennelix.rttoolbox.utils.FragmentLoader;

public class BottomMenuNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    private FragmentLoader fragmentLoader;
    private FirebaseAnalytics firebaseAnalytics;
    private InterstitialAdManager interstitialAdManager;
    private static final int MAX_NUMBER_OF_ACTIONS_BETWEEN_AD = 4;
    /**
     * Starts one below the limit, so the first tap lifts it to 4 and the second tap can show an
     * ad; within this class only showInterstitialAd changes it afterwards.
     */
    int showedAdCounter = MAX_NUMBER_OF_ACTIONS_BETWEEN_AD-1;

    public BottomMenuNavigationListener(FragmentLoader fragmentLoader, InterstitialAdManager interstitialAdManager, FirebaseAnalytics firebaseAnalytics) {
        this.fragmentLoader = fragmentLoader;
        this.interstitialAdManager = interstitialAdManager;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Made checkable so that returning true shows the tapped item as selected.
        if (!menuItem.isCheckable()) menuItem.setCheckable(true);
        int itemId = menuItem.getItemId();
        if (itemId == R.id.navigation_sources) {
                fragmentLoader.loadFragment(new SourcesFragment());
                logEvent(AnalyticsEvents.SHOW_SOURCES);
                showInterstitialAd();
                return true;
        } else if (itemId == R.id.navigation_radiation) {
                fragmentLoader.loadFragment(new TimeCalculatorFragment());
                logEvent(AnalyticsEvents.SHOW_TIME_CALCULATOR);
                showInterstitialAd();
                return true;
        } else if (itemId == R.id.navigation_settings) {
                fragmentLoader.loadFragment(new SettingsFragment());
                logEvent(AnalyticsEvents.SHOW_SETTINGS);
                showInterstitialAd();
                return true;
        }
        // An unknown item id loads nothing and leaves the selection as it was.
        return false;
    }

    private void showInterstitialAd() {
        final InterstitialAd interstitialAd = getInterstitialAd();
        // Starting from 3: tap 1 only preloads and leaves 4, tap 2 shows the ad and ends at 1,
        // taps 3 to 5 climb back to 4, and tap 6 shows the next ad.
        if (showedAdCounter== MAX_NUMBER_OF_ACTIONS_BETWEEN_AD &&interstitialAd!=null) {
            interstitialAdManager.showAd();
            showedAdCounter=0;
        } else if(showedAdCounter>0&& showedAdCounter<MAX_NUMBER_OF_ACTIONS_BETWEEN_AD) {
            if (interstitialAd == null) {
                this.interstitialAdManager.createAd();
            }
        }else{
            // Reached when the count is 4 but no ad is held, so the cycle restarts and the next
            // chance comes four taps later.
            showedAdCounter=0;
        }
        // After a reset a fresh ad is requested unless one is already loaded.
        if(showedAdCounter==0&& !interstitialAdManager.isAdLoaded()){
            interstitialAdManager.createAd();
        }
        showedAdCounter++;
    }

    private InterstitialAd getInterstitialAd() {
        return interstitialAdManager.getInterstitialAd();
    }

    void logEvent(String eventName){
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(eventName, bundle);
    }
}
