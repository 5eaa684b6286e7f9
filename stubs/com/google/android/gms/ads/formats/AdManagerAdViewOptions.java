// Stand-in for com.google.android.gms.ads.formats.AdManagerAdViewOptions of the Google Mobile Ads
// SDK (not served here). Only the parcel constructor the app's creator calls.
package com.google.android.gms.ads.formats;

import android.os.IBinder;

/** Ad Manager banner options, rebuilt from a parcel by app.ads.AdManagerViewOptionsCreator. */
public final class AdManagerAdViewOptions {
    private final boolean manualImpressionsEnabled;
    private final IBinder appEventListener;

    public AdManagerAdViewOptions(boolean manualImpressionsEnabled, IBinder appEventListener) {
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.appEventListener = appEventListener;
    }
}
