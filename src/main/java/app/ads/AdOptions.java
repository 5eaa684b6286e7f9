/*
 * Deprecated immutable set of native ad options, filled once from a mutable Builder whose public
 * fields carry the defaults.
 */
package app.ads;

import com.google.android.gms.ads.VideoOptions;

@Deprecated
public final class AdOptions {
    public final boolean multipleImages;
    public final int imageOrientation;
    public final int adChoicesPlacement;
    public final boolean returnUrlsForImages;
    public final int mediaAspectRatio;
    public final VideoOptions videoOptions;
    public final boolean customClickHandler;

    public AdOptions(Builder builder) {
        this.multipleImages = builder.multipleImages;
        this.imageOrientation = builder.imageOrientation;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.returnUrlsForImages = builder.returnUrlsForImages;
        // The aspect ratio field takes the builder's mediaOrientation value, which defaults to 1.
        this.mediaAspectRatio = builder.mediaOrientation;
        this.videoOptions = builder.videoOptions;
        this.customClickHandler = builder.customClickHandler;
    }

    /**
     * A plain holder of public fields: callers assign them directly and pass the builder to the
     * constructor. The constructor copies each value once, so later builder changes never reach an
     * AdOptions already built, though the VideoOptions reference is shared.
     */
    public static final class Builder {
        public VideoOptions videoOptions;
        public boolean multipleImages = false;
        public int imageOrientation = -1;
        public int adChoicesPlacement = 0;
        public boolean returnUrlsForImages = false;
        public int mediaOrientation = 1;
        public boolean customClickHandler = false;
    }
}
