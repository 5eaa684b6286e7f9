/*
 * Robolectric tests drive the data-source radio screen, the three-source compare screen and the
 * settings window against a local weather service, checking which source number CityRepository
 * ends up storing. Each test starts the service, points WeatherApi at it through a system
 * property, and empties the static city list so no earlier test's cities remain. By default,
 * background work runs inline on the calling thread. The retry test instead queues it and runs it
 * later with runFetches. Results posted to the main looper only appear after idle() drains it.
 */
package com.fenvaro.weather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenvaro.weather.base.databinding.ActivityWeatherDataSourceBinding;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.TemperatureFormatter;
import data.WeatherData;
import me.DebugFlags;
import model.LocationInfo;
import repository.CityRepository;
import state.live.ModelLiveDataHolder;
import ui.datasource.simple.DatasourceSimpleDetailFragment;
import weather.forecast.storm.radar.R;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;

/** Picking the weather source: the data-source screen, the side-by-side compare screen, the settings window. */
@RunWith(RobolectricTestRunner.class)
public class DataSourceScreensTest {
    /**
     * Started fresh before each test and stopped after it, so every test talks to its own service
     * instance.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = WeatherService.start(0);
        // The base URL is built from the port the started server reports, so no fixed port is
        // needed.
        System.setProperty(WeatherApi.SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Running each submitted task inline makes fetches finish inside the call that starts
        // them, so assertions can follow immediately.
        DebugFlags.executor = Runnable::run;
        // The repository's city list is static and outlives a single test, so it is emptied before
        // each one.
        CityRepository.cities.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Cleared so a later test never inherits a URL that points at this stopped server.
        System.clearProperty(WeatherApi.SETTING);
    }

    /**
     * Registers Tokyo through the repository and returns the WeatherData the repository keeps, so
     * tests can change its fields and see what the screens do to them.
     */
    private static WeatherData addTokyo() {
        LocationInfo tokyo = new LocationInfo();
        tokyo.id = 1;
        tokyo.name = "Tokyo";
        tokyo.latitude = 35.68;
        tokyo.longitude = 139.69;
        tokyo.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        return CityRepository.addCity(tokyo);
    }

    /**
     * Drains the tasks queued on Robolectric's paused main looper, such as fetch results posted
     * back to the UI.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The radio list shows the stored source; OK with another one saves it and marks every city for reload. */
    @Test
    public void dataSourceScreenSavesThePickAndReloadsTheCities() {
        // With source 3 stored, radio child 1 is checked, and clicking child 2 stores 4: in this
        // list a child's index is the source minus two.
        CityRepository.setDataSource(3);
        WeatherData tokyo = addTokyo();
        // A nonzero update time lets the test see the reset to 0 that marks the city for reload.
        tokyo.updateTime = 1000;
        ActivityWeatherDataSource screen = Robolectric.buildActivity(ActivityWeatherDataSource.class).setup().get();
        ActivityWeatherDataSourceBinding binding = screen.viewBinding;
        assertTrue(((RadioButton) binding.settingRadioGroup.getChildAt(1)).isChecked());

        binding.settingRadioGroup.getChildAt(2).performClick();
        binding.settingOkayButton.performClick();

        assertEquals(4, CityRepository.getDataSource());
        assertEquals(0, tokyo.updateTime);
        assertTrue(screen.isFinishing());
    }

    /** Offline, OK only warns and keeps the screen and the source; OK on the stored source closes without a reload. */
    @Test
    public void dataSourceScreenRefusesOfflineAndIgnoresTheSamePick() {
        CityRepository.setDataSource(2);
        WeatherData tokyo = addTokyo();
        tokyo.updateTime = 1000;
        ActivityWeatherDataSource screen = Robolectric.buildActivity(ActivityWeatherDataSource.class).setup().get();
        ActivityWeatherDataSourceBinding binding = screen.viewBinding;
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored after the offline check.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the screen treats the phone as offline, so OK must only show the
        // error toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        binding.settingRadioGroup.getChildAt(1).performClick();
        binding.settingOkayButton.performClick();
        assertEquals(screen.getString(R.string.network_connection_error), ShadowToast.getTextOfLatestToast());
        assertEquals(2, CityRepository.getDataSource());
        assertFalse(screen.isFinishing());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Child 0 is source 2, the one already stored, so OK closes the screen without resetting
        // updateTime.
        binding.settingRadioGroup.getChildAt(0).performClick();
        binding.settingOkayButton.performClick();
        assertEquals(2, CityRepository.getDataSource());
        assertEquals(1000, tokyo.updateTime);
        assertTrue(screen.isFinishing());
    }

