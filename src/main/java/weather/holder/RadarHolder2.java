/*
 * Shows a radar map for the current city in a web view taken from a shared pool, with a progress
 * bar, an error image and text, a locate button and a full-map button around it. bind() must run
 * before refreshRadar() or loadRadarUrl(), because it sets up the web view and its page listener
 * that both methods rely on. refreshRadar() loads the map the first time and later only moves it,
 * and it skips a repeat for the same city within 10 minutes. loadRadarUrl() loads the page by URL
 * with no such checks. The page listener decides which views show once a load ends.
 */
package weather.holder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainRadarBinding;
import com.fenvaro.weather.view.widget.GoWeatherWebView;

import app.callbacks.ClickDispatcher;
import app.callbacks.DelayedActionRunnable;
import app.callbacks.DelayedRunnable;
import app.click.DialogClickListener;
import app.click.RouterClickListener;
import data.WeatherData;
import app.util.SettingsPrefs;
import app.util2.WebViewPool;

public final class RadarHolder2<T extends BaseLayoutHolderMainRadarBinding> extends BaseDailyHolder<T> {
    public static final int DEFAULT_STATE;

    /**
     * Rebuilt from the city's latitude and longitude by refreshRadar() and loadRadarUrl(), but
     * only loadRadarUrl() passes it to the web view.
     */
    public String radarUrl;
    /**
     * -1 until refreshRadar() first loads a city; after that it holds that city's id, which picks
     * between a full load and a map move and enables the 10-minute skip.
     */
    public int locationId = -1;

    public GoWeatherWebView webView;
    /**
     * Set true only by a successful page finish while the locate button is not visible, and false
     * by an error finish; the inside-button callback acts only while it is true.
     */
    public boolean pageLoaded;
    /**
     * Written only by refreshRadar(), and before the load starts, so a failed load still counts
     * toward the 10-minute skip.
     */
    public long lastLoadTime;
    public long lastRefreshTime;
    /** Time of the last tap on the locate button; a second tap within 500 ms is a double tap. */
    public long lastClickTime;
    /** The locate button moves the map to the city through this. */
    public final LocationCallback locationCallback = (latitude, longitude) -> webView.moveToLocation(latitude, longitude);

    /** The web view's page listener; owner is the holder it belongs to. */
    public abstract class PageListener implements GoWeatherWebView.OnPageFinishedListener {
        public final RadarHolder2 owner = RadarHolder2.this;
    }

    /** Told a place to centre the map on. */
    public interface LocationCallback {
        void onLocation(double latitude, double longitude);
    }

    static {
        DEFAULT_STATE = 0;
    }

