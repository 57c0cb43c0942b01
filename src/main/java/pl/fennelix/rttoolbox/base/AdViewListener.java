/*
 * Listens for banner ad events and makes the banner visible, since it starts hidden as GONE, as
 * soon as an ad has loaded.
 */
package pl.fennelix.rttoolbox.base;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class AdViewListener extends AdListener {
    private AdView adView;

    public AdViewListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (adView.getVisibility()== View.GONE){
            adView.setVisibility(View.VISIBLE);
        }
    }

}
