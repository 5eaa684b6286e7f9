// Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK (not served
// here). With the stand-in AdView only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

/** Events of a banner ad. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
