/*
 * Adapts a radar web view to the MSN weather maps page. buildUrl picks a regional page from the
 * device locale and appends the saved layer type and a base64 JSON location. After each page load,
 * scripts hide the page's own controls and report its layer buttons back through submitLayers,
 * which fills the shared layers list. The selector dialog, the listener and onLayerTypeSelected
 * then read that list to click the matching button on the page. The chosen layer is kept in app
 * preferences under the short keys "rain" and "temp", while the page uses "precipitation" and
 * "temperature", so getSavedLayer and saveLayer translate between the two.
 */
package app.radar;

import ac.AppLogger;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import radarclient.RadarClient;



import zd.AppSettings;

public final class MsnRadarClient extends RadarClient {
    public MsnRadarClient(_RadarWebView webView) {
        super(webView);
    }
    /**
     * Set by shouldOverrideUrl when the page navigates somewhere unexpected; while true, buildUrl
     * skips locale selection and always uses the generic English regional page. Nothing in this
     * class resets it.
     */
    public boolean urlOverridden = false;

    /**
     * Each step runs as its own evaluateJavascript call, so if one script throws because its
     * element is missing, the others still run. The last script reports every visible layer button
     * through window.android.submitLayers. It passes the button's position, its label (the next
     * sibling's text), the "n" field parsed from its data-t attribute, its CSS background image
     * and whether it has the "active" class. It then hides the button, so a later run on the same
     * page skips it and does not report it twice.
     */
    public void hideDefaultUi() {
        // Accept the consent dialog
        evaluateJavascript("javascript:(function(){" +
                "document.getElementById('onetrust-accept-btn-handler').click();" +
                "})();");

        // Hide timeline
        evaluateJavascript("javascript:(function(){" +
                "document.getElementsByClassName('timelineMain-DS-EntryPoint1-1')[0].style.display='none';" +
                "})();");

        // Hide the buttons container
        evaluateJavascript("javascript:(function(){" +
                "document.getElementsByClassName('buttonsContainer-DS-EntryPoint1-1')[0].style.visibility='hidden';" +
                "})();");

        // Hide weather-carousel-container
        evaluateJavascript("javascript:(function(){" +
                "document.getElementsByClassName('content-DS-EntryPoint1-1')[0].style.marginTop ='0px';" +
                "document.getElementsByClassName('weatherCarouselFixedContainer-DS-EntryPoint1-1')[0].style.visibility ='hidden';" +
                "})();");
        // Same as the step above but for a second set of class-name suffixes, so the carousel is
        // hidden whichever naming variant the page serves.
        evaluateJavascript("javascript:(function(){" +
                "document.getElementsByClassName('content-E1_1')[0].style.marginTop ='0px';" +
                "document.getElementsByClassName('weatherCarouselFixedContainer-E1_1')[0].style.visibility ='hidden';" +
                "})();");

        // Hide the "now" item of the timeline
        evaluateJavascript("javascript:(function(){" +
                "var el = document.getElementsByClassName('timelineContent-DS-EntryPoint1-2');" +
                "var count = el.length;" +
                "if(count==1){" +
                "var children = el[0].getElementsByTagName('div');" +
                "var childCount = children.length;" +
                "for(let i = 2;i < childCount;i++){" +
                "if(children[i].className == 'timelineNowItem-DS-EntryPoint1-2'){" +
                "children[i].style.display = 'none';" +
                "}" +
                "}" +
                "}" +
                "})();");

        // Report the layer buttons to the app and hide them
        evaluateJavascript("javascript:(function(){" +
                "var layerItems = document.getElementsByClassName('groupButton-DS-EntryPoint1-1');" +
                "for (let index = 0; index < layerItems.length; index++) {" +
                "    var layerItem = layerItems[index];" +
                "    if(layerItem.style.visibility == 'hidden') continue;" +
                "    var dataT = layerItem.getAttribute('data-t');" +
                "    var layerType = eval('('+dataT+')').n;" +
                "    var layerName = layerItem.nextSibling.textContent;" +
                "    var bg = layerItem.style.backgroundImage;" +
                "    var selected = layerItem.classList.contains('active');" +
                "    window.android.submitLayers(index, layerName, layerType, bg, selected);" +
                "    layerItem.style.visibility = 'hidden';" +
                "}" +
                "})();");
    }

