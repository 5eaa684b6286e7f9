/*
 * Loads the JMA typhoon map for a location and keeps this view's refresh and loading controls in
 * step with the page. setWeatherData builds the map URL and passes it to loadUrl. The client
 * installed by setupWebView swaps the refresh button for the loading indicator while each page
 * loads. adjustPageElements then trims and repositions parts of the loaded page through injected
 * script.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.typhoon;

import ac.AppLogger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewJmaReportWebWidgetsBinding;

import java.util.Locale;

import data.WeatherData;

import ee.BaseRadarMapView;

/**
 * Shows the JMA typhoon map page in a WebView. Links tapped inside the page open in an outside
 * app. isSingleLayerMode always returns false.
 */
public class _JpTyphoonWebView extends BaseRadarMapView {

    public static final int DEFAULT_INDEX = 0;
    public BaseViewJmaReportWebWidgetsBinding binding;

    public _JpTyphoonWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = BaseViewJmaReportWebWidgetsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The refresh button calls the base class's primaryAction, so what a refresh reloads is
        // decided there.
        binding.baseJmaWebBtnRefresh.setOnClickListener(v -> {
            primaryAction();
        });
    }

    @Override
    public final void setupWebView(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                AppLogger.d("onPageStarted: ", url, "_JpTyphoonWebView");
                // Each page start hides refresh and shows the loading indicator, and
                // onPageFinished reverses this, so after the first load begins only one of the two
                // is visible at a time.
                binding.baseJmaWebBtnRefresh.setVisibility(GONE);
                binding.baseJmaWebBtnLoading.setVisibility(VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                AppLogger.d("onPageFinished: ", url, "_JpTyphoonWebView");
                binding.baseJmaWebBtnRefresh.setVisibility(VISIBLE);
                binding.baseJmaWebBtnLoading.setVisibility(GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppLogger.d("_JpTyphoonWebView.shouldOverrideUrlLoading: ", url, "_JpTyphoonWebView");
                // Any non-null URL the page navigates to is handed to another app as an
                // ACTION_VIEW intent, and true is returned so the WebView stays on the map; a null
                // URL falls back to the default handling.
                if (url != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        AppLogger.d("shouldOverrideUrlLoading: no app handles ", url, "_JpTyphoonWebView");
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * No WebView cleanup happens in these hooks, and because they are final a subclass cannot add
     * any.
     */
    @Override
    public final void releaseWebView(WebView webView) {

    }

    @Override
    public final void onExitFullscreen() {

    }

    @Override
    public final void onReleased() {

    }

    @Override
    public final void adjustPageElements() {
        // After hiding the ad area and header, the script caps the info panel at 80% height, moves
        // the info time to 5px, resets the map and background to top 0px and puts each
        // information-space element at 35px. Each lookup is guarded by if(e), so a missing id just
        // skips that step.
        hideElementById("unitmap-adsarea");
        hideElementById("unitmap-header");
        executeJavascript("javascript:(function(){ console.log('resetElementsSize:');" +
                "var e;" +
                "e = document.getElementById('unitmap-contentsinfo');" +
                "if(e){e.style.maxHeight='80%';}" +
                "e = document.getElementById('unitmap-infotime');" +
                "if(e){e.style.top='5px';}" +
                "e = document.getElementById('unitmap');" +
                "if(e){e.style.top='0px';}" +
                "e = document.getElementById('unitmap-background-color');" +
                "if(e){e.style.top='0px';}" +
                "var ele = document.getElementsByClassName('unitmap-information-space');" +
                "for (i = 0; i < ele.length; i++) {" +
                "ele[i].style.top='35px';" +
                "}" +
                "})();");
    }

    public void setWeatherData(WeatherData weatherData) {
        // A null argument leaves the current page unchanged.
        if (null != weatherData) {
            // Locale.US keeps a decimal point whatever the device locale, so latitude 35.68951 and
            // longitude 139.69171 become #4/35.6895/139.6917/ and never use commas.
            Locale locale = Locale.US;
            String url = ("https://www.jma.go.jp/bosai/map.html"
                    + "#4/"
                    + String.format(locale, "%.4f", weatherData.location.latitude)
                    + "/"
                    + String.format(locale, "%.4f", weatherData.location.longitude)
                    + "/"
                    + "&elem=root&typhoon=all&contents=typhoon");
            loadUrl(url);
        }
    }


    @Override
    public final boolean isSingleLayerMode() {
        return false;
    }
}
