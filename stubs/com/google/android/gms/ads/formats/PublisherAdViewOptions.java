// Stand-in for com.google.android.gms.ads.formats.PublisherAdViewOptions of the Google Mobile Ads
// SDK (not served here). Only the parcel constructor the app's creator calls.
package com.google.android.gms.ads.formats;

import android.os.IBinder;

/** Publisher banner options, rebuilt from a parcel by app.ads.PublisherViewOptionsCreator. */
public final class PublisherAdViewOptions {
    private final boolean manualImpressionsEnabled;
    private final IBinder appEventListener;
    private final IBinder delayedBannerAdListener;

    public PublisherAdViewOptions(boolean manualImpressionsEnabled, IBinder appEventListener, IBinder delayedBannerAdListener) {
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.appEventListener = appEventListener;
        this.delayedBannerAdListener = delayedBannerAdListener;
    }
}
