package com.fenvaro.weather.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase;
import com.fenvaro.weather.databinding.LayoutMainHolderHeaderBinding;
import com.fenvaro.weather.ui.activity.ActivityDatasourceSwitch;
import com.fenvaro.weather.ui.activity.ActivityWeatherAlarm;
import com.fenvaro.weather.ui.activity.ActivityWeatherAqi;
import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;
import com.fenvaro.weather.ui.activity.ActivityWeatherDataSource;
import com.fenvaro.weather.ui.activity.ActivityWeatherEarthquake;
import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.holder.AqiHolder;
import app.holder.DailyHolder;
import app.holder.DataSourceHolder;
import app.holder.EarthquakeHolder;
import app.holder.FeelsLikeHolder;
import app.holder.MainHeaderHolder;
import app.holder.PrecipitationHolder;
import app.holder.SunMoonHolder;
import app.holder.UvIndexHolder;
import app.holder.VisibilityHolder;
import app.holder.WindHolder;
import app.holder.WindyHolder;
import app.tools.WeatherIconLoader;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import app.weather.pager.WeatherMainPager;
import app.weather.ui.UltravioletInfoDialog;
import app.weather.ui.WindFromDialog;
import data.WeatherData;
import entity.DailyForecast;
import fenvaro.lib.weather.ui_helper.scene_helper.radar._RadarWebView;
import me.DebugFlags;
import model.HourlyForecast;
import model.LocationInfo;
import radar.dialog.WindSpeedLevelDialog;
import repository.CityRepository;
import weather.forecast.storm.radar.R;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;

/** Taps on the main screen's cards. */
@RunWith(RobolectricTestRunner.class)
public class MainCardsTest {
    private HttpServer server;
    private ActivityWeatherMain main;
    private WeatherMainPager page;

