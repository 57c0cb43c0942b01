/*
 * Stand-in for the Google Mobile Ads load error, which no registry here serves. Only the stand-in
 * interstitial fails to load, while the device has no active network.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
