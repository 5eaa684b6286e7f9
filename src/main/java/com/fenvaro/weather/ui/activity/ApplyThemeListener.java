/*
 * When an interstitial closes, sets ActivityIndexTheme.APPLY_THEME_CODE (136) as the activity's
 * result and backs out of it. The ad-shown event is ignored.
 */
package com.fenvaro.weather.ui.activity;

import interstitial.InterstitialCallback;

/**
 * 主题点击
 */
public final class ApplyThemeListener implements InterstitialCallback {

    private final ActivityIndexTheme activity;

    public ApplyThemeListener(ActivityIndexTheme activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShown() {
    }

    @Override
    public final void onAdClosed() {
        // The result is set before onBackPressed so that it is in place when the activity
        // finishes.
        activity.setResult(ActivityIndexTheme.APPLY_THEME_CODE);
        activity.onBackPressed();
    }
}
