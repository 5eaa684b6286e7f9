/*
 * Contract for interstitial modules: load a Google Mobile Ads InterstitialAd by id with a typed
 * callback, check readiness, and show it for a named scenario, reporting success.
 */
package ads.wrapper;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import interstitial.InterstitialCallback;
import adcallbacks.InterstitialLoadCallback;

public interface InterstitialAdController extends Module {
    boolean canShow();

    boolean isLoaded();

    void load(Context context, int interId, int adId, InterstitialLoadCallback<InterstitialAd> interstitialLoadCallback);

    boolean show(Activity activity, String scenario, InterstitialCallback interstitialCallback);
}
