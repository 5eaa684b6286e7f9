/*
 * Dispatches banner requests to BannerAd units held in a SparseArray, looked up by the caller's
 * key on every call. Unlike the load paths of the other managers here, an unknown key is tolerated
 * with a null callback, and populateBanner silently skips it.
 */
package ads.wrapper;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;


import adcallbacks.BannerCallback;

import adunits.BannerAd;

public abstract class BannerAdManager implements BannerAdController {
    public final SparseArray<BannerAd> bannerAds = new SparseArray<>();

    /**
     * Clears each unit's state; the units themselves stay registered under their keys.
     */
    @Override
    public final void clear() {
        for (int i = 0; i < this.bannerAds.size(); i++) {
            this.bannerAds.valueAt(i).clear();
        }
    }

    @Override
    public final void showBanner(Context context, int extraKey, int tag, ViewGroup viewGroup, String adScenario, int extraType, int gravity, int size, BannerCallback callback) {
        BannerAd bannerAd = this.bannerAds.get(extraKey, (BannerAd) null);
        // An unknown key goes to the callback's onAdError, if there is a callback.
        if (bannerAd != null) {
            bannerAd.show(context, tag, viewGroup, adScenario, extraType, gravity, size, callback);
        } else if (callback != null) {
            callback.onAdError("Banner " + extraKey + " not exit");
        }
    }

    /**
     * Does nothing when the key has no unit; no error reaches anyone.
     */
    @Override
    public final void populateBanner(int extraKey, ViewGroup viewGroup) {
        BannerAd bannerAd = this.bannerAds.get(extraKey, (BannerAd) null);
        if (bannerAd != null) {
            bannerAd.populate(viewGroup);
        }
    }
}
