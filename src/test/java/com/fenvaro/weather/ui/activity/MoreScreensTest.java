package com.fenvaro.weather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.ActivityTodayAstronomicalBinding;
import com.fenvaro.weather.databinding.LayoutWeatherMainNavBinding;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.adapters.CurrentLinearAdapter;
import app.model.CurrentDetailItem;
import app.util.AppExecutors;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import app.item.HourlyWeather;
import app.weather.pager.WeatherMainPager;
import app.weather.ui.SunriseSunsetDialog;
import app.weather.ui.WindFromDialog;
import data.WeatherData;
import me.DebugFlags;
import model.AlarmInfo;
import model.HourlyForecast;
import model.LocationInfo;
import navigation.ActivityNavigator;
import radar.dialog.UltravioletInfoDialog;
import radar.dialog.WindSpeedLevelDialog;
import repository.CityRepository;
import state.live.ModelLiveDataHolder;
import weather.forecast.storm.radar.R;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;

/**
 * The drawer's astronomy and Mars screens, the hourly, earthquake and health screens and the small
 * info dialogs the detail rows open, with Tokyo saved, updated from the stand-in service and shown
 * as the current page's city.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {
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
        CityRepository.LocationCache.cache.clear();
        tokyo = addCity(1, "Tokyo", 35.68, 139.69);
        tokyo.update(0xffff);
        idle();
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("current_city_id", 1).apply();
        ModelLiveDataHolder.modelLiveData.setValue(tokyo);
        // The astronomy screen's picture of the day is kept for the whole process.
        ActivityTodayAstronomicalBase.todayAstronomical = null;
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(WeatherApi.SETTING);
    }

    private static WeatherData addCity(int id, String name, double lat, double lon) {
        LocationInfo location = new LocationInfo();
        location.id = id;
        location.name = name;
        location.latitude = lat;
        location.longitude = lon;
        location.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        return CityRepository.addCity(location);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Lets the main looper run until the screen shows what the background work brought. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The intent the app's navigator starts from a screen. */
    private static Intent navigate(Consumer<Activity> open) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        open.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the main screen's drawer, clicks the entry the getter picks and returns the intent. */
    private static Intent clickDrawerEntry(Function<LayoutWeatherMainNavBinding, View> entry) {
        ActivityWeatherMain main = Robolectric.buildActivity(ActivityWeatherMain.class).setup().get();
        idle();
        main.getViewBinding().activityRoot.openDrawer(GravityCompat.START, false);
        main.alertHelper.drawerListener.onDrawerSlide(main.getViewBinding().mainNav.getRoot(), 1f);
        idle();
        View view = entry.apply(main.getViewBinding().mainNav);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The drawer's astronomy entry (English) shows the service's picture of the day. */
    @Test
    public void astronomyEntryShowsThePictureOfTheDay() throws Exception {
        List<String> pictures = new CopyOnWriteArrayList<>();
        server.createContext("/apod/image", exchange -> {
            pictures.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        Intent intent = clickDrawerEntry(nav -> nav.navTodayAst);
        assertEquals(ActivityTodayAstronomical.class.getName(), intent.getComponent().getClassName());
        ActivityTodayAstronomicalBinding shown = start(ActivityTodayAstronomical.class, intent).binding;
        await(() -> shown.astTitle.getText().length() > 0 && !pictures.isEmpty());
        Map<String, Object> sent = WeatherService.astronomyPicture(LocalDate.now(ZoneOffset.UTC), "");
        assertEquals(sent.get("title"), shown.astTitle.getText().toString());
        assertEquals(sent.get("date"), shown.astDate.getText().toString());
        assertEquals("Copyright: " + sent.get("copyright"), shown.astCopyrightName.getText().toString());
        assertEquals(sent.get("explanation"), shown.astExplanation.getText().toString());
        assertEquals(View.GONE, shown.loadingPb.getVisibility());
        assertTrue(pictures.toString(), pictures.contains(sent.get("hdurl")));
    }

    /** Answers the astronomy requests with the picture of the day (none: a server error), listing them. */
    private List<String> serveAstronomy(AtomicReference<LocalDate> day) {
        List<String> asked = new CopyOnWriteArrayList<>();
        server.createContext("/apod", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] body = (day.get() == null ? "Internal error"
                    : new Gson().toJson(WeatherService.astronomyPicture(day.get(), ""))).getBytes("UTF-8");
            exchange.sendResponseHeaders(day.get() == null ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        return asked;
    }

    private static ActivityTodayAstronomicalBinding openAstronomy() {
        return start(ActivityTodayAstronomical.class, new Intent(RuntimeEnvironment.getApplication(), ActivityTodayAstronomical.class)).binding;
    }

    /** A failing service shows "Update failed"; the refresh button asks again and shows the picture. */
    @Test
    public void astronomyRefreshesAfterAFailure() throws Exception {
        AtomicReference<LocalDate> day = new AtomicReference<>();
        List<String> asked = serveAstronomy(day);
        ActivityTodayAstronomicalBinding shown = openAstronomy();
        await(() -> shown.loadingErrorLayout.getVisibility() == View.VISIBLE);
        assertEquals("Update failed", shown.errorTextTv.getText().toString());
        assertEquals(View.GONE, shown.loadingPb.getVisibility());
        day.set(LocalDate.now());
        shown.refreshBtn.performClick();
        await(() -> shown.astTitle.getText().length() > 0);
        assertEquals(LocalDate.now().toString(), shown.astDate.getText().toString());
        assertEquals(View.GONE, shown.loadingErrorLayout.getVisibility());
        assertEquals(2, asked.size());
    }

    /** With the service out of reach (nothing listening), the astronomy screen stops loading and shows "Update failed". */
    @Test
    public void astronomyShowsTheFailureWhenTheServiceIsUnreachable() throws Exception {
        System.setProperty(WeatherApi.SETTING, "http://127.0.0.1:1/");
        ActivityTodayAstronomicalBinding shown = openAstronomy();
        await(() -> shown.loadingErrorLayout.getVisibility() == View.VISIBLE);
        assertEquals("Update failed", shown.errorTextTv.getText().toString());
        assertEquals(View.GONE, shown.loadingPb.getVisibility());
    }

    /**
     * The picture is kept for its day: one dated an earlier day (the service not yet on
     * the phone's day) is asked for again on the next visit, today's is shown again unasked.
     */
    @Test
    public void astronomyKeepsOnlyTodaysPicture() throws Exception {
        AtomicReference<LocalDate> day = new AtomicReference<>(LocalDate.now().minusDays(1));
        List<String> asked = serveAstronomy(day);
        for (LocalDate expected : new LocalDate[] {day.get(), LocalDate.now(), LocalDate.now()}) {
            ActivityTodayAstronomicalBinding shown = openAstronomy();
            await(() -> shown.astDate.getText().length() > 0);
            assertEquals(expected.toString(), shown.astDate.getText().toString());
            day.set(LocalDate.now());
        }
        assertEquals(2, asked.size());
    }

    /**
     * The drawer's Mars entry; once the Mars page reports through its script bridge that
     * the planet shows, the daily button opens the sol list the service sends.
     */
    @Test
    public void marsEntryListsTheSolWeather() throws Exception {
        Intent intent = clickDrawerEntry(nav -> nav.navMars);
        assertEquals(ActivityMarsNow.class.getName(), intent.getComponent().getClassName());
        ActivityMarsNow mars = start(ActivityMarsNow.class, intent);
        // What the NASA page's script calls once its splash is gone (no such page here).
        mars.marsView._onSplashVisibilityChanged(false);
        await(() -> mars.binding.btnDaily.getVisibility() == View.VISIBLE);
        mars.binding.btnDaily.performClick();
        idle();
        assertEquals(View.VISIBLE, mars.binding.rvMarsDaily.getVisibility());
        List<String> shown = DetailScreensTest.texts(mars);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> sols = (List<Map<String, Object>>) WeatherService.marsWeather(System.currentTimeMillis()).get("sols");
        Map<String, Object> newest = sols.get(0);
        assertTrue(shown.toString(), shown.contains("Sol " + newest.get("sol") + "  " + newest.get("terrestrialDate")));
        assertTrue(shown.toString(), shown.contains(newest.get("minTemp") + "° / " + newest.get("maxTemp") + "°C"));
        assertEquals(sols.size(), mars.marsDailyAdapter.getItemCount());
    }

    /** The earthquake screen lists the city's earthquakes. */
    @Test
    public void earthquakeScreenListsTheCitysEarthquakes() throws Exception {
        Intent intent = navigate(from -> ActivityNavigator.start(from, ActivityWeatherEarthquake.class));
        List<String> shown = DetailScreensTest.texts(start(ActivityWeatherEarthquake.class, intent));
        assertTrue(shown.toString(), shown.contains("Earthquake"));
        assertTrue(tokyo.earthquakes.size() > 0);
        for (AlarmInfo quake : tokyo.earthquakes) {
            assertTrue(shown.toString(), shown.contains(quake.title));
            assertTrue(shown.toString(), shown.contains(quake.summary));
        }
    }

    /**
     * An hourly item's tap opens the hourly screen on that hour, with a tab per hour and
     * the hour's values in its page (a tall screen, so the page has room for its detail grid).
     */
    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    public void hourlyScreenOpensOnTheTappedHour() throws Exception {
        HourlyForecast third = tokyo.hourlyForecasts.get(3);
        Intent intent = navigate(from -> ActivityNavigator.startWithExtra(from, ActivityWeatherHourly.class, third.id));
        ActivityWeatherHourly hourly = start(ActivityWeatherHourly.class, intent);
        await(() -> hourly.pagerAdapter.getItemCount() > 0);
        assertEquals(tokyo.hourlyForecasts.size(), hourly.tabAdapter.getItemCount());
        assertEquals(3, hourly.binding.hourlyPager.getCurrentItem());
        List<String> shown = DetailScreensTest.texts(hourly);
        assertTrue(shown.toString(), shown.contains("Hourly · Tokyo"));
        List<String> page = shown.subList(shown.indexOf("In 3 h"), shown.size());
        assertTrue(shown.toString(), page.contains(TemperatureFormatter.formatTemperature(third.temperature)));
        assertTrue(page.contains(third.description));
        for (CurrentDetailItem detail : third.getDetailItems()) {
            assertTrue(page.toString(), page.contains(detail.title));
            assertTrue(detail.title, page.contains(TemperatureFormatter.formatValue(detail)));
        }
    }

    /** The current screen's health button, like the health start helper, opens today's health and life indices. */
    @Test
    public void healthButtonListsTodaysIndices() throws Exception {
        ActivityWeatherCurrent current = start(ActivityWeatherCurrent.class, new Intent(RuntimeEnvironment.getApplication(), ActivityWeatherCurrent.class));
        current.binding.layoutHealthBtn.performClick();
        Intent intent = shadowOf(current).getNextStartedActivity();
        assertEquals(ActivityWeatherHealth.class.getName(), intent.getComponent().getClassName());
        // The base screen's start helper opens the same screen.
        com.fenvaro.weather.base.ui.activity.ActivityWeatherHealthBase.actionStart(current);
        assertEquals(ActivityWeatherHealth.class.getName(), shadowOf(current).getNextStartedActivity().getComponent().getClassName());
        List<String> shown = DetailScreensTest.texts(start(ActivityWeatherHealth.class, intent));
        assertTrue(shown.toString(), shown.contains("Health & activities · Tokyo"));
        assertTrue(tokyo.getHealthIndices().size() > 0);
        for (CurrentDetailItem index : tokyo.getHealthIndices()) {
            assertTrue(shown.toString(), shown.contains(index.title));
            assertTrue(shown.toString(), shown.contains(index.value));
        }
    }

    /**
     * The health screen follows the shown city: opened on a city still loading, then switched to
     * another one still loading, it shows the second city's indices once they arrive.
     */
    @Test
    public void healthFollowsTheShownCityWhileItLoads() throws Exception {
        WeatherData osaka = addCity(2, "Osaka", 34.69, 135.5);
        WeatherData sapporo = addCity(3, "Sapporo", 43.06, 141.35);
        ModelLiveDataHolder.modelLiveData.setValue(osaka);
        ActivityWeatherHealth health = start(ActivityWeatherHealth.class, new Intent(RuntimeEnvironment.getApplication(), ActivityWeatherHealth.class));
        await(() -> health.binding.recyclerHealth.getVisibility() == View.VISIBLE);
        ModelLiveDataHolder.modelLiveData.setValue(sapporo);
        await(() -> health.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, health.binding.recyclerHealth.getVisibility());
        List<String> shown = DetailScreensTest.texts(health);
        assertTrue(shown.toString(), shown.contains("Health & activities · Sapporo"));
        assertTrue(shown.toString(), shown.contains(sapporo.getHealthIndices().get(0).title));
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, dialog.getDialog().isShowing());
        return dialog;
    }

    /** Taps the current screen's detail row of the given type. */
    private static void tapRow(ActivityWeatherCurrent current, int type) {
        CurrentLinearAdapter adapter = (CurrentLinearAdapter) current.adapter;
        int position = 0;
        while (((CurrentDetailItem) adapter.items.get(position)).type != type) position++;
        current.binding.layoutItems.scrollToPosition(position);
        idle();
        current.binding.layoutItems.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * The current screen's wind speed row opens the Beaufort scale and its wind direction
     * row the wind pager on the current hour; the trend screen's UV info opens the UV info.
     */
    @Test
    public void rowsOpenTheirInfoDialogs() throws Exception {
        ActivityWeatherCurrent current = start(ActivityWeatherCurrent.class, new Intent(RuntimeEnvironment.getApplication(), ActivityWeatherCurrent.class));
        tapRow(current, 13);
        DialogFragment scale = dialog(current, WindSpeedLevelDialog.TAG);
        RecyclerView levels = scale.requireView().findViewById(R.id.main_wind_level_rv);
        assertEquals(13, levels.getAdapter().getItemCount());
        scale.dismiss();
        idle();

        tapRow(current, 14);
        WindFromDialog wind = (WindFromDialog) dialog(current, "DialogWindFrom");
        assertEquals(tokyo.hourlyForecasts.size(), wind.datePager.getAdapter().getItemCount());
        assertEquals(0, wind.datePager.getCurrentItem());
        String speed = TemperatureFormatter.formatWindSpeed(tokyo.hourlyForecasts.get(0).getDetail(13).value);
        assertTrue(wind.windForceTextView.getText().toString().startsWith(speed + " "));

        ActivityWeatherTrend trend = start(ActivityWeatherTrend.class, new Intent(RuntimeEnvironment.getApplication(), ActivityWeatherTrend.class));
        trend.binding.uvIndexInfo.performClick();
        idle();
        // It explains the UV scale's bands.
        ArrayList<View> bands = new ArrayList<>();
        dialog(trend, UltravioletInfoDialog.TAG).requireView().findViewsWithText(bands,
                trend.getString(R.string.uv_level_extreme), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, bands.size());
    }

    /** The main screen's hourly strip: a sunset point opens the sun and moon times of its day. */
    @Test
    public void sunsetPointOpensItsDaysSunAndMoon() throws Exception {
        ActivityWeatherMain main = Robolectric.buildActivity(ActivityWeatherMain.class).setup().get();
        await(() -> main.pagerAdapter.getCount() > 0 && main.pagerAdapter.getPage(0).adapter.headerHolder != null
                && main.pagerAdapter.getPage(0).adapter.headerHolder.hourlyAdapter.getItemCount() > 0);
        WeatherMainPager page = main.pagerAdapter.getPage(0);
        RecyclerView strip = page.adapter.headerHolder.binding.hourlyRv;
        int position = 0;
        while (((HourlyWeather) page.adapter.headerHolder.hourlyAdapter.hourlyItems.get(position)).type != 2) position++;
        strip.scrollToPosition(position);
        idle();
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        SunriseSunsetDialog shown = (SunriseSunsetDialog) dialog(main, SunriseSunsetDialog.TAG);
        // Set only once the dialog found the day the point names and filled its times.
        assertTrue(shown.binding.sunMoonView.animateSun);
    }
}
