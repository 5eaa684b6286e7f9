/*
 * Shows a radar map for one point in a lazily created web view and wires native buttons to layer,
 * zoom, locate, settings and playback actions. A load goes through loadRadar, which builds the URL
 * from the saved layer, shows the progress bar and arms a 15-second reloadTask. When the page
 * finishes, onPageFinished cancels that timeout, pushes the unit settings into the page and posts
 * the progress hiding and the snapshot capture. The unit settings reach the page through
 * updateUnit, and switchLayer saves the layer and changes it in the page. latitude and longitude
 * hold the last loaded point, which settingListener reloads when the settings dialog closes.
 */
package com.fenvaro.weather.view.radar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.Locale;

import app.adapters.ActionClickListener;
import app.callbacks.DelayedActionRunnable;
import app.callbacks.DelayedRunnable;
import app.callbacks.SwitchClickListener;
import app.click.ClickActionListener;
import app.click.DataSourceClickListener;
import app.click.MarsClickListener;
import app.click.NavClickListener;
import app.click.NavigationClickListener;
import app.click.RadarClickListener;
import app.click.SettingClickListener;
import app.click.SwitchedClickListener;
import app.click.ViewActionListener;
import app.util.SettingsPrefs;
import app.weather.tasks.DispatchRunnable;
import radar.dialog.RadarSettingDialog;
import weather.forecast.storm.radar.R;

/**
 * Radar card: hosts a GoWeatherRadarView showing the goweatherradar.com map for one location,
 * with native buttons for the layer (temperature, wind, rain, snow), zoom, locate, settings and
 * playback. The layer lives in pref "go_layer"; unit changes from RadarSettingDialog reach
 * settingListener and are pushed into the page.
 */
public class GoWeatherRadarLayout extends FrameLayout {
    public static final int DEFAULT_STATE = 0;

    public final Binding binding;
    public final View contentView;
    /**
     * Null until the first loadRadar; updateUnit and switchLayer check for null, so they can run
     * before any page exists.
     */
    public GoWeatherRadarView webView;
    /** The view captured by CaptureCallback into the cached radar image. */
    public View snapshotView;
    /**
     * Last point passed to loadRadar; onDismiss in settingListener reloads the page here.
     */
    public double latitude;
    public double longitude;
    /**
     * Set true as soon as loadRadar has issued a load, not when the page has finished; reloadRadar
     * clears it first.
     */
    public boolean loaded;
    public boolean layerCardShown;
    public boolean layerMenuOpen;
    /**
     * Starts true, so refresh in the constructor puts the pause icon on the play button.
     */
    public boolean playing = true;
    public boolean autoRefresh = true;
    public boolean active = true;
    public boolean expanded;
    public int mode;
    public LayerListener layerListener;
    /**
     * Both settings and unit changes only push units into the page, a layer change re-reads the
     * saved layer, and closing the dialog reloads the whole page at the current point.
     */
    public final RadarChangeListener settingListener = new RadarChangeListener() {
        @Override
        public void onSettingsChanged() {
            updateUnit();
        }

        @Override
        public void onUnitChanged() {
            updateUnit();
        }

        @Override
        public void onLayerChanged() {
            // Turns the saved name into an index, and switchLayer turns it back into a name, saves
            // it again and updates the page and the layer icon.
            switchLayer(SettingsPrefs.indexOfLayer(SettingsPrefs.getGoLayer()));
        }

        @Override
        public void onDismiss() {
            // Goes through reloadRadar, so the progress bar shows again and the timeout is
            // re-armed.
            reloadRadar(latitude, longitude);
        }
    };
    /** Reloads the page when it has not finished within 15 s. */
    private final Runnable reloadTask = new DelayedActionRunnable(new ReloadTask(this), 4);

