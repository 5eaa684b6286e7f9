package app.weather.promo;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import callbacks.BannerCallback;
import callbacks.InterstitialLoadCallback;

import callback.BaseTask;

/**
 * Keeps each loaded banner task on the helper, then forwards results to the optional delegate.
 * Clicks are ignored and it always reports available.
 */
public final class PromoteCallbackAdapter implements BannerCallback {
    public final AdsHelper adsHelper;
    public final BannerCallback delegate;

    public PromoteCallbackAdapter(AdsHelper adsHelper, BannerCallback bannerCallback) {
        this.adsHelper = adsHelper;
        this.delegate = bannerCallback;
    }

    @Override
    public final void onClicked() {
    }

    @Override
    public final void onLoaded(Object obj) {
        BaseTask baseTask = (BaseTask) obj;
        // Stored before forwarding, so the helper holds the task even when there is no delegate.
        this.adsHelper.bannerTask = baseTask;
        InterstitialLoadCallback interstitialLoadCallback = this.delegate;
        if (interstitialLoadCallback != null) {
            interstitialLoadCallback.onLoaded(baseTask);
        }
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final void onFailed(String errorMsg) {
        cg.i_2.f(errorMsg, "errorMsg");
        InterstitialLoadCallback interstitialLoadCallback = this.delegate;
        if (interstitialLoadCallback != null) {
            interstitialLoadCallback.onFailed(errorMsg);
        }
    }
}
