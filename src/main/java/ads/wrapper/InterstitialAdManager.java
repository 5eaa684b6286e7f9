/*
 * Forwards interstitial calls to InterstitialAd units kept in a SparseArray. load looks up the
 * caller's inter_id, while isLoaded, show and canShow always read the unit at key 100, so that
 * entry must be registered for display to work; without it all three return false.
 */
package ads.wrapper;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import interstitial.InterstitialCallback;
import adcallbacks.InterstitialLoadCallback;

import adunits.InterstitialAd;

public abstract class InterstitialAdManager implements InterstitialAdController {
    public final SparseArray<InterstitialAd> interstitialAds = new SparseArray<>();

    /**
     * Resets each unit but keeps it in the array under its key.
     */
    @Override
    public final void clear() {
        for (int i = 0; i < this.interstitialAds.size(); i++) {
            this.interstitialAds.valueAt(i).clear();
        }
    }

    @Override
    public final void load(Context context, int inter_id, int adId, InterstitialLoadCallback<com.google.android.gms.ads.interstitial.InterstitialAd> callback) {
        InterstitialAd interstitialAd = this.interstitialAds.get(inter_id, (InterstitialAd) null);
        // A missing key is reported through onAdError; the callback must be an
        // AdsHelper.InterstitialLoadListener or the cast throws.
        if (interstitialAd != null) {
            interstitialAd.load(context, adId, callback);
        } else {
            ((AdsHelper.InterstitialLoadListener) callback).onAdError("InterstitialAd " + inter_id + " not exit");
        }
    }

    @Override
    public final boolean isLoaded() {
        InterstitialAd interstitialAd = this.interstitialAds.get(100, (InterstitialAd) null);
        if (interstitialAd != null) {
            return interstitialAd.isLoaded();
        }
        return false;
    }

    /**
     * Returns the unit's own result, so false can mean either that no key-100 unit exists or that
     * the unit declined to show.
     */
    @Override
    public final boolean show(Activity activity, String scenario, InterstitialCallback interstitialCallback) {
        InterstitialAd interstitialAd = this.interstitialAds.get(100, (InterstitialAd) null);
        if (interstitialAd != null) {
            return interstitialAd.show(activity, scenario, interstitialCallback);
        }
        return false;
    }

    /**
     * Both canShow and isLoaded read key 100; a load for another inter_id never changes what they
     * report.
     */
    @Override
    public final boolean canShow() {
        InterstitialAd interstitialAd = this.interstitialAds.get(100, (InterstitialAd) null);
        if (interstitialAd != null) {
            return interstitialAd.canShow();
        }
        return false;
    }
}
