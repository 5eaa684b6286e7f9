package com.fenvaro.weather.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

/**
 * Pooled WebView for the radar map card and page. It tells its OnPageFinishedListener whether a
 * page finished cleanly or with an error. fullScreen marks the view while it is moved into the
 * full-screen page.
 */
public class GoWeatherWebView extends WebView {
    public boolean fullScreen;
    private boolean webViewError;
    private OnPageFinishedListener pageFinishedListener;

    public GoWeatherWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                webViewError = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failed main page counts; failed images or scripts do not.
                if (request.isForMainFrame()) {
                    webViewError = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageFinishedListener != null) {
                    pageFinishedListener.onPageFinished(webViewError);
                }
            }
        });
    }

    public void setWebViewError(boolean error) {
        webViewError = error;
    }

    public void setOnPageFinishedListeners(OnPageFinishedListener listener) {
        pageFinishedListener = listener;
    }

    /** Loads the radar map centred on the point. */
    public void loadLocation(double latitude, double longitude) {
        loadUrl(String.format(Locale.US, "https://goweatherradar.com/radar-map?lat=%.5f&lng=%.5f&zoom=7", latitude, longitude));
    }

    /** Moves the loaded map to the point. */
    public void moveToLocation(double latitude, double longitude) {
        loadLocation(latitude, longitude);
    }

    /** Told when a page finished (isError for a failed page) and about the page's own buttons. */
    public interface OnPageFinishedListener {
        void onPageFinished(boolean isError);

        void onOutsideButton(boolean outside, boolean visible);
    }
}
