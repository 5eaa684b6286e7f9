// Stand-in for the native-ad callback of the maker's ad/promotion library (not in the repo). With
// the stand-in AdsHelper a native load always ends in onAdError("no ad") then onAdFailed().
package adcallbacks;

/** Events of a native ad placed by AdsHelper. isEnabled says whether a loaded ad may be placed. */
public interface NativeCallback extends InterstitialLoadCallback<Object> {
    default boolean isEnabled() {
        return true;
    }

    default void onAdFailed() {
    }

    default void onAdClicked() {
    }

    default void onAdShown() {
    }

    default void onAdClosed() {
    }
}
