// Stand-in for com.google.android.gms.ads.LoadAdError of the Google Mobile Ads SDK (not served
// here). Every load made through the stand-ins fails with noFill().
package com.google.android.gms.ads;

/** The error a failed ad load reports. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The "no ad" answer every stand-in load gives. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
