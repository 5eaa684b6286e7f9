package maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import androidx.preference.PreferenceManager;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.air.ui.BaseAqiMapActivity;
import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.wallpaper.base._BaseWallpaperService;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.map_select_city.SelectCityFromGoogleMapActivity;
import com.fenvaro.weather.ui.activity.ActivityWeatherAqi;
import com.fenvaro.weather.ui.activity.ActivityWeatherManage;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import aqi.ForecastLoader;
import data.WeatherData;
import me.DebugFlags;
import model.LocationInfo;
import repository.CityRepository;
import weather.forecast.storm.radar.R;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;
import zd.AppSettings;

/**
 * The screens built on Google Maps, and the moon wallpaper. Under Robolectric the Maps SDK never
 * hands out a map (no Play Services), so the map-ready callbacks and marker drawing do not run;
 * where a step needs the map or Play Services' answer, a stand-in named below gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {
    private static final LatLng OSAKA = new LatLng(34.69, 135.50);
    private HttpServer server;
    private Application app;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        server = WeatherService.start(0);
        System.setProperty(WeatherApi.SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        DebugFlags.executor = Runnable::run;
        app = RuntimeEnvironment.getApplication();
        CityRepository.cities.clear();
        CityRepository.LocationCache.cache.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(WeatherApi.SETTING);
        TimeZone.setDefault(zone);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static WeatherData addTokyo() {
        LocationInfo location = new LocationInfo();
        location.id = 1;
        location.name = "Tokyo";
        location.latitude = 35.68;
        location.longitude = 139.69;
        location.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        return CityRepository.addCity(location);
    }

    /** Android's geocoding backend, absent under Robolectric: two addresses near Osaka, only the second naming the city. */
    @Implements(Geocoder.class)
    public static class OsakaGeocoder {
        static int calls;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            calls++;
            Address street = new Address(Locale.JAPAN);
            street.setCountryCode("JP");
            street.setThoroughfare("Midosuji");
            Address city = new Address(Locale.JAPAN);
            city.setCountryName("Japan");
            city.setAdminArea("Osaka Prefecture");
            city.setLocality(latitude == OSAKA.latitude && longitude == OSAKA.longitude ? "Osaka" : "elsewhere");
            return Arrays.asList(street, city);
        }
    }

    /** Play Services' availability answer on a device that has them (Robolectric has none and answers 9). */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(android.content.Context context) {
            return 0;
        }
    }

    /** Stands in for the map the Maps SDK would hand out: only its camera position is asked for. */
    private static GoogleMap mapLookingAt(LatLng target) {
        return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class},
                (proxy, method, args) -> method.getName().equals("getCameraPosition") ? CameraPosition.fromLatLngZoom(target, 9f) : null));
    }

    /**
     * The manage screen's map icon opens the picker. Its map never becomes ready here, so
     * a stand-in map is handed to it; camera moves are debounced into one reverse geocode of the
     * centre, "search here" saves that place in its own zone (the phone is in New York) and the
     * manage screen lists it on the result.
     */
    @Test
    @Config(shadows = OsakaGeocoder.class)
    public void mapPickerAddsTheCityAtTheCentre() throws Exception {
        OsakaGeocoder.calls = 0;
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        ActivityWeatherManage manage = Robolectric.buildActivity(ActivityWeatherManage.class).setup().get();
        manage.viewBinding.ivSelectCityFromMap.performClick();
        ShadowActivity.IntentForResult request = shadowOf(manage).getNextStartedActivityForResult();
        assertEquals(SelectCityFromGoogleMapActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(ActivityWeatherManageBase.START_SEARCH, request.requestCode);

        SelectCityFromGoogleMapActivity picker = Robolectric.buildActivity(SelectCityFromGoogleMapActivity.class, request.intent).setup().get();
        idle(1000);
        assertNull(picker.mapController);
        assertFalse(picker.searchButton.isEnabled());
        picker.mapController = mapLookingAt(OSAKA);
        for (int i = 0; i < 3; i++) {
            picker.mapMoveListener.onCameraMove();
            idle(200);
        }
        idle(400);
        CountDownLatch geocoded = new CountDownLatch(1);
        AppSettings.executor.execute(geocoded::countDown);
        assertTrue(geocoded.await(10, TimeUnit.SECONDS));
        idle(100);
        assertEquals(1, OsakaGeocoder.calls);
        assertEquals("Osaka", picker.cityNameText.getText().toString());
        assertTrue(picker.searchButton.isEnabled());

        // The click guard remembers clicks of earlier tests; one call and a pause start it afresh.
        AppSettings.isFastClick();
        idle(600);
        picker.searchButton.performClick();
        idle(100);
        WeatherData saved = CityRepository.getAll().get(0);
        assertEquals("Osaka", saved.location.name);
        assertEquals("Osaka Prefecture", saved.location.region);
        assertEquals("JP", saved.location.countryCode);
        assertEquals(OSAKA.latitude, saved.location.latitude, 1e-9);
        assertEquals("Asia/Tokyo", saved.location.timeZone.getID());
        assertFalse(saved.hourlyForecasts.isEmpty());
        // Its days start at Osaka's midnight.
        assertEquals(0, Instant.ofEpochMilli(saved.dailyForecasts.get(0).time).atZone(ZoneId.of("Asia/Tokyo")).getHour());
        assertEquals(17, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());

        shadowOf(manage).receiveResult(request.intent, 17, null);
        idle(100);
        assertEquals(2, manage.adapter.getItemCount());
        assertEquals(View.GONE, manage.viewBinding.locationEmptyView.getVisibility());
    }

    /**
     * With Play Services present, the AQI screen's map card is centred on the city and its
     * full button opens the full map there; the card's and the full map's settings dialogs apply a
     * choice and close, and the minimise button closes the full map. The map itself never becomes
     * ready under Robolectric.
     */
    @Test
    @Config(shadows = PlayServices.class)
    public void aqiMapCardOpensTheFullMap() {
        addTokyo().update(0xffff);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("current_city_id", 1).apply();
        ActivityWeatherAqi aqi = Robolectric.buildActivity(ActivityWeatherAqi.class).setup().get();
        idle(1000);
        AqiMapHolder card = aqi.findViewById(R.id.base_aqi_map_holder);
        assertEquals(View.VISIBLE, card.getVisibility());
        // The card's own settings dialog closes too once a map style is picked.
        card.settingButton.performClick();
        Dialog cardDialog = ShadowDialog.getLatestDialog();
        assertTrue(cardDialog.isShowing());
        int style = (ForecastLoader.getMapStyle() + 1) % 4;
        card.styleTabLayout.getTabAt(style).select();
        idle(600);
        assertEquals(style, ForecastLoader.getMapStyle());
        assertFalse(cardDialog.isShowing());
        card.fullScreenButton.performClick();
        Intent intent = shadowOf(aqi).getNextStartedActivity();
        assertEquals(BaseAqiMapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(35.68, intent.getDoubleExtra("LAT", 0), 1e-9);
        assertEquals(139.69, intent.getDoubleExtra("LNG", 0), 1e-9);

        BaseAqiMapActivity full = Robolectric.buildActivity(BaseAqiMapActivity.class, intent).setup().get();
        idle(1000);
        AqiFullMapHolder holder = full.mapHolder;
        assertEquals(View.VISIBLE, holder.getVisibility());
        assertEquals(35.68, holder.centerLat, 1e-9);
        assertNotNull(holder.mapFragment);
        assertNull(holder.googleMap);

        holder.settingsButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, ForecastLoader.getMarkerType());
        dialog.findViewById(R.id.view_marker_2).performClick();
        idle(600);
        assertEquals(1, ForecastLoader.getMarkerType());
        assertFalse(dialog.isShowing());

        holder.minimizeButton.performClick();
        assertTrue(full.isFinishing());
    }

    /** Error path: without Play Services the map card and the full map hide instead of failing. */
    @Test
    public void aqiMapsHideWithoutPlayServices() {
        addTokyo();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("current_city_id", 1).apply();
        ActivityWeatherAqi aqi = Robolectric.buildActivity(ActivityWeatherAqi.class).setup().get();
        idle(1000);
        assertEquals(View.GONE, aqi.findViewById(R.id.base_aqi_map_holder).getVisibility());
        Intent intent = new Intent(app, BaseAqiMapActivity.class).putExtra("LAT", 35.68).putExtra("LNG", 139.69);
        BaseAqiMapActivity full = Robolectric.buildActivity(BaseAqiMapActivity.class, intent).setup().get();
        assertEquals(View.GONE, full.mapHolder.getVisibility());
        assertFalse(full.isFinishing());
    }

    /** The moon screen's menu item "dynamic wallpaper" opens the system picker on the app's declared wallpaper service. */
    @Test
    public void moonMenuOpensTheLiveWallpaperPicker() {
        MoonPhaseActivity moon = Robolectric.buildActivity(MoonPhaseActivity.class, MoonPhaseActivity.getActionIntent(
                app, 35.68, 139.69, 1706205240000L, TimeZone.getTimeZone("Asia/Tokyo"))).setup().get();
        idle(100);
        moon.binding.ivMenuMore.performClick();
        idle(100);
        ListView menu = popupList();
        assertEquals(app.getString(R.string.co_dynamic_wallpaper), menu.getAdapter().getItem(0));
        menu.performItemClick(menu.getChildAt(0), 0, 0);

        ShadowActivity.IntentForResult picker = shadowOf(moon).getNextStartedActivityForResult();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", picker.intent.getAction());
        ComponentName service = picker.intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
        assertEquals(new ComponentName(app, _BaseWallpaperService.class), service);
        // The picker lists only services the manifest declares for the wallpaper action.
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
        assertEquals(1, services.size());
        assertEquals(_BaseWallpaperService.class.getName(), services.get(0).serviceInfo.name);
        assertEquals(R.xml.moon_wallpaper, services.get(0).serviceInfo.metaData.getInt(WallpaperService.SERVICE_META_DATA));
    }

    /** The list of the popup window on screen. */
    private static ListView popupList() {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            ListView list = findList(root);
            if (list != null) return list;
        }
        throw new AssertionError("no popup list shown");
    }

    private static ListView findList(View view) {
        if (view instanceof ListView && view.isShown()) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }
}
