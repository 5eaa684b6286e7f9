/*
 * Shows one layer of the Japan Meteorological Agency map page in a WebView, centered on the
 * current weather location, with a settings panel for choosing among six layers. The chosen layer
 * is kept as a string in shared preferences, so every instance and later session sees the same
 * choice. setType and setWeatherData each store their input and call updateMap, which rebuilds the
 * page URL, highlights the selected layer button and loads the page. While a page loads, the
 * WebView client swaps the refresh button for a loading indicator, and it hands every followed
 * link to another app. The fullscreen callbacks swap the fullscreen button's action and icon.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.jma;

import ac.AppLogger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewJmaMapWebWidgetsBinding;

import ee.BaseRadarMapView;

import jma.ui.JmaMapPrimaryActionListener;
import jma.ui.JmaMapSecondaryActionListener;
import jma.ui.JmaMapShowSettingsListener;
import jma.ui.JmaMapTertiaryActionListener;
import jma.ui.JmaMapTypeClickListener;
import jma.ui.NoOpClickListener;

import java.util.Locale;
import java.util.Objects;

import data.WeatherData;

import weather.forecast.storm.radar.R;

import zd.AppSettings;

/**
 * 日本气象厅地图网页视图，可切换图层
 */
public class _JmaMapWebView extends BaseRadarMapView {

    private static final String TAG = "_JmaMapWebView";

    /**
     * This is the preference key holding the selected layer; the TYPE_ strings are the values
     * stored under it.
     */
    private static final String SAVE_TYPE = "_JmaMapWebView_layer";
    private static final String TYPE_WARNING = "loadWarningData";
    private static final String TYPE_TIDE_LEVEL = "loadTideLevelData";
    private static final String TYPE_HIMAWARI = "loadHimawariData";
    private static final String TYPE_VOLCANO = "loadVolcanoData";
    private static final String TYPE_EARTHQUAKE = "loadEarthquakeData";
    private static final String TYPE_TYPHOON = "loadTyphoonData";

    private static String getSaveType() {
        // When nothing is stored yet, the typhoon layer is the default.
        return AppSettings.preferences.getString(SAVE_TYPE, TYPE_TYPHOON);
    }

    private static void setSaveType(String type) {
        // apply() writes to disk asynchronously, but the in-memory preferences change at once, so
        // the getSaveType call inside updateMap already sees the new value.
        AppSettings.preferences.edit().putString(SAVE_TYPE, type).apply();
    }

    public static final int pageTag = 0;

    public BaseViewJmaMapWebWidgetsBinding binding;
    public WeatherData weatherData;

    /**
     * The field initializer runs before the constructor body, so the constructor sees true. The
     * value is applied to the fullscreen button only outside fullscreen.
     */
    public boolean fullscreenVisible = true;

