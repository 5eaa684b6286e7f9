/*
 * Tracks whether the current page loaded and reports the outcome to the view's result listener.
 * onPageStarted sets loadSucceeded to true, onReceivedError and onReceivedHttpError may clear it
 * while the page loads, and onPageFinished reads it to call onLoadSuccess or onLoadFailure.
 * Navigation decisions go first to the owning view's shouldOverrideUrl.
 */
package app.webview;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Objects;

/**
 * 网页加载WebViewClient
 */
public final class TyphoonViewClient extends WebViewClient {
    public final BaseTyphoonView view;
    /**
     * Reset to true at each page start, so a failure only affects the page during which it was
     * recorded.
     */
    public boolean loadSucceeded;

    public TyphoonViewClient(BaseTyphoonView view) {
        super();
        this.view = view;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loadSucceeded = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Finishes on about:blank are never reported, and a missing listener also suppresses the
        // report.
        if (!"about:blank".equals(url)) {
            if (this.loadSucceeded) {
                if (this.view.getIOnResult() != null) {
                    this.view.getIOnResult().onLoadSuccess();
                }
            } else {
                if (this.view.getIOnResult() != null) {
                    this.view.getIOnResult().onLoadFailure();
                }
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError error) {
        super.onReceivedError(view, req, error);
        Objects.toString(req.getUrl());
        Objects.toString(error.getDescription());
        // 只有当前页面所在主机的错误才视为加载失败
        if (req != null && req.getUrl() != null && req.getUrl().getHost() != null && this.view.currentUrl != null && !this.view.currentUrl.contains(req.getUrl().getHost())) {
            return;
        }
        // Reached when the request has no host, currentUrl is unset, or currentUrl contains the
        // failing host; errors from hosts not found in currentUrl leave the flag alone.
        this.loadSucceeded = false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (this.view.shouldOverrideUrl(url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest req) {
        return super.shouldInterceptRequest(view, req);
    }

    @Override
    public void onReceivedHttpError(WebView view,
                              WebResourceRequest req, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, req, errorResponse);
        String url = req.getUrl().toString();
        if (url.equals(this.view.currentUrl)) {
            int code = errorResponse.getStatusCode();
            Log.e(BaseTyphoonView.TAG, "onReceivedHttpError: " + code);
            // Only responses for exactly currentUrl count; 404 or 500 mark failure, while a 503,
            // for example, is only logged.
            if (404 == code || 500 == code) {
                this.loadSucceeded = false;
            }
        }
    }
}
