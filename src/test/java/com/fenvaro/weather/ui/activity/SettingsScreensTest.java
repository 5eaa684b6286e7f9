/*
 * Drives the settings screen, its pick window and the theme picker under Robolectric, and checks
 * that each tap ends up in SettingsPrefs or the default shared preferences with the right started
 * screen or returned result. Most tests open ActivitySettingWindow through window(), which passes
 * the setting kind in the launch intent, and run posted work through idle(). Within a test, values
 * saved by one activity are read back by a later one, so order matters: a second window or a
 * rebuilt settings screen shows what the first one stored. Grants are set on ShadowAlarmManager
 * and ShadowSettings before a window is built, so the window sees them from its first check.
 */
package com.fenvaro.weather.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.ActivityWeatherSettingsBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.databinding.ActivityIndexThemeBinding;
import com.fenvaro.weather.view.widget.view.WheelView;

import java.time.Duration;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.util.SettingsPrefs;
import model.LocationInfo;
import repository.CityRepository;
import weather.forecast.storm.radar.R;

/** The settings screen, its pick window with the push time wheels and test mode, the theme picker and the widget/notification style lists. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Before
    public void setUp() {
        // The city list is static, so a city added by one test would still be listed in the next
        // one unless it is emptied here.
        CityRepository.cities.clear();
    }

    /**
     * Runs whatever is posted to the main looper within the next 100 ms of the looper's clock;
     * work delayed longer stays queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Takes the window through create, start and resume; the window reads its kind from the
     * SETTING_TYPE extra, so one helper serves every setting.
     */
    private static ActivitySettingWindow window(int type) {
        Intent intent = new Intent().putExtra(ActivitySettingWindowBase.SETTING_TYPE, type);
        return Robolectric.buildActivity(ActivitySettingWindow.class, intent).setup().get();
    }

    /** Each settings row opens the pick window with its own SETTING_TYPE. */
    @Test
    public void settingsRowsOpenTheWindowWithTheirType() {
        ActivityWeatherSettings settings = Robolectric.buildActivity(ActivityWeatherSettings.class).setup().get();
        ActivityWeatherSettingsBaseBinding binding = settings.viewBinding;
        View[] rows = {binding.pushDailyView, binding.unitTempView, binding.unitWindView, binding.unitPressureView,
                binding.displayDateFormatView, binding.displayFontSizeView, binding.displayDatasourceView, binding.displayRadarView};
        // Parallel to rows: the row at index i must start the window with types[i], so
        // unitPressureView at index 3 expects 7.
        int[] types = {2, 3, 4, 7, 8, 9, 12, 16};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // start caused by its own click; a row that starts nothing yields null and the next
            // line throws.
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(ActivitySettingWindow.class.getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getIntExtra(ActivitySettingWindowBase.SETTING_TYPE, -1));
        }
    }

    /** A pick in the window is saved at once; font size and theme also return 273 with their type. */
    @Test
    public void settingsWindowSavesEachPick() {
        ActivitySettingWindow unit = window(ActivitySettingWindowBase.UNIT_TEMP);
        // The first option in the temperature window stores unit 0 and closes the window without a
        // separate OK.
        unit.viewBinding.settingRadioButton1Bg.performClick();
        assertEquals(0, SettingsPrefs.getTemperatureUnit());
        assertTrue(unit.isFinishing());

        window(ActivitySettingWindowBase.FORMAT_DATE).viewBinding.settingRadioButton3Bg.performClick();
        assertEquals("MM/dd/yyyy", SettingsPrefs.getDateFormat());

        ActivitySettingWindow font = window(ActivitySettingWindowBase.DISPLAY_FONT_SIZE);
        // Font size is picked through the radio group rather than an option's background view;
        // checking the sixth child stores a scale of 1.45.
        font.radioGroup.check(font.radioGroup.getChildAt(5).getId());
        assertEquals(1.45f, SettingsPrefs.getFontScale(), 0.001f);
        // Unlike the unit pick, this pick also sets a result whose SETTING_TYPE extra tells the
        // caller which setting changed.
        assertEquals(ActivitySettingWindowBase.RESULT_CODE, shadowOf(font).getResultCode());
        assertEquals(ActivitySettingWindowBase.DISPLAY_FONT_SIZE,
                shadowOf(font).getResultIntent().getIntExtra(ActivitySettingWindowBase.SETTING_TYPE, -1));

        ActivitySettingWindow theme = window(ActivitySettingWindowBase.DISPLAY_THEME);
        theme.viewBinding.settingRadioButton3Bg.performClick();
        assertEquals(2, SettingsPrefs.getTheme());
        assertEquals(ActivitySettingWindowBase.RESULT_CODE, shadowOf(theme).getResultCode());
    }

    /**
     * Fakes a finger drag on a wheel: down at mid-height, move and up at the same x, with one item
     * taken as a third of the wheel's height. With a height of 300 the step is 100, so items 2
     * moves the finger from y 150 to y -50 and turns the wheel two items on. The wheel must be
     * laid out first, since a height of 0 gives a step of 0.
     */
    private static void drag(WheelView wheel, float items) {
        float step = wheel.getHeight() / 3f;
        long now = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, y - step * items, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, y - step * items, 0));
    }

    /** The daily push time turned on the wheels is what OK saves, and what the window shows next time. */
    @Test
    public void dailyPushTimeFromTheWheelsIsSaved() {
        // Both grants are in place before the window opens, so OK can save at once instead of
        // starting a grant screen as in refusedGrantsKeepThePushSettings.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ShadowSettings.setCanDrawOverlays(true);
        ActivitySettingWindow time = window(ActivitySettingWindowBase.PUSH_DAILY);
        // Lets the window lay out, which gives the wheels the height that drag needs.
        idle();
        assertEquals(View.VISIBLE, time.timerPicker.getVisibility());
        assertTrue(time.hourWheel.getHeight() > 0);
        assertEquals("20", time.hourWheel.getSelectedItem());

        // From the starting hour 20, two items give 22; the minute wheel turns fifteen items from
        // its start, giving the stored "22:15".
        drag(time.hourWheel, 2);
        drag(time.minuteWheel, 15);
        time.okayButton.performClick();

        assertEquals("22:15", SettingsPrefs.getDailyPushTime());
        assertTrue(time.isFinishing());
        // A new window loads the stored time back onto its wheels.
        ActivitySettingWindow again = window(ActivitySettingWindowBase.PUSH_DAILY);
        assertEquals("22", again.hourWheel.getSelectedItem());
        assertEquals("15", again.minuteWheel.getSelectedItem());
    }

    /**
     * After the 12/24 h row turns 24 h off, the wheels show 8 PM, OK stores 20:00
     * and the row reads 8:00 PM; a time past noon or midnight reads 12:30 PM or 12:05 AM.
     */
    @Test
    public void twelveHourClockForTheDailyPush() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ShadowSettings.setCanDrawOverlays(true);
        ActivityWeatherSettings settings = Robolectric.buildActivity(ActivityWeatherSettings.class).setup().get();
        // One click flips the clock setting; from the starting 24 h value it turns it off.
        settings.viewBinding.displayTimeFormatView.performClick();
        assertFalse(SettingsPrefs.is24HourFormat());

        ActivitySettingWindow time = window(ActivitySettingWindowBase.PUSH_DAILY);
        idle();
        assertEquals(View.VISIBLE, time.amPmWheel.getVisibility());
        // The starting 20:00 is split into 8 on the hour wheel and PM on the extra wheel; OK joins
        // them back into the 24 h form "20:00".
        assertEquals("8", time.hourWheel.getSelectedItem());
        assertEquals("PM", time.amPmWheel.getSelectedItem());
        time.okayButton.performClick();
        assertEquals("20:00", SettingsPrefs.getDailyPushTime());
        // A rebuilt settings screen rereads the stored time for its row and prints it in 12 h
        // form.
        ActivityWeatherSettings back = Robolectric.buildActivity(ActivityWeatherSettings.class).setup().get();
        assertEquals("8:00 PM", back.viewBinding.pushDailyContent.getText().toString());
        // Hour 12 must read 12 PM rather than 0 PM, and hour 0, stored with a single digit as
        // "0:05", must read 12 AM.
        SettingsPrefs.setDailyPushTime("12:30");
        back = Robolectric.buildActivity(ActivityWeatherSettings.class).setup().get();
        assertEquals("12:30 PM", back.viewBinding.pushDailyContent.getText().toString());
        SettingsPrefs.setDailyPushTime("0:05");
        back = Robolectric.buildActivity(ActivityWeatherSettings.class).setup().get();
        assertEquals("12:05 AM", back.viewBinding.pushDailyContent.getText().toString());
    }

    /**
     * A refused overlay grant leaves the alert push off with its row checked again and the
     * window open, a granted one stores "notification and pop-up"; a refused exact-alarm grant
     * saves no daily push time and keeps the window, whose OFF button shows.
     */
    @Test
    public void refusedGrantsKeepThePushSettings() {
        // With the overlay grant refused, the third option starts the overlay grant screen for a
        // result instead of saving.
        ShadowSettings.setCanDrawOverlays(false);
        ActivitySettingWindow alert = window(ActivitySettingWindowBase.PUSH_ALERT);
        alert.viewBinding.settingRadioButton3Bg.performClick();
        Intent overlay = shadowOf(alert).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // A cancelled result puts the alert push back to type 0, checks the first option again and
        // keeps the window open.
        shadowOf(alert).receiveResult(overlay, Activity.RESULT_CANCELED, null);
        assertEquals(0, SettingsPrefs.getAlertPushType());
        assertTrue(((RadioButton) alert.radioGroup.getChildAt(0)).isChecked());
        assertFalse(alert.isFinishing());

        ActivitySettingWindow granted = window(ActivitySettingWindowBase.PUSH_ALERT);
        granted.viewBinding.settingRadioButton3Bg.performClick();
        // The grant is made only after the click, so the window still asks; by the time the result
        // comes back the grant holds and type 2 is stored.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(granted).receiveResult(shadowOf(granted).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(2, SettingsPrefs.getAlertPushType());

        // With exact alarms refused, OK starts the exact-alarm grant screen instead of saving the
        // time.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        ActivitySettingWindow time = window(ActivitySettingWindowBase.PUSH_DAILY);
        assertEquals(time.getString(R.string.fenvaro_capital_off), time.offButton.getText().toString());
        time.okayButton.performClick();
        Intent alarm = shadowOf(time).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, alarm.getAction());
        shadowOf(time).receiveResult(alarm, Activity.RESULT_CANCELED, null);
        // The empty string shows that no daily push time was stored.
        assertEquals("", SettingsPrefs.getDailyPushTime());
        assertFalse(time.isFinishing());
    }

    /** Four taps on the temperature-push title turn on test mode; a long press then posts the notification after 5 s. */
    @Test
    public void hiddenTestModeSendsTheNotification() {
        // City 1 is added and picked as the notification city with the switch on, so the test
        // notification has a city to build from.
        LocationInfo tokyo = new LocationInfo();
        tokyo.id = 1;
        tokyo.name = "Tokyo";
        tokyo.region = "Tokyo";
        tokyo.country = "Japan";
        tokyo.timeZone = TimeZone.getTimeZone("Asia/Tokyo");
        CityRepository.addCity(tokyo);
        SettingsPrefs.setNotifyCityId(1);
        SettingsPrefs.setNotifySwitch(true);
        ActivitySettingWindow window = window(ActivitySettingWindowBase.PUSH_TEMP);
        // This early long press comes before test mode is on; the final count of exactly one
        // notification shows that it posted nothing.
        window.titleView.performLongClick();
        // Three taps fall one short of the four needed, so test mode stays off.
        for (int i = 0; i < 3; i++) window.titleView.performClick();
        assertFalse(window.testMode);
        window.titleView.performClick();
        assertEquals("長按標題測試模式已開啟", ShadowToast.getTextOfLatestToast());

        window.titleView.performLongClick();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // After 4 s nothing is posted and after 6 s in total one notification is, which brackets
        // the 5 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, shadowOf(notifications).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, shadowOf(notifications).size());
    }

    /** The theme row opens the picker; Apply on another page saves setting_theme and returns 136. */
    @Test
    public void themePickerAppliesThePage() {
        ActivityWeatherSettings settings = Robolectric.buildActivity(ActivityWeatherSettings.class).setup().get();
        settings.viewBinding.themeView.performClick();
        // The picker is started for a result, and the same intent builds it below so it gets the
        // same extras.
        Intent started = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(ActivityIndexTheme.class.getName(), started.getComponent().getClassName());

        ActivityIndexTheme picker = Robolectric.buildActivity(ActivityIndexTheme.class, started).setup().get();
        ActivityIndexThemeBinding binding = picker.viewBinding;
        assertEquals(0, binding.pageTheme.getCurrentItem());
        // Passing false switches the page at once, without a scroll animation on the looper.
        binding.pageTheme.setCurrentItem(2, false);
        binding.btnApply.performClick();

        // The page index is what gets stored, so page 2 saves setting_theme 2.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(picker).getInt("setting_theme", 0));
        assertEquals(ActivityIndexTheme.APPLY_THEME_CODE, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    /** The animation row flips setting_show_anim and its switch. */
    @Test
    public void animationRowTogglesTheBackgroundAnimation() {
        ActivityWeatherSettings settings = Robolectric.buildActivity(ActivityWeatherSettings.class).setup().get();
        // The current value is read rather than assumed, so the test holds whichever way the
        // preference starts.
        boolean before = SettingsPrefs.isShowAnim();
        settings.viewBinding.animationView.performClick();
        assertEquals(!before, SettingsPrefs.isShowAnim());
        assertEquals(!before, settings.viewBinding.animationViewValue.isChecked());
        settings.viewBinding.animationView.performClick();
        assertEquals(before, SettingsPrefs.isShowAnim());
    }

    /**
     * The widget screen lists the widget and notification groups, the notification
     * style screen (opened from settings) only its own; the stand-in offers no theme to download.
     */
    @Test
    public void widgetAndNotificationStyleScreensListTheirGroups() {
        Activity widgets = Robolectric.buildActivity(ActivityWeatherWidget.class).setup().get();
        // Idling lets the screen fill its list before the adapter is counted.
        idle();
        assertEquals(2, themeList(widgets).getAdapter().getItemCount());

        ActivityWeatherSettings settings = Robolectric.buildActivity(ActivityWeatherSettings.class).setup().get();
        // The settings row can start the style screen from the activity or from the application;
        // follow looks in both places.
        settings.viewBinding.notificationStyleView.performClick();
        Activity style = follow(settings);
        assertEquals(ActivityWeatherNotification.class, style.getClass());
        assertEquals(1, themeList(style).getAdapter().getItemCount());
    }

    /**
     * Takes the last intent started from the activity, or from the application if the activity
     * started none, loads its class by name and builds that activity with the same intent. Both
     * idles let posted work finish before the intent is read and before the new screen is
     * returned.
     */
    private static Activity follow(Activity from) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity next = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return next;
        } catch (ClassNotFoundException e) {
            // A class that cannot be found is turned into an unchecked exception, so callers need
            // no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static RecyclerView themeList(Activity activity) {
        // Both style screens put their list under this id, so one lookup serves each of them.
        RecyclerView list = activity.findViewById(R.id.wrv_fragment_theme_RecyclerView);
        assertNotNull(list);
        return list;
    }
}