    /** Starts the main screen on one city (hot enough for a heat alert) and pulls up all cards. */
    @Before
    public void setUp() throws Exception {
        server = WeatherService.start(0);
        System.setProperty(WeatherApi.SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        DebugFlags.executor = Runnable::run;
        CityRepository.cities.clear();
        CityRepository.LocationCache.cache.clear();
        LocationInfo location = new LocationInfo();
        location.id = 1;
        location.name = "Singapore";
        location.region = "Singapore";
        location.country = "Singapore";
        location.latitude = 1.35;
        location.longitude = 103.82;
        location.timeZone = TimeZone.getTimeZone("Asia/Singapore");
        WeatherData data = CityRepository.addCity(location);
        data.update(8);

        main = Robolectric.buildActivity(ActivityWeatherMain.class).setup().get();
        ViewPager pager = main.viewBinding.mainContent.mainViewpager;
        // The cities are loaded on the app's own background thread and handed back to the main looper.
        for (int i = 0; i < 50 && pager.getAdapter().getCount() < 1; i++) {
            idle(100);
            Thread.sleep(50);
        }
        page = main.pagerAdapter.getPage(0);
        page.binding.weatherMainRefresh.autoLoadMore();
        idle(2000);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(WeatherApi.SETTING);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Scrolls the list to the card of the given type and returns its bound holder. */
    @SuppressWarnings("unchecked")
    private <T extends RecyclerView.ViewHolder> T card(int type) {
        int position = page.adapter.itemTypes.indexOf(type);
        page.binding.weatherMainRecycler.scrollToPosition(position);
        // The adapter binds a card again after a delay by its position.
        idle(1000);
        return (T) page.binding.weatherMainRecycler.findViewHolderForAdapterPosition(position);
    }

    /** Taps a view the user can see and returns the screen it started. */
    private Intent tap(View view) {
        assertTrue(view.isShown());
        view.performClick();
        idle(100);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    /** Taps a view the user can see and returns the dialog fragment now showing, then closes it. */
    private Fragment tapForDialog(View view) {
        assertTrue(view.isShown());
        view.performClick();
        idle(100);
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest.isShowing());
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() == latest) {
                ((DialogFragment) fragment).dismiss();
                idle(100);
                return fragment;
            }
        }
        throw new AssertionError("no dialog fragment shows " + latest);
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Header taps open the current weather, the AQI screen, the next two days and the alerts. */
    @Test
    public void headerOpensCurrentAqiNextDayAndAlerts() {
        MainHeaderHolder header = card(0);
        LayoutMainHolderHeaderBinding views = header.binding;

        assertEquals(ActivityWeatherCurrent.class.getName(), screen(tap(views.holderHeaderTop1.mainHeaderTemp)));
        assertEquals(ActivityWeatherAqi.class.getName(), screen(tap(views.holderHeaderTop1.mainHeaderAqi)));
        Intent day = tap(views.viewDailyNext);
        assertEquals(ActivityWeatherDaily.class.getName(), screen(day));
        assertEquals(new WeatherPacket(1).getDailyWeatherEntities().get(1).id, day.getStringExtra("dailyId"));
        assertEquals(new WeatherPacket(1).getDailyWeatherEntities().get(2).id, tap(views.viewDailyNextNext).getStringExtra("dailyId"));
        assertEquals(ActivityWeatherAlarm.class.getName(), screen(tap(views.mainHeaderAlert.holderTopDivMessage)));
    }

    /** The second header theme's alert icon and wind line, the third's wind cells. */
    @Test
    public void headerThemesOpenAlertsAndWindDialogs() {
        // The settings' theme choice: the pref, then the header redrawn as the main screen does.
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("setting_theme", 1).apply();
        page.refreshCard("REFRESH_HEADER_THEME", 0);
        MainHeaderHolder header = card(0);
        LayoutMainHolderHeaderBinding views = header.binding;
        assertEquals(ActivityWeatherAlarm.class.getName(), screen(tap(views.holderHeaderTop2.alertIcon)));
        assertTrue(tapForDialog(views.holderHeaderTop2.tvTheme2WindD) instanceof WindFromDialog);

        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("setting_theme", 2).apply();
        page.refreshCard("REFRESH_HEADER_THEME", 0);
        idle(1000);
        assertTrue(tapForDialog(views.holderHeaderTop3.viewWindFrom) instanceof WindFromDialog);
        assertTrue(tapForDialog(views.holderHeaderTop3.viewWindSpeed) instanceof WindSpeedLevelDialog);
    }

    /** Redraws the header in the given theme, as the main screen does after the settings' theme choice. */
    private void setHeaderTheme(int theme) {
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("setting_theme", theme).apply();
        page.refreshCard("REFRESH_HEADER_THEME", 0);
        idle(1000);
    }

    /** The three header themes show the current hour's temperature and description, themes 1 and 2 its weather icon. */
    @Test
    public void headerThemesShowTheCurrentHour() {
        HourlyForecast now = new WeatherPacket(1).getHourlyWeatherNow();
        int icon = main.getResources().getIdentifier(WeatherIconLoader.getIconName(now.weatherCode), "drawable", main.getPackageName());
        LayoutMainHolderHeaderBinding views = this.<MainHeaderHolder>card(0).binding;
        String temperature = views.holderHeaderTop1.mainHeaderTemp.getText().toString();
        assertEquals(now.description, views.holderHeaderTop1.mainHeaderDesc.getText().toString());

        setHeaderTheme(1);
        assertEquals(temperature, views.holderHeaderTop2.tvTheme2Temp.getText().toString());
        assertEquals(now.description, views.holderHeaderTop2.tvTheme2MainDescribe.getText().toString());
        assertEquals(icon, shadowOf(views.holderHeaderTop2.ivTheme2Icon.getDrawable()).getCreatedFromResId());

        setHeaderTheme(2);
        assertEquals(temperature, views.holderHeaderTop3.tvTheme3Temp.getText().toString());
        assertEquals(now.description, views.holderHeaderTop3.tvTheme3MainDescribe.getText().toString());
        assertEquals(icon, shadowOf(views.holderHeaderTop3.ivTheme3Icon.getDrawable()).getCreatedFromResId());
    }

    /** The third header theme without a current hour hides only that hour's values; today's max and min still show. */
    @Test
    public void headerThemeThreeWithoutCurrentHourStillShowsToday() {
        CityRepository.getWeatherData(1).hourlyForecasts.clear();
        LayoutMainHolderHeaderBinding views = this.<MainHeaderHolder>card(0).binding;
        setHeaderTheme(2);
        assertEquals(View.VISIBLE, views.holderHeaderTop3.rootThemeThree.getVisibility());
        assertEquals(View.INVISIBLE, views.holderHeaderTop3.tvTheme3Temp.getVisibility());
        DailyForecast today = new WeatherPacket(1).getDailyWeatherToday();
        assertTrue(views.holderHeaderTop3.tvTheme3Temp1.isShown());
        assertEquals(TemperatureFormatter.formatTemperature(today.maxTemp) + " / " + TemperatureFormatter.formatTemperature(today.minTemp),
                views.holderHeaderTop3.tvTheme3Temp1.getText().toString());
    }

    /** The daily, AQI and earthquake cards' "more" open their screens. */
    @Test
    public void moreLinksOpenDailyAqiAndEarthquakes() {
        DailyHolder daily = card(1);
        assertEquals(ActivityWeatherDaily.class.getName(), screen(tap(daily.binding.titleView.viewMore)));
        AqiHolder aqi = card(4);
        assertEquals(ActivityWeatherAqi.class.getName(), screen(tap(aqi.binding.titleView.viewMore)));
        EarthquakeHolder earthquakes = card(17);
        assertEquals(ActivityWeatherEarthquake.class.getName(), screen(tap(earthquakes.binding.titleView.tvMore)));
    }

    /** The Windy card shows the city's map, its locate button reloads it, "more" opens the radar. */
    @Test
    public void windyCardReloadsAndOpensRadar() {
        WindyHolder windy = card(6);
        _RadarWebView map = (_RadarWebView) windy.binding.windyLayout.getChildAt(windy.binding.windyLayout.getChildCount() - 1);
        WebView web = map.webView;
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("1.35000"));

        View locate = windy.binding.windyLayout.findViewById(R.id.base_radar_map_btn_locate);
        assertTrue(locate.isShown());
        locate.performClick();
        idle(100);
        assertEquals(1, shadowOf(web).getReloadInvocations());

        assertEquals(ActivityWeatherWindyRadarBase.class.getName(), screen(tap(windy.binding.titleView.viewMore)));
    }

