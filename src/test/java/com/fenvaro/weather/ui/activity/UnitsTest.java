/*
 * Checks that units picked in the settings window while the main screen is stopped show up
 * converted on its feels-like, precipitation and visibility cards once it resumes. setUp starts a
 * local WeatherService on a free port, points WeatherApi at it through a system property, runs the
 * app's background work inline and adds one city whose forecast is loaded before any screen opens;
 * tearDown stops the server and clears the property. Expected card text is computed from the first
 * hourly forecast's detail values with the same conversion factors.
 */
package com.fenvaro.weather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.holder.FeelsLikeHolder;
import app.holder.PrecipitationHolder;
import app.holder.VisibilityHolder;
import app.weather.pager.WeatherMainPager;
import data.WeatherData;
import me.DebugFlags;
import model.HourlyForecast;
import model.LocationInfo;
import repository.CityRepository;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;

/** Units picked in the settings window, as the main screen's cards show them. */
@RunWith(RobolectricTestRunner.class)
public class UnitsTest {
    private HttpServer server;
    private WeatherData tokyo;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        server = WeatherService.start(0);
        System.setProperty(WeatherApi.SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Runnable::run makes work handed to this executor run on the calling thread.
        DebugFlags.executor = Runnable::run;
        CityRepository.cities.clear();
        CityRepository.LocationCache.cache.clear();
        LocationInfo location = new LocationInfo();
        location.id = 1;
        location.name = "Tokyo";
        location.country = "Japan";
        location.latitude = 35.68;
        location.longitude = 139.69;
        location.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        // The city's forecast is loaded here, so detail() can read its first hourly entry later.
        tokyo = CityRepository.addCity(location);
        tokyo.update(8);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(WeatherApi.SETTING);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static ActivitySettingWindow window(int type) {
        Intent intent = new Intent().putExtra(ActivitySettingWindowBase.SETTING_TYPE, type);
        return Robolectric.buildActivity(ActivitySettingWindow.class, intent).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** A number as the cards show it: one decimal at most. */
    private static String number(double value) {
        // Formats with one decimal in the US locale, then drops ".0", so 3.0 gives "3" and 2.54
        // gives "2.5".
        return String.format(Locale.US, "%.1f", value).replace(".0", "");
    }

    private double detail(int type) {
        HourlyForecast now = tokyo.hourlyForecasts.get(0);
        return Double.parseDouble(now.getDetail(type).value);
    }

    /**
     * With the feels-like, precipitation and visibility cards on screen, °C, inches, miles
     * and inHg picked while the main screen waits behind show on those cards, converted, on return.
     */
    @Test
    public void pickedUnitsReachTheCardsOnScreen() throws Exception {
        ActivityController<ActivityWeatherMain> controller = Robolectric.buildActivity(ActivityWeatherMain.class).setup();
        ActivityWeatherMain main = controller.get();
        // The pager fills only once the cities arrive from another thread; each of up to 50 rounds
        // advances the looper by 100 ms and sleeps 50 ms of real time.
        for (int i = 0; i < 50 && main.pagerAdapter.getCount() < 1; i++) {
            idle(100);
            Thread.sleep(50);
        }
        WeatherMainPager page = main.pagerAdapter.getPage(0);
        page.binding.weatherMainRefresh.autoLoadMore();
        idle(2000);
        RecyclerView list = page.binding.weatherMainRecycler;
        list.scrollToPosition(page.adapter.itemTypes.indexOf(10));
        idle(1000);
        FeelsLikeHolder feels = (FeelsLikeHolder) list.findViewHolderForAdapterPosition(page.adapter.itemTypes.indexOf(10));
        PrecipitationHolder precipitation = (PrecipitationHolder) list.findViewHolderForAdapterPosition(page.adapter.itemTypes.indexOf(7));
        VisibilityHolder visibility = (VisibilityHolder) list.findViewHolderForAdapterPosition(page.adapter.itemTypes.indexOf(8));
        // Before any pick the card shows Fahrenheit: a detail of 25 gives 25 × 9 / 5 + 32 = 77,
        // shown as "77°".
        assertEquals(Math.round(detail(10) * 9 / 5 + 32) + "°", text(feels.binding.holderFeelTempTv));

        // The main screen is paused and stopped while the picks are made, then restarted below, so
        // the cards must update on resume.
        controller.pause().stop();
        window(ActivitySettingWindowBase.UNIT_TEMP).viewBinding.settingRadioButton1Bg.performClick();
        window(ActivitySettingWindowBase.UNIT_PRECIPITATION).viewBinding.settingRadioButton2Bg.performClick();
        window(ActivitySettingWindowBase.UNIT_VISIBILITY).viewBinding.settingRadioButton2Bg.performClick();
        window(ActivitySettingWindowBase.UNIT_PRESSURE).viewBinding.settingRadioButton2Bg.performClick();
        controller.restart().start().resume();
        idle(1000);

        assertEquals(Math.round(detail(10)) + "°", text(feels.binding.holderFeelTempTv));
        // Millimetres over 25.4: 12.7 gives "0.5 in".
        assertEquals(number(detail(25) / 25.4) + " in",
                text(precipitation.binding.holderPrecipitationAmountTv) + " " + text(precipitation.binding.holderPrecipitationAmountUnitTv));
        // Kilometres over 1.609344: 16.09344 gives "10 mi".
        assertEquals(number(detail(22) / 1.609344) + " mi",
                text(visibility.binding.holderVisibilityDistanceTv) + " " + text(visibility.binding.holderVisibilityDistanceUnitTv));
        // Hectopascals times 0.02953: 1013 gives 29.91389, shown as "29.9".
        assertEquals(number(detail(72) * 0.02953), text(visibility.binding.holderVisibilityCeilingValueTv));
    }
}
