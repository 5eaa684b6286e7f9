/*
 * Robolectric tests that drive the app's two weather pushes through its settings window, against a
 * local HTTP weather server. setUp starts WeatherService on a free port, points WeatherApi at it
 * through a system property, makes DebugFlags.executor run tasks inline and empties the static
 * city list; tearDown stops the server and clears the property. Each test saves Tokyo as the
 * notify city, picks a setting in ActivitySettingWindow, triggers the worker or the alarm, then
 * idles the main looper before reading the posted notification. Expected texts are built from the
 * saved WeatherData, so they follow whatever weather the server returned.
 */
package background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.ui.activity.ActivitySettingWindow;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSettings;

import app.util.SettingsPrefs;
import data.WeatherData;
import entity.DailyForecast;
import h4.PushNotifier;
import j4.WidgetCallbacks;
import me.DebugFlags;
import model.HourlyForecast;
import model.LocationInfo;
import repository.CityRepository;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;

/** The temperature change push of the background worker and the daily forecast push at the time set in the settings. */
@RunWith(RobolectricTestRunner.class)
public class PushesTest {
    private HttpServer server;
    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which the next line reads back from the
        // server's address.
        server = WeatherService.start(0);
        System.setProperty(WeatherApi.SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Runnable::run executes each handed task at once on the calling thread instead of
        // queueing it.
        DebugFlags.executor = Runnable::run;
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // cities is static, so cities saved by earlier tests would otherwise still be listed.
        CityRepository.cities.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(WeatherApi.SETTING);
    }

    /** Tokyo, saved and made the notify city. */
    private static WeatherData addTokyo() {
        LocationInfo location = new LocationInfo();
        location.id = 1;
        location.name = "Tokyo";
        location.region = "Tokyo";
        location.country = "Japan";
        location.latitude = 35.68;
        location.longitude = 139.69;
        location.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        WeatherData tokyo = CityRepository.addCity(location);
        SettingsPrefs.setNotifyCityId(1);
        return tokyo;
    }

    private static void idle() {
        // Runs the main looper's tasks that fall due within the next 100 ms of Robolectric's
        // simulated clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static ActivitySettingWindow window(int type) {
        Intent intent = new Intent().putExtra(ActivitySettingWindowBase.SETTING_TYPE, type);
        return Robolectric.buildActivity(ActivitySettingWindow.class, intent).setup().get();
    }

    /** A temperature as shown in the pushes (°F by default). */
    private static String temperature(double celsius) {
        // Example: 20 °C gives 20 * 9 / 5 + 32 = 68, shown as "68°"; 21.5 °C gives 70.7, which
        // Math.round makes "71°".
        return Math.round(celsius * 9 / 5 + 32) + "°";
    }

    private static String text(Notification notification, String key) {
        // getCharSequence returns null for a missing key, so toString then throws and the test
        // fails.
        return notification.extras.getCharSequence(key).toString();
    }