    public GoWeatherRadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false and added by hand, so contentView is the layout's own
        // root and a single child of this frame.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_go_weather_radar, this, false);
        addView(contentView);
        // Binding must exist before the listeners and refresh below, which all reach views through
        // it.
        binding = new Binding(contentView);
        // By default the snapshot covers the frame that holds the web view.
        snapshotView = binding.webViewParent;
        binding.btnLayer.setOnClickListener(new SwitchClickListener(this, 8));
        contentView.findViewById(R.id.layer_temp).setOnClickListener(new MarsClickListener(this, 10));
        contentView.findViewById(R.id.layer_wind).setOnClickListener(new NavClickListener(this, 8));
        contentView.findViewById(R.id.layer_rain).setOnClickListener(new SwitchedClickListener(this, 8));
        contentView.findViewById(R.id.layer_snow).setOnClickListener(new RadarClickListener(this, 5));
        contentView.findViewById(R.id.btn_zoom_in).setOnClickListener(new ViewActionListener(this, 7));
        contentView.findViewById(R.id.btn_zoom_out).setOnClickListener(new SettingClickListener(this, 8));
        binding.btnLocationMy.setOnClickListener(new NavigationClickListener(this, 8));
        contentView.findViewById(R.id.btn_setting).setOnClickListener(new ClickActionListener(this, 12));
        binding.btnPlay.setOnClickListener(new DataSourceClickListener(this, 8));
        // Only touches the buttons, so it works before any web view exists.
        refresh();
    }

    public final void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        loadRadar(latitude, longitude);
    }

    /** Creates the web view on first use and loads the map centred on the point. */
    public final void loadRadar(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // The view, its client and JavaScript are set up once; later loads reuse the same view and
        // only load a new URL.
        if (webView == null) {
            webView = new GoWeatherRadarView(getContext());
            // Needed because updateUnit and switchLayer drive the page through javascript: URLs.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The page finished, so the pending timeout reload is dropped.
                    removeCallbacks(reloadTask);
                    // Every finished load, including timeout reloads, gets the current units
                    // again.
                    updateUnit();
                    post(new DelayedRunnable(new HideProgressTask(GoWeatherRadarLayout.this), 4));
                    // The cached snapshot is taken once the map had a moment to draw.
                    postDelayed(new DispatchRunnable(new CaptureCallback(GoWeatherRadarLayout.this), 4), 1000);
                }
            });
            // -1 is MATCH_PARENT, so the web view fills its parent in both directions.
            binding.webViewParent.addView(webView, new ViewGroup.LayoutParams(-1, -1));
        }
        binding.radarPb.setVisibility(VISIBLE);
        // The overlay parameter is the saved layer name with "-layout" cut out, so a name such as
        // "wind-layout" becomes "wind".
        String overlay = SettingsPrefs.getGoLayer().replace("-layout", "");
        // Locale.US keeps a decimal point; %.5f gives five decimals, so latitude 51.5 is sent as
        // 51.50000.
        webView.loadUrl(String.format(Locale.US,
                "https://goweatherradar.com/radar-map?lat=%.5f&lng=%.5f&zoom=7&overlay=%s", latitude, longitude, overlay));
        loaded = true;
        // Removing before posting keeps only one timeout pending when loads follow each other
        // quickly.
        removeCallbacks(reloadTask);
        postDelayed(reloadTask, 15000);
    }

    /**
     * Forces a new page load at the point; loaded ends true again once loadRadar has issued the
     * request.
     */
    public final void reloadRadar(double latitude, double longitude) {
        loaded = false;
        loadRadar(latitude, longitude);
    }

    /** Recentres the map on the point by loading it again there. */
    public final void locate(double latitude, double longitude) {
        // Drops the pending timeout before reloadRadar arms a new one.
        onUserInteraction();
        reloadRadar(latitude, longitude);
    }

    /** Shows the saved layer on the layer button. */
    public final void refresh() {
        binding.btnLayer.setImageResource(getLayerIcon(SettingsPrefs.indexOfLayer(SettingsPrefs.getGoLayer())));
        refreshControls();
    }

    public final void update() {
        updateUnit();
    }

    /** Writes the unit settings into the page and redraws its legend. */
    public final void updateUnit() {
        // Without a web view there is nothing to update; onPageFinished pushes the units after the
        // first load.
        if (webView == null) {
            return;
        }
        // Unit 0 gives "c"; any other value gives "f".
        String temp = SettingsPrefs.getTemperatureUnit() == 0 ? "c" : "f";
        String[] winds = {"kmh", "mph", "ms", "kt", "bft"};
        int windUnit = SettingsPrefs.getWindUnit();
        // An index outside 0..4 falls back to "kmh"; for example 2 gives "ms" and 7 gives "kmh".
        String wind = windUnit >= 0 && windUnit < winds.length ? winds[windUnit] : "kmh";
        String time = SettingsPrefs.is24HourFormat() ? "24h" : "12h";
        // The values are written first because redrawUnit and changeHourSetting, called next, draw
        // from setting_obj.
        webView.loadUrl("javascript:(function(){ setting_obj['unit-temp-layout'] = '" + temp
                + "';setting_obj['unit-wind-layout'] = '" + wind
                + "';setting_obj['unit-time-layout'] = '" + time + "';})();");
        webView.loadUrl("javascript:redrawUnit();");
        webView.loadUrl("javascript:changeHourSetting();");
    }

    /** Saves the layer at index (see SettingsPrefs.getLayerName) and shows it in the page. */
    public final void switchLayer(int index) {
        String layer = SettingsPrefs.getLayerName(index);
        // Saved before touching the page, so a later loadRadar also builds its overlay from the
        // new layer even when no web view exists yet.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit()
                .putString("go_layer", layer).apply();
        if (webView != null) {
            // 'none' is passed as the second argument of the page's changeLayer.
            webView.loadUrl("javascript:changeLayer('" + layer + "','none');");
        }
        binding.btnLayer.setImageResource(getLayerIcon(index));
    }

    public final void closeLayerMenu() {
        // Resets the open flag and the button rotation before hiding the card.
        layerCardShown = false;
        binding.btnLayer.setRotation(0.0f);
        hideLayerCard();
    }

    public final void hideLayerCard() {
        // Swaps the controls: the layer card goes away and the zoom card and locate button come
        // back.
        binding.layerCard.setVisibility(GONE);
        binding.mapZoomCard.setVisibility(VISIBLE);
        binding.btnLocationMy.setVisibility(VISIBLE);
    }

    /**
     * Index 1 to 6 pick wind, rain, snow, humidity, clouds and pressure; 0 and any other index
     * give the temperature icon.
     */
    public final int getLayerIcon(int index) {
        switch (index) {
            case 1:
                return R.drawable._base_radar_type_wind;
            case 2:
                return R.drawable._base_radar_type_rain;
            case 3:
                return R.drawable._base_radar_type_snow;
            case 4:
                return R.drawable._base_radar_type_hum;
            case 5:
                return R.drawable._base_radar_type_clouds;
            case 6:
                return R.drawable._base_radar_type_pressure;
            default:
                return R.drawable._base_radar_type_temp;
        }
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /** Shows play or pause on the play button. */
    public final void refreshControls() {
        // While playing the button shows pause, otherwise play.
        binding.btnPlay.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public final void stopPlayback() {
        // Only the flag and the icon change; nothing is sent to the page.
        playing = false;
        refreshControls();
    }

    /** A touch on the map controls cancels the pending timeout reload. */
    public final void onUserInteraction() {
        removeCallbacks(reloadTask);
    }

    /** The views of layout_go_weather_radar. */
    public static final class Binding {
        public final FrameLayout webViewParent;
        public final ProgressBar radarPb;
        public final ImageView btnLayer;
        public final View layerCard;
        public final View mapZoomCard;
        public final ImageView btnLocationMy;
        public final ImageView btnPlay;

        Binding(View root) {
            webViewParent = root.findViewById(R.id.web_view_parent);
            radarPb = root.findViewById(R.id.radar_pb);
            btnLayer = root.findViewById(R.id.btn_layer);
            layerCard = root.findViewById(R.id.layer_card);
            mapZoomCard = root.findViewById(R.id.map_zoom_card);
            btnLocationMy = root.findViewById(R.id.btn_location_my);
            btnPlay = root.findViewById(R.id.btn_play);
        }
    }

    /** Callbacks of RadarSettingDialog; settingListener is the dialog's listener. */
    public interface RadarChangeListener extends RadarSettingDialog.Listener {
        void onSettingsChanged();

        void onUnitChanged();

        void onLayerChanged();

        void onDismiss();
    }

    /** Told when the layer card opens. */
    public interface LayerListener {
        void onLayerShown();
    }

    /** Hides the progress bar (run through DelayedRunnable). */
    public static final class HideProgressTask {
        public final GoWeatherRadarLayout outer;

        public HideProgressTask(GoWeatherRadarLayout outer) {
            this.outer = outer;
        }
    }

    /** Reloads the radar (run through DelayedActionRunnable). */
    public static final class ReloadTask {
        public final GoWeatherRadarLayout owner;

        public ReloadTask(GoWeatherRadarLayout owner) {
            this.owner = owner;
        }
    }

    /** Saves a snapshot of the radar (run through DispatchRunnable). */
    public static final class CaptureCallback {
        public final GoWeatherRadarLayout radarLayout;

        public CaptureCallback(GoWeatherRadarLayout radarLayout) {
            this.radarLayout = radarLayout;
        }
    }
}
