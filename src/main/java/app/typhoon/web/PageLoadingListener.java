/*
 * Load result listener for a CpJpOtherWeatherInfoPage that hides the page's loading progress
 * indicator on success; a failed load leaves the indicator showing.
 */
package app.typhoon.web;

import android.view.View;

import com.fenvaro.jpweatherinfo.japan.other.CpJpOtherWeatherInfoPage;

import web.ScriptWebView;

public final class PageLoadingListener implements ScriptWebView.LoadResultListener {
    public final CpJpOtherWeatherInfoPage page;

    public PageLoadingListener(CpJpOtherWeatherInfoPage page) {
        this.page = page;
    }

    @Override
    public final void onLoadFailure() {
    }

    @Override
    public final void onLoadSuccess() {
        page.binding.loadingProgress.setVisibility(View.GONE);
    }
}
