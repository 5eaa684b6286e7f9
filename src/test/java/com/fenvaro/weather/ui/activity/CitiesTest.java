package com.fenvaro.weather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.forecast.LocationManageAdapter;
import app.util.SettingsPrefs;
import data.WeatherData;
import me.DebugFlags;
import model.LocationInfo;
import repository.CityRepository;
import weather.forecast.storm.radar.R;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;

/** The saved cities: managing them, adding them by search or from the Japanese list, and keeping them over a restart. */
@RunWith(RobolectricTestRunner.class)
public class CitiesTest {
    private HttpServer server;
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        server = WeatherService.start(0);
        System.setProperty(WeatherApi.SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        DebugFlags.executor = Runnable::run;
        CityRepository.cities.clear();
        CityRepository.LocationCache.cache.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(WeatherApi.SETTING);
        Locale.setDefault(locale);
        RxJavaPlugins.reset();
    }

    private static WeatherData addCity(int id, String name, double lat, double lon) {
        LocationInfo location = new LocationInfo();
        location.id = id;
        location.name = name;
        location.region = name;
        location.country = "Japan";
        location.latitude = lat;
        location.longitude = lon;
        location.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        return CityRepository.addCity(location);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static List<String> savedNames() {
        List<String> names = new ArrayList<>();
        for (WeatherData weatherData : CityRepository.getAll()) names.add(weatherData.location.name);
        return names;
    }

    private static LocationManageAdapter.ItemViewHolder row(ActivityWeatherManage screen, int position) {
        return (LocationManageAdapter.ItemViewHolder) screen.viewBinding.locationRecycler.findViewHolderForAdapterPosition(position);
    }

    /** Play Services' fused location, absent under Robolectric: the phone is in Osaka. */
    @Implements(LocationServices.class)
    public static class OsakaLocation {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            Location location = new Location("fused");
            location.setLatitude(34.69);
            location.setLongitude(135.50);
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[]{FusedLocationProviderClient.class},
                    (proxy, method, args) -> method.getName().equals("getCurrentLocation") ? Tasks.forResult(location) : null);
        }
    }

    /** Android's geocoding backend, absent under Robolectric: every place is Osaka. */
    @Implements(Geocoder.class)
    public static class OsakaGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.JAPAN);
            address.setLocality("Osaka");
            address.setAdminArea("Osaka");
            address.setCountryName("Japan");
            address.setCountryCode("JP");
            return List.of(address);
        }
    }

    /**
     * On the manage screen a city is marked for the notification, one is
     * dragged to the top and one removed in edit mode; the order and the removal survive a restart
     * (the repository read again from what it saved). °F shows the row temperature in Fahrenheit.
     */
    @Test
    public void manageScreenReordersDeletesAndKeepsItOverARestart() throws Exception {
        WeatherData tokyo = addCity(1, "Tokyo", 35.68, 139.69);
        addCity(2, "Osaka", 34.69, 135.50);
        addCity(3, "Sapporo", 43.06, 141.35);
        tokyo.update(8);
        SettingsPrefs.setTemperatureUnit(0);
        ActivityWeatherManage screen = Robolectric.buildActivity(ActivityWeatherManage.class).setup().get();
        ActivityWeatherManageBaseBinding binding = screen.viewBinding;
        idle();
        double temperature = tokyo.hourlyForecasts.get(0).temperature;
        assertEquals(Math.round(temperature) + "°", row(screen, 0).binding.itemWeatherTemp.getText().toString());

        binding.buttonTempF.performClick();
        idle();
        assertEquals(1, SettingsPrefs.getTemperatureUnit());
        assertEquals(Math.round(temperature * 9 / 5 + 32) + "°", row(screen, 0).binding.itemWeatherTemp.getText().toString());

        // Edit mode: Osaka becomes the notification city; drag Sapporo (row 2) by its move button to the top, as the item touch helper does.
        binding.editBtn.performClick();
        idle();
        row(screen, 1).binding.itemNotifyBtn.performClick();
        idle();
        assertEquals(2, SettingsPrefs.getNotifyCityId());
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field.get(screen.itemTouchHelper);
        RecyclerView list = binding.locationRecycler;
        RecyclerView.ViewHolder sapporo = row(screen, 2);
        assertTrue(drag.getMovementFlags(list, sapporo) != 0);
        assertTrue(drag.onMove(list, sapporo, row(screen, 1)));
        idle();
        assertTrue(drag.onMove(list, sapporo, row(screen, 0)));
        idle();
        drag.clearView(list, sapporo);
        assertEquals(List.of("Sapporo", "Tokyo", "Osaka"), savedNames());

        // Remove Osaka (now row 2), the notification city.
        row(screen, 2).binding.itemRemoveBtn.performClick();
        idle();
        assertEquals(List.of("Sapporo", "Tokyo"), savedNames());
        assertEquals(3, SettingsPrefs.getNotifyCityId());

        // Restart: the repository forgets its cities and reads them back.
        Field loaded = CityRepository.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        loaded.setBoolean(null, false);
        CityRepository.cities.clear();
        CityRepository.loadCities();
        assertEquals(List.of("Sapporo", "Tokyo"), savedNames());
    }

    /** The user scrolls the manage list to its end and picks °F: rows of cities with no forecast yet keep "--". */
    @Test
    public void manageScreenKeepsDashesForCitiesWithoutForecastAfterScrolling() {
        addCity(1, "Tokyo", 35.68, 139.69).update(8);
        for (int id = 2; id <= 10; id++) addCity(id, "City " + id, 20 + id, 120 + id);
        SettingsPrefs.setTemperatureUnit(0);
        ActivityWeatherManage screen = Robolectric.buildActivity(ActivityWeatherManage.class).setup().get();
        idle();
        // Step by step, so Tokyo's row view is recycled for a city further down.
        for (int i = 0; i < 20; i++) screen.viewBinding.locationRecycler.scrollBy(0, 60);
        screen.viewBinding.buttonTempF.performClick();
        idle();
        assertNull(row(screen, 0));
        assertNotNull(row(screen, 9));
        for (int position = 1; position < 10; position++) {
            LocationManageAdapter.ItemViewHolder holder = row(screen, position);
            if (holder != null) assertEquals("--", holder.binding.itemWeatherTemp.getText().toString());
        }
    }

    /** Removing the last city shows the empty view and clears the notification city; back then asks for a city and stays. */
    @Test
    public void manageScreenCannotBeLeftWithoutACity() {
        addCity(1, "Tokyo", 35.68, 139.69);
        SettingsPrefs.setNotifyCityId(1);
        ActivityWeatherManage screen = Robolectric.buildActivity(ActivityWeatherManage.class).setup().get();
        idle();
        screen.viewBinding.editBtn.performClick();
        idle();
        row(screen, 0).binding.itemRemoveBtn.performClick();
        idle();
        assertTrue(savedNames().isEmpty());
        assertEquals(View.VISIBLE, screen.viewBinding.locationEmptyView.getVisibility());
        assertEquals(-1, SettingsPrefs.getNotifyCityId());

        screen.onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(screen.isFinishing());
    }

    /** The locate button saves the located city first in the list and says it was found. */
    @Test
    @Config(shadows = {OsakaLocation.class, OsakaGeocoder.class})
    public void locateButtonAddsTheLocatedCity() throws Exception {
        addCity(1, "Tokyo", 35.68, 139.69);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityWeatherManage screen = Robolectric.buildActivity(ActivityWeatherManage.class).setup().get();
        screen.viewBinding.locateBtn.performClick();
        // The list is read again on the app's background thread and handed back to the main looper.
        for (int i = 0; i < 50 && screen.adapter.items.size() < 2; i++) {
            idle();
            Thread.sleep(50);
        }
        assertEquals(List.of("Osaka", "Tokyo"), savedNames());
        assertEquals("Osaka", screen.adapter.items.get(0).location.name);
        assertEquals(screen.getString(R.string.co_locating_success), ShadowToast.getTextOfLatestToast());
    }

    /** At 10 saved cities the search bar is refused; the search screen refuses a place already saved. */
    @Test
    public void addingIsRefusedAtTenCitiesAndForASavedPlace() {
        // Tokyo at the coordinates the service answers for it.
        addCity(1, "Tokyo", 35.6895, 139.6917);
        ActivityLocationSearch search = Robolectric.buildActivity(ActivityLocationSearch.class).setup().get();
        search.viewBinding.viewSearchTv.setText("kyo");
        search.viewBinding.btnSearch.performClick();
        idle();
        search.viewBinding.searchRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(search.getString(R.string.city_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Tokyo"), savedNames());
        assertFalse(search.isFinishing());

        for (int id = 2; id <= 10; id++) addCity(id, "City " + id, 20 + id, 120 + id);
        ActivityWeatherManage manage = Robolectric.buildActivity(ActivityWeatherManage.class).setup().get();
        manage.viewBinding.searchView.performClick();
        assertNull(shadowOf(manage).getNextStartedActivity());
        assertEquals(manage.getString(R.string.location_limit), ShadowToast.getTextOfLatestToast());
    }

    /** A partial name searched on the service lists its matches; tapping one saves the city, updates it and returns 17. */
    @Test
    public void searchAddsTheTappedCity() {
        ActivityLocationSearch screen = Robolectric.buildActivity(ActivityLocationSearch.class).setup().get();
        ActivityCitiesSearchBaseBinding binding = screen.viewBinding;
        binding.viewSearchTv.setText("kyo");
        binding.viewSearchTv.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(2, screen.cityAdapter.getItemCount());

        RecyclerView.ViewHolder kyoto = binding.searchRecycler.findViewHolderForAdapterPosition(1);
        kyoto.itemView.performClick();
        idle();

        assertEquals(List.of("Kyoto"), savedNames());
        assertFalse(CityRepository.getAll().get(0).hourlyForecasts.isEmpty());
        assertEquals(ActivityLocationSearch.IS_ADD_NEW_LOCATION, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /** A name nothing matches, and a service that does not answer, both show the no-results view. */
    @Test
    public void searchWithoutMatchesShowsTheEmptyView() {
        ActivityLocationSearch screen = Robolectric.buildActivity(ActivityLocationSearch.class).setup().get();
        ActivityCitiesSearchBaseBinding binding = screen.viewBinding;
        binding.viewSearchTv.setText("qqqq");
        binding.btnSearch.performClick();
        idle();
        assertEquals(View.VISIBLE, binding.viewSearchResultEmpty.getVisibility());

        binding.viewSearchTv.setText("");
        assertEquals(View.GONE, binding.viewSearchResultEmpty.getVisibility());
        server.stop(0);
        binding.viewSearchTv.setText("kyo");
        binding.btnSearch.performClick();
        idle();
        assertEquals(View.VISIBLE, binding.viewSearchResultEmpty.getVisibility());
        assertEquals(0, screen.cityAdapter.getItemCount());
    }

    /** With a Japanese locale the region list leads from area to prefecture to city, and a city tapped is saved. */
    @Test
    public void japaneseCityListAddsTheCity() {
        Locale.setDefault(Locale.JAPAN);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ActivityLocationSearch screen = Robolectric.buildActivity(ActivityLocationSearch.class).setup().get();
        ActivityCitiesSearchBaseBinding binding = screen.viewBinding;
        idle();
        assertEquals(View.VISIBLE, binding.jpCitiesButton.getVisibility());
        binding.jpCitiesButton.performClick();
        idle();
        JpCityListSelectView panel = binding.jpCitySelectView;
        assertEquals(View.VISIBLE, panel.getVisibility());

        tapRow(panel, "北海道地方");
        tapRow(panel, "北海道");
        tapRow(panel, "札幌");

        assertEquals(List.of("札幌"), savedNames());
        assertEquals("JP", CityRepository.getAll().get(0).location.countryCode);
    }

    /** In the Japanese list a second row tapped before the list has redrawn is ignored; the picker goes on and saves the city. */
    @Test
    public void japaneseCityListIgnoresATapBeforeItRedraws() {
        Locale.setDefault(Locale.JAPAN);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ActivityLocationSearch screen = Robolectric.buildActivity(ActivityLocationSearch.class).setup().get();
        idle();
        screen.viewBinding.jpCitiesButton.performClick();
        idle();
        JpCityListSelectView panel = screen.viewBinding.jpCitySelectView;
        View first = panel.recyclerView.getChildAt(0);
        View second = panel.recyclerView.getChildAt(1);
        // The second tap lands before the list has redrawn after the first.
        first.performClick();
        second.performClick();

        tapRow(panel, "北海道");
        tapRow(panel, "札幌");
        assertEquals(List.of("札幌"), savedNames());
    }

    private static void tapRow(JpCityListSelectView panel, String name) {
        idle();
        RecyclerView list = panel.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(textOf(child))) {
                child.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String textOf(View view) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText().toString();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = textOf(group.getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