    protected RadarHolder2(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(WeatherPacket weatherPacket) {
        // Only stores the packet; refreshRadar() and loadRadarUrl() read the weather data from it
        // later.
        this.weatherPacket = weatherPacket;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void bind() {
        // Index 0 makes the web view the first child of webViewParent, so any later children are
        // drawn over it.
        webView = WebViewPool.getInstance().obtain(itemView.getContext());
        binding.webViewParent.addView(webView, 0);
        webView.setBackgroundColor(Color.TRANSPARENT);

        binding.ivLoadedError.setOnClickListener(new DialogClickListener(this, 4));
        binding.btnLocationMy.setOnClickListener(new RouterClickListener(this, 7));
        binding.btnFullMap.setOnClickListener(new ClickDispatcher(this, 3));

        webView.setOnPageFinishedListeners(new PageListener() {
            @Override
            public void onPageFinished(boolean isError) {
                // A failed load hides the map and both buttons and shows the error image and text
                // instead.
                if (isError) {
                    pageLoaded = false;
                    binding.webViewParent.setVisibility(View.INVISIBLE);
                    binding.btnLocationMy.setVisibility(View.GONE);
                    binding.btnFullMap.setVisibility(View.GONE);
                    hideProgress(RadarHolder2.this);
                    binding.ivLoadedError.setVisibility(View.VISIBLE);
                    binding.tvLoadFailed.setVisibility(View.VISIBLE);
                } else {
                    // The locate button is hidden while loading, so this block runs on the first
                    // good finish: it reveals the map and posts the 3-second delayed action. Later
                    // finishes with the button already visible only clear the error views.
                    if (binding.btnLocationMy.getVisibility() != View.VISIBLE) {
                        binding.btnLocationMy.postDelayed(new DelayedActionRunnable(this, 2), 3000L);
                        pageLoaded = true;
                        hideProgress(RadarHolder2.this);
                        binding.radarPb.setVisibility(View.GONE);
                        binding.webViewParent.setVisibility(View.VISIBLE);
                    }
                    binding.ivLoadedError.setVisibility(View.GONE);
                    binding.tvLoadFailed.setVisibility(View.GONE);
                }
            }

            @Override
            public void onOutsideButton(boolean outside, boolean visible) {
                Log.d("BaseHolderMainRadar", "onOutsideButton: " + outside + "  " + visible);
                // When outside, a runnable is posted only if the button is not GONE; when inside,
                // one is posted only after a good page load.
                if (outside) {
                    if (binding.btnLocationMy.getVisibility() != View.GONE)
                        binding.btnLocationMy.post(new DelayedRunnable(this, 1));
                } else {
                    if (pageLoaded) {
                        binding.btnLocationMy.post(new DelayedAction(RadarHolder2.this, visible, 0));
                    }
                }
            }
        });
        // Page console messages are swallowed by this client.
        webView.setWebChromeClient(new RadarChromeClient());
    }

    /**
     * Does nothing without a packet or weather data, or when the city is not the one saved as
     * current. Example: city 5 refreshed 4 minutes after its last load returns at once; at 11
     * minutes it passes, and since locationId is already 5 the map is moved rather than reloaded.
     */
    public void refreshRadar() {
        if (weatherPacket == null) return;
        WeatherData data = weatherPacket.getWeatherData();
        if (data == null) return;
        int cityId = data.location.id;
        if (cityId != SettingsPrefs.getCurrentCityId()) return;
        if (locationId == data.location.id) {
            // 10 minutes
            if (System.currentTimeMillis() - lastLoadTime < 10 * 60 * 1000) {
                return;
            }
        }
        lastLoadTime = System.currentTimeMillis();
        radarUrl = "https://maps.example?lat=" + data.location.latitude + "&lng=" + data.location.longitude;
        Log.e("BaseHolderMainRadar", "setWeatherData:http= " + radarUrl);
        webView.setWebViewError(false);

        // The first load shows the loading state and loads the page at the location; every later
        // call moves the map already shown.
        if (locationId == -1) {
            binding.btnLocationMy.setVisibility(View.GONE);
            binding.btnFullMap.setVisibility(View.GONE);
            showLoading();
            webView.loadLocation(data.location.latitude, data.location.longitude);
        } else {
            webView.moveToLocation(data.location.latitude, data.location.longitude);
        }
        // Stored after the branch, so the next call sees this city and can take the move path and
        // the time check.
        locationId = data.location.id;
    }

    /** Double tap on the locate button: the radar page is loaded again. */
    public void onDoubleClick() {
        loadRadarUrl();
    }

    /** Tap on the load-error image: the radar page is tried again. */
    public void onHeadClick() {
        loadRadarUrl();
    }

    /**
     * Unlike refreshRadar(), this skips the current-city check and the 10-minute check, and it
     * leaves lastLoadTime and locationId unchanged.
     */
    public void loadRadarUrl() {
        if (weatherPacket == null) return;
        WeatherData data = weatherPacket.getWeatherData();
        if (data == null) return;
        showLoading();
        radarUrl = "https://maps.example?lat=" + data.location.latitude + "&lng=" + data.location.longitude;
        Log.e("BaseHolderMainRadar", "setWeatherData:http= " + radarUrl);
        webView.setWebViewError(false);
        webView.loadUrl(radarUrl);
    }

    /**
     * INVISIBLE keeps the web view's place in the layout while the progress bar shows.
     */
    public void showLoading() {
        binding.btnFullMap.setVisibility(View.GONE);
        binding.btnLocationMy.setVisibility(View.GONE);
        binding.ivLoadedError.setVisibility(View.GONE);
        binding.tvLoadFailed.setVisibility(View.GONE);
        binding.webViewParent.setVisibility(View.INVISIBLE);
        binding.radarPb.setVisibility(View.VISIBLE);
        binding.radarPb.clearAnimation();
    }

    /**
     * Static and takes the holder, so callers outside the class can hide the bar. It casts the
     * binding to reach radarPb.
     */
    public static void hideProgress(RadarHolder2 holder) {
        ((BaseLayoutHolderMainRadarBinding) holder.binding).radarPb.setVisibility(View.GONE);
    }
}
