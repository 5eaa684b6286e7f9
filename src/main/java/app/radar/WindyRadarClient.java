/*
 * Adapts a radar web view to the Windy site. It loads a URL built from the saved layer key and
 * coordinates. After load it strips the site's logo and menus, expands its overlay thumbnails and
 * reports each one to submitLayers, which derives the layer key from the thumbnail image name and
 * fills the shared layers list. The selector dialog, the click listener and onLayerTypeSelected
 * use that list to click thumbnails on the page. Layer keys are stored unchanged under the
 * preference key shared with MsnRadarClient.
 */
package app.radar;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import radarclient.RadarClient;

import zd.AppSettings;

public final class WindyRadarClient extends RadarClient {
    public WindyRadarClient(_RadarWebView webView) {
        super(webView);
    }

    /**
     * The first three scripts remove elements by id; each runs separately, so a missing element
     * only stops its own script.
     */
    @Override
    public void onPageFinished() {
        evaluateJavascript("javascript:(function(){" +
                "var el = document.getElementById('logo');" +
                "el.style.display ='none';" +
                "el.parentNode.removeChild(el);" +
                "})();");

        evaluateJavascript("javascript:(function(){" +
                "var el = document.getElementById('open-in-app');" +
                "el.style.display ='none';" +
                "el.parentNode.removeChild(el);" +
                "})();");

        evaluateJavascript("javascript:(function(){" +
                "var el = document.getElementById('mobile-menu');" +
                "el.style.display ='none';" +
                "el.parentNode.removeChild(el);" +
                "})();");

        evaluateJavascript("javascript:(function(){" +
                "document.getElementsByClassName('plugins-bottom')[0].style.display ='none';" +
                "})();");

        // Returns early when the menu container is already display none, which happens once more
        // than nine thumbnails have been reported, so later loads do not report them again.
        // Otherwise it makes the menu invisible but still clickable and clicks "more" to expand
        // the list. It then reports every thumbnail link with an empty type, because the Java side
        // works the key out from the background image.
        evaluateJavascript("javascript:(function(){" +
                "if(document.getElementById('plugin-menu').parentNode.style.display == 'none') return;" +
                "document.getElementById('plugin-menu').parentNode.style.visibility = 'hidden';" +
                "if (document.getElementsByClassName(\"more centered\").length != 0){" +
                "document.getElementsByClassName(\"more centered\")[0].getElementsByTagName('div')[0].click();" +
                "}" +
                "var menuLayer = document.getElementsByClassName('overlay-thumbnails');" +
                "var layers = menuLayer[0].getElementsByTagName('a');" +
                "for (var i = 0; i < layers.length; i++) {" +
                "var title = layers[i].textContent;" +
                "var isSelected = layers[i].className == 'overlay-thumbnails--selected';" +
                "var bg = layers[i].getElementsByTagName('div')[0].style.backgroundImage;" +
                "window.android.submitLayers(i, title,\"\", bg, isSelected);" +
                "}" +
                "if (layers.length > 9) document.getElementById('plugin-menu').parentNode.style.display = 'none';" +
                "})();");
    }

    /**
     * No page manipulation at load start; everything runs in onPageFinished.
     */
    @Override
    public void onPageStarted() {
    }

    /**
     * Returns the stored key as is, with "wind" when nothing is saved.
     */
    public String getSavedLayer() {
        return AppSettings.preferences.getString("_RadarWebView_layer", "wind");
    }

    /**
     * Uses the same numbering as MsnRadarClient: temp 1, rain 2, wind 3, and anything else 0.
     */
    public void applySavedLayer() {
        switch (getSavedLayer()) {
            case "rain":
                selectLayer(2);
                break;
            case "wind":
                selectLayer(3);
                break;
            case "temp":
                selectLayer(1);
                break;
            default:
                selectLayer(0);
                break;
        }
    }

    /**
     * Null or empty keys are ignored.
     */
    public void saveLayer(String layer) {
        if (!TextUtils.isEmpty(layer)) {
            AppSettings.preferences.edit().putString("_RadarWebView_layer", layer).apply();
        }
    }

