package jma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.ui.activity.ActivityJmaMaps;
import com.fenvaro.weather.ui.activity.ActivityJmaReport;
import com.fenvaro.weather.ui.activity.ActivityJmaVolcano;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ee.BaseRadarMapView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;
import jma.ui.JmaReportDataManager;
import jma.ui.JmaVolcanoEarthquakeDataManager;
import me.DebugFlags;
import model.LocationInfo;
import repository.CityRepository;
import source.JmaReportItem;
import source.VolcanoEarthquakeEntry;
import state.live.ModelLiveDataHolder;
import weather.forecast.storm.radar.R;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;
import zd.AppSettings;

/**
 * The JMA screens for a Japanese city: the bosai map around the city (and the main screen's map
 * full screen), and the report and volcano lists fetched from the stand-in service opening an
 * entry's page.
 */
@RunWith(RobolectricTestRunner.class)
public class JmaScreensTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = WeatherService.start(0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(WeatherApi.SETTING, base);
        System.setProperty("jma_press_list_url", base + "jma/press_list.js");
        System.setProperty("jma_eqvol_url", base + "jma/eqvol.xml");
        DebugFlags.executor = Runnable::run;
        LocationInfo tokyo = new LocationInfo();
        tokyo.id = 1;
        tokyo.name = "Tokyo";
        tokyo.countryCode = "JP";
        tokyo.latitude = 35.6895;
        tokyo.longitude = 139.6917;
        tokyo.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        CityRepository.cities.clear();
        CityRepository.LocationCache.cache.clear();
        CityRepository.loadCities();
        ModelLiveDataHolder.modelLiveData.setValue(CityRepository.addCity(tokyo));
        // The app drops a tap within 500 ms of the one before; the clock restarts with each test.
        AppSettings.isFastClick();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(WeatherApi.SETTING);
        System.clearProperty("jma_press_list_url");
        System.clearProperty("jma_eqvol_url");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String shownUrl(Activity activity) {
        BaseRadarMapView page = activity.findViewById(R.id.base_jma_div_details);
        return page.getCurrentUrl();
    }

    /** The first entry of a list once its screen has fetched it (off the main thread). */
    private static <T> T fetchedFirst(MutableLiveData<ArrayList<T>> list) throws InterruptedException {
        for (int i = 0; i < 100 && list.getValue().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return list.getValue().get(0);
    }

    /** Clicks the first list entry and returns its title. */
    private static String openFirstEntry(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.base_jma_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        String title = ((TextView) list.getChildAt(0).findViewById(R.id.base_view_jma_tv_title)).getText().toString();
        list.getChildAt(0).performClick();
        idle();
        return title;
    }

    /** The JMA maps screen opens the JMA map around the city. */
    @Test
    public void mapsShowTheBosaiMapAroundTheCity() {
        Activity maps = Robolectric.buildActivity(ActivityJmaMaps.class).setup().get();
        idle();
        BaseRadarMapView map = maps.findViewById(R.id.base_jma_jma_map_web_view);
        assertEquals("https://www.jma.go.jp/bosai/map.html#4/35.6895/139.6917/&elem=root&typhoon=all&contents=typhoon",
                map.getCurrentUrl());
    }

    /** A layer picked in the map's layer panel shows the map for it and is the layer of the next visit. */
    @Test
    public void mapLayerPickIsKept() {
        Activity maps = Robolectric.buildActivity(ActivityJmaMaps.class).setup().get();
        idle();
        _JmaMapWebView map = maps.findViewById(R.id.base_jma_jma_map_web_view);
        map.binding.baseJmaWebBtnType.performClick();
        assertEquals(View.VISIBLE, map.binding.baseJmaWebDivSettings.getVisibility());
        map.binding.baseJmaWebBtnTypeWarning.getRoot().performClick();
        String warnings = "https://www.jma.go.jp/bosai/map.html#6/35.6895/139.6917/&elem=root&contents=warning";
        assertEquals(warnings, map.getCurrentUrl());
        assertEquals(View.VISIBLE, map.binding.baseJmaWebBtnTypeWarning.baseJmaWebTypeIvBg.getVisibility());
        assertEquals(View.GONE, map.binding.baseJmaWebBtnTypeTyphoon.baseJmaWebTypeIvBg.getVisibility());

        Activity again = Robolectric.buildActivity(ActivityJmaMaps.class).setup().get();
        idle();
        BaseRadarMapView shown = again.findViewById(R.id.base_jma_jma_map_web_view);
        assertEquals(warnings, shown.getCurrentUrl());
    }

    /** Taps a link on the page that no installed app opens: the page keeps it and the app does not close. */
    private static void tapLinkWithoutApp(BaseRadarMapView page) {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView web = page.getWebView();
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nohandler://x"));
    }

    /** A link on the JMA map that no installed app opens is kept from the map and does not close the app. */
    @Test
    public void mapLinkWithoutAppStaysOnTheMap() {
        Activity maps = Robolectric.buildActivity(ActivityJmaMaps.class).setup().get();
        idle();
        tapLinkWithoutApp(maps.findViewById(R.id.base_jma_jma_map_web_view));
    }

    /** The press list fetched from the stand-in: its Japanese cities' alerts, dated today in Japan; a link on the page that no app opens stays there. */
    @Test
    public void reportListOpensTheReportPage() throws Exception {
        Activity report = Robolectric.buildActivity(ActivityJmaReport.class).setup().get();
        JmaReportItem item = fetchedFirst(JmaReportDataManager.instance.reportLiveData);
        idle();
        ZonedDateTime today = ZonedDateTime.now(ZoneId.of("Asia/Tokyo"));
        assertEquals(today.getYear() + "年 " + today.getMonthValue() + "月 " + today.getDayOfMonth() + "日", item.date);
        assertTrue(item.title, item.title.contains(" for Tokyo: "));
        // The stand-in's links are site-relative; the parser puts the JMA host before them.
        assertTrue(item.url, item.url.startsWith("https://www.jma.go.jp/jma/press/"));
        assertEquals("1." + item.title, openFirstEntry(report));
        assertEquals(item.url, shownUrl(report));
        tapLinkWithoutApp(report.findViewById(R.id.base_jma_div_details));
    }

    /** The feed fetched from the stand-in: an earthquake report near each Japanese city. */
    @Test
    public void volcanoListOpensTheEntryPage() throws Exception {
        Activity volcano = Robolectric.buildActivity(ActivityJmaVolcano.class).setup().get();
        VolcanoEarthquakeEntry entry = fetchedFirst(JmaVolcanoEarthquakeDataManager.instance.reportLiveData);
        idle();
        assertTrue(entry.title, entry.title.endsWith(" earthquake near Tokyo"));
        // VXSE53 in the link makes it an earthquake report.
        assertEquals(3, entry.level);
        assertEquals("1." + entry.title, openFirstEntry(volcano));
        assertEquals(entry.link, shownUrl(volcano));
    }

    /** Drawer -> JMA maps puts the main screen's map full screen; Back closes the layer picker, then leaves full screen. */
    @Test
    public void backOnTheFullscreenMainMap() {
        ActivityWeatherMain main = Robolectric.buildActivity(ActivityWeatherMain.class).setup().get();
        idle();
        main.getViewBinding().activityRoot.openDrawer(GravityCompat.START, false);
        main.alertHelper.drawerListener.onDrawerSlide(main.getViewBinding().mainNav.getRoot(), 1f);
        idle();
        main.getViewBinding().mainNav.navJmaMap.performClick();
        idle();
        _JmaMapWebView map = main.findViewById(R.id.base_jma_jma_map_web_view);
        assertTrue(map.isFullscreen());
        map.binding.baseJmaWebBtnType.performClick();

        main.onBackPressed();
        assertEquals(View.GONE, map.binding.baseJmaWebDivSettings.getVisibility());
        assertTrue(map.isFullscreen());
        main.onBackPressed();
        idle();
        assertFalse(map.isFullscreen());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(main.isFinishing());
    }
}
