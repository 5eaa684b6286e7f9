/*
 * Runs the weather client against the local weather service on a loopback port. The setup points
 * the client's base URL at the server, runs background work inline and empties the static city and
 * search caches. Each test then starts an update or a search, idles the main looper so callbacks
 * land, and checks the results. The listener from addTokyo records update outcomes as strings in
 * events, and SearchCallback does the same for search answers, so assertions compare plain lists.
 */
package weatherdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.lang.ref.WeakReference;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.SettingsPrefs;
import data.WeatherData;
import me.DebugFlags;
import model.LocationInfo;
import repository.CityRepository;
import weatherservice.WeatherService;

/**
 * The weather client against the stand-in service on a loopback port: a saved city's update,
 * the data-source switch, the city search and the failure paths.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherClientTest {
    private HttpServer server;
    /**
     * Filled in call order by the listener that addTokyo registers; JUnit builds a new instance
     * per test, so it starts empty each time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which the next line reads back to build the
        // base URL.
        server = WeatherService.start(0);
        System.setProperty(WeatherApi.SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        SettingsPrefs.app = RuntimeEnvironment.getApplication();
        // With tasks run inline, the update and search work finishes on the calling thread, and
        // one idle of the main looper then delivers the callbacks.
        DebugFlags.executor = Runnable::run;
        // These caches are static, so without clearing them a city or a cached search from another
        // test would change the results.
        CityRepository.cities.clear();
        CityRepository.LocationCache.cache.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(WeatherApi.SETTING);
    }

    private WeatherData addTokyo() {
        LocationInfo tokyo = new LocationInfo();
        tokyo.id = 1;
        tokyo.name = "Tokyo";
        tokyo.latitude = 35.68;
        tokyo.longitude = 139.69;
        tokyo.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        WeatherData weatherData = CityRepository.addCity(tokyo);
        weatherData.addListener(new WeatherData.UpdateListener() {
            @Override
            public void onUpdateSucceed(int mask) {
                events.add("ok " + mask);
            }

            @Override
            public void onUpdateFailed(int mask, boolean haveCache) {
                events.add("failed " + mask + " " + haveCache);
            }
        });
        return weatherData;
    }

    /**
     * Asks the service for the value it would serve for the city's coordinates, zone and first
     * hourly time under the given source, so no number is hard-coded; hourlyForecasts must not be
     * empty.
     */
    private static double expectedTemperature(WeatherData weatherData, int source) {
        LocationInfo l = weatherData.location;
        return WeatherService.temperature(l.latitude, l.longitude, weatherData.hourlyForecasts.get(0).time,
                ZoneId.of(l.timeZone.getID()), source);
    }

    @Test
    public void updateFillsTheCityFromTheSelectedSource() {
        // The source is set before the city is added and updated, so the first fetch already uses
        // source 2.
        CityRepository.setDataSource(2);
        WeatherData tokyo = addTokyo();
        tokyo.update(8);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("ok 8"), events);
        assertEquals(48, tokyo.hourlyForecasts.size());
        assertEquals(10, tokyo.dailyForecasts.size());
        double fromSource2 = tokyo.hourlyForecasts.get(0).temperature;
        assertEquals(expectedTemperature(tokyo, 2), fromSource2, 0.001);
        // After a successful update nothing in the mask is expired; compare the failing test,
        // where the same call returns 8.
        assertEquals(0, tokyo.getExpiredMask(8));

        // Another source answers with its own values once the data is marked expired.
        CityRepository.setDataSource(3);
        CityRepository.reload();
        tokyo.update(tokyo.getExpiredMask(8));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expectedTemperature(tokyo, 3), tokyo.hourlyForecasts.get(0).temperature, 0.001);
        assertNotEquals(fromSource2, tokyo.hourlyForecasts.get(0).temperature, 0.001);
    }

    @Test
    public void searchFindsCitiesByPartOfTheName() {
        List<String> found = new ArrayList<>();
        // The local variable holds the callback strongly, so the weak references given to the
        // tasks stay live until the answers arrive.
        CityRepository.LocationCache.Callback callback = new SearchCallback(found);
        new SearchTask("kyo", new WeakReference<>(callback)).run();
        new SearchTask("", new WeakReference<>(callback)).run();
        shadowOf(Looper.getMainLooper()).idle();
        // "kyo" yields "kyo: Tokyo, Kyoto" in result order; the empty query yields just ":"
        // because SearchCallback adds no names for an empty list.
        assertEquals(List.of("kyo: Tokyo, Kyoto", ":"), found);
    }

    @Test
    public void aFailingServiceReachesTheFailurePaths() {
        // With the server stopped, every request from the update and the search fails.
        server.stop(0);
        WeatherData tokyo = addTokyo();
        tokyo.update(8);
        List<String> found = new ArrayList<>();
        new SearchTask("tok", new WeakReference<>(new SearchCallback(found))).run();
        shadowOf(Looper.getMainLooper()).idle();

        // The cache flag is false because this city never had a successful update.
        assertEquals(List.of("failed 8 false"), events);
        assertTrue(tokyo.hourlyForecasts.isEmpty());
        assertEquals(8, tokyo.getExpiredMask(8));
        assertEquals(List.of("tok:"), found);
        // A failed search is not kept, so the next one asks the service again.
        assertFalse(CityRepository.LocationCache.cache.containsKey("tok"));
    }

    /** Records each search answer as "query: name, name". */
    private static final class SearchCallback implements CityRepository.LocationCache.Callback {
        private final List<String> found;

        SearchCallback(List<String> found) {
            this.found = found;
        }

        @Override
        public void onResult(String query, ArrayList<LocationItem> results) {
            // For query "tok" with no results this builds "tok:"; a leading space comes before the
            // first name and a comma before each later one.
            StringBuilder names = new StringBuilder(query + ":");
            for (int i = 0; i < results.size(); i++) {
                names.append(i == 0 ? " " : ", ").append(results.get(i).cityName);
            }
            found.add(names.toString());
        }

        /**
         * Only onResult matters to these tests, so the other callbacks do nothing.
         */
        @Override
        public void onSucceed(LocationItem item, WeatherData weatherData) {
        }

        @Override
        public void onFailed(LocationItem item) {
        }

        @Override
        public void onCancel(LocationItem item) {
        }
    }
}
