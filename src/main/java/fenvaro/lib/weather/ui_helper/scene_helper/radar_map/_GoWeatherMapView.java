/*
 * Shows a radar map web page for one location inside a card, with native overlay buttons drawn
 * over it. initWebView must run before anything loads. After that, setLocation stores the
 * coordinates and loadRadarPage builds the URL from the layer saved in preferences. When the page
 * finishes, injected scripts hide the page's own controls, push unit settings and probe for the
 * map element. The page answers through the "android" JavaScript interface, while a one-second
 * failure task and a 15-second reload task cover a missing answer. loadState is the shared state
 * that updateLoadingState turns into overlay visibility.
 */
package fenvaro.lib.weather.ui_helper.scene_helper.radar_map;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import fenvaro.lib.weather.ui_helper.databinding.BaseViewGoWeatherMapWidgetsBinding;

import java.util.Locale;

import weather.forecast.storm.radar.R;
import zd.AppSettings;

public class _GoWeatherMapView extends ConstraintLayout {
    /**
     * With loadState 0, updateLoadingState hides every overlay; releaseWebView returns to this
     * value.
     */
    public static final int IDLE_STATE = 0;
    /**
     * setLocation formats the coordinates to five decimals, and they are reused in the URL and the
     * locate toast. A null or empty locationName blocks every load.
     */
    public String locationName, latitudeText, longitudeText;
    public GoWeatherMapWebView webView;
    /**
     * While fullscreenParent is non-null, setFullscreenFunction and setFullscreenVisible only
     * record their values. exitFullscreen reinserts this view into that parent at fullscreenIndex
     * with fullscreenLayoutParams, then applies the recorded values.
     */
    public ViewGroup fullscreenParent;
    public int fullscreenIndex;
    public ViewGroup.LayoutParams fullscreenLayoutParams;
    public View.OnClickListener fullscreenListener;
    public boolean fullscreenVisible = true;
    /**
     * Last layer pushed to the page; refreshLayerButtons does nothing while the saved layer still
     * equals it.
     */
    public String lastLayer;
    /**
     * Set by each loadRadarPage call. The first onPageFinished after it consumes the flag to start
     * the probe, and onReceivedError only probes while the flag is false.
     */
    public boolean pendingPageCheck = false;
    /**
     * Posted 15 seconds after each load, so a load that never finishes is retried.
     */
    public final Runnable reloadTask = _GoWeatherMapView.this::loadRadarPage;
    /**
     * Always run through post, so the overlays change on the UI thread even when triggered from a
     * JavaScript callback.
     */
    public final Runnable pageSucceedTask = () -> {
        loadState = 3;
        updateLoadingState();
    };
    /**
     * Shows the failure overlay and swaps the page for about:blank, which onPageFinished ignores,
     * so no scripts or second probe run on it.
     */
    public final Runnable pageFailTask = () -> {
        loadState = 2;
        updateLoadingState();
        if (null != webView) {
            webView.loadUrl("about:blank");
        }
    };

    public BaseViewGoWeatherMapWidgetsBinding binding;
    public ValueAnimator spinnerAnimator;
    /**
     * 0 idle, 1 loading (set by loadRadarPage), 2 after pageFailTask, 3 after pageSucceedTask.
     */
    public int loadState = 0;
    /**
     * Only takes effect in loadState 3, where it chooses the layer panel over the map buttons.
     */
    public boolean settingsVisible = false;

    public _GoWeatherMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BaseViewGoWeatherMapWidgetsBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // loadState starts at 0, so every overlay starts hidden until a load begins.
        updateLoadingState();
        binding.baseRadarMapBtnLocate.setOnClickListener(v -> loadRadarPage());
        binding.baseRadarMapBtnLocate.setOnLongClickListener(v -> showLocation());
        binding.baseRadarMapBtnRefresh.setOnClickListener(v -> loadRadarPage());
        // The zoom buttons call the page's own zoom functions through javascript: URLs rather than
        // reloading.
        binding.baseRadarMapBtnZoomIn.setOnClickListener(v -> webView.loadUrl("javascript:zoom_in();"));
        binding.baseRadarMapBtnZoomOut.setOnClickListener(v -> webView.loadUrl("javascript:zoom_out();"));

