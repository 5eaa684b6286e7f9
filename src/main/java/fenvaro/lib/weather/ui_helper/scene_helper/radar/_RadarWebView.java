package fenvaro.lib.weather.ui_helper.scene_helper.radar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewMsnRadarMapWidgetBinding;

import radarclient.RadarClient;

/**
 * Radar page view: a web view under the map widget buttons (layer, locate, refresh). The page
 * itself is chosen and cleaned up by a {@link RadarClient}; page scripts report layers through
 * window.android.submitLayers.
 */
@SuppressLint({"SetJavaScriptEnabled", "ViewConstructor"})
public class _RadarWebView extends FrameLayout {
    public final WebView webView;
    public final BaseViewMsnRadarMapWidgetBinding binding;
    public RadarClient client;
    public String latitude;
    public String longitude;
    /** Current layer type as the client last selected it: 0 none, 1 temperature, 2 rain, 3 wind. */
    public int selectedLayer;

    public _RadarWebView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        binding = BaseViewMsnRadarMapWidgetBinding.inflate(LayoutInflater.from(context), this, true);
        binding.baseRadarMapBtnFullscreen.setVisibility(GONE);
        binding.baseRadarMapBtnType.setOnClickListener(v -> client.openLayerSelector());
        binding.baseRadarMapBtnLocate.setOnClickListener(v -> reload());
        binding.baseJmaWebBtnRefresh.setOnClickListener(v -> webView.reload());

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(this, "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                binding.baseRadarMapTvFailed.setVisibility(GONE);
                client.onPageStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return client.shouldOverrideUrl(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.baseJmaWebBtnRefresh.setVisibility(newProgress == 100 ? VISIBLE : GONE);
                binding.baseJmaWebBtnLoading.setVisibility(newProgress == 100 ? GONE : VISIBLE);
            }
        });
    }

    /** Shows the radar around this location; the same location is not loaded twice. */
    public void load(String lat, String lng) {
        if (lat.equals(latitude) && lng.equals(longitude)) return;
        latitude = lat;
        longitude = lng;
        reload();
    }

    /** Loads the client's page for the current location again, if there is one. */
    public void reload() {
        if (latitude == null) return;
        post(() -> webView.loadUrl(client.buildUrl(latitude, longitude)));
    }

    /** Runs a script in the page; may be called from the page's script thread. */
    public void evaluateJavascript(String script) {
        post(() -> webView.evaluateJavascript(script, null));
    }

    @JavascriptInterface
    public void submitLayers(int index, String title, String layerType, String bg,
            boolean isSelected) {
        client.submitLayers(index, title, layerType, bg, isSelected);
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void destroy() {
        webView.removeJavascriptInterface("android");
        removeView(webView);
        webView.destroy();
    }
}
