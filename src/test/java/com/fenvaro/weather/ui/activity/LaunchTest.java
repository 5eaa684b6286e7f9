package com.fenvaro.weather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvaro.weather.ui.main.ActivityWeatherMain;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.LocationInfo;
import repository.CityRepository;
import weather.forecast.storm.radar.R;

/** The launcher activity: the first-run terms and the routing, and later starts past the ad wait. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        CityRepository.cities.clear();
    }

    @Test
    public void freshStartShowsTheTermsAndStartOpensTheLocationScreen() {
        ActivityWeatherLaunch launch = Robolectric.buildActivity(ActivityWeatherLaunch.class).setup().get();
        TextView terms = launch.findViewById(R.id.term_of_service_content_text_view);
        assertTrue(terms.isShown());
        assertTrue(terms.getText().toString().contains("Privacy Policy"));

        launch.findViewById(R.id.start_button).performClick();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(ActivityWeatherLocation.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        // The terms are not shown again.
        assertFalse(launch.getSharedPreferences("music_share_date", 0).getBoolean("is_splash_show_again", true));
    }

    @Test
    public void laterStartWaitsForTheAdThenOpensTheMainScreen() {
        LocationInfo tokyo = new LocationInfo();
        tokyo.id = 1;
        tokyo.name = "Tokyo";
        tokyo.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        CityRepository.addCity(tokyo);
        RuntimeEnvironment.getApplication().getSharedPreferences("music_share_date", 0).edit()
                .putBoolean("is_splash_show_again", false).commit();

        ActivityWeatherLaunch launch = Robolectric.buildActivity(ActivityWeatherLaunch.class).setup().get();
        assertEquals(View.GONE, visibilityOfTerms(launch));
        // The ad stand-in answers "no ad"; the splash goes on to the main screen once it ends.
        assertNull(shadowOf(launch).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(ActivityWeatherMain.class.getName(), next.getComponent().getClassName());
    }

    private static int visibilityOfTerms(ActivityWeatherLaunch launch) {
        View terms = launch.findViewById(R.id.term_of_service_scroll_view);
        return terms == null || !terms.isShown() ? View.GONE : View.VISIBLE;
    }
}
