package com.fenvaro.weather.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvaro.weather.view.widget.view.ViewPagerIndicator;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.holder.MainHeaderHolder;
import app.holder.SunMoonHolder;
import app.util.SettingsPrefs;
import app.weather.pager.WeatherBackgroundView;
import app.weather.pager.WeatherMainPager;
import com.fenvaro.weather.base.bean.WeatherPacket;
import data.WeatherData;
import entity.DailyForecast;
import me.DebugFlags;
import model.LocationInfo;
import radar.dialog.LoadingDialog;
import repository.CityRepository;
import weather.forecast.storm.radar.R;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;

/** The main screen's city pager. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private HttpServer server;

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
    }

    private static void addCity(int id, String name, double lat, double lon) {
        LocationInfo location = new LocationInfo();
        location.id = id;
        location.name = name;
        location.region = name;
        location.country = "Japan";
        location.latitude = lat;
        location.longitude = lon;
        location.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        WeatherData data = CityRepository.addCity(location);
        data.update(8);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Starts the main screen and waits until its pager shows the given number of cities. */
    private static ActivityWeatherMain startMain(int pages) throws InterruptedException {
        ActivityWeatherMain main = Robolectric.buildActivity(ActivityWeatherMain.class).setup().get();
        ViewPager pager = main.viewBinding.mainContent.mainViewpager;
        // The cities are loaded on the app's own background thread and handed back to the main looper.
        for (int i = 0; i < 50 && pager.getAdapter().getCount() < pages; i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        assertEquals(pages, pager.getAdapter().getCount());
        return main;
    }

    /** A card dragged above its neighbour keeps the new card order in setting_view_sort. */
    @Test
    public void draggedCardOrderIsSaved() throws Exception {
        addCity(1, "Tokyo", 35.68, 139.69);
        ActivityWeatherMain main = startMain(1);
        WeatherMainPager page = main.pagerAdapter.getPage(0);
        RecyclerView list = page.binding.weatherMainRecycler;
        // The user pulls up for more cards.
        page.binding.weatherMainRefresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.scrollToPosition(5);
        idle();
        int first = page.adapter.itemTypes.get(5);
        int second = page.adapter.itemTypes.get(6);
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(6);
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field.get(page.itemTouchHelper);
        assertTrue(drag.onMove(list, dragged, list.findViewHolderForAdapterPosition(5)));
        idle();
        drag.clearView(list, dragged);
        idle();

        String[] saved = PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getString("setting_view_sort", "").split("/");
        assertEquals(String.valueOf(second), saved[5]);
        assertEquals(String.valueOf(first), saved[6]);
    }

    /** A card order saved before the data-source card existed is restored, with that card added at the end. */
    @Test
    public void savedCardOrderIsRestored() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putString("setting_view_sort", "0/1/4/6/13/11/7/9/10/8/5/14/17").apply();
        addCity(1, "Tokyo", 35.68, 139.69);
        ActivityWeatherMain main = startMain(1);
        assertEquals(Arrays.asList(0, 1, 4, 6, 13, 11, 7, 9, 10, 8, 5, 14, 17, 19), main.pagerAdapter.getPage(0).adapter.itemTypes);
    }

    /** Pulling the page down fetches the city's expired weather again and shows it. */
    @Test
    public void pullToRefreshFetchesExpiredWeather() throws Exception {
        addCity(1, "Tokyo", 35.68, 139.69);
        ActivityWeatherMain main = startMain(1);
        WeatherMainPager page = main.pagerAdapter.getPage(0);
        WeatherData data = CityRepository.getWeatherData(1);
        // The weather was fetched long ago and its forecast has run out.
        data.updateTime = 1;
        data.dailyForecasts.clear();

        page.binding.weatherMainRefresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(System.currentTimeMillis() - data.updateTime < 60_000);
        assertTrue(data.dailyForecasts.size() > 0);
    }

    /** With the weather service down, a pull keeps the cached weather on the page and closes the loading dialog. */
    @Test
    public void failedRefreshKeepsCachedWeather() throws Exception {
        addCity(1, "Tokyo", 35.68, 139.69);
        ActivityWeatherMain main = startMain(1);
        WeatherMainPager page = main.pagerAdapter.getPage(0);
        WeatherData data = CityRepository.getWeatherData(1);
        TextView temperature = ((MainHeaderHolder) page.binding.weatherMainRecycler.findViewHolderForAdapterPosition(0)).binding.holderHeaderTop1.mainHeaderTemp;
        String shown = temperature.getText().toString();
        // The weather has expired, a loading dialog is up and the service has gone.
        data.updateTime = 1;
        LoadingDialog.showLoading(new WeakReference<>(main));
        server.stop(0);

        page.binding.weatherMainRefresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(1, data.updateTime);
        assertEquals(48, data.hourlyForecasts.size());
        assertEquals(shown, temperature.getText().toString());
        assertNull(LoadingDialog.instance);
        assertEquals(RefreshState.None, page.binding.weatherMainRefresh.getState());
    }

    /** Sets a city's current weather code and today's sunrise and sunset (ms). */
    private static void setNow(int cityId, int weatherCode, long sunrise, long sunset) {
        WeatherData data = CityRepository.getWeatherData(cityId);
        data.hourlyForecasts.get(0).weatherCode = weatherCode;
        data.dailyForecasts.get(0).sunriseTime = sunrise;
        data.dailyForecasts.get(0).sunsetTime = sunset;
    }

    /** Asserts the background image the main screen shows in front and whether rain falls over it. */
    private static void assertBackground(ActivityWeatherMain main, int image, int rain) {
        WeatherBackgroundView front = (WeatherBackgroundView) main.viewBinding.divAnimPre.getChildAt(0);
        assertEquals(1, main.viewBinding.divAnimPre.getChildCount());
        assertEquals(image, shadowOf(front.binding.backgroundImage.getDrawable()).getCreatedFromResId());
        assertEquals(rain, main.viewBinding.backgroundRain.getVisibility());
    }

    /** The background follows each city's weather and local day or night; rain falls only on the rainy page. */
    @Test
    public void backgroundFollowsEachCitysWeather() throws Exception {
        addCity(1, "Tokyo", 35.68, 139.69);
        addCity(2, "Osaka", 34.69, 135.50);
        idle();
        long now = System.currentTimeMillis();
        long hour = 3_600_000L;
        // Rain before sunrise in Tokyo, sunshine at midday in Osaka.
        setNow(1, 6, now + 3 * hour, now + 13 * hour);
        setNow(2, 1, now - 3 * hour, now + 3 * hour);
        ActivityWeatherMain main = startMain(2);
        assertBackground(main, R.mipmap.bg_weather10_night_rain, View.VISIBLE);

        ViewPager pager = main.viewBinding.mainContent.mainViewpager;
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth());
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertBackground(main, R.mipmap.bg_weather01_sunny, View.GONE);
    }

    /** The sun/moon card puts the sun on its arc by the time of day between sunrise and sunset. */
    @Test
    @Config(instrumentedPackages = "com.fenvaro.weather.view.widget.view") // its clock is the test's
    public void sunMoonCardFollowsTheTimeOfDay() throws Exception {
        addCity(1, "Tokyo", 35.68, 139.69);
        ActivityWeatherMain main = startMain(1);
        WeatherMainPager page = main.pagerAdapter.getPage(0);
        page.binding.weatherMainRefresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int position = page.adapter.itemTypes.indexOf(11);
        DailyForecast today = new WeatherPacket(1).getDailyWeatherToday();
        long day = today.sunsetTime - today.sunriseTime;

        page.binding.weatherMainRecycler.scrollToPosition(position);
        idle();
        SunMoonHolder card = (SunMoonHolder) page.binding.weatherMainRecycler.findViewHolderForAdapterPosition(position);
        float[] shares = new float[2];
        for (int i = 0; i < 2; i++) {
            // A quarter, then three quarters of the way from sunrise to sunset.
            SystemClock.setCurrentTimeMillis(today.sunriseTime + day * (1 + 2 * i) / 4);
            // The adapter binds a card again after a delay by its position.
            page.adapter.bindViewHolder(card, position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            shares[i] = card.binding.sunMoonView.sunShare;
        }
        assertEquals(0.25f, shares[0], 0.01f);
        assertEquals(0.75f, shares[1], 0.01f);
    }

    /** Turning to the second city moves the pager indicator to it and shows its name. */
    @Test
    public void pageChangeMovesIndicatorAndTitle() throws Exception {
        addCity(1, "Tokyo", 35.68, 139.69);
        addCity(2, "Osaka", 34.69, 135.50);
        ActivityWeatherMain main = startMain(2);
        ViewPager pager = main.viewBinding.mainContent.mainViewpager;
        assertEquals("Tokyo", main.viewBinding.mainContent.mainTitle.weatherCityNameTv.getText().toString());

        // The user's swipe: a drag over one page width, let go.
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth());
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ViewPagerIndicator indicator = main.viewBinding.mainContent.mainTitle.viewPagerIndicator;
        assertEquals(2, indicator.pageCount);
        assertEquals(1, indicator.position);
        assertEquals("Osaka", main.viewBinding.mainContent.mainTitle.weatherCityNameTv.getText().toString());
    }
}
