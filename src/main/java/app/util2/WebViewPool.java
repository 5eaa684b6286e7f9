/*
 * Hands out configured WebViews of the app's GoWeatherWebView type from a shared pool. obtain
 * reuses the oldest view in freeViews, or creates one and configures it through setupWebView. It
 * records every view it returns in inUseViews. Both lists are read and changed under the lock
 * array.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.fenvaro.weather.view.widget.GoWeatherWebView;

import java.util.ArrayList;

public final class WebViewPool {
    public static volatile WebViewPool instance;
    public static final ArrayList freeViews;
    public static final ArrayList inUseViews;
    /**
     * A zero-length array used only as the monitor object that obtain synchronizes on.
     */
    public static final byte[] lock;
    public static GoWeatherWebView sharedWebView;

    @SuppressLint("SetJavaScriptEnabled")
    public static void setupWebView(Context context, WebView webView) {
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // -1 is WebSettings.LOAD_DEFAULT, so cached resources are used while they are valid and
        // otherwise loaded from the network.
        settings.setCacheMode(-1);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The transparent background lets the hosting layout show through before and around the
        // page content.
        int color = androidx.core.content.ContextCompat.getColor(context, android.R.color.transparent);
        webView.setBackgroundColor(color);
    }

    public static WebViewPool getInstance() {
        // Double-checked locking, where the volatile field makes the fully constructed instance
        // visible to other threads.
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    public final GoWeatherWebView obtain(Context context) {
        synchronized (lock) {
            GoWeatherWebView view;
            if (freeViews.size() > 0) {
                // Takes index 0, so free views are reused in the order they were added.
                view = (GoWeatherWebView) freeViews.get(0);
                freeViews.remove(0);
            } else {
                view = new GoWeatherWebView(context, null, 0);
                setupWebView(context, view);
            }
            // Every view returned, whether reused or new, is tracked here.
            inUseViews.add(view);
            return view;
        }
    }

    static {
        freeViews = new ArrayList<>();
        inUseViews = new ArrayList<>();
        lock = new byte[0];
        instance = null;
    }
}
