/*
 * Shows a web page in a WebView with a refresh button, trimmed of site chrome and with pinch zoom
 * turned on. While a page loads, the WebView client swaps the refresh button for a loading
 * indicator, and it hands every followed link to another app. adjustPageElements hides the page's
 * header, breadcrumb, plugin area, back-to-top link and footer by id or class name. Fullscreen and
 * back-key hooks do nothing here.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.jma;

import ac.AppLogger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewJmaReportWebWidgetsBinding;

import ee.BaseRadarMapView;

import jma.ui.JmaReportWebClickListener;

/**
 * 日本气象厅报告网页视图
 */
public class _JmaReportWebView extends BaseRadarMapView {

    private static final String TAG = "_JmaReportWebView";

    public static final int pageTag = 0;

    public BaseViewJmaReportWebWidgetsBinding binding;

    public _JmaReportWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BaseViewJmaReportWebWidgetsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.baseJmaWebBtnRefresh.setOnClickListener(new JmaReportWebClickListener(this));
    }

    @Override
    public final void setupWebView(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                AppLogger.d("onPageStarted: ", url, TAG);
                binding.baseJmaWebBtnRefresh.setVisibility(View.GONE);
                binding.baseJmaWebBtnLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AppLogger.d("onPageFinished: ", url, TAG);
                binding.baseJmaWebBtnRefresh.setVisibility(View.VISIBLE);
                binding.baseJmaWebBtnLoading.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppLogger.d("_JmaReportWebView.shouldOverrideUrlLoading: ", url, TAG);
                // Every non-null URL goes to an ACTION_VIEW intent, and true keeps the WebView on
                // its current page. This holds even when no app handles the intent, in which case
                // the failure is only logged.
                if (url != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        AppLogger.d("shouldOverrideUrlLoading: no app handles ", url, TAG);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Pinch zoom is enabled together with the WebView's built-in zoom controls.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
    }

    @Override
    public final void releaseWebView(WebView webView) {
    }

    @Override
    public final void onExitFullscreen() {
    }

    @Override
    public final void onEnterFullscreen() {
    }

    @Override
    public final void adjustPageElements() {
        // The page header and footer are removed by id; the breadcrumb, plugin block and
        // back-to-top link are removed by class name.
        hideElementById("header_area");
        hideElementsByClassName("breadcrumb2");
        hideElementsByClassName("plugin clr");
        hideElementsByClassName("totop");
        hideElementById("footer_area");
    }

    @Override
    public final boolean handleBackPressed() {
        // This always returns false, so every back press is left to the caller.
        return false;
    }
}
