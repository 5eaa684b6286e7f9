package com.fenvaro.weather.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderAdBinding;
import com.fenvaro.weather.databinding.LayoutMainWeatherToolbarBinding;
import com.fenvaro.weather.ui.activity.ActivityWeatherAlarm;
import com.fenvaro.weather.ui.activity.ActivityWeatherWidget;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TimeZone;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.holder.AdHolder;
import app.util.SettingsPrefs;
import app.weather.pager.WeatherMainPager;
import me.DebugFlags;
import model.LocationInfo;
import promo.AppInfo;
import promo.AppSession;
import repository.CityRepository;
import weather.forecast.storm.radar.R;
import weatherdata.WeatherApi;
import weatherservice.WeatherService;

/**
 * The main screen's first-run settings dialog, ad card, title-bar buttons, Back dialogs and the
 * promotion list it loads on start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTitleAndBackTest {
    private HttpServer server;
    private ActivityController<ActivityWeatherMain> controller;
    private ActivityWeatherMain main;

    @Before
    public void setUp() throws Exception {
        server = WeatherService.start(0);
        System.setProperty(WeatherApi.SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        DebugFlags.executor = Runnable::run;
        CityRepository.cities.clear();
        CityRepository.LocationCache.cache.clear();
        LocationInfo location = new LocationInfo();
        location.id = 1;
        location.name = "Tokyo";
        location.country = "Japan";
        location.latitude = 35.68;
        location.longitude = 139.69;
        location.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        CityRepository.addCity(location).update(8);
    }

    @After
    public void tearDown() {
        // Destroying the screen resets the process-wide promotion session, as on a real exit.
        if (controller != null) {
            controller.destroy();
        }
        server.stop(0);
        System.clearProperty(WeatherApi.SETTING);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Starts the main screen and waits until its pager shows the city. */
    private void startMain() throws InterruptedException {
        controller = Robolectric.buildActivity(ActivityWeatherMain.class).setup();
        main = controller.get();
        for (int i = 0; i < 50 && main.pagerAdapter.getCount() < 1; i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        assertEquals(1, main.pagerAdapter.getCount());
    }

    private static void setPref(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean(key, value).commit();
    }

    private static AlertDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private LayoutMainWeatherToolbarBinding title() {
        return main.viewBinding.mainContent.mainTitle;
    }

    /** On first open the settings dialog shows by itself; OK saves the switches. */
    @Test
    public void firstRunSettingsAreSavedOnOk() throws Exception {
        Dialog dialog = firstRunDialog();

        // en-US starts on °F; the user picks °C, the second wind unit, 24 h and no notification.
        for (int id : new int[] {R.id.switch_temp, R.id.switch_wind_speed, R.id.switch_time_format, R.id.switch_notification}) {
            dialog.findViewById(id).performClick();
        }
        dialog.findViewById(R.id.okay_btn).performClick();
        idle();

        assertFalse(dialog.isShowing());
        assertEquals(0, SettingsPrefs.getTemperatureUnit());
        assertEquals(2, SettingsPrefs.getWindUnit());
        assertTrue(SettingsPrefs.is24HourFormat());
        assertFalse(SettingsPrefs.isNotifySwitchOn());
        assertFalse(SettingsPrefs.isFirstOpenApp());
    }

    /** Back on the first-run dialog keeps the locale's defaults and closes it. */
    @Test
    public void firstRunSettingsBackKeepsTheDefaults() throws Exception {
        Dialog dialog = firstRunDialog();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();

        assertFalse(dialog.isShowing());
        assertEquals(1, SettingsPrefs.getTemperatureUnit());
        assertFalse(SettingsPrefs.isFirstOpenApp());
    }

    /** The first-run dialog closed when the user leaves the screen shows again when they come back. */
    @Test
    public void firstRunSettingsShowAgainAfterPause() throws Exception {
        Dialog dialog = firstRunDialog();
        controller.pause();
        idle();
        assertFalse(dialog.isShowing());

        controller.resume();
        idle();
        DialogFragment again = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogFirstSetting");
        assertTrue(again != null && again.getDialog().isShowing());
    }

    /** Starts the main screen on a first run, as the top activity of the running task, and returns its settings dialog. */
    private Dialog firstRunDialog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(context, ActivityWeatherMain.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The consent answer (not required) lets the screen initialise ads and load its banner, which stays empty with no ad. */
    @Test
    public void consentLetsTheBannerLoad() throws Exception {
        // The consent step runs once per process: start as a new process would.
        AdsHelper helper = AdsHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.consentRequested = false;
        helper.adsInitialized.set(false);
        startMain();
        assertTrue(helper.consentRequested);
        assertTrue(helper.adsInitialized.get());
        assertTrue(main.adManager.enabled);
        assertEquals(0, main.viewBinding.mainContent.layoutBanner.getChildCount());
    }

    /** With no ad to show, the ad card stays collapsed and empty; the cards after it still show. */
    @Test
    public void adCardStaysHiddenWithoutAd() throws Exception {
        startMain();
        WeatherMainPager page = main.pagerAdapter.getPage(0);
        page.binding.weatherMainRefresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = page.binding.weatherMainRecycler;
        int position = page.adapter.itemTypes.indexOf(13);
        list.scrollToPosition(position + 1);
        idle();

        BaseLayoutMainHolderAdBinding card = ((AdHolder) list.findViewHolderForAdapterPosition(position)).binding;
        assertEquals(View.GONE, card.holderAd.getVisibility());
        assertEquals(0, card.holderAd.getLayoutParams().height);
        assertEquals(0, card.itemAdLayout.getChildCount());
        View next = list.findViewHolderForAdapterPosition(position + 1).itemView;
        assertEquals(View.VISIBLE, next.getVisibility());
        assertTrue(next.getHeight() > 0);
    }

    /** Menu opens the drawer (Back closes it), alert and widget buttons open their screens. */
    @Test
    public void titleBarButtons() throws Exception {
        startMain();
        DrawerLayout drawer = main.viewBinding.activityRoot;
        title().btnManage.performClick();
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        for (int i = 0; i < 100 && drawer.isDrawerVisible(GravityCompat.START); i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertFalse(main.isFinishing());

        title().mainAlertBtn.performClick();
        assertEquals(ActivityWeatherAlarm.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        title().mainWidgetBtn.performClick();
        assertEquals(ActivityWeatherWidget.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back asks for a rating until it is answered; "later" stores APP_RATE and leaves. */
    @Test
    public void backAsksForRatingFirst() throws Exception {
        startMain();
        main.onBackPressed();
        idle();
        AlertDialog rate = shownDialog();
        assertEquals(main.getString(R.string.xmlparser_rate_title), ((TextView) rate.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("APP_RATE", false));
        assertTrue(main.isFinishing());
    }

    /** Once rated, Back with a promoted app shows the exit dialog; Cancel stays, Exit leaves. */
    @Test
    public void exitDialogButtons() throws Exception {
        setPref("APP_RATE", true);
        startMain();
        AppInfo app = new AppInfo();
        app.packageName = "com.example.promoted";
        main.onAppInfoLoaded(new ArrayList<>(Collections.singletonList(app)));

        main.onBackPressed();
        idle();
        AlertDialog exit = shownDialog();
        assertEquals(main.getString(R.string.xmlparser_exit_message), ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        idle();
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    /**
     * On start the update check shows nothing and the empty promotion list hides the
     * badge, so Back (already rated) leaves at once; a list with new apps shows their count.
     */
    @Test
    public void promotionListDrivesBadge() throws Exception {
        setPref("APP_RATE", true);
        startMain();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(AppSession.appInfoList.isEmpty());
        assertEquals(View.GONE, main.findViewById(R.id.promotion_icon).getVisibility());

        ArrayList<AppInfo> apps = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            AppInfo app = new AppInfo();
            app.packageName = "com.example.app" + i;
            app.isNew = true;
            apps.add(app);
        }
        main.onAppInfoLoaded(apps);
        assertEquals(View.VISIBLE, main.findViewById(R.id.promotion_icon).getVisibility());
        assertEquals("2", ((TextView) main.findViewById(R.id.newcount_tv)).getText().toString());

        main.onAppInfoLoaded(new ArrayList<>());
        assertEquals(View.GONE, main.findViewById(R.id.promotion_icon).getVisibility());
        main.onBackPressed();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(main.isFinishing());
    }
}
