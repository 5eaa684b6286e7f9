package app.weather.promo;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import adcallbacks.InterstitialLoadCallback;
import adcallbacks.NativeCallback;

import callback.BaseTask;

/**
 * Native ad counterpart of the banner adapter. It saves each loaded task as the AdsHelper's native
 * task and passes loads and errors on to the delegate when one is set; clicks and close events are
 * ignored.
 */
public final class PromoteCallbackAdapterExt implements NativeCallback {
    public final AdsHelper adsHelper;
    public final NativeCallback delegate;

    public PromoteCallbackAdapterExt(AdsHelper adsHelper, NativeCallback nativeCallback) {
        this.adsHelper = adsHelper;
        this.delegate = nativeCallback;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // A non-BaseTask object throws ClassCastException before anything is stored. A null
        // delegate still leaves the task saved on the helper.
        BaseTask baseTask = (BaseTask) obj;
        this.adsHelper.nativeTask = baseTask;
        InterstitialLoadCallback interstitialLoadCallback = this.delegate;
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
        // Error messages are only forwarded; nothing on the helper changes, so a previously stored
        // native task stays in place.
        InterstitialLoadCallback interstitialLoadCallback = delegate;
        if (interstitialLoadCallback != null) {
            interstitialLoadCallback.onAdError(errorMsg);
        }
    }
}
