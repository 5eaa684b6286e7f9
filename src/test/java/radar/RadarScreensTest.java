package radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.fenvaro.weather.base.ui.activity.ActivityMsnRadarBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;
import com.fenvaro.weather.view.databinding.DialogRadarSettingBinding;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.fenvaro.weather.view.radar.GoWeatherRadarView;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.preference.PreferenceManager;
import app.util.SettingsPrefs;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._MsnRadarMapWebView;
import app.radar.WindyRadarClient;
import me.DebugFlags;
import model.LocationInfo;
import radar.dialog.RadarSettingDialog;
import repository.CityRepository;
import state.live.ModelLiveDataHolder;
import weather.forecast.storm.radar.R;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;

/**
 * The radar screens: Windy full screen from the main screen's radar button (with the layer
 * picker), the MSN radar map with its layer buttons, and the GoWeather radar settings dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RadarScreensTest {
    private HttpServer server;
    private Locale locale;

    @Before
    public void setUp() throws Exception {
        server = WeatherService.start(0);
        System.setProperty(WeatherApi.SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        DebugFlags.executor = Runnable::run;
        locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        LocationInfo tokyo = new LocationInfo();
        tokyo.id = 1;
        tokyo.name = "Tokyo";
        tokyo.latitude = 35.6895;
        tokyo.longitude = 139.6917;
        tokyo.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        CityRepository.cities.clear();
        CityRepository.LocationCache.cache.clear();
        CityRepository.loadCities();
        CityRepository.addCity(tokyo);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(WeatherApi.SETTING);
        Locale.setDefault(locale);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The web view of the page inside a radar container. */
    private static WebView pageOf(ViewGroup container) {
        _RadarWebView view = (_RadarWebView) container.getChildAt(container.getChildCount() - 1);
        return view.webView;
    }

    /** The radar button goes on past the (absent) interstitial to Windy. */
    @Test
    public void radarButtonOpensWindyAroundTheCity() {
        ActivityWeatherMain main = Robolectric.buildActivity(ActivityWeatherMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.title_action_radar).performClick();
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        // No ad came: the banner area stays empty and the radar screen still opens.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.layout_banner)).getChildCount());
        assertEquals(ActivityWeatherWindyRadarBase.class.getName(), started.getComponent().getClassName());

        ActivityWeatherWindyRadarBase radar = Robolectric.buildActivity(ActivityWeatherWindyRadarBase.class, started).setup().get();
        idle();
        WebView page = pageOf(radar.findViewById(R.id.radar_layout));
        assertEquals("https://www.windy.com/menu?wind,35.68950,139.69170,11", shadowOf(page).getLastLoadedUrl());
    }

    /** The layer picker lists the page's layers; a pick is saved and reloads the page. */
    @Test
    public void windyLayerPickerSavesTheLayer() {
        ModelLiveDataHolder.modelLiveData.setValue(CityRepository.getWeatherData(1));
        ActivityWeatherWindyRadarBase radar = Robolectric.buildActivity(ActivityWeatherWindyRadarBase.class).setup().get();
        idle();
        ViewGroup container = radar.findViewById(R.id.radar_layout);
        _RadarWebView view = (_RadarWebView) container.getChildAt(container.getChildCount() - 1);
        // The page script reports its thumbnails through window.android.submitLayers.
        view.submitLayers(0, "Wind", "", "url(\"/img/menu3/wind.jpg\")", true);
        view.submitLayers(1, "Rain", "", "url(\"/img/menu3/rain.jpg\")", false);
        view.binding.baseRadarMapBtnType.performClick();
        idle();
        DialogFragment picker = (DialogFragment) radar.getSupportFragmentManager().findFragmentByTag("_RadarWebViewLayerDialog");
        assertNotNull(picker);
        shadowOf(((AlertDialog) picker.getDialog()).getListView()).performItemClick(1);
        idle();
        assertEquals("rain", ((WindyRadarClient) view.client).getSavedLayer());
        assertEquals(2, view.selectedLayer);
    }
    /** The MSN map opens around the city; the rain button saves that layer and reloads. */
    @Test
    public void msnRadarShowsTheCityAndSwitchesLayer() {
        ModelLiveDataHolder.modelLiveData.setValue(CityRepository.getWeatherData(1));
        ActivityMsnRadarBase radar = Robolectric.buildActivity(ActivityMsnRadarBase.class).setup().get();
        idle();
        _MsnRadarMapWebView map = radar.findViewById(R.id.base_view_radar_map_MapView);
        String loc = "?loc=eyJ4IjoiMTM5LjY5MTcwIiwieSI6IjM1LjY4OTUwIn0=";
        assertEquals("https://www.msn.com/en-us/weather/maps/wind/in-undefined" + loc, map.getCurrentUrl());
        radar.findViewById(R.id.base_radar_map_btn_rain).performClick();
        assertEquals("https://www.msn.com/en-us/weather/maps/precipitation/in-undefined" + loc, map.getCurrentUrl());
    }

    /** A layer tab in the settings dialog reaches the radar layout, which shows it. */
    @Test
    public void radarSettingsLayerTabSwitchesTheMap() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GoWeatherRadarLayout layout = new GoWeatherRadarLayout(host, null);
        host.setContentView(layout);
        layout.setLocation(35.6895, 139.6917);
        host.findViewById(R.id.btn_setting).performClick();
        idle();
        RadarSettingDialog dialog = (RadarSettingDialog) host.getSupportFragmentManager().findFragmentByTag("DialogRadarSetting");
        dialog.binding.layerTabLayout.getTabAt(1).select();
        assertEquals("wind-layout", PreferenceManager.getDefaultSharedPreferences(host).getString("go_layer", null));
        assertEquals("javascript:changeLayer('wind-layout','none');", shadowOf(layout.webView).getLastLoadedUrl());
    }

    /** The radar page, keeping every page and script it is given. */
    private static final class RecordingRadarView extends GoWeatherRadarView {
        final List<String> loaded = new ArrayList<>();

        RecordingRadarView(Context context) {
            super(context);
        }

        @Override
        public void loadUrl(String url) {
            loaded.add(url);
            super.loadUrl(url);
        }
    }

    /** The settings dialog's unit rows: temperature, wind, rain, snow, pressure, height, visibility, clock. */
    private static TabLayout[] unitRows(GoWeatherRadarLayout layout) {
        layout.findViewById(R.id.btn_setting).performClick();
        idle();
        AppCompatActivity host = (AppCompatActivity) layout.getContext();
        DialogRadarSettingBinding b = ((RadarSettingDialog) host.getSupportFragmentManager().findFragmentByTag("DialogRadarSetting")).binding;
        return new TabLayout[] {b.tempTabLayout, b.windTabLayout, b.rainTabLayout, b.snowTabLayout, b.pressureTabLayout,
                b.heightTabLayout, b.visibilityTabLayout, b.timeTabLayout};
    }

    /**
     * Each unit pick in the radar settings is saved and shown again when the dialog is
     * opened anew; the page gets the units it takes (temperature, wind, clock) at once and is
     * reloaded when the dialog closes after a change, not after none.
     */
    @Test
    public void radarSettingsKeepEachPick() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GoWeatherRadarLayout layout = new GoWeatherRadarLayout(host, null);
        host.setContentView(layout);
        layout.setLocation(35.6895, 139.6917);
        RecordingRadarView page = new RecordingRadarView(host);
        layout.webView = page;
        // ℃, kt, mm, cm, mmHg, ft, mi, 12h: none of them the default.
        int[] picks = {0, 3, 1, 1, 2, 1, 1, 0};
        TabLayout[] rows = unitRows(layout);
        for (int i = 0; i < rows.length; i++) {
            rows[i].getTabAt(picks[i]).select();
        }
        assertTrue(page.loaded.toString(), page.loaded.contains("javascript:(function(){ setting_obj['unit-temp-layout'] = 'c';"
                + "setting_obj['unit-wind-layout'] = 'kt';setting_obj['unit-time-layout'] = '12h';})();"));
        ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("DialogRadarSetting")).dismiss();
        idle();
        assertEquals("https://goweatherradar.com/radar-map?lat=35.68950&lng=139.69170&zoom=7&overlay=temp",
                page.loaded.get(page.loaded.size() - 1));

        rows = unitRows(layout);
        for (int i = 0; i < rows.length; i++) {
            assertEquals(picks[i], rows[i].getSelectedTabPosition());
        }
        int loads = page.loaded.size();
        ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("DialogRadarSetting")).dismiss();
        idle();
        assertEquals(loads, page.loaded.size());
    }
}