    /**
     * Sorts by page index under the lock and hands a copy of the list to the dialog; the host
     * activity must be an AppCompatActivity.
     */
    @Override
    public void openLayerSelector() {
        LayerSelector selector = new LayerSelector();
        synchronized (layers) {
            Collections.sort(layers, new WindyLayerOrderComparator());
            selector.layers.addAll(layers);
            selector.selectedLayerKey = getSavedLayer();
            selector.layerClickListener = layerClickListener;
        }
        selector.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "_RadarWebViewLayerDialog");
    }

    @Override
    public String buildUrl(String lat, String lng) {
        String layer = getSavedLayer();
        // Locale.US fixes the formatting locale. For example, layer "wind" with lat "51.5" and lng
        // "-0.12" gives the query wind,51.5,-0.12,11.
        return String.format(Locale.US, "https://www.windy.com/menu?%s,%s,%s,11", layer, lat, lng);
    }

    /**
     * Thumbnails reported by the page, kept at most one per derived key by submitLayers and
     * guarded by its own monitor.
     */
    public final ArrayList<MapLayer> layers = new ArrayList<>();

    public final LayerSelector.OnLayerClickListener layerClickListener = new LayerSelector.OnLayerClickListener() {
        @Override
        public void onLayerClick(MapLayer layer) {
            saveLayer(layer.key);
            // Clicks the thumbnail link at the position recorded when it was reported.
            evaluateJavascript("javascript:(function(){var layers = document.getElementsByClassName('overlay-thumbnails')[0].getElementsByTagName('a');layers[" + layer.index + "].click();})();");
            applySavedLayer();
        }
    };

    /**
     * Maps 1, 2 and 3 to temp, rain and wind. If that layer has not been reported, the key is
     * saved and the page reloaded so buildUrl uses it.
     */
    @Override
    public void onLayerTypeSelected(int type) {
        String key = null;
        switch (type) {
            case 1: key = "temp"; break;
            case 2: key = "rain"; break;
            case 3: key = "wind"; break;
        }
        if(key != null) {
            MapLayer targetLayer = null;
            synchronized (layers) {
                for (MapLayer layer : layers) {
                    if (layer.key.equals(key)) {
                        targetLayer = layer;
                        break;
                    }
                }
            }
            if (targetLayer != null) {
                layerClickListener.onLayerClick(targetLayer);
            }
            else {
                saveLayer(key);
                reload();
            }
        }
    }

    /**
     * Gives false for every URL, the same answer MsnRadarClient gives for its own map URLs.
     */
    @Override
    public boolean shouldOverrideUrl(String url) {
        return false;
    }

    @Override
    public void submitLayers(int index, String title, String layerType, String bg, boolean isSelected) {
        // Turns the relative CSS image path into an absolute URL on the site. For example,
        // url("/img/menu3/rain.jpg") gives the site origin plus /img/menu3/rain.jpg.
        bg = bg.replace("url(\"", "https://www.windy.com").replace("\")", "");
        // The layer key is the image file name without its extension
        layerType = bg.replace("https://www.windy.com/img/menu3/", "");
        // Keeps the text before the first dot, so the example above yields the key "rain".
        layerType = layerType.substring(0, layerType.indexOf('.'));
        Log.d("m", "submitLayers: " + index + "." + layerType + "." + title + ", isSelected=" + isSelected);
        Log.d("m", "submitLayer:backgroundImage=" + bg);
        synchronized (layers) {
            for(int i = 0; i < layers.size(); i++) {
                if(layers.get(i).key.equals(layerType)) {
                    layers.remove(i);
                    break;
                }
            }
            var layer = new MapLayer(index, title, layerType, bg);
            layers.add(layer);
            if(isSelected) {
                saveLayer(layerType);
                applySavedLayer();
            }
        }
    }

    /**
     * Same index ordering as the MSN comparator; indices come from the page loop counter starting
     * at zero.
     */
    public static final class WindyLayerOrderComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return ((MapLayer)o1).index - ((MapLayer)o2).index;
        }
    }
}
