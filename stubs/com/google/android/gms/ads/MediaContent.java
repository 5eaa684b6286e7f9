// Stand-in for com.google.android.gms.ads.MediaContent of the Google Mobile Ads SDK (not served
// here). No native ad, and so no media content, is ever delivered.
package com.google.android.gms.ads;

/** The media (image or video) of a native ad. */
public interface MediaContent {
}
