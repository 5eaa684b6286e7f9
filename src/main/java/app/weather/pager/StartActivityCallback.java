/*
 * Interstitial callback that starts the stored intent from the pager's activity once the ad
 * closes; showing the ad does nothing.
 */
package app.weather.pager;

import android.content.Intent;

import interstitial.InterstitialCallback;

public final class StartActivityCallback implements InterstitialCallback {

    public final WeatherMainPager pager;
    public final Intent intent;

    public StartActivityCallback(WeatherMainPager pager, Intent intent) {
        this.pager = pager;
        this.intent = intent;
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdClosed() {
        pager.activityRef.get().startActivity(this.intent);
    }
}
