/*
 * Banner ad callback that stores each loaded banner task on the AdsHelper and forwards load and
 * error events to an optional delegate. Clicks are ignored, and it always reports itself as
 * enabled.
 */
package app.weather.promo;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import adcallbacks.BannerCallback;
import adcallbacks.InterstitialLoadCallback;

import callback.BaseTask;

public final class PromoteCallbackAdapter implements BannerCallback {
    public final AdsHelper adsHelper;
    public final BannerCallback delegate;

    public PromoteCallbackAdapter(AdsHelper adsHelper, BannerCallback bannerCallback) {
        this.adsHelper = adsHelper;
        this.delegate = bannerCallback;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The loaded object must be a BaseTask, or the cast throws ClassCastException. The task is
        // saved on the helper before the delegate is told.
        BaseTask baseTask = (BaseTask) obj;
        this.adsHelper.bannerTask = baseTask;
        InterstitialLoadCallback interstitialLoadCallback = this.delegate;
        // A null delegate is allowed; the banner task is still stored.
        if (interstitialLoadCallback != null) {
            interstitialLoadCallback.onAdLoaded(baseTask);
        }
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onAdError(String errorMsg) {
        InterstitialLoadCallback interstitialLoadCallback = this.delegate;
        if (interstitialLoadCallback != null) {
            interstitialLoadCallback.onAdError(errorMsg);
        }
    }
}
