// Stand-in for the interstitial show callback of the maker's ad/promotion library (not in the
// repo). Called by AdsHelper.showInterstitialAd; never called here because no ad is ever shown
// (showInterstitialAd answers false and the callers go on by themselves).
package interstitial;

/** Events of a shown interstitial: shown, then closed. */
public interface InterstitialCallback {
    default void onAdShown() {
    }

    default void onAdClosed() {
    }
}
