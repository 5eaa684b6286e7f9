// Stand-in for com.google.android.gms.ads.VideoOptions of the Google Mobile Ads SDK (not served
// here).
package com.google.android.gms.ads;

/** Video settings for native ad requests. */
public final class VideoOptions {
}
