package jma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.ui.activity.ActivityJmaMaps;
import com.fenvaro.weather.ui.activity.ActivityJmaReport;
import com.fenvaro.weather.ui.activity.ActivityJmaVolcano;

import java.time.Duration;
import java.util.ArrayList;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
import zd.AppSettings;

/**
 * The JMA screens for a Japanese city: the bosai map around the city, and the report and
 * volcano lists (loaded less than two hours ago, so nothing is fetched) opening an entry's page.
 */
@RunWith(RobolectricTestRunner.class)
public class JmaScreensTest {

    @Before
    public void setUp() {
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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String shownUrl(Activity activity) {
        BaseRadarMapView page = activity.findViewById(R.id.base_jma_div_details);
        return page.getCurrentUrl();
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

    /** Job 57. */
    @Test
    public void mapsShowTheBosaiMapAroundTheCity() {
        Activity maps = Robolectric.buildActivity(ActivityJmaMaps.class).setup().get();
        idle();
        BaseRadarMapView map = maps.findViewById(R.id.base_jma_jma_map_web_view);
        assertEquals("https://www.jma.go.jp/bosai/map.html#4/35.6895/139.6917/&elem=root&typhoon=all&contents=typhoon",
                map.getCurrentUrl());
    }

    /** Job 57: a layer picked in the map's layer panel shows the map for it and is the layer of the next visit. */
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

    /** Job 58. */
    @Test
    public void reportListOpensTheReportPage() {
        JmaReportItem item = new JmaReportItem();
        item.title = "Heavy rain outlook";
        item.date = "2024/05/01";
        item.url = "https://www.jma.go.jp/jma/press/2405/01a/rain.html";
        ArrayList<JmaReportItem> items = new ArrayList<>();
        items.add(item);
        JmaReportDataManager.instance.lastUpdateMillis = System.currentTimeMillis();
        JmaReportDataManager.instance.reportLiveData.setValue(items);
        Activity report = Robolectric.buildActivity(ActivityJmaReport.class).setup().get();
        idle();
        assertFalse(JmaReportDataManager.instance.updating);
        assertEquals("1.Heavy rain outlook", openFirstEntry(report));
        assertEquals(item.url, shownUrl(report));
    }

    /** Job 59. */
    @Test
    public void volcanoListOpensTheEntryPage() {
        VolcanoEarthquakeEntry entry = new VolcanoEarthquakeEntry();
        entry.title = "Volcanic warning";
        entry.content = "Sakurajima";
        entry.link = "https://www.data.jma.go.jp/developer/xml/data/entry.xml";
        entry.updated = "2024-05-01T10:00:00Z";
        ArrayList<VolcanoEarthquakeEntry> entries = new ArrayList<>();
        entries.add(entry);
        JmaVolcanoEarthquakeDataManager.instance.lastUpdateMillis = System.currentTimeMillis();
        JmaVolcanoEarthquakeDataManager.instance.reportLiveData.setValue(entries);
        Activity volcano = Robolectric.buildActivity(ActivityJmaVolcano.class).setup().get();
        idle();
        assertFalse(JmaVolcanoEarthquakeDataManager.instance.updating);
        assertEquals("1.Volcanic warning", openFirstEntry(volcano));
        assertEquals(entry.link, shownUrl(volcano));
    }
}
