package config;

/**
 * Ad settings the ad library reads from the application: debug build, muted ads, whether the app
 * shows ads at all, and the ad-unit id for an ad source and key.
 */
public interface AppConfigProvider {
    boolean isDebug();

    boolean isAdsMuted();

    boolean hasAds();

    String getAdsKey(int source, int type);
}