    /** The moon phase title opens the moon screen for the city once no interstitial shows. */
    @Test
    public void moonTitleOpensMoonPhase() {
        SunMoonHolder sunMoon = card(11);
        Intent moon = tap(sunMoon.binding.moonPhaseTitle);
        assertEquals(MoonPhaseActivity.class.getName(), screen(moon));
        assertEquals(1.35, moon.getDoubleExtra(MoonPhaseActivity.KEY_LAT, 0), 0.001);
        assertEquals("Asia/Singapore", moon.getStringExtra(MoonPhaseActivity.KEY_TIME_ZONE));
        // Exactly one start: the stand-in shows no ad, so its close callback never starts it again.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Taps a detail card and returns the trend tab it opened. */
    private int trendTab(View card) {
        Intent trend = tap(card);
        assertEquals(ActivityWeatherTrend.class.getName(), screen(trend));
        return trend.getIntExtra("position", -1);
    }

    /** The feels-like, wind, precipitation, visibility and UV cards open trend tabs 0 to 4. */
    @Test
    public void detailCardsOpenTheirTrendTab() {
        assertEquals(0, trendTab(this.<FeelsLikeHolder>card(10).binding.holderFeelLayout));
        assertEquals(1, trendTab(this.<WindHolder>card(9).binding.holderWind));
        assertEquals(2, trendTab(this.<PrecipitationHolder>card(7).binding.holderPrecipitationLayout));
        assertEquals(3, trendTab(this.<VisibilityHolder>card(8).binding.holderVisibilityLayout));
        assertEquals(4, trendTab(this.<UvIndexHolder>card(5).binding.holderUvIndex));
    }

    /** The wind card's direction and gust open the wind dialogs, the UV level its info. */
    @Test
    public void detailCardsOpenWindAndUvDialogs() {
        WindHolder wind = card(9);
        assertTrue(tapForDialog(wind.binding.holderWindFromValueTv) instanceof WindFromDialog);
        assertTrue(tapForDialog(wind.binding.holderWindGustValueTv) instanceof WindSpeedLevelDialog);
        UvIndexHolder uv = card(5);
        assertTrue(tapForDialog(uv.binding.tvUltravioletLevelText) instanceof UltravioletInfoDialog);
    }

    /** At a UV index of 9 the UV card's bubble slides into the very-high band and takes its red, not the low band's green. */
    @Test
    public void uvCardBubbleTakesTheBandColourOfAHighIndex() {
        new WeatherPacket(1).getHourlyWeatherNow().getDetail(32).value = "9";
        UvIndexHolder uv = card(5);
        idle(3000);
        assertEquals("9", uv.binding.holderUvIndexTv.getText().toString());
        assertEquals(0xFFF44336, (int) ReflectionHelpers.getField(uv.binding.levelLineView, "bubbleColor"));
    }

    /** The data-source card opens the source picker; after a refresh the prompt opens the comparison. */
    @Test
    public void dataSourceCardAndPromptOpenTheirScreens() {
        DataSourceHolder source = card(19);
        assertEquals(ActivityWeatherDataSource.class.getName(), screen(tap(source.binding.tvDataSourceContent)));

        page.binding.weatherMainRecycler.scrollToPosition(0);
        page.binding.weatherMainRefresh.autoRefresh();
        idle(3000);
        View prompt = page.binding.datasourceWantChangeLayout;
        assertEquals(ActivityDatasourceSwitch.class.getName(), screen(tap(prompt)));
        assertFalse(prompt.isShown());
    }
}
