/*
 * Interstitial callback that opens ActivityWeatherWindyRadarBase from the main activity once the
 * ad is closed; the ad being shown triggers nothing.
 */
package com.fenvaro.weather.ui.main;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase;

import interstitial.InterstitialCallback;

public final class WindyRadarCallback implements InterstitialCallback {
    public final ActivityWeatherMain activity;

    public WindyRadarCallback(ActivityWeatherMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdClosed() {
        ActivityWeatherWindyRadarBase.actionStart(this.activity);
    }
}