    /**
     * Hiding and layer reporting run both when a load starts and when it finishes; the scripts
     * only act on elements present at that moment.
     */
    @Override
    public void onPageFinished() {
        hideDefaultUi();
    }
    /**
     * Same call as onPageFinished; running it again is harmless because buttons already reported
     * are hidden and skipped.
     */
    @Override
    public void onPageStarted() {
        hideDefaultUi();
    }

    /**
     * Converts the stored preference key into the name the page uses, e.g. stored "rain" gives
     * "precipitation" and "temp" gives "temperature". Any other value, such as "wind", is returned
     * unchanged.
     */
    public String getSavedLayer() {
        // The preference key is shared with WindyRadarClient, which stores the short names
        // directly. "wind" is returned when nothing is saved.
        var layer = AppSettings.preferences.getString("_RadarWebView_layer", "wind");
        switch (layer) {
            case "rain":
                return "precipitation";
            case "temp":
                return "temperature";
            default:
                return layer;
        }
    }

    /**
     * Maps the page's layer name to the numeric layer passed to selectLayer: temperature 1,
     * precipitation 2, wind 3, and anything else 0. onLayerTypeSelected maps these same numbers
     * back to keys.
     */
    public void applySavedLayer() {
        switch (getSavedLayer()) {
            case "precipitation":
                selectLayer(2);
                break;
            case "wind":
                selectLayer(3);
                break;
            case "temperature":
                selectLayer(1);
                break;
            default:
                selectLayer(0);
                break;
        }
    }

    /**
     * Inverse of getSavedLayer: "precipitation" is stored as "rain" and "temperature" as "temp",
     * and any other key is stored as given.
     */
    public void saveLayer(String layer) {
        // Null or empty keys are ignored, so a blank layer type never overwrites the saved choice.
        if (!TextUtils.isEmpty(layer)) {
            switch (layer) {
                case "precipitation":
                    layer = "rain";
                    break;
                case "temperature":
                    layer = "temp";
                    break;
            }
            AppSettings.preferences.edit().putString("_RadarWebView_layer", layer).apply();
        }
    }

