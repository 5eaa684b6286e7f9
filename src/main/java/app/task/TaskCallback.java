/*
 * Relays full-screen ad events from the Google Mobile Ads SDK to an optional listener. It also
 * updates the shared ad state, clearing it when an ad fails or is dismissed.
 */
package app.task;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adcallbacks.AppOpenShowCallback;
import interstitial.InterstitialCallback;

public final class TaskCallback extends FullScreenContentCallback {
    public final ServiceImpl state;
    public final AppOpenShowCallback listener;

    public TaskCallback(ServiceImpl state, AppOpenShowCallback listener) {
        this.state = state;
        this.listener = listener;

    }

    /**
     * Success leaves state.ad and state.showing untouched; only a failure or a dismissal clears them.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // The listener is declared as AppOpenShowCallback yet assigned to InterstitialCallback, so
        // that callback type extends it.
        InterstitialCallback showAdCompleteListener = this.listener;
        if (showAdCompleteListener != null) {
            showAdCompleteListener.onAdShown();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        this.state.ad = null;
        this.state.showing = false;
        AppOpenShowCallback adShowCallback = this.listener;
        if (adShowCallback != null) {
            // The SDK error reaches the listener only as its toString text.
            adShowCallback.onAdShowFailed(error.toString());
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.state.ad = null;
        this.state.showing = false;
        InterstitialCallback showAdCompleteListener = this.listener;
        if (showAdCompleteListener != null) {
            showAdCompleteListener.onAdClosed();
        }
    }

}
