/*
 * Web view client that decides whether a page load succeeded and reports it to the view's load
 * result listener. onPageStarted records the URL and sets loadOk to true, error callbacks during
 * the load may clear it, and onPageFinished reports success or failure from its final value. A few
 * fixed JMA site pages and any URL ending in .pdf go to an external app instead of loading in the
 * view.
 */
package app.typhoon.web;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

public final class TyphoonWebViewClient extends WebViewClient {
    public final JpAreaWebView webView;
    /**
     * URL of the page being loaded; error requests are matched against it.
     */
    public String currentUrl;
    public boolean loadOk;

    public TyphoonWebViewClient(JpAreaWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loadOk = true;
        currentUrl = url;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A finished about:blank load reports nothing to the listener.
        if ("about:blank".equals(url)) {
            return;
        }
        if (loadOk) {
            if (null != webView.getIOnResult()) {
                webView.getIOnResult().onLoadSuccess();
            }
        } else {
            if (null != webView.getIOnResult()) {
                webView.getIOnResult().onLoadFailure();
            }
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Objects.toString(request.getUrl());
        Objects.toString(error.getDescription());
        // Errors from hosts other than the current page's don't fail the load
        if (request != null && request.getUrl() != null && request.getUrl().getHost() != null) {
            String pageUrl = currentUrl;
            // The host check is a substring test against the page URL, so an error clears loadOk
            // only when its host appears in currentUrl. If currentUrl is still null, any error
            // clears it.
            if (pageUrl != null && !pageUrl.contains(request.getUrl().getHost())) {
                return;
            }
        }
        loadOk = false;
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Only HTTP errors for the main page URL count. Of those, only 404 and 500 clear loadOk;
        // other statuses are just logged.
        if (request.getUrl().toString().equals(currentUrl)) {
            int statusCode = errorResponse.getStatusCode();
            Log.e("JpTyphoonWebView", "onReceivedHttpError: " + statusCode);
            if (404 == statusCode || 500 == statusCode) {
                loadOk = false;
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the web view from loading these URLs itself.
        if (url != null && (url.equals("https://www.jma.go.jp/jma/index.html") || url.equals("https://www.jma.go.jp/jma/kishou/info/coment.html") || url.equals("https://www.jma.go.jp/") || url.endsWith(".pdf"))) {
            webView.openInExternalApp(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
