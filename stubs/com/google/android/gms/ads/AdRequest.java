// Stand-in for com.google.android.gms.ads.AdRequest of the Google Mobile Ads SDK (not served
// here). An empty request; loads made with it always answer "no ad".
package com.google.android.gms.ads;

/** One ad request. */
public class AdRequest {
    /** Error code the SDK reports when no ad was available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    /** Builds an ad request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
