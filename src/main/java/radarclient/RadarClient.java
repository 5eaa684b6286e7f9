package radarclient;

import android.app.Activity;

import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;

/**
 * A radar site shown in a {@link _RadarWebView}: builds the page URL for a location, cleans the page
 * up with scripts and offers the page's layers. The view calls the abstract hooks; subclasses use
 * the helpers below to act on the view.
 */
public abstract class RadarClient {
    public final _RadarWebView webView;

    public RadarClient(_RadarWebView webView) {
        this.webView = webView;
    }

    public abstract void onPageStarted();

    public abstract void onPageFinished();

    /** Returns true to keep the web view from loading the URL. */
    public abstract boolean shouldOverrideUrl(String url);

    public abstract String buildUrl(String lat, String lng);

    public abstract void openLayerSelector();

    /** Type 1 temperature, 2 rain, 3 wind. */
    public abstract void onLayerTypeSelected(int type);

    /** Called from the page script for each layer button it finds. */
    public abstract void submitLayers(int index, String title, String layerType, String bg,
            boolean isSelected);

    public void evaluateJavascript(String script) {
        webView.evaluateJavascript(script);
    }

    /** Records the current layer type (0 none, 1 temperature, 2 rain, 3 wind) on the view. */
    public void selectLayer(int type) {
        webView.selectedLayer = type;
    }

    public void reload() {
        webView.reload();
    }

    public Activity getActivity() {
        return (Activity) webView.getContext();
    }
}
