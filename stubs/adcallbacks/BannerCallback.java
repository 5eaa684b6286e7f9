// Stand-in for the banner callback of the maker's ad/promotion library (not in the repo). With the
// stand-in AdsHelper a banner load always ends in onAdError("no ad") then onAdFailed().
package adcallbacks;

/** Events of a banner ad placed by AdsHelper. isEnabled says whether a loaded ad may be placed. */
public interface BannerCallback extends InterstitialLoadCallback<Object> {
    default boolean isEnabled() {
        return true;
    }

    default void onAdFailed() {
    }

    default void onAdClicked() {
    }
}
