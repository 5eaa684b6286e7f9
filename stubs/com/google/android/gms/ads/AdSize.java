// Stand-in for com.google.android.gms.ads.AdSize of the Google Mobile Ads SDK (not served here).
package com.google.android.gms.ads;

/** Size of a banner ad in dp. */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
