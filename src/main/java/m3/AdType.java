package m3;

/**
 * Which ad an AQI screen asks the application for (loadAd): 0 the gift view, 1 a native or banner
 * ad.
 */
public final class AdType {
    public final int type;

    public AdType(int type) {
        this.type = type;
    }
}