    /**
     * Opens the layer dialog listing the layers reported so far, with the saved layer marked as
     * selected and clicks routed to layerClickListener.
     */
    @Override
    public void openLayerSelector() {
        LayerSelector selector = new LayerSelector();
        // Sorting and copying happen under the same lock that submitLayers takes while it changes
        // the list. Sorting by index restores page order, because re-reported layers are appended
        // at the end.
        synchronized (layers) {
            Collections.sort(layers, new LayerOrderComparator());
            selector.layers.addAll(layers);
            selector.selectedLayerKey = getSavedLayer();
            selector.layerClickListener = layerClickListener;
        }
        // Requires the hosting activity to be an AppCompatActivity, otherwise the cast throws.
        selector.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), "_RadarWebViewLayerDialog");
    }

    /**
     * The location goes into JSON as strings, with x as longitude and y as latitude. For example,
     * lat "51.5" and lng "-0.12" give {"x":"-0.12","y":"51.5"}. That JSON is base64-encoded and
     * appended after the locale-specific prefix, which ends in "?type=<layer>&loc=".
     */
    @Override
    public String buildUrl(String lat, String lng) {
        // The location is appended after "&loc=" as base64-encoded JSON
        String jsonSettings = "{\"x\":\"" + lng + "\",\"y\":\"" + lat + "\"}";

        // lat and lng are reused as scratch variables: lat becomes the layer type and lng the URL
        // prefix. jsonSettings must already be built from the real coordinates before this line.
        lat = getSavedLayer();
        // Once an unexpected navigation has been seen, the generic English regional page is used
        // for every locale.
        if(urlOverridden)
            lng = "https://www.msn.com/en-xl/weather/maps/?type=" + lat + "&loc=";
        else {
            // The country picks the regional site; for countries served in more than one language,
            // the language code picks between them.
            String language = Locale.getDefault().getLanguage();
            // For example, a device in the United Kingdom with saved layer "rain" gets the en-gb
            // maps prefix with type=precipitation, followed by the encoded location.
            switch (Locale.getDefault().getCountry()) {
                case "AE": // United Arab Emirates
                    // https://www.msn.com/en-ae/weather/maps
                    if("en".equals(language))
                        lng = "https://www.msn.com/en-ae/weather/maps/?type=" + lat + "&loc=";
                    else
                        lng = "https://www.msn.com/ar-ae/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "AR": // Argentina
                    // https://www.msn.com/es-ar/el-tiempo/mapas
                    lng = "https://www.msn.com/es-ar/el-tiempo/mapas/?type=" + lat + "&loc=";
                    break;
                case "AT": // Austria
                    // https://www.msn.com/de-at/wetter/karten
                    lng = "https://www.msn.com/de-at/wetter/karten/?type=" + lat + "&loc=";
                    break;
                case "AU": // Australia
                    // https://www.msn.com/en-au/weather/maps
                    lng = "https://www.msn.com/en-au/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "BE": // Belgium
                    if("fr".equals(language))
                        // https://www.msn.com/fr-be/meteo/cartes
                        lng = "https://www.msn.com/fr-be/meteo/cartes/?type=" + lat + "&loc=";
                    else
                        // https://www.msn.com/nl-be/weer/kaarten
                        lng = "https://www.msn.com/nl-be/weer/kaarten/?type=" + lat + "&loc=";
                    break;
                case "BR": // Brazil
                    // https://www.msn.com/pt-br/clima/mapas
                    lng = "https://www.msn.com/pt-br/clima/mapas/?type=" + lat + "&loc=";
                    break;
                case "CA": // Canada
                    if("fr".equals(language))
                        // https://www.msn.com/fr-ca/meteo/cartes
                        lng = "https://www.msn.com/fr-ca/meteo/cartes/?type=" + lat + "&loc=";
                    else
                        // https://www.msn.com/en-ca/weather/maps
                        lng = "https://www.msn.com/en-ca/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "CH": // Switzerland
                    // https://www.msn.com/de-ch/wetter/karten
                    // https://www.msn.com/fr-ch/meteo/cartes
                    if("fr".equals(language))
                        // https://www.msn.com/fr-ch/meteo/cartes
                        lng = "https://www.msn.com/fr-ch/meteo/cartes/?type=" + lat + "&loc=";
                    else
                        // https://www.msn.com/de-ch/wetter/karten
                        lng = "https://www.msn.com/de-ch/wetter/karten/?type=" + lat + "&loc=";
                    break;
                case "CL": // Chile
                    // https://www.msn.com/es-cl/el-tiempo/mapas
                    lng = "https://www.msn.com/es-cl/el-tiempo/mapas/?type=" + lat + "&loc=";
                    break;
                case "CN": // China
                    // https://www.msn.cn/zh-cn/weather/maps
                    lng = "https://www.msn.cn/zh-cn/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "CO": // Colombia
                    // https://www.msn.com/es-co/el-tiempo/mapas
                    lng = "https://www.msn.com/es-co/el-tiempo/mapas/?type=" + lat + "&loc=";
                    break;
                case "CZ": // Czech Republic
                    // https://www.msn.com/cs-cz/pocasi/mapy
                    lng = "https://www.msn.com/cs-cz/pocasi/mapy/?type=" + lat + "&loc=";
                    break;
                case "DE": // Germany
                    // https://www.msn.com/de-de/wetter/karten
                    lng = "https://www.msn.com/de-de/wetter/karten/?type=" + lat + "&loc=";
                    break;
                case "DK": // Denmark
                    // https://www.msn.com/da-dk/vejr/kort
                    lng = "https://www.msn.com/da-dk/vejr/kort/?type=" + lat + "&loc=";
                    break;
                case "ES": // Spain
                    // https://www.msn.com/es-es/eltiempo/mapas
                    lng = "https://www.msn.com/es-es/eltiempo/mapas/?type=" + lat + "&loc=";
                    break;
                case "FI": // Finland
                    // https://www.msn.com/fi-fi/saa/kartat
                    lng = "https://www.msn.com/fi-fi/saa/kartat/?type=" + lat + "&loc=";
                    break;
                case "FR": // France
                    // https://www.msn.com/fr-fr/meteo/cartes
                    lng = "https://www.msn.com/fr-fr/meteo/cartes/?type=" + lat + "&loc=";
                    break;
                case "GB": // United Kingdom
                    // https://www.msn.com/en-gb/weather/maps
                    lng = "https://www.msn.com/en-gb/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "GR": // Greece
                    // https://www.msn.com/el-gr/weather/maps
                    lng = "https://www.msn.com/el-gr/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "HK": // Hong Kong
                    // https://www.msn.com/zh-hk/weather/maps
                    lng = "https://www.msn.com/zh-hk/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "HU": // Hungary
                    // https://www.msn.com/hu-hu/idojaras/maps
                    lng = "https://www.msn.com/hu-hu/idojaras/maps/?type=" + lat + "&loc=";
                    break;
                case "ID": // Indonesia
                    // https://www.msn.com/id-id/cuaca/peta
                    lng = "https://www.msn.com/id-id/cuaca/peta/?type=" + lat + "&loc=";
                    break;
                case "IE": // Ireland
                    // https://www.msn.com/en-ie/weather/maps
                    lng = "https://www.msn.com/en-ie/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "IL": // Israel
                    // https://www.msn.com/he-il/weather/maps
                    lng = "https://www.msn.com/he-il/weather/maps/?type=" + lat + "&loc=";
                    break;
                // India switches on language; "en", "te", "mr" and "bn" get their own pages.
                case "IN": // India
                    switch (language) {
                        // The default label falls through to the "hi" case, so any other language
                        // in India gets the Hindi page.
                        default:
                        case "hi":
                            // https://www.msn.com/hi-in/weather/maps
                            lng = "https://www.msn.com/hi-in/weather/maps/?type=" + lat + "&loc=";
                            break;
                        case "en":
                            // https://www.msn.com/en-in/weather/maps
                            lng = "https://www.msn.com/en-in/weather/maps/?type=" + lat + "&loc=";
                            break;
                        case "te":
                            // https://www.msn.com/te-in/weather/maps
                            lng = "https://www.msn.com/te-in/weather/maps/?type=" + lat + "&loc=";
                            break;
                        case "mr":
                            // https://www.msn.com/mr-in/weather/maps
                            lng = "https://www.msn.com/mr-in/weather/maps/?type=" + lat + "&loc=";
                            break;
                        case "bn":
                            // https://www.msn.com/bn-in/weather/maps
                            lng = "https://www.msn.com/bn-in/weather/maps/?type=" + lat + "&loc=";
                            break;
                    }
                    break;
                case "IT": // Italy
                    // https://www.msn.com/it-it/meteo/mappe
                    lng = "https://www.msn.com/it-it/meteo/mappe/?type=" + lat + "&loc=";
                    break;
                case "JP": // Japan
                    // https://www.msn.com/ja-jp/weather/maps
                    lng = "https://www.msn.com/ja-jp/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "KR": // Korea
                    // https://www.msn.com/ko-kr/weather/maps
                    lng = "https://www.msn.com/ko-kr/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "MX": // Mexico
                    // https://www.msn.com/es-mx/el-tiempo/mapas
                    lng = "https://www.msn.com/es-mx/el-tiempo/mapas/?type=" + lat + "&loc=";
                    break;
                case "MY": // Malaysia
                    // https://www.msn.com/en-my/weather/maps
                    lng = "https://www.msn.com/en-my/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "NL": // Netherlands
                    // https://www.msn.com/nl-nl/weer/kaarten
                    lng = "https://www.msn.com/nl-nl/weer/kaarten/?type=" + lat + "&loc=";
                    break;
                case "NO": // Norway
                    // https://www.msn.com/nb-no/weather/kart
                    lng = "https://www.msn.com/nb-no/weather/kart/?type=" + lat + "&loc=";
                    break;
                case "NZ": // New Zealand
                    // https://www.msn.com/en-nz/weather/maps
                    lng = "https://www.msn.com/en-nz/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "PE": // Peru
                    // https://www.msn.com/es-pe/el-tiempo/mapas
                    lng = "https://www.msn.com/es-pe/el-tiempo/mapas/?type=" + lat + "&loc=";
                    break;
                case "PH": // Philippines
                    // https://www.msn.com/en-ph/weather/maps
                    lng = "https://www.msn.com/en-ph/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "PL": // Poland
                    // https://www.msn.com/pl-pl/pogoda/mapy-pogody
                    lng = "https://www.msn.com/pl-pl/pogoda/mapy-pogody/?type=" + lat + "&loc=";
                    break;
                case "PT": // Portugal
                    // https://www.msn.com/pt-pt/meteorologia/mapas
                    lng = "https://www.msn.com/pt-pt/meteorologia/mapas/?type=" + lat + "&loc=";
                    break;
                case "RU": // Russia
                    // https://www.msn.com/ru-xl/weather/maps
                    lng = "https://www.msn.com/ru-xl/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "SA": // Saudi Arabia
                    // https://www.msn.com/ar-sa/weather/maps
                    lng = "https://www.msn.com/ar-sa/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "SE": // Sweden
                    // https://www.msn.com/sv-se/vader/vaderkartor
                    lng = "https://www.msn.com/sv-se/vader/vaderkartor/?type=" + lat + "&loc=";
                    break;
                case "SG": // Singapore
                    // https://www.msn.com/en-sg/weather/maps
                    lng = "https://www.msn.com/en-sg/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "TH": // Thailand
                    // https://www.msn.com/th-th/weather/maps
                    lng = "https://www.msn.com/th-th/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "TR": // Turkey
                    // https://www.msn.com/tr-tr/havadurumu/haritalar
                    lng = "https://www.msn.com/tr-tr/havadurumu/haritalar/?type=" + lat + "&loc=";
                    break;
                case "TW": // Taiwan
                    // https://www.msn.com/zh-tw/weather/maps
                    lng = "https://www.msn.com/zh-tw/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "US": // United States
                    if("es".equals(language))
                        // https://www.msn.com/es-us/el-tiempo/mapas
                        lng = "https://www.msn.com/es-us/el-tiempo/mapas/?type=" + lat + "&loc=";
                    else
                        // https://www.msn.com/en-us/weather/maps
                        lng = "https://www.msn.com/en-us/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "VE": // Venezuela
                    // https://www.msn.com/es-ve/el-tiempo/mapas
                    lng = "https://www.msn.com/es-ve/el-tiempo/mapas/?type=" + lat + "&loc=";
                    break;
                case "VN": // Vietnam
                    // https://www.msn.com/vi-vn/weather/maps
                    lng = "https://www.msn.com/vi-vn/weather/maps/?type=" + lat + "&loc=";
                    break;
                case "ZA": // South Africa
                    // https://www.msn.com/en-za/weather/maps
                    lng = "https://www.msn.com/en-za/weather/maps/?type=" + lat + "&loc=";
                    break;
                // Countries not listed fall back by language to the Spanish, Russian or French
                // regional pages, and to the English one otherwise.
                default: // Other countries
                    switch (language) {
                        case "es":
                            // https://www.msn.com/es-xl/el-tiempo/mapas
                            lng = "https://www.msn.com/es-xl/el-tiempo/mapas/?type=" + lat + "&loc=";
                            break;
                        case "ru":
                            // https://www.msn.com/ru-xl/weather/maps
                            lng = "https://www.msn.com/ru-xl/weather/maps/?type=" + lat + "&loc=";
                            break;
                        case "fr":
                            // https://www.msn.com/fr-xl/meteo/cartes
                            lng = "https://www.msn.com/fr-xl/meteo/cartes/?type=" + lat + "&loc=";
                            break;
                        default: // Other languages
                            // https://www.msn.com/en-xl/weather/maps
                            lng = "https://www.msn.com/en-xl/weather/maps/?type=" + lat + "&loc=";
                            break;
                    }
                    break;
            }
        }

        // NO_WRAP keeps the base64 text on one line so it can sit at the end of the URL. The JSON
        // is turned into bytes with the platform default charset.
        return lng + Base64.encodeToString(jsonSettings.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Layers reported by the page, at most one per key when added through submitLayers; every
     * access in this class locks on the list itself.
     */
    public final ArrayList<MapLayer> layers = new ArrayList<>();

    /**
     * Saves the layer's key, clicks the matching button on the page, then re-applies the saved
     * layer so selectLayer reflects the new choice.
     */
    public final LayerSelector.OnLayerClickListener layerClickListener = new LayerSelector.OnLayerClickListener() {
        @Override
        public void onLayerClick(MapLayer layer) {
            saveLayer(layer.key);
            // layer.index is the button's position in the class-name collection at the time it was
            // reported, so the click targets the button at that same position.
            evaluateJavascript("javascript:(function(){var layerItems = document.getElementsByClassName('groupButton-DS-EntryPoint1-1');layerItems[" + layer.index + "].click();})();");
            applySavedLayer();
        }
    };

    /**
     * Types 1, 2 and 3 mean temperature, precipitation and wind, the inverse of applySavedLayer;
     * any other value does nothing.
     */
    @Override
    public void onLayerTypeSelected(int type) {
        String key = null;
        switch (type) {
            case 1: key = "temperature"; break;
            case 2: key = "precipitation"; break;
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
                // If the page has not reported that layer yet, the key is saved and the page
                // reloaded, so buildUrl puts it into the type parameter.
                saveLayer(key);
                reload();
            }
        }
    }

    /**
     * URLs containing the map library site, "data-providers" or "/weather/forecast/" return true.
     * URLs containing "loc=" return false, as does null. Any other URL is logged, sets
     * urlOverridden and triggers a reload, which rebuilds the URL from the generic regional page,
     * and returns true.
     */
    @Override
    public boolean shouldOverrideUrl(String url) {
        if(url != null) {
            if (url.contains("leafletjs.com")
                    || url.contains("data-providers")
                    || url.contains("/weather/forecast/"))
                return true;
            else if(url.contains("loc="))
                return false;
            else
                AppLogger.d("shouldOverrideUrlLoading:", url, "l");
            // Must be set before reload, because the reload calls buildUrl and reads this flag.
            urlOverridden = true;
            reload();
            return true;
        }
        return false;
    }

    /**
     * Called from the page script for each visible layer button, possibly more than once per layer
     * across page loads.
     */
    @Override
    public void submitLayers(int index, String title, String layerType, String bg, boolean isSelected) {
        // Locale.US keeps lowercasing independent of the device language, so keys compare against
        // the lowercase names used in getSavedLayer and onLayerTypeSelected.
        layerType = layerType.toLowerCase(Locale.US);
        // Strips the CSS wrapper from backgroundImage, e.g. url("x.png") becomes x.png.
        bg = bg.replace("url(\"", "").replace("\")", "");
        Log.d("l", "submitLayers: " + index + "." + layerType + "." + title + ", isSelected=" + isSelected);
        Log.d("l", "submitLayer:backgroundImage=" + bg);
        synchronized (layers) {
            // Any earlier entry with the same key is removed before the new one is added, so a
            // re-reported layer replaces the old one and is not duplicated.
            for(int i = 0; i < layers.size(); i++) {
                if(layers.get(i).key.equals(layerType)) {
                    layers.remove(i);
                    break;
                }
            }
            var layer = new MapLayer(index, title, layerType, bg);
            layers.add(layer);
            // The button the page marks as active becomes the saved layer and is applied at once.
            if(isSelected) {
                saveLayer(layerType);
                applySavedLayer();
            }
        }
    }

    /**
     * Orders layers by their position on the page. Indices come from a loop counter starting at
     * zero, so the subtraction stays small.
     */
    public static final class LayerOrderComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return ((MapLayer)o1).index - ((MapLayer)o2).index;
        }
    }
}
