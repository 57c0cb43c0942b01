/*
 * Stand-in for the Google Mobile Ads load error, which no registry here serves. The stand-in ads
 * never fail to load.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
