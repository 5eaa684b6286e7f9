/*
 * Replays a click on the held view when the interstitial closes, so the view's click action runs
 * after the ad; showing the ad does nothing.
 */
package app.weather.pager;

import android.view.View;

import interstitial.InterstitialCallback;

public final class ViewClickDelegate implements InterstitialCallback {
    public final View view;

    public ViewClickDelegate(View view) {
        this.view = view;
    }

    @Override
    public final void onAdClosed() {
        view.callOnClick();
    }

    @Override
    public final void onAdShown() {

    }

}