        binding.baseRadarMapBtnTypeTemp.baseRadarMapTypeIvIcon.setImageResource(R.drawable._base_radar_type_temp);
        binding.baseRadarMapBtnTypeWind.baseRadarMapTypeIvIcon.setImageResource(R.drawable._base_radar_type_wind);
        binding.baseRadarMapBtnTypeRain.baseRadarMapTypeIvIcon.setImageResource(R.drawable._base_radar_type_rain);
        binding.baseRadarMapBtnTypeSnow.baseRadarMapTypeIvIcon.setImageResource(R.drawable._base_radar_type_snow);
        binding.baseRadarMapBtnTypeHum.baseRadarMapTypeIvIcon.setImageResource(R.drawable._base_radar_type_hum);
        binding.baseRadarMapBtnTypeCloud.baseRadarMapTypeIvIcon.setImageResource(R.drawable._base_radar_type_clouds);
        binding.baseRadarMapBtnTypePressure.baseRadarMapTypeIvIcon.setImageResource(R.drawable._base_radar_type_pressure);

        binding.baseRadarMapBtnTypeTemp.baseRadarMapTypeTvType.setText(R.string.Accu_Temperature);
        binding.baseRadarMapBtnTypeWind.baseRadarMapTypeTvType.setText(R.string.Wech_wind);
        binding.baseRadarMapBtnTypeRain.baseRadarMapTypeTvType.setText(R.string.Accu_Rain);
        binding.baseRadarMapBtnTypeSnow.baseRadarMapTypeTvType.setText(R.string.Accu_Snow);
        binding.baseRadarMapBtnTypeHum.baseRadarMapTypeTvType.setText(R.string.Accu_Bullet_RelativeHumidity);
        binding.baseRadarMapBtnTypeCloud.baseRadarMapTypeTvType.setText(R.string.Accu_CloudCover);
        binding.baseRadarMapBtnTypePressure.baseRadarMapTypeTvType.setText(R.string.Accu_Pressure);

        // Each layer button saves its choice to preferences, and refreshLayerButtons then switches
        // the page layer in place without reloading.
        binding.baseRadarMapBtnTypeTemp.getRoot().setOnClickListener(v -> selectLayer(this, "temp-layout"));
        binding.baseRadarMapBtnTypeWind.getRoot().setOnClickListener(v -> selectLayer(this, "wind-layout"));
        binding.baseRadarMapBtnTypeRain.getRoot().setOnClickListener(v -> selectLayer(this, "rain-layout"));
        binding.baseRadarMapBtnTypeSnow.getRoot().setOnClickListener(v -> selectLayer(this, "snow-layout"));
        binding.baseRadarMapBtnTypeHum.getRoot().setOnClickListener(v -> selectLayer(this, "humidity-layout"));
        binding.baseRadarMapBtnTypeCloud.getRoot().setOnClickListener(v -> selectLayer(this, "clouds-layout"));
        binding.baseRadarMapBtnTypePressure.getRoot().setOnClickListener(v -> selectLayer(this, "pressure-layout"));

        binding.baseRadarMapBtnType.setOnClickListener(v -> showSettings(true));
        binding.baseRadarMapBtnCloseSettings.setOnClickListener(v -> showSettings(false));