    /** The stand-in's weather for the city, but with tomorrow's high 5 °C (9 °F) above today's. */
    @SuppressWarnings("unchecked")
    private static HttpServer warmerTomorrow(LocationInfo city) throws Exception {
        HttpServer warmer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        warmer.createContext("/weather", exchange -> {
            // Builds the same JSON body as WeatherService for two days from the current time, so
            // it can be edited before it is sent.
            Map<String, Object> body = WeatherService.weather(city.latitude, city.longitude, city.timeZone.toZoneId(), 2, System.currentTimeMillis());
            List<Map<String, Object>> days = (List<Map<String, Object>>) body.get("daily");
            // Index 1 is tomorrow. A rise of 5 °C is a 9 °F rise, because a difference scales by
            // 9/5 and the +32 offset cancels out.
            days.get(1).put("maxTemp", (double) days.get(0).get("maxTemp") + 5);
            byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
            // The content length is the byte count of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        warmer.start();
        return warmer;
    }

    /** The next 20:00 on this machine's clock, as the alarm must be set. */
    private static long nextEightPm() {
        ZonedDateTime now = ZonedDateTime.now();
        // Truncating to the day and setting hour 20 gives today's 20:00. At 21:15 that time has
        // passed, so plusDays(1) picks tomorrow's. At exactly 20:00:00, isAfter is false, so
        // tomorrow's is picked too.
        ZonedDateTime at = now.truncatedTo(ChronoUnit.DAYS).withHour(20);
        return (at.isAfter(now) ? at : at.plusDays(1)).toInstant().toEpochMilli();
    }

    /**
     * With tomorrow's high 9° above today's, the worker's run posts no temperature push
     * with the range ±10° picked in the settings window, and posts it with ±6°: the city, the
     * change, and a tap that opens the city.
     */
    @Test
    public void workerPushesTheTemperatureChangeReachingTheRange() throws Exception {
        WeatherData tokyo = addTokyo();
        HttpServer warmer = warmerTomorrow(tokyo.location);
        // Overrides the address set in setUp, so the worker fetches the warmer weather; tearDown
        // clears the property.
        System.setProperty(WeatherApi.SETTING, "http://127.0.0.1:" + warmer.getAddress().getPort() + "/");
        try {
            ActivitySettingWindow range = window(ActivitySettingWindowBase.PUSH_TEMP);
            // The 9° rise stays below the range chosen here, so the run below must post nothing.
            range.radioGroup.check(range.radioGroup.getChildAt(5).getId());
            // Calling the initializer directly performs one worker run without WorkManager.
            WidgetCallbacks.pushWorkerInitializer.run();
            idle();
            assertNull(notifications.getNotification(PushNotifier.TEMP_ID));

            range = window(ActivitySettingWindowBase.PUSH_TEMP);
            // The smaller range is reached by the 9° rise, so the same run now posts the push.
            range.radioGroup.check(range.radioGroup.getChildAt(1).getId());
            WidgetCallbacks.pushWorkerInitializer.run();
            idle();
            Notification push = notifications.getNotification(PushNotifier.TEMP_ID);
            assertEquals("Tokyo", text(push, Notification.EXTRA_TITLE));
            assertEquals("Tomorrow's high of " + temperature(tokyo.dailyForecasts.get(1).maxTemp) + " is 9° warmer than today",
                    text(push, Notification.EXTRA_TEXT));
            Intent[] open = shadowOf(push.contentIntent).getSavedIntents();
            // The last saved intent is checked; city_id 1 is Tokyo's location id.
            assertEquals(1, open[open.length - 1].getIntExtra("city_id", -1));
        } finally {
            warmer.stop(0);
        }
    }

    /**
     * OK in the daily push window sets an exact alarm at the next 20:00; the alarm's
     * broadcast posts the notify city's current weather with a line per day and sets the next
     * alarm, and the window's off button cancels it.
     */
    @Test
    public void dailyPushAlarmPostsTheForecastAndSetsTheNext() {
        WeatherData tokyo = addTokyo();
        // Both grants are Robolectric static settings, made before the window is built on the next
        // lines.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ShadowSettings.setCanDrawOverlays(true);
        ActivitySettingWindow time = window(ActivitySettingWindowBase.PUSH_DAILY);
        // Lets the window's posted setup run before OK is clicked.
        idle();
        time.okayButton.performClick();
        // No time was picked, so the stored 20:00 is the window's default.
        assertEquals("20:00", SettingsPrefs.getDailyPushTime());
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // WINDOW_EXACT is what Robolectric records for an exact alarm, as opposed to an inexact
        // window.
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
        assertTrue(alarm.isAllowWhileIdle());
        assertEquals(nextEightPm(), alarm.triggerAtTime);

        // Delivers the alarm's PendingIntent as the system would at the trigger time.
        alarms.fireAlarm(alarm);
        idle();
        Notification push = notifications.getNotification(PushNotifier.DAILY_ID);
        HourlyForecast now = tokyo.hourlyForecasts.get(0);
        assertEquals("Tokyo  " + temperature(now.temperature) + "  " + now.description, text(push, Notification.EXTRA_TITLE));
        CharSequence[] lines = push.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        // Five text lines, one per forecast day.
        assertEquals(5, lines.length);
        DailyForecast today = tokyo.dailyForecasts.get(0);
        // The weekday is taken in Tokyo's zone with the default locale's short name, as the push
        // is expected to show it.
        String weekday = Instant.ofEpochMilli(today.time).atZone(tokyo.location.timeZone.toZoneId()).getDayOfWeek()
                .getDisplayName(TextStyle.SHORT, Locale.getDefault());
        assertEquals(weekday + "  " + today.dayDesc + "  " + temperature(today.maxTemp) + " / " + temperature(today.minTemp),
                lines[0].toString());
        // Exactly one alarm is left after firing: the one the broadcast set for the next 20:00.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(nextEightPm(), alarms.peekNextScheduledAlarm().triggerAtTime);

        // A new window is opened, and its off button must remove the scheduled alarm.
        window(ActivitySettingWindowBase.PUSH_DAILY).offButton.performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
