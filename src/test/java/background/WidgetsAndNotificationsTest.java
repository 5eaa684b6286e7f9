package background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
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
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.fenvaro.weather.ui.activity.ActivityIntentStation;
import com.fenvaro.weather.ui.activity.ActivityWeatherSettings;
import com.fenvaro.weather.ui.activity.ActivityWeatherWidget;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.xmlpull.v1.XmlPullParser;

import app.theme.widget.WidgetThemeFragment;
import app.util.SettingsPrefs;
import appwidget.ThemeWidgetProvider;
import data.WeatherData;
import fragment.WidgetFragment;
import h4.PushNotifier;
import i4.WorkerScheduler;
import j4.WidgetCallbacks;
import me.DebugFlags;
import model.LocationInfo;
import r5.ActivityLifecycleTracker;
import rd.WeatherNotifier;
import repository.CityRepository;
import themedata.ThemeInfo;
import themeloader.ThemeManager;
import weather.forecast.storm.radar.R;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;

/**
 * What shows the weather outside the app: the home-screen widget and its theme screen, the ongoing
 * notification and the pushes of the background worker.
 */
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
     * The launcher finds the widget by the manifest; a placed widget shows the current
     * city, is redrawn with its temperature when the weather updates, and a tap opens the station
     * with the city.
     */
    @Test
    public void widgetShowsTheCurrentCityAndOpensTheApp() throws Exception {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), PackageManager.GET_META_DATA);
        assertEquals(1, receivers.size());
        ActivityInfo receiver = receivers.get(0).activityInfo;
        assertEquals(ThemeWidgetProvider.class.getName(), receiver.name);
        assertEquals(R.xml.theme_widget_info, receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(receiver.packageName, receiver.name);
        // The layout a home screen shows first is the one the provider info names.
        XmlResourceParser xml = app.getResources().getXml(R.xml.theme_widget_info);
        while (xml.next() != XmlPullParser.START_TAG) { }
        info.initialLayout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.addInstalledProvider(info);

        WeatherData tokyo = addTokyo();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("current_city_id", 1).apply();
        int widgetId = widgets.createWidget(ThemeWidgetProvider.class, info.initialLayout);
        TextView text = widgets.getViewFor(widgetId).findViewById(R.id.theme_widget_text);
        assertEquals("Tokyo", text.getText().toString());

        // The update's success redraws the widgets through WidgetRefresher's broadcast.
        tokyo.update(8);
        idle();
        text = widgets.getViewFor(widgetId).findViewById(R.id.theme_widget_text);
        assertEquals("Tokyo  " + temperature(tokyo) + "  " + tokyo.hourlyForecasts.get(0).description, text.getText().toString());

        text.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityIntentStation.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("widget_come", false));
        assertEquals(1, started.getIntExtra("city_id", -1));
    }

    /**
     * Apply in a listed theme's menu stores it as the widgets' theme, and having seen the
     * widget screen clears the "new" badge on the settings' Widgets row.
     */
    @Test
    public void widgetScreenAppliesAThemeAndClearsTheSettingsBadge() {
        ActivityController<ActivityWeatherSettings> settings = Robolectric.buildActivity(ActivityWeatherSettings.class).setup();
        assertEquals(View.VISIBLE, settings.get().viewBinding.widgetsViewNewPoint.getVisibility());
        // The stand-in theme server lists no theme: one built-in theme as its catalogue would give it.
        ArrayList<ThemeInfo> themes = new ArrayList<>();
        themes.add(new ThemeInfo("clear", R.string.widgets, null));
        ThemeManager.catalogue.put(1, themes);
        ThemeManager.catalogue.put(2, new ArrayList<>());
        try {
            ActivityWeatherWidget screen = Robolectric.buildActivity(ActivityWeatherWidget.class).setup().get();
            idle();
            RecyclerView list = screen.findViewById(R.id.wrv_fragment_theme_RecyclerView);
            list.measure(1000, 2000);
            list.layout(0, 0, 1000, 2000);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            WidgetThemeFragment fragment = (WidgetThemeFragment) screen.getSupportFragmentManager().getFragments().get(0);
            ListView menu = fragment.popupMenu.getListView();
            assertEquals(1, menu.getAdapter().getCount());
            menu.performItemClick(menu.getChildAt(0), 0, menu.getAdapter().getItemId(0));
            assertEquals("clear", PreferenceManager.getDefaultSharedPreferences(app).getString(WidgetFragment.KEY, null));
        } finally {
            ThemeManager.catalogue.clear();
        }
        settings.pause().resume();
        assertEquals(View.GONE, settings.get().viewBinding.widgetsViewNewPoint.getVisibility());
    }

    /**
     * The app's hourly work is enqueued once WorkManager runs; its run updates the notify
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

    /**
     * With notifications blocked, the notification switch is stored off and asks for the
     * notification permission; back with them allowed, the switch turns on and the notification
     * is posted.
     */
    @Test
    public void blockedNotificationsAskForThePermissionAndTheSwitchFollowsTheGrant() {
        WeatherData tokyo = addTokyo();
        tokyo.update(8);
        SettingsPrefs.setNotifyCityId(1);
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        notifications.setNotificationsEnabled(false);
        ActivityController<ActivityWeatherSettings> controller = Robolectric.buildActivity(ActivityWeatherSettings.class).setup();
        ActivityWeatherSettings settings = controller.get();
        settings.viewBinding.notificationView.performClick();
        assertFalse(SettingsPrefs.isNotifySwitchOn());
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);

        notifications.setNotificationsEnabled(true);
        controller.pause().resume();
        // The resume redraws the notification 300 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(SettingsPrefs.isNotifySwitchOn());
        assertTrue(settings.viewBinding.notificationViewSw.isChecked());
        Notification ongoing = notifications.getNotification(WeatherNotifier.NOTIFICATION_ID);
        assertEquals("Tokyo  " + temperature(tokyo), ongoing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /**
     * With the alert push set to notification and pop-up, the worker's run posts the alert
     * and, only while no screen of the app is shown, the pop-up with the city and the alert; its
     * detail button closes it and opens the city's alerts.
     */
    @Test
    public void alertPopUpShowsOnlyWithTheAppInTheBackground() {
        WeatherData tokyo = addTokyo();
        SettingsPrefs.setNotifyCityId(1);
        SettingsPrefs.setAlertPushType(2);
        // The counts are static and keep the activities that earlier tests left started.
        ActivityLifecycleTracker.startedCount = 0;
        ActivityLifecycleTracker.stoppedCount = 0;
        ActivityController<ActivityWeatherSettings> screen = Robolectric.buildActivity(ActivityWeatherSettings.class).setup();
        WidgetCallbacks.pushWorkerInitializer.run();
        idle();
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(PushNotifier.ALERT_ID));
        assertNull(ShadowDialog.getLatestDialog());

        screen.pause().stop();
        WidgetCallbacks.pushWorkerInitializer.run();
        idle();
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        assertEquals("Tokyo", ((TextView) popUp.findViewById(R.id.city_name_tv)).getText().toString());
        assertTrue(((TextView) popUp.findViewById(R.id.alert_content_tv)).getText().toString().startsWith(tokyo.alarms.get(0).text));
        popUp.findViewById(R.id.detail_btn).performClick();
        idle();
        assertFalse(popUp.isShowing());
        Intent alerts = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityIntentStation.class.getName(), alerts.getComponent().getClassName());
        assertTrue(alerts.getBooleanExtra("click_for_alarm", false));
        assertEquals(1, alerts.getIntExtra("city_id", -1));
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
