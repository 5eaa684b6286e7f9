package ee;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base of the map and report page views: a FrameLayout hosting a WebView under the subclass's own
 * widgets. Subclasses set up the WebView's clients, clean the page up once it has loaded
 * (adjustPageElements) and restyle their buttons on fullscreen changes; this class loads pages,
 * runs page scripts, moves the view into the activity's content area for fullscreen (where Back
 * goes to the view) and releases the WebView when its lifecycle owner is destroyed.
 */
@SuppressLint("SetJavaScriptEnabled")
public abstract class BaseRadarMapView extends FrameLayout {
    private final WebView webView;
    private String currentUrl;
    private boolean fullscreen;
    private ViewGroup originalParent;
    private int originalIndex;
    private ViewGroup.LayoutParams originalParams;
    /** Enabled while fullscreen: Back goes to handleBackPressed first, else leaves fullscreen. */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            if (!handleBackPressed()) {
                exitFullscreen();
            }
        }
    };

    public BaseRadarMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context) {
            // Whatever client a subclass sets, page cleanup runs once a page has finished.
            @Override
            public void setWebViewClient(WebViewClient client) {
                super.setWebViewClient(client == null ? null : new PageClient(client));
            }
        };
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setupWebView(webView);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release();
                }
            });
            if (context instanceof OnBackPressedDispatcherOwner) {
                ((OnBackPressedDispatcherOwner) context).getOnBackPressedDispatcher().addCallback((LifecycleOwner) context, backCallback);
            }
        }
    }

    /** Sets the WebView's clients and settings. */
    public void setupWebView(WebView webView) {
        webView.setWebViewClient(new WebViewClient());
    }

    /** Detaches what setupWebView attached, before the WebView is destroyed. */
    public void releaseWebView(WebView webView) {
    }

    /** Called after the view went fullscreen. */
    public void onEnterFullscreen() {
    }

    /** Called after the view left fullscreen. */
    public void onExitFullscreen() {
    }

    /** Hides or moves page elements once a page has finished loading. */
    public void adjustPageElements() {
    }

    /** Returns true when the back press was used by the view. */
    public boolean handleBackPressed() {
        return false;
    }

    /** True when each layer is its own page rather than switched inside one page. */
    public boolean isSingleLayerMode() {
        return true;
    }

    /** Called once the WebView has been destroyed. */
    public void onReleased() {
    }

    /** Called when the page asked for is the one already shown; nothing is loaded. */
    public void onUrlUnchanged() {
    }

    public WebView getWebView() {
        return webView;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void loadUrl(String url) {
        currentUrl = url;
        webView.loadUrl(url);
    }

    /** Runs a "javascript:" script in the page. */
    public void executeJavascript(String script) {
        webView.loadUrl(script);
    }

    public void hideElementById(String id) {
        executeJavascript("javascript:(function(){ var e = document.getElementById('" + id
                + "'); if(e){e.style.display='none';}})();");
    }

    public void hideElementsByClassName(String className) {
        executeJavascript("javascript:(function(){ var ele = document.getElementsByClassName('"
                + className + "'); for (i = 0; i < ele.length; i++) {ele[i].style.display='none';}})();");
    }

    /** Refresh: loads the current page again. */
    public void primaryAction() {
        webView.reload();
    }

    /** Toggles fullscreen. */
    public void secondaryAction() {
        if (fullscreen) {
            exitFullscreen();
        } else {
            enterFullscreen();
        }
    }

    /** Closes what the view has open, as the back key does. */
    public void tertiaryAction() {
        handleBackPressed();
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    /** Moves this view over the whole content area of its window. */
    public void enterFullscreen() {
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        if (fullscreen || content == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        originalParent = (ViewGroup) getParent();
        originalIndex = originalParent.indexOfChild(this);
        originalParams = getLayoutParams();
        originalParent.removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullscreen = true;
        backCallback.setEnabled(true);
        onEnterFullscreen();
    }

    /** Puts this view back where it was before enterFullscreen. */
    public void exitFullscreen() {
        if (!fullscreen) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        originalParent.addView(this, originalIndex, originalParams);
        fullscreen = false;
        backCallback.setEnabled(false);
        onExitFullscreen();
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    /** Detaches the subclass's clients and destroys the WebView. */
    public void release() {
        releaseWebView(webView);
        removeView(webView);
        webView.destroy();
        onReleased();
    }

    /** Passes every call on to the subclass's client, and cleans the page up when it finishes. */
    private final class PageClient extends WebViewClient {
        private final WebViewClient client;

        PageClient(WebViewClient client) {
            this.client = client;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            client.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            client.onPageFinished(view, url);
            adjustPageElements();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return client.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return client.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            client.onReceivedError(view, request, error);
        }
    }
}