        // Repeats 0 to 1 every 1500 ms, mapped to 0 to 360 degrees of rotation; for example, 750
        // ms in gives 0.5, which is 180 degrees.
        spinnerAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        spinnerAnimator.setInterpolator(new LinearInterpolator());
        spinnerAnimator.setDuration(1500);
        spinnerAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinnerAnimator.addUpdateListener(animation -> binding.baseRadarMapProgressBar.setRotation(360.0f * (float) animation.getAnimatedValue()));
        // Ties the endless animator to the progress bar's attachment, so it stops ticking once the
        // bar leaves the window.
        binding.baseRadarMapProgressBar.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                spinnerAnimator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                spinnerAnimator.cancel();
            }
        });
    }

    public static void selectLayer(_GoWeatherMapView view, String type) {
        setSaveType(type);
        view.refreshLayerButtons();
    }

    /** The layer button opens the layer panel in place of the map buttons; its close button returns. */
    public final void showSettings(boolean visible) {
        settingsVisible = visible;
        updateLoadingState();
    }

    /** A long press on the locate button names the place the map is centred on. */
    public final boolean showLocation() {
        Toast.makeText(getContext(), locationName + " (" + latitudeText + ", " + longitudeText + ")", Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * Called by the page's probe script on a WebView background thread. It cancels the delayed
     * failure, then posts success to the UI thread.
     */
    @JavascriptInterface
    public void checkPageSucceed() {
        removeCallbacks(pageFailTask);
        post(pageSucceedTask);
    }

    /**
     * Removes the delayed copy before posting, so the failure task runs once rather than twice.
     */
    @JavascriptInterface
    public void checkPageFailed() {
        removeCallbacks(pageFailTask);
        post(pageFailTask);
    }

    /**
     * The listener is applied at once only outside fullscreen; otherwise exitFullscreen applies it
     * on return.
     */
    public void setFullscreenFunction(View.OnClickListener listener) {
        fullscreenListener = listener;
        if (null == fullscreenParent) {
            binding.baseRadarMapBtnFullscreen.setOnClickListener(listener);
        }
    }

    public void setFullscreenVisible(boolean visible) {
        fullscreenVisible = visible;
        if (null == fullscreenParent) {
            binding.baseRadarMapBtnFullscreen.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Returns at once if a WebView already exists. If creation throws, debug builds rethrow the
     * error, while other builds log it and leave the map without a WebView, so loadRadarPage does
     * nothing.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        if (null != webView) {
            return;
        }
        GoWeatherMapWebView webView;
        try {
            webView = new GoWeatherMapWebView(getContext());
        } catch (Throwable throwable) {
            if (AppSettings.debug) {
                throw new IllegalStateException(throwable);
            }
            Log.e("_GoWeatherMapView", "create: ", throwable);
            webView = null;
        }
        if (null == webView) {
            return;
        }
        this.webView = webView;
        ViewGroup.MarginLayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Index 0 puts the WebView first among the children, so the inflated overlays are drawn
        // above it.
        addView(webView, 0, params);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels navigation to any URL containing that host; every other
                // URL loads inside this WebView.
                if (url.contains("www.ecmwf.int")) return true;
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("_GoWeatherMapView", "onPageStarted: url=" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("_GoWeatherMapView", "onPageFinished: url=" + url);
                if ("about:blank".equals(url)) return;
                // releaseWebView nulls the field, so a late callback must not touch it.
                if (_GoWeatherMapView.this.webView != null) {
                    hideElementById("headRadar");
                    hideElementById("search_box");
                    hideElementById("zoom_box");
                    hideElementById("expand_box");
                    hideElementsByClassName("map_info_container");
                    hideElementsByClassName("setting_wrapper");
                    // These three scripts collapse the page header, stretch the map to full
                    // height, and widen the timeline bar to the view's edges.
                    _GoWeatherMapView.this.webView.loadUrl("javascript:(function(){ document.getElementsByClassName('container')[0].style.display='none';document.getElementById('header_home').getElementsByTagName('div')[0].style.height='0px'})();");
                    _GoWeatherMapView.this.webView.loadUrl("javascript:(function(){ console.log('resetMap:');document.getElementById('map').style.height='100%';})();");
                    _GoWeatherMapView.this.webView.loadUrl("javascript:(function(){ console.log('resetTimeBar:');document.getElementsByClassName('timeline-bar')[0].style.left='10px';document.getElementsByClassName('timeline-bar')[0].style.right='10px';document.getElementsByClassName('timeline-bar')[0].style.width='100%';})();");
                    // Pushes the saved layer, but only when it differs from lastLayer.
                    refreshLayerButtons();
                    String time = AppSettings.weatherConfig.isTwentyFourHourClock() ? "24h" : "12h";
                    String temp = AppSettings.weatherConfig.isMetric() ? "c" : "f";

                    AppSettings.weatherConfig.getPrecipitationUnit();
                    // Unit type 1 maps to mph, 2 to m/s and 3 to knots; any other value, including
                    // 0, falls back to km/h.
                    int windUnit = AppSettings.weatherConfig.getUnitType();
                    String wind;
                    switch (windUnit) {
                        case 1 -> wind = "mph";
                        case 2 -> wind = "ms";
                        case 3 -> wind = "kt";
                        default -> wind = "kmh";
                    }

                    AppSettings.weatherConfig.getPressureUnit();
                    AppSettings.weatherConfig.getVisibilityUnit();
                    AppSettings.weatherConfig.getLocaleTag();

                    // One script writes every unit key into the page's setting_obj. Only
                    // temperature, wind and clock format follow the app settings; the other units
                    // are fixed. redrawUnit and changeHourSetting then apply the values.
                    StringBuilder script = new StringBuilder();
                    script.append("javascript:(function(){ ")
                            .append("setting_obj['unit-temp-layout'] = '").append(temp)
                            .append("';setting_obj['unit-rain-layout'] = '").append("mm")
                            .append("';setting_obj['unit-snow-layout'] = '").append("mm")
                            .append("';setting_obj['unit-wind-layout'] = '").append(wind)
                            .append("';setting_obj['unit-pressure-layout'] = '").append("hpa")
                            .append("';setting_obj['unit-humidity-layout'] = 'percent';")
                            .append("setting_obj['unit-clouds-layout'] = 'mm';")
                            .append("setting_obj['unit-height-layout'] = '").append("m")
                            .append("';setting_obj['unit-distance-layout'] = '").append("km")
                            .append("';setting_obj['unit-time-layout'] = '").append(time)
                            .append("';setting_obj['unit-timezone-layout'] = get_client_timezone();")
                            .append("setting_obj['unit-language-layout'] = 'en';})();");
                    _GoWeatherMapView.this.webView.loadUrl(script.toString());
                    _GoWeatherMapView.this.webView.loadUrl("javascript:redrawUnit();");
                    _GoWeatherMapView.this.webView.loadUrl("javascript:changeHourSetting();");
                }
                // This is the first finish after a load. The 15-second retry is cancelled, a
                // one-second failure timer starts, and the page is probed for its map element,
                // whose callback either cancels that timer or fails at once.
                if (pendingPageCheck) {
                    removeCallbacks(reloadTask);
                    pendingPageCheck = false;
                    postDelayed(pageFailTask, 1000);
                    if (null != _GoWeatherMapView.this.webView) {
                        _GoWeatherMapView.this.webView.loadUrl("javascript:(function(){ console.log('checkPage:');var map = document.getElementById('map');if(map){window.android.checkPageSucceed();}else{window.android.checkPageFailed();}})();");
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // While a load is still pending, errors are left to onPageFinished and the reload
                // timer. After the page has been checked, an error, including a failed resource,
                // starts a new probe with the same one-second failure timer.
                if (!pendingPageCheck) {
                    postDelayed(pageFailTask, 1000L);
                    if (null != _GoWeatherMapView.this.webView) {
                        _GoWeatherMapView.this.webView.loadUrl("javascript:(function(){ console.log('checkPage:');var map = document.getElementById('map');if(map){window.android.checkPageSucceed();}else{window.android.checkPageFailed();}})();");
                    }
                }
                if (AppSettings.debug) {
                    Log.d("_GoWeatherMapView", "onReceivedError: " + error.getDescription());
                }
            }
        });
        webView.setWebChromeClient(new GoWeatherChromeClient());
        WebSettings settings = webView.getSettings();
        //启用支持 JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        //支持混合模式
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Exposes this view to the page as window.android; only its @JavascriptInterface methods
        // are callable from the page.
        webView.addJavascriptInterface(this, "android");
        // Loads at once if setLocation already ran; otherwise the later setLocation call starts
        // the load.
        loadRadarPage();
    }

    /**
     * The id is spliced into a single-quoted script string. If the page has no element with that
     * id, the script throws inside the page and nothing is hidden.
     */
    public final void hideElementById(String id) {
        String concat = "javascript:(function(){ " +
                "console.log('hide:" + id + "');" +
                "document.getElementById('" + id + "').style.display='" + "none" + "';})();";
        webView.loadUrl(concat);
    }

    /**
     * Hides every element with the class; zero matches leave the page unchanged.
     */
    public final void hideElementsByClassName(String className) {
        String concat = "javascript:(function(){ " +
                "console.log('hide:" + className + "');" +
                "var ele = document.getElementsByClassName('" + className + "');" +
                "for (i = 0; i < ele.length; i++) {" +
                "ele[i].style.display='" + "none" + "';" +
                "}})();";
        webView.loadUrl(concat);
    }

    public final void releaseWebView() {
        if (null == webView) {
            return;
        }
        // Fullscreen is left first, so the view is back in its own parent before the WebView is
        // torn down.
        if (null != fullscreenParent) {
            exitFullscreen();
        }
        // Detaching the interface and clients, then cancelling all three posted tasks, keeps page
        // events and timers from reaching a destroyed WebView.
        webView.removeJavascriptInterface("android");
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.stopLoading();

        removeCallbacks(reloadTask);
        removeCallbacks(pageFailTask);
        removeCallbacks(pageSucceedTask);

        removeView(webView);
        webView.destroy();
        webView = null;
        // Back to state 0, which hides every overlay, including the layer panel even if
        // settingsVisible is still true.
        loadState = IDLE_STATE;
        updateLoadingState();
    }

    public final void updateLoadingState() {
        Log.d("_GoWeatherMapView", "_GoWeatherMapCardHelper.loadingCallback:loading=" + loadState + ", settings=" + settingsVisible);
        // State 1 shows the thumbnail and spinner, 2 the thumbnail and refresh group, and 3 either
        // the map buttons or the layer panel; 0 shows none of them.
        binding.baseRadarMapIvThumb.setVisibility(loadState == 1 || loadState == 2 ? VISIBLE : GONE);
        binding.baseRadarMapDivBtn.setVisibility(loadState == 3 && !settingsVisible ? VISIBLE : GONE);
        binding.baseRadarMapDivSettings.setVisibility(loadState == 3 && settingsVisible ? VISIBLE : GONE);
        binding.baseRadarMapProgressBar.setVisibility(loadState == 1 ? VISIBLE : GONE);
        binding.baseRadarMapGroupRefresh.setVisibility(loadState == 2 ? VISIBLE : GONE);
    }

    public final void setLocation(String locationName, double lat, double lon) {
        this.locationName = locationName;
        // Locale.US keeps a dot as the decimal mark in every locale; for example, 51.5 becomes
        // 51.50000.
        latitudeText = String.format(Locale.US, "%.5f", lat);
        longitudeText = String.format(Locale.US, "%.5f", lon);
        loadRadarPage();
    }

    public final void loadRadarPage() {
        if (null == webView || TextUtils.isEmpty(locationName)) {
            return;
        }
        pendingPageCheck = true;
        loadState = 1;
        updateLoadingState();
        // For example, coordinates 51.5 and -0.12 with "wind-layout" saved give the query
        // lat=51.50000&lng=-0.12000&zoom=11&overlay=wind.
        String url = "https://goweatherradar.com/radar-map?lat=%s&lng=%s&zoom=11&overlay=" + getSaveType().replace("-layout", "");
        String src = String.format(Locale.US, url, latitudeText, longitudeText);
        Log.d("_GoWeatherMapView", "_GoWeatherMapView.loadUrl:" + locationName + ", " + src);
        webView.loadUrl(src);
        // 15秒内未加载完成则重新加载
        removeCallbacks(reloadTask);
        postDelayed(reloadTask, 15000);
    }

    public final void refreshLayerButtons() {
        String currentType = getSaveType();
        // The layer buttons are only visible in loadState 3, which needs a WebView, so webView is
        // non-null here on those paths.
        if (!currentType.equals(lastLayer)) {
            lastLayer = currentType;
            webView.loadUrl("javascript:changeLayer('" + currentType + "','" + "none" + "');");

            // Hides every unit label, then shows the one whose data-unit matches setting_obj for
            // the current layer. For example, "wind-layout" with "kmh" shows the kmh label under
            // #unit-wind-layout.
            String concat = "javascript:(function(){ " +
                    "$('.unit').hide();" +
                    "var cur_layout_id = '" + currentType + "';" +
                    "console.log('cur_layout_id ' + cur_layout_id );" +
                    "var unit_id = \"#unit-\" + cur_layout_id + ' > .unit';" +
                    "console.log('unit_id ' + unit_id );" +
                    "$(unit_id).each(function(){" +
                    "var cur_unit = $(this).attr('data-unit');" +
                    "console.log('cur_unit ' + cur_unit );" +
                    "if(cur_unit == setting_obj['unit-' + cur_layout_id]){" +
                    "$(this).show();" +
                    "change_setting_action();}});})();";
            webView.loadUrl(concat);

            // Every highlight is cleared first, so exactly one button stays highlighted after the
            // switch.
            binding.baseRadarMapBtnTypeTemp.baseRadarMapTypeIvBg.setVisibility(GONE);
            binding.baseRadarMapBtnTypeWind.baseRadarMapTypeIvBg.setVisibility(GONE);
            binding.baseRadarMapBtnTypeRain.baseRadarMapTypeIvBg.setVisibility(GONE);
            binding.baseRadarMapBtnTypeSnow.baseRadarMapTypeIvBg.setVisibility(GONE);
            binding.baseRadarMapBtnTypeHum.baseRadarMapTypeIvBg.setVisibility(GONE);
            binding.baseRadarMapBtnTypeCloud.baseRadarMapTypeIvBg.setVisibility(GONE);
            binding.baseRadarMapBtnTypePressure.baseRadarMapTypeIvBg.setVisibility(GONE);
            switch (currentType) {
                case "wind-layout" -> {
                    binding.baseRadarMapBtnTypeWind.baseRadarMapTypeIvBg.setVisibility(VISIBLE);
                    binding.baseRadarMapBtnType.setImageResource(R.drawable._base_radar_type_wind);
                }
                case "rain-layout" -> {
                    binding.baseRadarMapBtnTypeRain.baseRadarMapTypeIvBg.setVisibility(VISIBLE);
                    binding.baseRadarMapBtnType.setImageResource(R.drawable._base_radar_type_rain);
                }
                case "humidity-layout" -> {
                    binding.baseRadarMapBtnTypeHum.baseRadarMapTypeIvBg.setVisibility(VISIBLE);
                    binding.baseRadarMapBtnType.setImageResource(R.drawable._base_radar_type_hum);
                }
                case "snow-layout" -> {
                    binding.baseRadarMapBtnTypeSnow.baseRadarMapTypeIvBg.setVisibility(VISIBLE);
                    binding.baseRadarMapBtnType.setImageResource(R.drawable._base_radar_type_snow);
                }
                case "clouds-layout" -> {
                    binding.baseRadarMapBtnTypeCloud.baseRadarMapTypeIvBg.setVisibility(VISIBLE);
                    binding.baseRadarMapBtnType.setImageResource(R.drawable._base_radar_type_clouds);
                }
                case "pressure-layout" -> {
                    binding.baseRadarMapBtnTypePressure.baseRadarMapTypeIvBg.setVisibility(VISIBLE);
                    binding.baseRadarMapBtnType.setImageResource(R.drawable._base_radar_type_pressure);
                }
                // Any unrecognised saved value, as well as "temp-layout", highlights temperature.
                default -> {
                    binding.baseRadarMapBtnTypeTemp.baseRadarMapTypeIvBg.setVisibility(VISIBLE);
                    binding.baseRadarMapBtnType.setImageResource(R.drawable._base_radar_type_temp);
                }
            }
        }
    }

    public final void exitFullscreen() {
        if (null == fullscreenParent) {
            return;
        }
        ((ViewGroup) this.getParent()).removeView(this);
        binding.baseRadarMapBtnFullscreen.setVisibility(fullscreenVisible ? VISIBLE : GONE);
        fullscreenParent.addView(this, fullscreenIndex, fullscreenLayoutParams);
        binding.baseRadarMapBtnFullscreen.setOnClickListener(fullscreenListener);
        binding.baseRadarMapBtnFullscreen.setImageResource(R.drawable._base_radar_function_fullscreen);
        // Clearing the saved position makes a second exitFullscreen call return at once.
        fullscreenParent = null;
        fullscreenIndex = -1;
        fullscreenLayoutParams = null;
    }
    
    private static String getSaveType() {
        // Falls back to "temp-layout" when no layer has been saved.
        return AppSettings.preferences.getString("_GoWeatherMapView_layer", "temp-layout");
    }

    private static void setSaveType(String type) {
        // apply writes to disk later, but getSaveType sees the new value at once, so the following
        // refreshLayerButtons picks it up.
        AppSettings.preferences.edit().putString("_GoWeatherMapView_layer", type).apply();
    }

    public interface ViewCallback {

    }
}
