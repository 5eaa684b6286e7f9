/*
 * Robolectric tests that drive the launcher and location activities through clicks and check each
 * outcome through the shadow activity's next started intent, the activity's finishing state and
 * the "is_splash_show_again" flag in the "music_share_date" preferences. Each test builds its own
 * activities. CityRepository.cities is static, so setUp empties it before every test; only the
 * later-start test adds a city and writes the flag as false first. Work that is posted or delayed
 * runs only when a test advances the main looper with idle or idleFor.
 */
package com.fenvaro.weather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;

import java.time.Duration;
import java.util.TimeZone;

import net.fenvaro.android.xmlparser.PrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util2.ActivityStack;
import model.LocationInfo;
import repository.CityRepository;
import weather.forecast.storm.radar.R;

/**
 * The launcher activity: the first-run terms and the routing, and later starts past the ad wait;
 * then the location screen a new install goes on to.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        // The static city list outlives each test, so without this a city added by one test would
        // still be present in the next.
        CityRepository.cities.clear();
    }

    @Test
    public void freshStartShowsTheTermsAndStartOpensTheLocationScreen() {
        // setup() runs create, start, postCreate, resume and visible, so the terms view is
        // attached and isShown can report true.
        ActivityWeatherLaunch launch = Robolectric.buildActivity(ActivityWeatherLaunch.class).setup().get();
        TextView terms = launch.findViewById(R.id.term_of_service_content_text_view);
        assertTrue(terms.isShown());
        assertTrue(terms.getText().toString().contains("Privacy Policy"));

        // performClick runs the listener at once, so the started intent is already recorded
        // without idling the looper.
        launch.findViewById(R.id.start_button).performClick();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(ActivityWeatherLocation.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        // The terms are not shown again.
        assertFalse(launch.getSharedPreferences("music_share_date", 0).getBoolean("is_splash_show_again", true));
    }

    /** The terms' privacy link opens the policy page; Exit closes the app with the terms not accepted. */
    @Test
    public void privacyLinkOpensThePolicyAndExitLeaves() {
        ActivityWeatherLaunch launch = Robolectric.buildActivity(ActivityWeatherLaunch.class).setup().get();
        TextView terms = launch.findViewById(R.id.term_of_service_content_text_view);
        Spanned text = (Spanned) terms.getText();
        // Takes the first ClickableSpan; the next line checks that it covers exactly "Privacy
        // Policy", so a different span order fails here instead of clicking the wrong link.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // Calling onClick with the TextView as the widget runs the span's handler without any
        // touch event.
        link.onClick(terms);
        Intent policy = shadowOf(launch).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("https://privacy.example/apps-policy", policy.getStringExtra(PrivacyActivity.EXTRA_URL));
        // Opening the policy must leave the launcher open, so the user returns to the terms.
        assertFalse(launch.isFinishing());

        launch.findViewById(R.id.exit_button).performClick();
        assertTrue(launch.isFinishing());
        // getNextStartedActivity removes the intent it returns, so the policy intent read above is
        // not seen again and null means Exit started nothing.
        assertNull(shadowOf(launch).getNextStartedActivity());
        // With true as the default, a missing key also passes; this checks only that Exit did not
        // store false.
        assertTrue(launch.getSharedPreferences("music_share_date", 0).getBoolean("is_splash_show_again", true));
    }

    @Test
    public void laterStartWaitsForTheAdThenOpensTheMainScreen() {
        LocationInfo tokyo = new LocationInfo();
        tokyo.id = 1;
        tokyo.name = "Tokyo";
        tokyo.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        CityRepository.addCity(tokyo);
        // commit() writes synchronously, so the launcher built next already reads false and skips
        // the terms.
        RuntimeEnvironment.getApplication().getSharedPreferences("music_share_date", 0).edit()
                .putBoolean("is_splash_show_again", false).commit();

        ActivityWeatherLaunch launch = Robolectric.buildActivity(ActivityWeatherLaunch.class).setup().get();
        assertEquals(View.GONE, visibilityOfTerms(launch));
        // The ad stand-in answers "no ad"; the splash goes on to the main screen once it ends.
        assertNull(shadowOf(launch).getNextStartedActivity());
        // idleFor runs every task due within six seconds of looper time, so the main screen
        // appears only if the splash's wait ends within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(ActivityWeatherMain.class.getName(), next.getComponent().getClassName());
    }

    /** With the main screen already open, starting the launcher (from a widget, say) brings the main screen forward and closes. */
    @Test
    public void launchWithTheMainScreenOpenBringsItForward() {
        // Only an instance is needed to push onto ActivityStack, so the main activity is built but
        // never created.
        ActivityWeatherMain main = Robolectric.buildActivity(ActivityWeatherMain.class).get();
        ActivityStack.getInstance().pushActivity(main);
        try {
            // Only create() is run, because the launcher is expected to redirect and finish from
            // onCreate.
            ActivityWeatherLaunch launch = Robolectric.buildActivity(ActivityWeatherLaunch.class).create().get();
            Intent next = shadowOf(launch).getNextStartedActivity();
            assertEquals(ActivityWeatherMain.class.getName(), next.getComponent().getClassName());
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            assertTrue(launch.isFinishing());
        } finally {
            // Runs even when an assertion fails, so the shared ActivityStack singleton does not
            // keep this main screen for later tests.
            ActivityStack.getInstance().popActivity(main);
        }
    }

    /**
     * Skip opens the main screen to add a city; Allow, refused, offers the app's settings,
     * and with the permission given there it locates (Play services is absent here, so no fix:
     * the main screen opens with ACTION_NEXT 1).
     */
    @Test
    public void locationScreenSkipsOrLocates() throws Exception {
        ActivityWeatherLocation skipped = Robolectric.buildActivity(ActivityWeatherLocation.class).setup().get();
        skipped.findViewById(R.id.skip_btn).performClick();
        Intent main = shadowOf(skipped).getNextStartedActivity();
        assertEquals(ActivityWeatherMain.class.getName(), main.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of matching by accident.
        assertEquals(ActivityLocationBase.GO_TO_MANAGE, main.getIntExtra(ActivityLocationBase.ACTION_NEXT, -1));
        assertTrue(skipped.isFinishing());

        // The controller is kept so the activity can later be cycled through its lifecycle.
        ActivityController<ActivityWeatherLocation> controller = Robolectric.buildActivity(ActivityWeatherLocation.class).setup();
        ActivityWeatherLocation location = controller.get();
        location.findViewById(R.id.allow_location_btn).performClick();
        String[] asked = shadowOf(location).getLastRequestedPermission().requestedPermissions;
        // Request code 1 with two denials, one entry for each of the two permissions the Allow
        // click is expected to request.
        location.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Runs posted work so the refusal dialog is showing before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(location).getNextStartedActivity().getAction());

        // Grants the permission, then stops and resumes the activity, as when coming back from the
        // settings page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        TextView tips = location.findViewById(R.id.location_tips_tv);
        assertEquals(location.getString(R.string.locating), tips.getText().toString());
        // Polls up to 100 times with a 50 ms sleep (about 5 s of real time), because the location
        // attempt does not finish on the main looper alone; it stops early once the activity
        // finishes.
        for (int i = 0; i < 100 && !location.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(location.getString(R.string.locating_failed), ShadowToast.getTextOfLatestToast());
        main = shadowOf(location).getNextStartedActivity();
        assertEquals(ActivityLocationBase.LOCATION_FAILED, main.getIntExtra(ActivityLocationBase.ACTION_NEXT, -1));
    }

    /**
     * A missing scroll view counts as GONE, the same as one that is present but not shown.
     */
    private static int visibilityOfTerms(ActivityWeatherLaunch launch) {
        View terms = launch.findViewById(R.id.term_of_service_scroll_view);
        return terms == null || !terms.isShown() ? View.GONE : View.VISIBLE;
    }
}
