/*
 * Robolectric tests that open the main weather screen against a local weather service with one
 * city of a chosen country, then check the navigation drawer's entries. Setup starts the service,
 * points the API setting at it, runs background work inline and clears the city and location
 * caches, so each test starts with only its own city. openDrawer builds the screen, opens the
 * drawer and feeds a full slide to the screen's drawer listener; click taps an entry, runs the
 * main looper and returns the intent it started. The JMA test depends on that slide callback
 * re-reading the current city's country.
 */
package drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.fenvaro.weather.databinding.LayoutWeatherMainNavBinding;
import com.fenvaro.weather.ui.activity.ActivityJmaReport;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.DebugFlags;
import model.LocationInfo;
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity;
import repository.CityRepository;
import weather.forecast.storm.radar.R;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;

/**
 * The main screen's drawer: the JMA entries (Japanese cities only), share, rate and recommend.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerEntriesTest {
    private HttpServer server;
    private ActivityWeatherMain main;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the service take any free port; the base URL below is built from the port it
        // actually got.
        server = WeatherService.start(0);
        System.setProperty(WeatherApi.SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Runs the app's background tasks on the calling thread, so the added city is loaded
        // before the screen reads the repository.
        DebugFlags.executor = Runnable::run;
        // Both caches are static, so cities from an earlier test would otherwise reach this one's
        // pager.
        CityRepository.cities.clear();
        CityRepository.LocationCache.cache.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(WeatherApi.SETTING);
    }

    /** Starts the main screen with one city in the given country and opens the drawer. */
    private LayoutWeatherMainNavBinding openDrawer(String countryCode) {
        LocationInfo city = new LocationInfo();
        city.id = 1;
        city.name = "City";
        // Only the country code differs between tests; the coordinates and time zone stay the
        // same.
        city.countryCode = countryCode;
        city.latitude = 35.6895;
        city.longitude = 139.6917;
        city.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        CityRepository.loadCities();
        CityRepository.addCity(city);
        main = Robolectric.buildActivity(ActivityWeatherMain.class).setup().get();
        idle();
        // Passing false skips the opening animation, so no animation frames need to run.
        main.getViewBinding().activityRoot.openDrawer(GravityCompat.START, false);
        // Without a real layout pass the drawer reports no slide; report the fully open state
        // as its animation's last frame would.
        slideOpen();
        return main.getViewBinding().mainNav;
    }

    private void slideOpen() {
        main.alertHelper.drawerListener.onDrawerSlide(main.getViewBinding().mainNav.getRoot(), 1f);
        idle();
    }

    private static void idle() {
        // One second per idle leaves time for posted and delayed UI work after a click or a slide
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Intent click(View entry) {
        entry.performClick();
        idle();
        // Robolectric records the activities the screen starts instead of launching them; this
        // takes the latest one off that record.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The JMA entries show for a Japanese city only and open the JMA screens. */
    @Test
    public void jmaEntriesOnlyForJapaneseCities() {
        LayoutWeatherMainNavBinding nav = openDrawer("JP");
        assertEquals(View.VISIBLE, nav.navJmaReport.getVisibility());
        assertEquals(ActivityJmaReport.class.getName(), click(nav.navJmaReport).getComponent().getClassName());
        // The city's country is changed in place and the drawer is slid again, so the entries must
        // follow the current city on each slide rather than only on first open.
        CityRepository.getWeatherData(1).location.countryCode = "US";
        slideOpen();
        assertEquals(View.GONE, nav.navJmaReport.getVisibility());
        assertEquals(View.GONE, nav.navJmaMap.getVisibility());
        assertEquals(View.GONE, nav.navJmaVolcano.getVisibility());
    }

    /** The drawer's share entry sends the store link through the chooser. */
    @Test
    public void shareSendsTheStoreLink() {
        Intent chooser = click(openDrawer("US").navShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=weather.forecast.storm.radar",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The drawer's rate entry opens the app's store page. */
    @Test
    public void rateOpensTheStorePage() {
        Intent market = click(openDrawer("US").navRate);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=weather.forecast.storm.radar", market.getDataString());
    }

    /** With no promoted apps loaded, the recommend screen shows its empty state. */
    @Test
    public void recommendShowsNoAppsWhenTheListIsEmpty() {
        Intent gift = click(openDrawer("US").actionRecommend);
        assertEquals(GiftWithGameActivity.class.getName(), gift.getComponent().getClassName());
        // Starts the recommend screen with the exact intent the drawer sent, so it sees the same
        // extras.
        Activity screen = Robolectric.buildActivity(GiftWithGameActivity.class, gift).setup().get();
        // The first child of android.R.id.content is the screen's root view; a lone TextView there
        // means only the empty-state text is shown.
        View content = ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof TextView);
        assertEquals(screen.getString(R.string.xmlparser_no_apps), ((TextView) content).getText().toString());
    }
}
