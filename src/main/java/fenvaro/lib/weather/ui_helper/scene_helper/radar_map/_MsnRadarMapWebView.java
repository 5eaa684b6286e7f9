/*
 * Shows a weather radar map web page for one location and drives that page from the app side.
 * setWeatherData turns the coordinates into a Base64 location token, and loadMapUrl builds a
 * market- and language-specific address from the default locale, the saved layer type and that
 * token. The WebViewClient redirects stray navigation and falls back to the en-us wind map on
 * main-frame errors. On every progress update the chrome client injects scripts that tidy the
 * page, flip its unit toggle and report each layer button back through submitLayers, which fills
 * the shared layers list under its lock. The selector dialog reads that list; a chosen layer is
 * saved to preferences, clicked in the page by index and reported to layerChangedListener as a
 * number.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewMsnRadarMapWidgetBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import app.radar.LayerSelector;
import app.radar.MapLayer;
import app.radar.MsnRadarClient;


import data.WeatherData;

import zd.AppSettings;

import ee.BaseRadarMapView;

import weather.forecast.storm.radar.R;

/**
 * MSN雷达地图
 */
public class _MsnRadarMapWebView extends BaseRadarMapView {
    private static final String TAG = "_MsnRadarMapWebView";
    public static final int DEFAULT_LAYER = 0;
    public BaseViewMsnRadarMapWidgetBinding binding;
    public String locationName; // 地址名（暂未使用）
    /**
     * Coordinates are stored as five-decimal strings; encodedLocation is appended after "loc=" in
     * every map address built here and stays null until setWeatherData runs.
     */
    public String latitude, longitude, encodedLocation;
    /**
     * 全屏按钮显隐
     */
    public boolean fullscreenBtnVisible = true;
    /**
     * 温度单位【可能点不到】
     */
    public boolean fahrenheitUnits = true;
    /**
     * 图层列表，在图层列表展开时显示
     */
    public final ArrayList<MapLayer> layers = new ArrayList<>();
    /**
     * 点了更换图层后，对应的图层 Type
     */
    public String currentLayerType;

    /**
     * Builds the view, inflates its layout and wires the toolbar buttons; the layer list starts
     * empty and is only filled once the page reports its buttons.
     */
    public _MsnRadarMapWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Starts from the saved preference, or "wind" when nothing is saved, so the selector has a
        // checked entry before the page has reported anything.
        currentLayerType = getSaveType();