    public _JmaMapWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BaseViewJmaMapWebWidgetsBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The view starts with the button row shown and the layer panel hidden. handleBackPressed
        // returns a shown panel to this state.
        binding.baseJmaWebDivBtn.setVisibility(VISIBLE);
        binding.baseJmaWebDivSettings.setVisibility(GONE);
        binding.baseJmaWebBtnType.setOnClickListener(new JmaMapShowSettingsListener(this));
        binding.baseJmaWebBtnTypeTyphoon.baseJmaWebTypeTvType.setText("台風情報");
        binding.baseJmaWebBtnTypeWarning.baseJmaWebTypeTvType.setText("気象警報・注意報");
        binding.baseJmaWebBtnTypeHimawari.baseJmaWebTypeTvType.setText("気象衛星ひまわり");
        binding.baseJmaWebBtnTypeTide.baseJmaWebTypeTvType.setText("潮位観測情報");
        binding.baseJmaWebBtnTypeVolcano.baseJmaWebTypeTvType.setText("噴火警報・噴火速報");
        binding.baseJmaWebBtnTypeEarthquake.baseJmaWebTypeTvType.setText("地震情報");
        binding.baseJmaWebBtnTypeTyphoon.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_typhoon);
        binding.baseJmaWebBtnTypeWarning.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_warning);
        binding.baseJmaWebBtnTypeHimawari.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_himawari);
        binding.baseJmaWebBtnTypeTide.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_tide_height);
        binding.baseJmaWebBtnTypeVolcano.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_volcano);
        binding.baseJmaWebBtnTypeEarthquake.baseJmaWebTypeIvIcon.setImageResource(R.drawable._base_jma_map_earthquake);
        // One shared listener instance serves all six layer buttons.
        JmaMapTypeClickListener _btn = new JmaMapTypeClickListener(this);
        binding.baseJmaWebBtnTypeTyphoon.getRoot().setOnClickListener(_btn);
        binding.baseJmaWebBtnTypeWarning.getRoot().setOnClickListener(_btn);
        binding.baseJmaWebBtnTypeHimawari.getRoot().setOnClickListener(_btn);
        binding.baseJmaWebBtnTypeTide.getRoot().setOnClickListener(_btn);
        binding.baseJmaWebBtnTypeVolcano.getRoot().setOnClickListener(_btn);
        binding.baseJmaWebBtnTypeEarthquake.getRoot().setOnClickListener(_btn);
        binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_typhoon);
        // Setting any click listener makes the panel clickable, so taps on its empty area are
        // consumed by the panel instead of reaching the views beneath it.
        binding.baseJmaWebDivSettings.setOnClickListener(new NoOpClickListener());
        binding.baseJmaWebBtnRefresh.setOnClickListener(new JmaMapPrimaryActionListener(this));
        binding.baseJmaWebBtnRefresh.setVisibility(View.VISIBLE);
        binding.baseJmaWebBtnLoading.setVisibility(View.GONE);
        binding.baseJmaWebBtnFullscreen.setOnClickListener(new JmaMapSecondaryActionListener(this));
        binding.baseJmaWebBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen);
        binding.baseJmaWebBtnFullscreen.setVisibility(fullscreenVisible ? View.VISIBLE : View.GONE);
        binding.baseJmaWebBtnCloseSettings.setOnClickListener(new JmaMapTertiaryActionListener(this));
    }

    @Override
    public final void setupWebView(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                AppLogger.d("onPageStarted: ", url, TAG);
                binding.baseJmaWebBtnRefresh.setVisibility(View.GONE);
                binding.baseJmaWebBtnLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AppLogger.d("onPageFinished: ", url, TAG);
                binding.baseJmaWebBtnRefresh.setVisibility(View.VISIBLE);
                binding.baseJmaWebBtnLoading.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppLogger.d("_JmaMapWebView.shouldOverrideUrlLoading: ", url, TAG);
                // Any non-null URL the page navigates to is handed to an ACTION_VIEW intent, and
                // returning true keeps the WebView on its current page. If no app can take the
                // intent, the failure is only logged and the navigation is still dropped.
                if (url != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        AppLogger.d("shouldOverrideUrlLoading: no app handles ", url, TAG);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public final void releaseWebView(WebView webView) {
        // Detaching both clients drops the WebView's references to the anonymous client, which
        // holds this view and its binding.
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
    }

    @Override
    public final void onExitFullscreen() {
        // Outside fullscreen the button enters fullscreen. Taps for which
        // AppSettings.isFastClick() returns true are ignored.
        binding.baseJmaWebBtnFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppSettings.isFastClick()) {
                    return;
                }
                enterFullscreen();
            }
        });
        binding.baseJmaWebBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen);
        // The stored flag is reapplied here, because setFullscreenBtnVisible leaves the button
        // alone while in fullscreen.
        binding.baseJmaWebBtnFullscreen.setVisibility(fullscreenVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onEnterFullscreen() {
        binding.baseJmaWebBtnFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppSettings.isFastClick()) {
                    return;
                }
                exitFullscreen();
            }
        });
        binding.baseJmaWebBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen_exit);
        // In fullscreen the button is shown whatever fullscreenVisible says, so the exit action it
        // now carries stays reachable.
        binding.baseJmaWebBtnFullscreen.setVisibility(VISIBLE);
    }

    @Override
    public final void adjustPageElements() {
        // The page's ad area and header are hidden by id, then a script reshapes what remains.
        hideElementById("unitmap-adsarea");
        hideElementById("unitmap-header");
        // Each element is changed only if the lookup finds it, so a page lacking one is left as it
        // is. The content info is capped at 80% height, the info time moves to 5px from the top,
        // the map and its background move to the top edge, and each information-space element
        // moves to 35px from the top.
        executeJavascript("javascript:(function(){ console.log('resetElementsSize:');var e;e = document.getElementById('unitmap-contentsinfo');if(e){e.style.maxHeight='80%';}e = document.getElementById('unitmap-infotime');if(e){e.style.top='5px';}e = document.getElementById('unitmap');if(e){e.style.top='0px';}e = document.getElementById('unitmap-background-color');if(e){e.style.top='0px';}var ele = document.getElementsByClassName('unitmap-information-space');for (i = 0; i < ele.length; i++) {ele[i].style.top='35px';}})();");
    }

    public void setFullscreenBtnVisible(boolean visible) {
        this.fullscreenVisible = visible;
        // While in fullscreen the new value is only stored, and onExitFullscreen applies it later.
        if (!isFullscreen()) {
            binding.baseJmaWebBtnFullscreen.setVisibility(this.fullscreenVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final boolean handleBackPressed() {
        // The method returns true, consuming the back press, only when it closes an open layer
        // panel. Otherwise it returns false so the caller handles back.
        if (binding.baseJmaWebDivSettings.getVisibility() == View.VISIBLE) {
            binding.baseJmaWebDivBtn.setVisibility(VISIBLE);
            binding.baseJmaWebDivSettings.setVisibility(GONE);
            return true;
        }
        return false;
    }

    public void setType(String type) {
        // Reselecting the stored layer does nothing, which avoids reloading the same page. Passing
        // null writes null, which SharedPreferences treats as removing the key, so the typhoon
        // default applies afterwards.
        if (Objects.equals(type, getSaveType())) {
            return;
        }
        setSaveType(type);
        updateMap();
    }

    public void setWeatherData(WeatherData weatherData) {
        // Passing null while no data is set, or an object equal under WeatherData.equals, skips
        // the reload.
        if (Objects.equals(weatherData, this.weatherData)) {
            return;
        }
        this.weatherData = weatherData;
        updateMap();
    }

    public final void updateMap() {
        // Without weather data nothing is highlighted or loaded, so the map stays as it was until
        // setWeatherData supplies a location.
        if (weatherData != null) {
            // Locale.US forces a dot as the decimal separator, so latitude 35.68951 becomes
            // "35.6895"; a locale that uses commas would otherwise put a comma into the URL.
            String lat = String.format(Locale.US, "%.4f", weatherData.location.latitude);
            String lon = String.format(Locale.US, "%.4f", weatherData.location.longitude);
            // Every layer button's highlight is cleared first, so only the selected one is marked
            // afterwards.
            binding.baseJmaWebBtnTypeTyphoon.baseJmaWebTypeIvBg.setVisibility(GONE);
            binding.baseJmaWebBtnTypeWarning.baseJmaWebTypeIvBg.setVisibility(GONE);
            binding.baseJmaWebBtnTypeHimawari.baseJmaWebTypeIvBg.setVisibility(GONE);
            binding.baseJmaWebBtnTypeTide.baseJmaWebTypeIvBg.setVisibility(GONE);
            binding.baseJmaWebBtnTypeVolcano.baseJmaWebTypeIvBg.setVisibility(GONE);
            binding.baseJmaWebBtnTypeEarthquake.baseJmaWebTypeIvBg.setVisibility(GONE);
            switch (getSaveType()) {
                case TYPE_WARNING:
                    binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_warning);
                    binding.baseJmaWebBtnTypeWarning.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                    y("https://www.jma.go.jp/bosai/map.html#6/" + lat + "/" + lon + "/&elem=root&contents=warning");
                    break;
                case TYPE_HIMAWARI:
                    binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_himawari);
                    binding.baseJmaWebBtnTypeHimawari.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                    y("https://www.jma.go.jp/bosai/map.html#4/" + lat + "/" + lon + "/&elem=ir&contents=himawari");
                    break;
                // The default label sits directly above TYPE_TYPHOON with no break, so any
                // unrecognized stored value falls through to the typhoon case. For example, a
                // stored "loadFooData" loads the typhoon map and highlights the typhoon button.
                default:
                case TYPE_TYPHOON:
                    binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_typhoon);
                    binding.baseJmaWebBtnTypeTyphoon.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                    y("https://www.jma.go.jp/bosai/map.html#4/" + lat + "/" + lon + "/&elem=root&typhoon=all&contents=typhoon");
                    break;
                case TYPE_TIDE_LEVEL:
                    binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_tide_height);
                    binding.baseJmaWebBtnTypeTide.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                    y("https://www.jma.go.jp/bosai/map.html#6/" + lat + "/" + lon + "/&contents=tidelevel");
                    break;
                case TYPE_VOLCANO:
                    binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_volcano);
                    binding.baseJmaWebBtnTypeVolcano.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                    y("https://www.jma.go.jp/bosai/map.html#4/" + lat + "/" + lon + "/&contents=volcano");
                    break;
                case TYPE_EARTHQUAKE:
                    binding.baseJmaWebBtnType.setImageResource(R.drawable._base_jma_map_earthquake);
                    binding.baseJmaWebBtnTypeEarthquake.baseJmaWebTypeIvBg.setVisibility(VISIBLE);
                    y("https://www.jma.go.jp/bosai/map.html#4/" + lat + "/" + lon + "/&elem=int&contents=earthquake_map");
                    break;
            }
        }
    }

    /**
     * This only forwards to the inherited loadUrl.
     */
    private void y(String url) {
        loadUrl(url);
    }
}