    /** The compare screen fetches the three sources, shows each one's temperature, and Confirm keeps the picked one. */
    @Test
    public void compareScreenShowsAllThreeSourcesAndSwitches() {
        CityRepository.setDataSource(2);
        WeatherData tokyo = addTokyo();
        // The compare screen reads the current city from this live data, so it must be set before
        // the activity is built.
        ModelLiveDataHolder.modelLiveData.setValue(tokyo);
        ActivityDatasourceSwitch screen = Robolectric.buildActivity(ActivityDatasourceSwitch.class).setup().get();
        idle();

        DatasourceSimpleDetailFragment page = (DatasourceSimpleDetailFragment) screen.fragments.get(0);
        // Forecasts keyed 2 and 4 feed the wwo and ow views; the assertNotEquals checks that the
        // wb view shows something other than the wwo value.
        String wwo = TemperatureFormatter.formatTemperature(tokyo.getSourceForecasts().get(2).getHourlyForecast().temperature);
        String ow = TemperatureFormatter.formatTemperature(tokyo.getSourceForecasts().get(4).getHourlyForecast().temperature);
        assertEquals(wwo, page.binding.wwoTempTv.getText().toString());
        assertEquals(ow, page.binding.owTempTv.getText().toString());
        assertNotEquals(page.binding.wwoTempTv.getText().toString(), page.binding.wbTempTv.getText().toString());
        assertTrue(page.binding.wwoRb.isChecked());

        // Clicking the row layout rather than the radio button must still check ow's radio, and
        // Confirm then stores 4.
        page.binding.owLayout.performClick();
        assertTrue(page.binding.owRb.isChecked());
        screen.viewBinding.btnConfirm.performClick();
        assertEquals(4, CityRepository.getDataSource());
        assertTrue(screen.isFinishing());
    }

    /** Runs the queued fetches, then the main looper that takes their results. */
    private static void runFetches(List<Runnable> fetches) {
        while (!fetches.isEmpty()) fetches.remove(0).run();
        // The drain above also runs any fetch queued while another fetch runs; the results those
        // fetches post reach the views only after the main looper is drained.
        idle();
    }

    /**
     * With the service failing (the answer arriving after the pages are up, as on a
     * phone), the now tab shows the retry text; tapping it asks again and shows the weather.
     */
    @Test
    public void compareScreenRetriesAFailedSource() {
        // Answering 500 with no body makes every weather request fail.
        server.createContext("/weather", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        List<Runnable> fetches = new ArrayList<>();
        // Queuing the fetches instead of running them means their answers arrive only after the
        // pages are built, as they would on a phone.
        DebugFlags.executor = fetches::add;
        CityRepository.setDataSource(2);
        WeatherData tokyo = addTokyo();
        ModelLiveDataHolder.modelLiveData.setValue(tokyo);
        ActivityDatasourceSwitch screen = Robolectric.buildActivity(ActivityDatasourceSwitch.class).setup().get();
        runFetches(fetches);

        TextView weatherBit = ((DatasourceSimpleDetailFragment) screen.fragments.get(0)).binding.wbDescTv;
        assertTrue(weatherBit.isShown());
        assertEquals(screen.getString(R.string.co_news_load_failed) + ", " + screen.getString(R.string.fenvaro_try_again), weatherBit.getText().toString());
        // Once this failing context is removed, the retried request gets a normal answer.
        server.removeContext("/weather");
        weatherBit.performClick();
        // The retry shows the loading text before its queued fetch has run.
        assertEquals(screen.getString(R.string.loading), weatherBit.getText().toString());
        runFetches(fetches);
        assertEquals(tokyo.getSourceForecasts().get(3).getHourlyForecast().description, weatherBit.getText().toString());
        // A retry only reloads the shown data; the picked source stays 2.
        assertEquals(2, screen.newDataSource);
    }

    /** The settings window's data-source list applies the pick only on OK, and closes with 274. */
    @Test
    public void settingsWindowAppliesTheSourceOnOk() {
        CityRepository.setDataSource(2);
        // This setting type makes the window show the data-source list.
        Intent intent = new Intent().putExtra(ActivitySettingWindowBase.SETTING_TYPE, ActivitySettingWindowBase.DISPLAY_DATASOURCE);
        ActivitySettingWindow window = Robolectric.buildActivity(ActivitySettingWindow.class, intent).setup().get();
        assertTrue(((RadioButton) window.radioGroup.getChildAt(0)).isChecked());

        window.viewBinding.settingRadioButton2Bg.performClick();
        // A click alone leaves the stored source unchanged; only OK applies it.
        assertEquals(2, CityRepository.getDataSource());
        window.okayButton.performClick();

        assertEquals(3, CityRepository.getDataSource());
        assertEquals(274, shadowOf(window).getResultCode());
        assertTrue(window.isFinishing());
    }
}
