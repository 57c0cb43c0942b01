/*
 * Stand-in for the Google Mobile Ads banner listener, which no registry here serves.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
