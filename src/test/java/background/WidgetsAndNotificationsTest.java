package background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.fenvaro.weather.ui.activity.ActivityIntentStation;
import com.fenvaro.weather.ui.activity.ActivityWeatherSettings;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowNotificationManager;

import app.util.SettingsPrefs;
import appwidget.ThemeWidgetProvider;
import data.WeatherData;
import h4.PushNotifier;
import i4.WorkerScheduler;
import me.DebugFlags;
import model.LocationInfo;
import rd.WeatherNotifier;
import repository.CityRepository;
import weather.forecast.storm.radar.R;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;

/** What shows the weather outside the app: the home-screen widget, the ongoing notification and the pushes of the background worker. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsAndNotificationsTest {
    private HttpServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = WeatherService.start(0);
        System.setProperty(WeatherApi.SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        DebugFlags.executor = Runnable::run;
        app = RuntimeEnvironment.getApplication();
        CityRepository.cities.clear();
        CityRepository.LocationCache.cache.clear();
        // The provider keeps its binding to the first application it saw; each test has its own.
        ThemeWidgetProvider.widgetBindings.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(WeatherApi.SETTING);
    }

    private static WeatherData addTokyo() {
        LocationInfo location = new LocationInfo();
        location.id = 1;
        location.name = "Tokyo";
        location.region = "Tokyo";
        location.country = "Japan";
        location.latitude = 35.68;
        location.longitude = 139.69;
        location.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        return CityRepository.addCity(location);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The current temperature as shown outside the app (°F by default). */
    private static String temperature(WeatherData weatherData) {
        return Math.round(weatherData.hourlyForecasts.get(0).temperature * 9 / 5 + 32) + "°";
    }

    private static Intent onlyIntent(android.app.PendingIntent pendingIntent) {
        Intent[] intents = shadowOf(pendingIntent).getSavedIntents();
        assertEquals(1, intents.length);
        return intents[0];
    }

    /**
     * Job 47: the launcher finds the widget by the manifest; a placed widget shows the current
     * city, is redrawn with its temperature when the weather updates, and a tap opens the station
     * with the city.
     */
    @Test
    public void widgetShowsTheCurrentCityAndOpensTheApp() {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
        assertEquals(1, receivers.size());
        ActivityInfo receiver = receivers.get(0).activityInfo;
        assertEquals(ThemeWidgetProvider.class.getName(), receiver.name);
        assertEquals(R.xml.theme_widget_info, receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(receiver.packageName, receiver.name);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.addInstalledProvider(info);

        WeatherData tokyo = addTokyo();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("current_city_id", 1).apply();
        int widgetId = widgets.createWidget(ThemeWidgetProvider.class, android.R.layout.simple_list_item_1);
        TextView text = widgets.getViewFor(widgetId).findViewById(android.R.id.text1);
        assertEquals("Tokyo", text.getText().toString());

        // The update's success redraws the widgets through WidgetRefresher's broadcast.
        tokyo.update(8);
        idle();
        text = widgets.getViewFor(widgetId).findViewById(android.R.id.text1);
        assertEquals("Tokyo  " + temperature(tokyo) + "  " + tokyo.hourlyForecasts.get(0).description, text.getText().toString());

        text.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityIntentStation.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("widget_come", false));
        assertEquals(1, started.getIntExtra("city_id", -1));
    }

    /**
     * Job 49: the app's hourly work is enqueued once WorkManager runs; its run updates the notify
     * city, posts the ongoing notification with the temperature and pushes the city's alert.
     * Switching the notification off in the settings removes the ongoing one.
     */
    @Test
    public void workerPostsTheOngoingNotificationAndTheAlert() throws Exception {
        WeatherData tokyo = addTokyo();
        SettingsPrefs.setNotifyCityId(1);
        SettingsPrefs.setAlertPushType(1);
        // WorkManager's own thread; it may still pass on tasks after the test, so it is never shut down.
        ExecutorService background = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        });
        // Robolectric leaves the application info's process name empty, so the default process is named.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run)
                .setTaskExecutor(background).setDefaultProcessName(app.getPackageName()).build());
        try {
            // The application's start-up call, which found no WorkManager under Robolectric.
            WorkerScheduler.start(app);
            List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkerScheduler.WORK_NAME).get();
            assertEquals(1, work.size());
            assertTrue(work.get(0).getTags().contains(WorkerScheduler.UpdateWorker.class.getName()));

            // The first period starts at once: the worker runs on the main looper.
            ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
            for (int i = 0; i < 50 && notifications.getNotification(PushNotifier.ALERT_ID) == null; i++) {
                idle();
                Thread.sleep(50);
            }
            Notification alert = notifications.getNotification(PushNotifier.ALERT_ID);
            assertNotNull(alert);
            assertEquals(tokyo.alarms.get(0).text, alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertTrue(onlyIntent(alert.contentIntent).getBooleanExtra("click_for_alarm", false));

            Notification ongoing = notifications.getNotification(WeatherNotifier.NOTIFICATION_ID);
            assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
            assertEquals("Tokyo  " + temperature(tokyo), ongoing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            Intent open = onlyIntent(ongoing.contentIntent);
            assertEquals(ActivityIntentStation.class.getName(), open.getComponent().getClassName());
            assertEquals(1, open.getIntExtra("city_id", -1));

            ActivityWeatherSettings settings = Robolectric.buildActivity(ActivityWeatherSettings.class).setup().get();
            settings.viewBinding.notificationView.performClick();
            idle();
            assertNull(notifications.getNotification(WeatherNotifier.NOTIFICATION_ID));
            assertNotNull(notifications.getNotification(PushNotifier.ALERT_ID));
        } finally {
            resetWorkManager();
        }
    }

    /** WorkManager keeps its instance in statics that outlive this test's application: drop it so no other test runs the worker. */
    private void resetWorkManager() throws Exception {
        WorkManager.getInstance(app).cancelAllWork().getResult().get();
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
