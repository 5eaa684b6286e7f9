// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd of the Google Mobile Ads SDK
// (not served here). No interstitial is ever loaded, so no instance exists.
package com.google.android.gms.ads.interstitial;

/** A loaded interstitial ad. */
public abstract class InterstitialAd {
}
