/*
 * Looks up NativeAd units in a SparseArray by the caller's adId and forwards show and populate
 * requests to them. showNative reports a missing unit through the callback, while populateNative
 * ignores it.
 */
package ads.wrapper;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import adcallbacks.NativeCallback;

import adunits.NativeAd;

public abstract class NativeAdManager implements NativeAdController {
    public final SparseArray<NativeAd> nativeAds = new SparseArray<>();

    /**
     * Clears units without removing them from the array.
     */
    @Override
    public final void clear() {
        for (int i = 0; i < this.nativeAds.size(); i++) {
            this.nativeAds.valueAt(i).clear();
        }
    }

    @Override
    public final void showNative(Context context, int adId, int extraValue, ViewGroup viewGroup, String scenario, int style, int extra, NativeCallback callback) {
        NativeAd nativeAd = this.nativeAds.get(adId, (NativeAd) null);
        // An unknown adId goes to onAdError, which requires an AdsHelper.NativeLoadListener
        // callback.
        if (nativeAd != null) {
            // The unit receives extra before style, the opposite of this method's parameter order;
            // keep that mapping when changing either signature.
            nativeAd.show(context, extraValue, viewGroup, scenario, extra, style, callback);
        } else {
            ((AdsHelper.NativeLoadListener) callback).onAdError("NativeAd " + adId + " not exit");
        }
    }

    @Override
    public final void populateNative(int adId, ViewGroup viewGroup) {
        NativeAd nativeAd = this.nativeAds.get(adId, (NativeAd) null);
        if (nativeAd != null) {
            nativeAd.populate(viewGroup);
        }
    }
}
