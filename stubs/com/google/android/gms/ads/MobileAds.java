// Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK (not served
// here). Initialising and settings calls are accepted and do nothing; no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

/** Entry point of the ads SDK: initialise, request configuration and mute state. */
public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }

    public static void setAppMuted(boolean muted) {
    }
}
