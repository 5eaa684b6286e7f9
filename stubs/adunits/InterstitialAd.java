// Stand-in for the interstitial unit type of the maker's ad/promotion library (not in the repo).
package adunits;

import android.app.Activity;
import android.content.Context;

import adcallbacks.InterstitialLoadCallback;
import interstitial.InterstitialCallback;

/** An interstitial ad unit. */
public interface InterstitialAd extends AdUnit {
    boolean canShow();

    boolean isLoaded();

    void load(Context context, int adId, InterstitialLoadCallback<com.google.android.gms.ads.interstitial.InterstitialAd> callback);

    boolean show(Activity activity, String scenario, InterstitialCallback callback);
}
