package com.fenvaro.weather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.sun.net.httpserver.HttpServer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppExecutors;
import app.util.SettingsPrefs;
import data.WeatherData;
import me.DebugFlags;
import model.LocationInfo;
import repository.CityRepository;
import state.live.ModelLiveDataHolder;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;

/**
 * The moon and detail screens with Tokyo saved and updated from the stand-in service, shown as
 * the main screen leaves them: Tokyo is the current page's city.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    private HttpServer server;
    private WeatherData tokyo;

    @Before
    public void setUp() throws Exception {
        server = WeatherService.start(0);
        System.setProperty(WeatherApi.SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        SettingsPrefs.app = RuntimeEnvironment.getApplication();
        DebugFlags.executor = Runnable::run;
        AppExecutors.instance = new AppExecutors();
        CityRepository.cities.clear();
        LocationInfo location = new LocationInfo();
        location.id = 1;
        location.name = "Tokyo";
        location.latitude = 35.68;
        location.longitude = 139.69;
        location.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        tokyo = CityRepository.addCity(location);
        tokyo.update(0xffff);
        shadowOf(Looper.getMainLooper()).idle();
        // What the main screen does when Tokyo's page is shown.
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("current_city_id", 1).apply();
        ModelLiveDataHolder.modelLiveData.setValue(tokyo);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(WeatherApi.SETTING);
    }

    /** Starts a screen and lets its background work (the shared pool) finish. */
    private static <T extends Activity> T start(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppExecutors pools = AppExecutors.instance;
        AppExecutors.instance = new AppExecutors();
        pools.fixedThreadPool.shutdown();
        pools.fixedThreadPool.awaitTermination(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * The moon screen works out the phase for the city's time: 2024-01-25 17:54 UTC is full
     * moon; next full moon, on a phone in another zone, lands on a day it labels full moon.
     */
    @Test
    public void moonPhaseShowsThePhaseOfTheGivenTime() throws Exception {
        TimeZone phone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Honolulu"));
        try {
            MoonPhaseActivity moon = start(MoonPhaseActivity.class, MoonPhaseActivity.getActionIntent(
                    RuntimeEnvironment.getApplication(), 35.68, 139.69, 1706205240000L, TimeZone.getTimeZone("Asia/Tokyo")));
            assertEquals("Full moon", moon.binding.tvMoonPhase.getText().toString());
            assertTrue(texts(moon).toString(), texts(moon).contains("2024-01-26 Friday"));
            moon.binding.ivNextFullMoon.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse(texts(moon).toString(), texts(moon).contains("2024-01-26 Friday"));
            assertEquals(texts(moon).toString(), "Full moon", moon.binding.tvMoonPhase.getText().toString());
        } finally {
            TimeZone.setDefault(phone);
        }
    }

    /** The list of the popup window shown last (the moon calendar's month and year pickers). */
    private static ListView popupList() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(content instanceof ListView)) content = ((ViewGroup) content).getChildAt(0);
        return (ListView) content;
    }

    /**
     * The moon calendar's month picker names the months in the city's zone, so the month
     * picked is the month shown, also on a phone a day ahead of the city (Kiritimati, Pago Pago).
     */
    @Test
    public void moonCalendarMonthPickerOpensThePickedMonth() throws Exception {
        TimeZone phone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati"));
        try {
            MoonPhaseActivity moon = start(MoonPhaseActivity.class, MoonPhaseActivity.getActionIntent(
                    RuntimeEnvironment.getApplication(), -14.28, -170.7, 1706205240000L, TimeZone.getTimeZone("Pacific/Pago_Pago")));
            // The calendar is wired a second after the screen opens; the date opens it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            moon.binding.tvDay.performClick();
            assertEquals("2024 January", moon.binding.divCalendar.tvDateYear.getText() + " " + moon.binding.divCalendar.tvDateMonth.getText());
            moon.binding.divCalendar.tvDateMonth.performClick();
            ListAdapter months = popupList().getAdapter();
            assertEquals("January", months.getItem(0).toString());
            popupList().performItemClick(null, 1, 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(months.getItem(1).toString(), moon.binding.divCalendar.tvDateMonth.getText().toString());
        } finally {
            TimeZone.setDefault(phone);
        }
    }

    /** The AQI screen shows Tokyo's index with the level its range names in the legend. */
    @Test
    public void aqiScreenShowsTheIndexAndItsLevel() throws Exception {
        List<String> shown = texts(start(ActivityWeatherAqi.class, intent(ActivityWeatherAqi.class).putExtra("city_id", 1)));
        assertTrue(shown.toString(), shown.contains("Tokyo"));
        String summary = shown.get(shown.size() - 1);
        int aqi = Integer.parseInt(summary.replaceAll(".*AQI (\\d+).*", "$1"));
        String[] levels = {"Good", "Moderate", "Unhealthy for sensitive groups", "Unhealthy", "Very unhealthy", "Hazardous"};
        int[] upper = {50, 100, 150, 200, 300, Integer.MAX_VALUE};
        int level = 0;
        while (aqi > upper[level]) level++;
        assertTrue(summary, summary.endsWith("  " + levels[level]));
    }

    /**
     * On a phone a day behind the city (Los Angeles), the daily AQI names the city's days,
     * today first; no pollutant row is left waiting for data ("--").
     */
    @Test
    public void aqiDaysAreTheCitysDays() throws Exception {
        TimeZone phone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            List<String> shown = texts(start(ActivityWeatherAqi.class, intent(ActivityWeatherAqi.class)));
            long today = tokyo.airQuality.daily.get(0).time;
            SimpleDateFormat weekday = new SimpleDateFormat("EEE", Locale.getDefault());
            weekday.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
            DateFormat date = DateFormat.getDateInstance(DateFormat.MEDIUM);
            date.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
            // The day columns follow the AVG switch: value, then weekday.
            assertEquals(weekday.format(today), shown.get(shown.indexOf("AVG") + 2));
            assertTrue(shown.get(shown.size() - 1).startsWith(date.format(today) + "  AQI "));
            assertFalse(shown.toString(), shown.contains("--"));
        } finally {
            TimeZone.setDefault(phone);
        }
    }

    /** The alerts screen lists the city's alerts from the weather data. */
    @Test
    public void alertsScreenListsTheCitysAlerts() throws Exception {
        List<String> shown = texts(start(ActivityWeatherAlarm.class, intent(ActivityWeatherAlarm.class)));
        assertTrue(shown.contains("Alerts"));
        for (model.AlarmSummary alarm : tokyo.alarms) {
            assertTrue(shown.toString(), shown.contains(alarm.title));
        }
    }

    /** The daily screen has a tab per day, today first, dated in the city's zone. */
    @Test
    public void dailyScreenShowsTheDaysFromToday() throws Exception {
        List<String> shown = texts(start(ActivityWeatherDaily.class, intent(ActivityWeatherDaily.class)));
        SimpleDateFormat day = new SimpleDateFormat("MM/dd", Locale.getDefault());
        day.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        int today = shown.indexOf("Today");
        assertTrue(shown.toString(), today >= 0);
        assertEquals(day.format(new Date(tokyo.dailyForecasts.get(0).time)), shown.get(today + 1));
        assertTrue(shown.contains(day.format(new Date(tokyo.dailyForecasts.get(1).time))));
    }

    /** The current screen names the city and shows the temperature now (°F by default). */
    @Test
    public void currentScreenShowsTheTemperatureNow() throws Exception {
        List<String> shown = texts(start(ActivityWeatherCurrent.class, intent(ActivityWeatherCurrent.class)));
        assertTrue(shown.toString(), shown.contains("Current · Tokyo"));
        long fahrenheit = Math.round(tokyo.hourlyForecasts.get(0).temperature * 9 / 5 + 32);
        assertTrue(shown.toString(), shown.contains(fahrenheit + "°"));
    }

    private double feelsLike(int hour) {
        model.HourlyForecast forecast = tokyo.hourlyForecasts.get(hour);
        app.model.CurrentDetailItem item = forecast.getDetail(10);
        return item == null ? forecast.temperature : Double.parseDouble(item.value);
    }

    /** The trend screen draws one point per hour of the forecast on its feels-like chart, and redraws it on new data. */
    @Test
    public void trendChartFollowsTheForecast() throws Exception {
        ActivityWeatherTrend trend = start(ActivityWeatherTrend.class, intent(ActivityWeatherTrend.class).putExtra("position", 1));
        com.fenvaro.weather.view.chart.view.TrendLineChartView chart = trend.binding.feelLikeChart;
        assertEquals(1, chart.getData().size());
        float[] values = chart.getData().get(0).values;
        // The highest and lowest points are the warmest and coldest hours shown.
        int warmest = 0;
        int coldest = 0;
        for (int i = 1; i < values.length; i++) {
            if (feelsLike(i) > feelsLike(warmest)) warmest = i;
            if (feelsLike(i) < feelsLike(coldest)) coldest = i;
        }
        for (float v : values) {
            assertTrue(v <= values[warmest] && v >= values[coldest]);
        }

        // A freezing forecast after a milder one is drawn at its own values, below zero.
        for (int i = 0; i < tokyo.hourlyForecasts.size(); i++) {
            model.HourlyForecast forecast = tokyo.hourlyForecasts.get(i);
            forecast.temperature = -30 - i / 10.0;
            app.model.CurrentDetailItem item = forecast.getDetail(10);
            if (item != null) item.value = String.valueOf(forecast.temperature);
        }
        ModelLiveDataHolder.modelLiveData.setValue(tokyo);
        shadowOf(Looper.getMainLooper()).idle();
        for (float v : chart.getData().get(0).values) {
            assertTrue(String.valueOf(v), v < 0);
        }
    }
}
