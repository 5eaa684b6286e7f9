// Stand-in for the app-open show callback of the maker's ad/promotion library (not in the repo).
package adcallbacks;

import interstitial.InterstitialCallback;

/** Events of a shown app-open ad; adds the failure to show. */
public interface AppOpenShowCallback extends InterstitialCallback {
    default void onAdShowFailed(String error) {
    }
}