        // attachToParent is true, so the inflated layout becomes a child of this view; every later
        // binding access depends on this running first.
        binding = BaseViewMsnRadarMapWidgetBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // isFastClick drops rapid repeat taps; onEnterFullscreen and onExitFullscreen later
        // replace this listener with an exit or enter action.
        binding.baseRadarMapBtnFullscreen.setOnClickListener(v -> { if (!AppSettings.isFastClick()) enterFullscreen(); });
        binding.baseRadarMapBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen);
        // The field initializer has already run, so fullscreenBtnVisible is still true here;
        // setFullscreenBtnVisible changes it afterwards.
        binding.baseRadarMapBtnFullscreen.setVisibility(fullscreenBtnVisible ? VISIBLE : GONE);

        binding.baseRadarMapBtnType.setOnClickListener(v -> openLayerSelector());

        // Reloads whatever address the base class reports as current, which returns the map to its
        // starting view for the location.
        binding.baseRadarMapBtnLocate.setOnClickListener(v -> loadUrl(getCurrentUrl()));
        binding.baseJmaWebBtnRefresh.setOnClickListener(v -> primaryAction());
        binding.baseRadarMapTvDebugUrl.setOnClickListener(v -> copyDebugUrl());
    }

    /**
     * Lists the layers the page reported, in page order, with the current one checked. Requires
     * the hosting activity to be an AppCompatActivity.
     */
    public final void openLayerSelector() {
        LayerSelector selector = new LayerSelector();
        // The lock is needed because submitLayers is called from the JavaScript bridge and changes
        // this same list from another thread.
        synchronized (layers) {
            // Sorting is done in place on the shared list before copying, so the dialog shows the
            // comparator's order and later submitLayers calls work on the sorted list.
            Collections.sort(layers, new MsnRadarClient.LayerOrderComparator());
            selector.layers.addAll(layers);
            // currentLayerType may come from the saved preference or from the last page report
            // flagged active, whichever was set most recently.
            selector.selectedLayerKey = currentLayerType;
            selector.layerClickListener = layerClickListener;
        }
        selector.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "_MsnRadarMapLayerDialog");
    }

    /** The debug URL line (shown only in debug mode) copies the page address when tapped. */
    public final void copyDebugUrl() {
        // Copies whatever text the debug line holds, which onPageStarted replaces with each URL
        // that starts loading.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("url", binding.baseRadarMapTvDebugUrl.getText()));
    }

    /**
     * 由现有图层类型，获取图层下标
     */
    private int getCurrentLayer() {
        // Maps the saved type string, not currentLayerType, to a number: temperature 1,
        // precipitation 2, wind 3, anything else 0. With nothing saved the default "wind" gives 3.
        // setLayer uses the same numbers in reverse.
        switch (getSaveType()) {
            case "precipitation":
                return 2;
            case "wind":
                return 3;
            case "temperature":
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Null or empty types are ignored, so the preference keeps its previous value; apply() writes
     * in the background, but later reads through the same preferences object already see the new
     * value.
     */
    private static void setSaveType(String type) {
        if (!TextUtils.isEmpty(type)) {
            AppSettings.preferences.edit().putString("_MsnMap_layer", type).apply();
        }
    }

    @Override
    public final void setupWebView(WebView webView) {
        // The callbacks below reset the error UI, keep navigation on the location map, and choose
        // between retry and failure display.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d(TAG, "onPageStarted: " + url);
                // Clears the failure text and thumbnail left by an earlier error at each new page
                // start, so they only stay up while the fallback page has failed.
                binding.baseRadarMapTvFailed.setVisibility(GONE);

                // The debug line appears only when AppSettings.debug is set, but its text is
                // always updated so copyDebugUrl has the latest address.
                binding.baseRadarMapTvDebugUrl.setVisibility(AppSettings.debug ? VISIBLE : GONE);
                binding.baseRadarMapTvDebugUrl.setText(url);

                binding.baseRadarMapIvThumb.setVisibility(GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d(TAG, "onPageFinished: " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the navigation. Links containing "leafletjs.com",
                // "data-providers" or "/weather/forecast/" are swallowed. Any other address
                // without "loc=" on the msn.cn or msn.com domain is replaced by that domain's wind
                // map for this location, e.g. a tap to an msn.com page with no "loc=" loads the
                // en-us wind map. Anything else goes to the default handling.
                Log.d(TAG, "_MsnRadarMapWebView.shouldOverrideUrlLoading: " + url);
                if (null != url) {
                    if (url.contains("leafletjs.com") ||
                            url.contains("data-providers") ||
                            url.contains("/weather/forecast/")) {
                        return true;
                    } else if (!url.contains("loc=")) { // 不是需要访问的网址，重定向到正确的网址
                        if (url.contains("msn.cn")) {
                            loadUrl("https://www.msn.cn/zh-cn/weather/maps/wind/in-undefined?loc=" + encodedLocation);
                            return true;
                        } else if (url.contains("msn.com")) {
                            loadUrl("https://www.msn.com/en-us/weather/maps/wind/in-undefined?loc=" + encodedLocation);
                            return true;
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Uses the base class's current address rather than the failing request's URL, and
                // does nothing when that address is empty.
                String url = getCurrentUrl();
                if (TextUtils.isEmpty(url)) return;
                Log.d(TAG, "onReceivedError: request.getUrl()=" + request.getUrl());
                Log.d(TAG, "onReceivedError: getCurrentUrl()=" + url);
                // Only main-frame failures act; failed sub-resources such as images or scripts are
                // just logged.
                if (request.isForMainFrame()) {
                    // 主页面加载不成功
                    if (Objects.equals(url, "https://www.msn.com/en-us/weather/maps/wind/in-undefined?loc=" + encodedLocation)) {
                        binding.baseRadarMapTvFailed.setVisibility(VISIBLE);

                        binding.baseRadarMapIvThumb.setVisibility(VISIBLE);
                        if (AppSettings.debug) {
                            binding.baseRadarMapTvDebugUrl.setVisibility(VISIBLE);
                            binding.baseRadarMapTvDebugUrl.setText(url);
                        }
                        Log.d(TAG, "onReceivedError: show failed.");
                    } else { // 其他error地址的情况，加载美国地址
                        loadUrl("https://www.msn.com/en-us/weather/maps/wind/in-undefined?loc=" + encodedLocation);
                        Log.d(TAG, "onReceivedError: load default url.");
                    }
                }
            }
        });
        // The chrome client runs the injected scripts, because page elements appear progressively
        // while loading.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Each progress callback runs the whole sequence below: the refresh/loading
                // indicator swap, the page-cleanup scripts, the unit switch and finally the
                // layer-report script, which reads each layer button's data-t object's n field,
                // its label and its background and calls window.android.submitLayers once per
                // button. So the layers list is refreshed many times during one load.
                if (newProgress == 100) {
                    binding.baseJmaWebBtnRefresh.setVisibility(VISIBLE);
                    binding.baseJmaWebBtnLoading.setVisibility(GONE);
                } else {
                    binding.baseJmaWebBtnRefresh.setVisibility(GONE);
                    binding.baseJmaWebBtnLoading.setVisibility(VISIBLE);
                }

                // 同意隐私
                executeJavascript("javascript:(function(){ document.getElementById('onetrust-accept-btn-handler').click();})();"); // 同意隐私
                // Every script looks up elements by fixed id or class name; when one is not on the
                // page yet, indexing [0] yields undefined and that script alone throws inside the
                // page, since each runs as its own call.
                executeJavascript("javascript:(function(){ document.getElementsByClassName('timelineMain-DS-EntryPoint1-1')[0].style.display='none';})();"); // 时间轴
                executeJavascript("javascript:(function(){ document.getElementsByClassName('buttonsContainer-DS-EntryPoint1-1')[0].style.visibility='hidden';})();"); // 保存，分享等
                // This line and the next hold the same change for two class-name suffixes;
                // whichever suffix is absent simply fails in its own call.
                executeJavascript("javascript:(function(){ document.getElementsByClassName('content-DS-EntryPoint1-1')[0].style.marginTop ='0px';document.getElementsByClassName('weatherCarouselFixedContainer-DS-EntryPoint1-1')[0].style.visibility ='hidden';})();");
                executeJavascript("javascript:(function(){ document.getElementsByClassName('content-E1_1')[0].style.marginTop ='0px';document.getElementsByClassName('weatherCarouselFixedContainer-E1_1')[0].style.visibility ='hidden';})();");
                // Hides the timeline's "now" item, scanning child divs from the third onward, and
                // only when exactly one timeline container exists.
                executeJavascript("javascript:(function(){ var el = document.getElementsByClassName('timelineContent-DS-EntryPoint1-2');var count = el.length;if(count==1){var children = el[0].getElementsByTagName('div');var childCount = children.length;for(let i = 2;i < childCount;i++){if(children[i].className == 'timelineNowItem-DS-EntryPoint1-2'){children[i].style.display = 'none';}}}})();"); // 隐藏预报时间

                // 根据当前图层对应的单位设置，切换网页中的温度单位按钮
                boolean fahrenheit;
                // The unit choice is derived from the path segment of the page's current URL.
                // Temperature and dewpoint maps use isMetric(); wind and hurricane maps use
                // getUnitType() != 1; visibility, pressure, precipitation and winterstorm maps set
                // true; any other path keeps fahrenheitUnits, so no click follows.
                final WebView webView = getWebView();
                if (null != webView) {
                    final String url = webView.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        if (url.contains("/temperature/") || url.contains("/dewpoint/")) {
                            fahrenheit = AppSettings.weatherConfig.isMetric(); // 温度，露点
                        } else if (url.contains("/wind/") || url.contains("/hurricane/")) {
                            fahrenheit = AppSettings.weatherConfig.getUnitType() != 1; // 飓风、风
                        } else if (url.contains("/visibility/")) {
                            AppSettings.weatherConfig.getVisibilityUnit(); // 能见度
                            fahrenheit = true;
                        } else if (url.contains("/pressure/")) {
                            AppSettings.weatherConfig.getPressureUnit(); // 气压
                            fahrenheit = true;
                        } else if (url.contains("/precipitation/") || url.contains("/winterstorm/")) {
                            AppSettings.weatherConfig.getPrecipitationUnit(); // 降水
                            fahrenheit = true;
                        } else {
                            fahrenheit = fahrenheitUnits;
                        }
                        // The toggle is clicked only when the wanted state differs from the last
                        // one recorded, so repeated progress updates do not keep clicking it.
                        // fahrenheitUnits starts true; on a temperature map with isMetric() false,
                        // the value false differs, so button 0 is clicked and false is stored. A
                        // true value clicks button 1.
                        if (fahrenheit != fahrenheitUnits) {
                            fahrenheitUnits = fahrenheit;
                            executeJavascript(fahrenheit ?
                                    "javascript:(function(){ var el = document.getElementsByClassName('unitSwitchContainer-DS-EntryPoint1-1 unitSwitchContainer_mobile-DS-EntryPoint1-1')[0];var cBtn = el.getElementsByTagName('button')[1];cBtn.click();})();" :
                                    "javascript:(function(){ var el = document.getElementsByClassName('unitSwitchContainer-DS-EntryPoint1-1 unitSwitchContainer_mobile-DS-EntryPoint1-1')[0];var fBtn = el.getElementsByTagName('button')[0];fBtn.click();})();");
                        }
                    }
                }

                // 动态获得属性选择
                executeJavascript("javascript:(function(){ var layerItems = document.getElementsByClassName('groupButton-DS-EntryPoint1-1');" +
                        "for (let index = 0; index < layerItems.length; index++) {" +
                        "    var layerItem = layerItems[index];" +
                        "    var dataT = layerItem.getAttribute('data-t');" +
                        "    var layerType = eval('('+dataT+')').n;" +
                        "    var layerName = layerItem.nextSibling.textContent;" +
                        "    var bg = layerItem.style.backgroundImage;" +
                        "    var selected = layerItem.classList.contains('active');" +
                        "    window.android.submitLayers(index, layerName, layerType, bg, selected);" +
                        "}})();");
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // Network images stay enabled and mixed content is always allowed, so the page can load
        // its tiles and http resources inside an https page.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Exposes this view to the page as window.android; only methods annotated
        // @JavascriptInterface, here submitLayers, are callable from the page.
        webView.addJavascriptInterface(this, "android");
    }

    @Override
    public final void releaseWebView(WebView webView) {
        // Removes the same bridge name registered in setupWebView, so the page can no longer call
        // into this view.
        webView.removeJavascriptInterface("android");
    }

    @Override
    public final void onExitFullscreen() {
        // Back in normal mode the button enters fullscreen again, takes the enter icon and follows
        // fullscreenBtnVisible.
        binding.baseRadarMapBtnFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppSettings.isFastClick()) return;
                enterFullscreen();
            }
        });
        binding.baseRadarMapBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen);
        binding.baseRadarMapBtnFullscreen.setVisibility(fullscreenBtnVisible ? VISIBLE : GONE);
    }

    @Override
    public final void onEnterFullscreen() {
        // In fullscreen the button always shows, whatever fullscreenBtnVisible says, so the user
        // can always leave fullscreen.
        binding.baseRadarMapBtnFullscreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppSettings.isFastClick()) return;
                exitFullscreen();
            }
        });
        binding.baseRadarMapBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen_exit);
        binding.baseRadarMapBtnFullscreen.setVisibility(VISIBLE);
    }

    @Override
    public final boolean isSingleLayerMode() {
        // Always false: this map offers a choice of layers through the selector.
        return false;
    }

    public void setFullscreenBtnVisible(boolean fullscreenBtnVisible) {
        this.fullscreenBtnVisible = fullscreenBtnVisible;
        // While fullscreen only the flag is stored; onExitFullscreen applies it when fullscreen
        // ends.
        if (!isFullscreen())
            binding.baseRadarMapBtnFullscreen.setVisibility(fullscreenBtnVisible ? VISIBLE : GONE);
    }

    /**
     * 图层列表点击图层
     */
    public final LayerSelector.OnLayerClickListener layerClickListener = new LayerSelector.OnLayerClickListener() {
        @Override
        public void onLayerClick(MapLayer layer) {
            // Handles a pick from the selector, or a setLayer call for a reported layer.
            // layer.index is the button's position in the page's list at report time, and the
            // click switches the layer inside the page without building a new address. The
            // listener then gets the number for the saved type, e.g. key "precipitation" gives 2.
            Log.d(TAG, "onLayerClick: " + layer.key);
            // currentLayerType is assigned before saving; an empty key still becomes
            // currentLayerType even though setSaveType ignores it.
            saveLayerType(currentLayerType = layer.key);

            executeJavascript("javascript:(function(){" +
                    "var layerItems = document.getElementsByClassName('groupButton-DS-EntryPoint1-1');" +
                    "layerItems[" + layer.index + "].click();" +
                    "})();");

            // 通知图层变化
            if (null != layerChangedListener) {
                // currentLayerOf reads the preference just written above, so the reported number
                // matches the clicked key whenever that key is non-empty.
                layerChangedListener.onLayerChanged(currentLayerOf(_MsnRadarMapWebView.this));
            }
        }
    };

    /**
     * 传入位置信息，依照“图层选择”，更换MSN地址
     */
    public void setWeatherData(WeatherData weatherData) {
        // A null argument is ignored: the fields keep their values and nothing reloads.
        if (null == weatherData) return;
        locationName = weatherData.location.name;
        // Locale.US forces a dot as decimal separator, so 31.2 becomes "31.20000" even under a
        // locale that writes "31,20000".
        latitude = String.format(Locale.US, "%.5f", weatherData.location.latitude);
        longitude = String.format(Locale.US, "%.5f", weatherData.location.longitude);
        // Builds {"x":"<longitude>","y":"<latitude>"}, with longitude as x and latitude as y, and
        // Base64-encodes it; NO_WRAP keeps line breaks out of the URL. With longitude 121.47 and
        // latitude 31.23 the JSON is {"x":"121.47000","y":"31.23000"}.
        encodedLocation = Base64.encodeToString(("{\"x\":\"" + longitude + "\",\"y\":\"" + latitude + "\"}").getBytes(), Base64.NO_WRAP);

        loadMapUrl();
    }

    /**
     * 根据语言翻译地址中的图层名，如 wind -> viento
     */
    public final String getLocalizedLayerName(String language, String origin) {
        // Only "wind" has translations. Any other pairing returns the type unchanged, e.g. ("fr",
        // "temperature") gives "temperature". language must not be null.
        if (language.equals("en")) return origin;
        // language and type are joined into one key so a single switch covers both, and shared
        // translations use fall-through, e.g. "it-wind" and "pt-wind" both give "vento", "nb-wind"
        // gives "vind".
        switch (language + "-" + origin) {
            // wind
            case "es-wind":
                return "viento";
            case "fr-wind":
                return "vent";
            case "it-wind":
            case "pt-wind":
                return "vento";
            case "tr-wind":
                return "ruzgar";
            case "pl-wind":
                return "wiatr";
            case "nb-wind":
            case "da-wind":
            case "sv-wind":
                return "vind";
            case "cs-wind":
                return "vitr";
            case "fi-wind":
                return "tuuli";
            case "id-wind":
                return "angin";
        }
        return origin;
    }

    /**
     * 地图语言根据市场变化
     */
    public final void loadMapUrl() {
        // Reads the saved type and the default locale on every call, so a layer or locale change
        // takes effect the next time this runs.
        StringBuilder url = new StringBuilder();
        String type = getSaveType();
        String s;
        String language = Locale.getDefault().getLanguage();
        String market = Locale.getDefault().getCountry();

        // The country picks the site path; in US, BE, CA, CH, AE and IN the language then chooses
        // between variants. Example: locale es_MX with saved "wind" gives the es-mx
        // el-tiempo/mapas path with "viento" as its layer segment.
        switch (market) {
            case "US":
                // https://www.msn.com/en-us/weather/maps
                // https://www.msn.com/es-us/el-tiempo/mapas
                s = "es".equals(language) ?
                        "https://www.msn.com/es-us/el-tiempo/mapas/" + getLocalizedLayerName("es", type) + "/in-undefined?loc=" :
                        "https://www.msn.com/en-us/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=";
                break;
            case "CN":
                // https://www.msn.cn/zh-cn/weather/maps
                s = "https://www.msn.cn/zh-cn/weather/maps/" + getLocalizedLayerName("zh", type) + "/in-undefined?loc=";
                break;
            case "TW":
                // https://www.msn.com/zh-tw/weather/maps
                s = "https://www.msn.com/zh-tw/weather/maps/" + getLocalizedLayerName("zh", type) + "/in-undefined?loc=";
                break;
            case "HK":
                // https://www.msn.com/zh-hk/weather/maps
                s = "https://www.msn.com/zh-hk/weather/maps/" + getLocalizedLayerName("zh", type) + "/in-undefined?loc=";
                break;
            case "PH":
                // https://www.msn.com/en-ph/weather/maps
                s = "https://www.msn.com/en-ph/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=";
                break;
            case "MX":
                // https://www.msn.com/es-mx/el-tiempo/mapas
                s = "https://www.msn.com/es-mx/el-tiempo/mapas/" + getLocalizedLayerName("es", type) + "/in-undefined?loc=";
                break;
            case "NZ":
                // https://www.msn.com/en-nz/weather/maps
                s = "https://www.msn.com/en-nz/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=";
                break;
            case "AU":
                // https://www.msn.com/en-au/weather/maps
                s = "https://www.msn.com/en-au/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=";
                break;
            case "MY":
                // https://www.msn.com/en-my/weather/maps
                s = "https://www.msn.com/en-my/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=";
                break;
            case "SG":
                // https://www.msn.com/en-sg/weather/maps
                s = "https://www.msn.com/en-sg/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=";
                break;
            case "ID":
                // https://www.msn.com/id-id/cuaca/peta
                s = "https://www.msn.com/id-id/cuaca/peta/" + getLocalizedLayerName("id", type) + "/in-undefined?loc=";
                break;
            case "GB":
                // https://www.msn.com/en-gb/weather/maps
                s = "https://www.msn.com/en-gb/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=";
                break;
            // Any language other than French goes to the Dutch path.
            case "BE":
                // https://www.msn.com/fr-be/meteo/cartes
                // 法文优先，否则荷兰文
                s = "fr".equals(language) ?
                        "https://www.msn.com/fr-be/meteo/cartes/" + getLocalizedLayerName("fr", type) + "/in-undefined?loc=" :
                        "https://www.msn.com/nl-be/weer/kaarten/" + getLocalizedLayerName("nl", type) + "/in-undefined?loc=";
                break;
            case "FR":
                // https://www.msn.com/fr-fr/meteo/cartes
                s = "https://www.msn.com/fr-fr/meteo/cartes/" + getLocalizedLayerName("fr", type) + "/in-undefined?loc=";
                break;
            case "NL":
                // https://www.msn.com/nl-nl/weer/kaarten
                s = "https://www.msn.com/nl-nl/weer/kaarten/" + getLocalizedLayerName("nl", type) + "/in-undefined?loc=";
                break;
            case "IT":
                // https://www.msn.com/it-it/meteo/mappe
                s = "https://www.msn.com/it-it/meteo/mappe/" + getLocalizedLayerName("it", type) + "/in-undefined?loc=";
                break;
            case "GR":
                // https://www.msn.com/el-gr/weather/maps
                s = "https://www.msn.com/el-gr/weather/maps/" + getLocalizedLayerName("el", type) + "/in-undefined?loc=";
                break;
            case "BR":
                // https://www.msn.com/pt-br/clima/mapas
                s = "https://www.msn.com/pt-br/clima/mapas/" + getLocalizedLayerName("pt", type) + "/in-undefined?loc=";
                break;
            case "CA":
                // https://www.msn.com/fr-ca/meteo/cartes
                // https://www.msn.com/en-ca/weather/maps
                s = "fr".equals(language) ?
                        "https://www.msn.com/fr-ca/meteo/cartes/" + getLocalizedLayerName("fr", type) + "/in-undefined?loc=" :
                        "https://www.msn.com/en-ca/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=";
                break;
            case "DK":
                // https://www.msn.com/da-dk/vejr/kort
                s = "https://www.msn.com/da-dk/vejr/kort/" + getLocalizedLayerName("da", type) + "/in-undefined?loc=";
                break;
            case "NO":
                // https://www.msn.com/nb-no/weather/kart
                s = "https://www.msn.com/nb-no/weather/kart/" + getLocalizedLayerName("nb", type) + "/in-undefined?loc=";
                break;
            case "SE":
                // https://www.msn.com/sv-se/vader/vaderkartor
                s = "https://www.msn.com/sv-se/vader/vaderkartor/" + getLocalizedLayerName("sv", type) + "/in-undefined?loc=";
                break;
            // All India variants pass "en", so the layer name stays untranslated; languages not
            // listed go to the hi-in path.
            case "IN":
                // https://www.msn.com/en-in/weather/maps
                switch (language) {
                    case "te":
                        s = "https://www.msn.com/te-in/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=";
                        break;
                    case "mr":
                        s = "https://www.msn.com/mr-in/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=";
                        break;
                    case "bn":
                        s = "https://www.msn.com/bn-in/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=";
                        break;
                    case "en":
                        s = "https://www.msn.com/en-in/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=";
                        break;
                    default:
                        s = "https://www.msn.com/hi-in/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=";
                        break;
                }
                break;
            case "FI":
                // https://www.msn.com/fi-fi/saa/kartat
                s = "https://www.msn.com/fi-fi/saa/kartat/" + getLocalizedLayerName("fi", type) + "/in-undefined?loc=";
                break;
            case "ES":
                // https://www.msn.com/es-es/eltiempo/mapas
                s = "https://www.msn.com/es-es/eltiempo/mapas/" + getLocalizedLayerName("es", type) + "/in-undefined?loc=";
                break;
            case "CH":
                // https://www.msn.com/fr-ch/meteo/cartes
                // https://www.msn.com/de-ch/wetter/karten
                s = "fr".equals(language) ?
                        "https://www.msn.com/fr-ch/meteo/cartes/" + getLocalizedLayerName("fr", type) + "/in-undefined?loc=" :
                        "https://www.msn.com/de-ch/wetter/karten/" + getLocalizedLayerName("de", type) + "/in-undefined?loc=";
                break;
            case "PT":
                // https://www.msn.com/pt-pt/meteorologia/mapas
                s = "https://www.msn.com/pt-pt/meteorologia/mapas/" + getLocalizedLayerName("pt", type) + "/in-undefined?loc=";
                break;
            case "IE":
                // https://www.msn.com/en-ie/weather/maps
                s = "https://www.msn.com/en-ie/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=";
                break;
            case "PL":
                // https://www.msn.com/pl-pl/pogoda/mapy-pogody
                s = "https://www.msn.com/pl-pl/pogoda/mapy-pogody/" + getLocalizedLayerName("pl", type) + "/in-undefined?loc=";
                break;
            case "AT":
                // https://www.msn.com/de-at/wetter/karten
                s = "https://www.msn.com/de-at/wetter/karten/" + getLocalizedLayerName("de", type) + "/in-undefined?loc=";
                break;
            case "DE":
                // https://www.msn.com/de-de/wetter/karten
                s = "https://www.msn.com/de-de/wetter/karten/" + getLocalizedLayerName("de", type) + "/in-undefined?loc=";
                break;
            case "CZ":
                // https://www.msn.com/cs-cz/pocasi/mapy
                s = "https://www.msn.com/cs-cz/pocasi/mapy/" + getLocalizedLayerName("cs", type) + "/in-undefined?loc=";
                break;
            case "VN":
                // https://www.msn.com/vi-vn/weather/maps
                s = "https://www.msn.com/vi-vn/weather/maps/" + getLocalizedLayerName("vi", type) + "/in-undefined?loc=";
                break;
            case "TR":
                // https://www.msn.com/tr-tr/havadurumu/haritalar
                s = "https://www.msn.com/tr-tr/havadurumu/haritalar/" + getLocalizedLayerName("tr", type) + "/in-undefined?loc=";
                break;
            // Any language other than English goes to the Arabic path.
            case "AE":
                // https://www.msn.com/en-ae/weather/maps
                // https://www.msn.com/ar-ae/weather/maps
                s = "en".equals(language) ?
                        "https://www.msn.com/en-ae/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=" :
                        "https://www.msn.com/ar-ae/weather/maps/" + getLocalizedLayerName("ar", type) + "/in-undefined?loc=";
                break;
            case "KR":
                // https://www.msn.com/ko-kr/weather/maps
                s = "https://www.msn.com/ko-kr/weather/maps/" + getLocalizedLayerName("ko", type) + "/in-undefined?loc=";
                break;
            case "VE":
                // https://www.msn.com/es-ve/el-tiempo/mapas
                s = "https://www.msn.com/es-ve/el-tiempo/mapas/" + getLocalizedLayerName("es", type) + "/in-undefined?loc=";
                break;
            case "JP":
                // https://www.msn.com/ja-jp/weather/maps
                s = "https://www.msn.com/ja-jp/weather/maps/" + getLocalizedLayerName("ja", type) + "/in-undefined?loc=";
                break;
            case "AR":
                // https://www.msn.com/es-ar/el-tiempo/mapas
                s = "https://www.msn.com/es-ar/el-tiempo/mapas/" + getLocalizedLayerName("es", type) + "/in-undefined?loc=";
                break;
            case "HU":
                // https://www.msn.com/hu-hu/idojaras/maps
                s = "https://www.msn.com/hu-hu/idojaras/maps/" + getLocalizedLayerName("hu", type) + "/in-undefined?loc=";
                break;
            case "TH":
                // https://www.msn.com/th-th/weather/maps
                s = "https://www.msn.com/th-th/weather/maps/" + getLocalizedLayerName("th", type) + "/in-undefined?loc=";
                break;
            case "CO":
                // https://www.msn.com/es-co/el-tiempo/mapas
                s = "https://www.msn.com/es-co/el-tiempo/mapas/" + getLocalizedLayerName("es", type) + "/in-undefined?loc=";
                break;
            case "RU":
                // https://www.msn.com/ru-xl/weather/maps
                s = "https://www.msn.com/ru-xl/weather/maps/" + getLocalizedLayerName("ru", type) + "/in-undefined?loc=";
                break;
            case "ZA":
                // https://www.msn.com/en-za/weather/maps
                s = "https://www.msn.com/en-za/weather/maps/" + getLocalizedLayerName("en", type) + "/in-undefined?loc=";
                break;
            case "CL":
                // https://www.msn.com/es-cl/el-tiempo/mapas
                s = "https://www.msn.com/es-cl/el-tiempo/mapas/" + getLocalizedLayerName("es", type) + "/in-undefined?loc=";
                break;
            case "SA":
                // https://www.msn.com/ar-sa/weather/maps
                s = "https://www.msn.com/ar-sa/weather/maps/" + getLocalizedLayerName("ar", type) + "/in-undefined?loc=";
                break;
            case "IL":
                // https://www.msn.com/he-il/weather/maps
                s = "https://www.msn.com/he-il/weather/maps/" + getLocalizedLayerName("ru", type) + "/in-undefined?loc=";
                break;
            case "PE":
                // https://www.msn.com/es-pe/el-tiempo/mapas
                s = "https://www.msn.com/es-pe/el-tiempo/mapas/" + getLocalizedLayerName("es", type) + "/in-undefined?loc=";
                break;
            // Countries without a case are logged, then only es, fr and ru get a localized path;
            // every other language gets the fixed en-us wind map, ignoring the saved type.
            default:
                Log.d(TAG, "_MsnRadarMapWebView._market: unsupported market:" + market);
                switch (language) {
                    case "es":
                        // https://www.msn.com/es-xl/el-tiempo/mapas
                        s = "https://www.msn.com/es-xl/el-tiempo/mapas/" + getLocalizedLayerName("es", type) + "/in-undefined?loc=";
                        break;
                    case "fr":
                        // https://www.msn.com/fr-xl/meteo/cartes
                        s = "https://www.msn.com/fr-xl/meteo/cartes/" + getLocalizedLayerName("fr", type) + "/in-undefined?loc=";
                        break;
                    case "ru":
                        // https://www.msn.com/ru-xl/weather/maps
                        s = "https://www.msn.com/ru-xl/weather/maps/" + getLocalizedLayerName("ru", type) + "/in-undefined?loc=";
                        break;
                    default:
                        // https://www.msn.com/en-us/weather/maps/wind/in-undefined?loc=
                        s = "https://www.msn.com/en-us/weather/maps/wind/in-undefined?loc=";
                        break;
                }
                break;
        }
        // Before setWeatherData has run, encodedLocation is null and StringBuilder appends the
        // text "null".
        url.append(s).append(encodedLocation);

        // 相同地址不加载
        if ((url.toString()).equals(getCurrentUrl())) {
            onUrlUnchanged();
        } else {
            loadUrl(url.toString());
            // 通知当前图层下标
            if (null != layerChangedListener) {
                // The number comes from the saved type, e.g. "temperature" gives 1, or 0 for a
                // type outside the three mapped ones.
                layerChangedListener.onLayerChanged(getCurrentLayer());
            }
        }
        Log.d(TAG, "_MsnRadarMapWebView.url=: " + url.toString());
    }

    /**
     * Called by the injected layer-report script through the bridge, on a bridge thread rather
     * than the UI thread, which is why the list is only touched under its lock.
     */
    @JavascriptInterface
    public void submitLayers(final int index, final String name, String type, String nextSibling, boolean isSelected) {
        // Lowercasing with Locale.US avoids locale-specific case rules, so keys match the
        // lowercase types used in setLayer and the preference.
        type = type.toLowerCase(Locale.US);
        // The parameter carries the button's CSS background-image value; stripping the url(" and
        // ") wrappers leaves the bare address, e.g. url("X") becomes X.
        final String backgroundImage = nextSibling.replace("url(\"", "").replace("\")", "");
        Log.d(TAG, "submitLayers: " + index + "." + type + "." + name + ", isSelected=" + isSelected);
        Log.d(TAG, "backgroundImage=" + nextSibling);

        synchronized (layers) {
            // 刷新
            for (int i = 0; i < layers.size(); i++) {
                // Repeated reports replace the entry with the same key instead of adding a
                // duplicate; a replaced layer moves to the end until the next sort in
                // openLayerSelector.
                if (layers.get(i).key.equals(type)) {
                    layers.remove(i);
                    // Stops after the first match, so the index shift caused by remove never skips
                    // an element.
                    break;
                }
            }
            layers.add(new MapLayer(index, name, type, backgroundImage));
            if (isSelected) {
                // The page's active button updates currentLayerType only in memory; the preference
                // is not written here.
                currentLayerType = type;
            }
        }
    }

    /**
     * 由数字转为图层类型
     */
    public void setLayer(int layer) {
        // Accepts 1 temperature, 2 precipitation and 3 wind, the reverse of getCurrentLayer; any
        // other number, including 0, does nothing.
        String layerType;
        switch (layer) {
            case 2:
                layerType = "precipitation";
                break;
            case 3:
                layerType = "wind";
                break;
            case 1:
                layerType = "temperature";
                break;
            default:
                layerType = null;
        }
        if (null != layerType) {
            MapLayer l = null;
            // The lookup runs under the lock, but the click below happens after it is released, so
            // onLayerClick never runs while holding it.
            synchronized (layers) {
                for (MapLayer item : layers) {
                    if (item.key.equals(layerType)) {
                        l = item;
                        break;
                    }
                }
            }
            if (null != l) {
                // A reported layer goes through the same path as a selector pick: save, click in
                // the page, notify.
                layerClickListener.onLayerClick(l);
            } else { // 图层列表中没有该图层时，保存图层类型并重新加载地址
                // Without a reported button the type is saved and a new address built. setLayer(2)
                // before any report saves "precipitation" and, under en_US, loads the en-us
                // precipitation map, reloading only if that address differs from the current one.
                setSaveType(layerType);
                loadMapUrl();
            }
        }
    }

    /**
     * Public wrapper with the same rule as setSaveType: null or empty types are ignored.
     */
    public static void saveLayerType(String layerType) {
        setSaveType(layerType);
    }

    /**
     * Reads the shared preference rather than per-view state, so every instance returns the same
     * number.
     */
    public static int currentLayerOf(_MsnRadarMapWebView view) {
        return view.getCurrentLayer();
    }

    /**
     * Does nothing; the bridge is removed in releaseWebView instead.
     */
    @Override
    public final void onReleased() {
    }

    /**
     * One static preference key is shared by every instance; "wind" is returned when nothing is
     * saved.
     */
    private static String getSaveType() {
        return AppSettings.preferences.getString("_MsnMap_layer", "wind");
    }

    /**
     * May be null, in which case onLayerClick and loadMapUrl notify no one.
     */
    public LayerChangedListener layerChangedListener;

    /**
     * Holds a single listener; a new one replaces the previous.
     */
    public void setOnLayerChangedListener(LayerChangedListener listener) {
        layerChangedListener = listener;
    }

    public interface LayerChangedListener {

        /**
         * Receives the numbers used by getCurrentLayer: 0 to 3.
         */
        void onLayerChanged(int layer);
    }
}
