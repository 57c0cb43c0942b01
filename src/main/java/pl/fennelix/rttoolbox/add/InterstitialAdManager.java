/*
 * Loads one interstitial ad at a time for an Activity and holds it until it is shown. createAd
 * starts a load; on success it stores the ad, attaches the dismissal callback and sets the loaded
 * flag, and on failure it starts the load again until the retry limit is passed. Dismissing a
 * shown ad clears the stored ad and calls createAd again, so one first call keeps an ad loading
 * from then on.
 */
package pl.fennelix.rttoolbox.add;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {

    /**
     * Retries allowed after failed loads; with the check below, one run of failures makes at most
     * four load requests before the count resets.
     */
    private static final int MAX_DOWNLOAD_ATTEMPTS = 2;

    private Activity mainActivity;
    private InterstitialAd interstitialAd;

    private int downloadAttempts;
    private boolean isAdLoaded;


    public InterstitialAdManager(Activity mainActivity) {
        this.mainActivity = mainActivity;
        this.downloadAttempts = 0;
        this.isAdLoaded = false;
    }

    public void createAd() {

        final FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // the shown ad is used up, load a fresh one
                        interstitialAd = null;
                        isAdLoaded = false;
                        createAd();
                    }
                };

        final AdRequest request = new AdRequest.Builder().build();

        InterstitialAd.load(mainActivity, getAddUnitID(), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
                // A successful load clears the failure count, so a later run of failures gets the
                // full retry allowance again.
                downloadAttempts = 0;
                isAdLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isAdLoaded = false;

                // Across failed loads the count goes 0, 1, 2, 3; once it has passed
                // MAX_DOWNLOAD_ATTEMPTS, loading stops and the count returns to 0.
                if (downloadAttempts <= MAX_DOWNLOAD_ATTEMPTS) {
                    createAd();
                    ++downloadAttempts;
                } else {
                    downloadAttempts = 0;
                }

            }
        });


    }

    private String getAddUnitID() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    /**
     * The dismissal callback attached in onAdLoaded starts the next load once this ad is closed.
     */
    public void showAd() {
        interstitialAd.show(mainActivity);
    }
}
