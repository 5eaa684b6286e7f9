/*
 * Shows a single setting, chosen by the SETTING_TYPE intent extra, either as a list of radio rows
 * or, for the daily push, as hour, minute and AM/PM wheels. initViews fills the title and rows
 * from preferences and string arrays. initData attaches the click and checked-change listeners.
 * onRadioSelected turns a checked row into a stored index and, for most types, closes the screen
 * through onBackPressed. Saving a daily push time needs the exact-alarm permission and then the
 * overlay permission; each missing one opens a system settings screen, and onActivityResult
 * resumes the chain when the user comes back. Data-source and radar choices are only held in
 * fields and leave the screen open, and subclasses supply the two data-source icon hooks.
 */
package com.fenvaro.weather.base.ui.activity;

import utils.JsonUtils;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;


import app.adapters.ActionClickListener;
import app.callbacks.AlertPushTestListener;
import app.callbacks.ClickHandler;
import app.callbacks.DrawableFadeListener;
import app.callbacks.NoOpClickListener;
import app.callbacks.SettingRadioGroupListener;
import app.callbacks.SwitchClickListener2;
import app.callbacks.TempPushTestListener;
import app.click.CitiesActionListener;
import app.click.ClickActionListener;
import app.click.DataSourceClickListener;
import app.click.MarsClickListener;
import app.click.MenuClickListener;
import app.click.NavigationClickListener;
import app.click.SettingClickListener;
import app.format.AppUtils;
import app.prefs.DataPrefs;
import display.DensityUtils;
import app.util.SettingsPrefs;

import com.fenvaro.weather.base.databinding.ActivitySettingWindowBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.widget.view.WheelView;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;

import repository.CityRepository;

import analytics.AnalyticsTracker;

import widget.WidgetRefresher;


import weather.forecast.storm.radar.R;

/**
 * Generic over the binding type so a subclass can use any binding that extends
 * ActivitySettingWindowBinding. Wheel selections arrive through OnWheelViewListener. The lifecycle
 * hooks are final, so subclasses only provide the icon methods.
 */
public abstract class ActivitySettingWindowBase<T extends ActivitySettingWindowBinding> extends BaseActivity<T> implements WheelView.OnWheelViewListener {

    /**
     * Intent extra key holding one of the setting-type constants below. The same key is put back
     * into the result intent when the theme or font scale changes.
     */
    public static final String SETTING_TYPE = "SETTING_TYPE";
    public static final int REQUEST_CODE = 272;
    /**
     * Result code set, together with the setting type, when the theme or font scale changes; the
     * theme branch passes the same value as a literal.
     */
    public static final int RESULT_CODE = 273;
    public static final int RESULT_CODE_FINISH = 274;

    /**
     * Setting-type ids. PUSH_TEMP is 0, so an intent without SETTING_TYPE opens the
     * temperature-push list.
     */
    public static final int PUSH_ALERT = 1;
    public static final int PUSH_DAILY = 2;
    public static final int PUSH_TEMP = 0;

    public static final int UNIT_TEMP = 3;
    public static final int UNIT_WIND = 4;
    public static final int UNIT_PRECIPITATION = 5;
    public static final int UNIT_VISIBILITY = 6;
    public static final int UNIT_PRESSURE = 7;

    public static final int FORMAT_DATE = 8;
    public static final int DISPLAY_FONT_SIZE = 9;
    public static final int FORMAT_TIME = 10;
    public static final int DISPLAY_FONT_STYLE = 11;
    public static final int DISPLAY_DATASOURCE = 12;
    public static final int DISPLAY_THEME = 13;
    public static final int UNIT_RAIN = 14;
    public static final int UNIT_SNOW = 15;
    public static final int DISPLAY_RADAR = 16;

    /**
     * Request codes for the overlay-permission screen; onActivityResult uses them to tell the
     * alert flow from the daily flow.
     */
    public static final int GRANT_OVERLAY_ALERT_PUSH = 258;
    public static final int GRANT_OVERLAY_DAILY_PUSH = 259;

    public TextView titleView;
    public View contentLayout;
    public View timerPicker;

    public RadioGroup radioGroup;

    public WheelView hourWheel;
    public WheelView minuteWheel;
    public WheelView amPmWheel;

    public TextView offButton;
    public TextView cancelButton;
    public TextView okayButton;

    /**
     * One of the setting-type constants, read from the intent in initViews; every switch in this
     * class branches on it.
     */
    public int settingType;

    public int selectedIndex = 0;
    /**
     * Daily push time parts as wheel item strings, for example "8" and "05". They are seeded in
     * initViews and updated by onSelected, but saveDailyTime reads the wheels again directly.
     */
    public String selectedHour;
    public String selectedMinute;

    /**
     * Set by onActivityResult just before it re-checks the previous alert row after a denied
     * overlay request. onRadioSelected swallows the next alert selection once and clears the flag,
     * so the restored row is not saved as a new choice.
     */
    public boolean skipSelectionChange;
    public boolean testMode = false;
    /**
     * Pending data-source id, initialised from the repository when the activity object is created.
     * onRadioSelected updates it and dataSourceChanged without persisting anything.
     */
    public int dataSourceType = CityRepository.getDataSource();
    public boolean dataSourceChanged = false;
    /**
     * Pending radar style, loaded from preferences in initViews and changed only in memory by
     * onRadioSelected.
     */
    public int radarStyle;



    /**
     * Called once per visible row while the data-source list is built, before that row's trailing
     * drawable is set. resetDataSourceIcons is additionally called for row 0, before its drawable
     * is cleared.
     */
    public abstract void bindDataSourceIcons();
    public abstract void resetDataSourceIcons();


    @Override
    public final void onPreCreate() {

    }

    /**
     * Opens the system overlay-permission screen for this package, and the answer returns to
     * onActivityResult under the given request code. The permission is re-read there with
     * canDrawOverlays rather than taken from the result code.
     */
    public final void requestOverlayPermission(int requestCode) {

        Intent intent = new Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse( new StringBuilder("package:").append(getPackageName()).toString()));

        startActivityForResult(intent, requestCode);
    }

    /**
     * Builds the time from the wheels in 24-hour H:mm form, persists it, schedules the push from
     * the stored value and closes the screen.
     */
    public final void saveDailyTime(){
        selectedHour = hourWheel.getSelectedItem();
        selectedMinute = minuteWheel.getSelectedItem();

        // Hours are not zero-padded, because the 24-hour items run from "0" to "23"; 9:05 is
        // stored as "9:05".
        String time = selectedHour + ":" + selectedMinute;
        // In 12-hour mode the hour wheel holds 0 to 11 and PM adds 12, so 8 PM with minute 30
        // becomes "20:30". AM keeps the wheel value, so 0 AM is stored as "0:30".
        if (!SettingsPrefs.is24HourFormat()) {
            int hour = Integer.parseInt(selectedHour);
            if (amPmWheel.getSelectedItem().equals("PM") && hour < 12) {
                time = hour + 12 + ":" + selectedMinute;
            }
        }
        SettingsPrefs.setDailyPushTime(time);
        // Reads the time back from preferences, so scheduling uses exactly the stored string.
        JsonUtils.scheduleDailyPush(SettingsPrefs.getDailyPushTime());
        AnalyticsTracker.logSettingChanged(settingType);
        onBackPressed();
    }

    /**
     * Exact-alarm permission is checked first, then overlay permission. Whichever is missing opens
     * a settings screen and returns, and onActivityResult continues from that point. Below Android
     * 12 the alarm check always passes.
     */
    public final void checkPermissionsAndSave() {
        if (!hasExactAlarmPermission(this)) {
            requestAlarmPermission(this);
            return;
        }
        if (!Settings.canDrawOverlays(this)) {
            requestOverlayPermission(GRANT_OVERLAY_DAILY_PUSH);
            return;
        }
        saveDailyTime();
    }

    @SuppressLint("MissingPermission")
    public final void onRadioSelected(int id) {
        if (settingType == PUSH_DAILY) {
            checkPermissionsAndSave();
        } else {
            // Converts the view id into the child index, which is the value stored in preferences.
            // An id that is not among the children ends the call with no effect.
            int selectedId = -1;

            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                if (id == radioGroup.getChildAt(i).getId()) {
                    selectedId = i;
                    break;
                }
            }

            if (selectedId == -1) return;

            // Alert push is saved here, before the switch, because the switch has no case for it.
            // It then reaches the close at the end of the method.
            if (settingType == PUSH_ALERT) {
                if (skipSelectionChange) {
                    skipSelectionChange = false;
                    return;
                }

                // Row 2 needs overlay permission. Without it nothing is saved; if the user grants
                // the permission, onActivityResult checks the row and stores 2.
                if (selectedId == 2 && !Settings.canDrawOverlays(this)) {
                    requestOverlayPermission(GRANT_OVERLAY_ALERT_PUSH);
                    return;
                }

                SettingsPrefs.setAlertPushType(selectedId);
                AnalyticsTracker.logSettingChanged(settingType);
            }

            switch (settingType) {
                case DISPLAY_THEME:
                    // The theme is written only when the index differs, and the result intent
                    // tells the caller which setting changed.
                    if (SettingsPrefs.getTheme() != selectedId) {
                        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("setting_theme", selectedId).apply();
                        Intent intent = new Intent();
                        intent.putExtra("SETTING_TYPE", settingType);
                        setResult(273, intent);
                    }

                    break;
                case UNIT_TEMP:
                    // Each unit case writes only when the index differs from the stored one, so
                    // re-picking the current option logs nothing. The temperature unit also
                    // refreshes widgets.
                    if (selectedId != SettingsPrefs.getTemperatureUnit()) {
                        SettingsPrefs.setTemperatureUnit(selectedId);
                        WidgetRefresher.refresh(getApplicationContext());
                        AnalyticsTracker.logSettingChanged(settingType);
                    }
                    break;
                case UNIT_WIND:
                    if (selectedId != SettingsPrefs.getWindUnit()) {
                        SettingsPrefs.setWindUnit(selectedId);
                        AnalyticsTracker.logSettingChanged(settingType);
                    }
                    break;
                case UNIT_PRESSURE:
                    if (selectedId != SettingsPrefs.getPressureUnit()) {
                        SettingsPrefs.setPressureUnit(selectedId);
                        AnalyticsTracker.logSettingChanged(settingType);
                    }
                    break;
                case UNIT_PRECIPITATION:
                    if (selectedId != SettingsPrefs.getRainfallUnit()) {
                        // Precipitation and visibility are read through SettingsPrefs getters but
                        // written straight to default preferences under their keys.
                        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("setting_rainfall_unit", selectedId).apply();
                        AnalyticsTracker.logSettingChanged(settingType);
                    }
                    break;
                case UNIT_VISIBILITY:
                    if (selectedId != SettingsPrefs.getVisibilityUnit()) {
                        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("setting_visibility_unit", selectedId).apply();
                        AnalyticsTracker.logSettingChanged(settingType);
                    }
                    break;
                case UNIT_RAIN:
                    // Rain and snow units live only in default preferences, read with default 0
                    // both here and in initViews.
                    if (selectedId != PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getInt("setting_rain_unit", 0)) {
                        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("setting_rain_unit", selectedId).apply();
                        AnalyticsTracker.logSettingChanged(settingType);
                    }
                    break;
                case UNIT_SNOW:
                    if (selectedId != PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getInt("setting_snow_unit", 0)) {
                        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("setting_snow_unit", selectedId).apply();
                        AnalyticsTracker.logSettingChanged(settingType);
                    }
                    break;
                case PUSH_TEMP:
                    // Row 0 turns the push off. Row n, from 1 up, stores a symmetric range of n+5,
                    // so row 2 gives max 7 and min -7. The push setting itself keeps the raw row
                    // index, because it is written before selectedId is shifted.
                    if (selectedId != SettingsPrefs.getTemperaturePush()) {
                        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("setting_temperature_push", selectedId).apply();
                        AnalyticsTracker.logSettingChanged(settingType);
                        if (selectedId == 0) {
                            JsonUtils.setTempPushEnabled(false);
                        } else {
                            selectedId += 5;

                            // The range values go to DataPrefs with commit, which writes
                            // synchronously, unlike the apply calls used for the settings.
                            SharedPreferences.Editor editor = DataPrefs.getPreferences().edit();
                            editor.putInt( "key_data_temp_range_max", selectedId );
                            editor.commit();

                            editor = DataPrefs.getPreferences().edit();
                            editor.putInt( "key_data_temp_range_min", -selectedId );
                            editor.commit();
                        }
                    }
                    break;
                case FORMAT_DATE:
                    // Rows map to the same three patterns that initViews shows. Any other index
                    // writes nothing, but widgets are still refreshed and the change is logged.
                    if (selectedId == 0) {
                        SettingsPrefs.setDateFormat("yyyy/MM/dd");
                    } else if (selectedId == 1) {
                        SettingsPrefs.setDateFormat("dd/MM/yyyy");
                    } else if (selectedId == 2) {
                        SettingsPrefs.setDateFormat("MM/dd/yyyy");
                    }
                    WidgetRefresher.refresh(getApplicationContext());
                    AnalyticsTracker.logSettingChanged(settingType);
                    break;
                case DISPLAY_DATASOURCE:
                    // Row order differs from repository ids: rows 0, 1, 2 and 3 stand for ids 2,
                    // 3, 4 and 1. A current id not in that list counts as row 0.
                    int oldDataSourceType = CityRepository.getDataSource();
                    int index = 0;
                    if (oldDataSourceType == 2) {
                        index = 0;
                    } else if (oldDataSourceType == 3) {
                        index = 1;
                    } else if (oldDataSourceType == 4) {
                        index = 2;
                    } else if (oldDataSourceType == 1) {
                        index = 3;
                    }

                    // Only the pending fields change. Picking the current row again clears
                    // dataSourceChanged and restores the stored id, and the screen stays open for
                    // the okay and cancel buttons.
                    if (index != selectedId) {
                        dataSourceChanged = true;
                        if (selectedId == 0) {
                            dataSourceType = 2;
                        } else if (selectedId == 1) {
                            dataSourceType = 3;
                        } else if (selectedId == 2) {
                            dataSourceType = 4;
                        } else if (selectedId == 3) {
                            dataSourceType = 1;
                        }
                    } else {
                        dataSourceChanged = false;
                        dataSourceType = oldDataSourceType;
                    }

                    break;
                case DISPLAY_RADAR:
                    // Up to API 23, row 1 means style 2 and any other row leaves radarStyle
                    // unchanged. Above API 23 the row index is the style. Nothing is persisted
                    // here.
                    int osVersion = android.os.Build.VERSION.SDK_INT;
                    if (osVersion <= Build.VERSION_CODES.M){

                        if (selectedId == 1){
                            radarStyle = 2;
                        }

                    }else {

                        radarStyle = selectedId;
                    }

                    break;
                case DISPLAY_FONT_SIZE: {
                    // The stored scale is compared as a float; both sides come from the same
                    // literals through getFontScale, so equal choices match exactly.
                    float fontScale = getFontScale(selectedId);
                    if (fontScale != SettingsPrefs.getFontScale()) {
                        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putFloat("setting_font_scale", fontScale).apply();
                        AnalyticsTracker.logSettingChanged(settingType);
                        Intent intent = new Intent();
                        intent.putExtra(SETTING_TYPE, settingType);
                        setResult(RESULT_CODE, intent);
                    }
                    break;
                }
            }

            // Data source and radar keep the screen open; every other type, alert push included,
            // closes after it is handled.
            if (settingType != DISPLAY_DATASOURCE && settingType != DISPLAY_RADAR) {
                onBackPressed();
            }
        }
    }

    /**
     * Maps a font-size row to a scale. Row 0 gives -1, rows 1 to 5 give 0.85 to 1.45 in steps of
     * 0.15, and any other row falls back to 1.0.
     */
    public final float getFontScale(int which) {
        float fontScale = 1.0f;
        if (which == 0) {
            fontScale = -1;
        } else if (which == 1) {
            fontScale = 0.85f;
        } else if (which == 2) {
            fontScale = 1.0f;
        } else if (which == 3) {
            fontScale = 1.15f;
        } else if (which == 4) {
            fontScale = 1.3f;
        } else if (which == 5) {
            fontScale = 1.45f;
        }
        return fontScale;
    }

    /**
     * Reads the setting type, finds the views and fills the screen for that type from stored
     * preferences. The okay and cancel buttons start hidden and are shown only for daily push and
     * data source.
     */
    @Override
    public final void initViews() {


        // A missing extra defaults to 0, which is PUSH_TEMP.
        settingType = getIntent().getIntExtra(SETTING_TYPE, 0);
        titleView = findViewById( R.id.tv_title);
        contentLayout = findViewById( R.id.setting_content_layout);
        timerPicker = findViewById( R.id.setting_timer_picker);


        radioGroup = findViewById( R.id.setting_radio_group);
        hourWheel = findViewById( R.id.hour_wheel_view);
        minuteWheel = findViewById( R.id.minute_wheel_view);
        amPmWheel = findViewById( R.id.am_pm_wheel_view);
        offButton = findViewById( R.id.setting_off_button);
        cancelButton = findViewById( R.id.setting_cancel_button);
        okayButton = findViewById( R.id.setting_okay_button);

        int selectedRadioId = 0;
        String[] items = null;
        radarStyle = SettingsPrefs.getRadarType();
        testMode = false;
        cancelButton.setVisibility( View.GONE);
        okayButton.setVisibility( View.GONE);


        // Each case sets the title, the row labels and the index of the row to pre-check. Daily
        // push uses the wheels instead and leaves items null, so the row-filling loop is skipped.
        switch (settingType) {
            case PUSH_TEMP: {
                titleView.setText( getString( R.string.temperture_change_notification));
                items = getResources().getStringArray( R.array.temp_remind_entries);
                selectedRadioId = SettingsPrefs.getTemperaturePush();

                titleView.setOnClickListener( new SwitchClickListener2(this, 0));

                titleView.setOnLongClickListener( new TempPushTestListener(this));

                break;
            }
            case PUSH_ALERT: {
                titleView.setText( getString( R.string.weather_alert_push));
                items = getResources().getStringArray( R.array.alert_remind_entries);
                selectedRadioId = SettingsPrefs.getAlertPushType();

                titleView.setOnClickListener( new MarsClickListener(this, 3));

                titleView.setOnLongClickListener( new AlertPushTestListener(this));

                break;
            }
            case PUSH_DAILY: {
                titleView.setText( getString( R.string.daily_push));
                radioGroup.setVisibility( View.GONE);
                timerPicker.setVisibility( View.VISIBLE);
                offButton.setVisibility( View.VISIBLE);
                cancelButton.setVisibility( View.VISIBLE);
                okayButton.setVisibility( View.VISIBLE);
                // Posts a relayout so the content is measured again after the radio group is
                // swapped for the picker and buttons.
                contentLayout.post(contentLayout::requestLayout);

                // Defaults used only when no time is stored; amPm 1 means PM.
                int hour = 8;
                int minute = 00;
                int amPm = 1; // 0 AM 1 PM
                boolean is24HourFormat = SettingsPrefs.is24HourFormat();

                // The stored time is 24-hour H:mm. "20:30" gives hour 20 and PM, and in 12-hour
                // mode the wheel hour becomes 8; "0:15" gives hour 0 and AM.
                if (!TextUtils.isEmpty(SettingsPrefs.getDailyPushTime())) {
                    String time = SettingsPrefs.getDailyPushTime();
                    String[] parts = time.split(":");
                    int selectedHour = Integer.parseInt(parts[0]);
                    int selectedMinute = Integer.parseInt(parts[1]);

                    this.selectedHour = parts[0];
                    this.selectedMinute = parts[1];

                    hour = Integer.parseInt(selectedHour + "");
                    minute = Integer.parseInt(selectedMinute + "");

                    if (hour >= 12) {
                        amPm = 1;
                    } else {
                        amPm = 0;
                    }

                    if (!is24HourFormat) {
                        hour = hour >= 12 ? hour - 12 : hour;
                    }
                } else {
                    // With nothing stored, the default is 20:00 in 24-hour mode and 8 PM
                    // otherwise, because amPm stays 1.
                    hour = is24HourFormat ? 20 : 8;
                    this.selectedHour = is24HourFormat ? "20" : "8";
                    this.selectedMinute = "00";
                }

                ArrayList<String> hournp = new ArrayList<>();
                // Hour items are "0" up to 23 or 11, so an hour value is also its wheel index.
                int maxHour = is24HourFormat ? 24 : 12;
                for (int i = 0; i < maxHour; i++) {
                    hournp.add("" + i);
                }

                hourWheel.setOffset( 1);
                hourWheel.setItems(hournp);
                hourWheel.setSelection(hour);
                hourWheel.setOnWheelViewListener(this);

                ArrayList<String> minunp = new ArrayList<>();
                // Minutes are padded to two digits to match stored strings such as "05"; a minute
                // value is again its own index.
                for (int i = 0; i < 60; i++) {
                    if (i < 10) {
                        minunp.add("0" + i);
                    } else {
                        minunp.add("" + i);
                    }
                }
                minuteWheel.setOffset( 1);
                minuteWheel.setItems(minunp);
                minuteWheel.setSelection(minute);
                minuteWheel.setOnWheelViewListener(this);


                // The AM/PM wheel is filled only in 12-hour mode. saveDailyTime reads it, while
                // onSelected only logs it.
                if (!SettingsPrefs.is24HourFormat()) {
                    amPmWheel.setVisibility(View.VISIBLE);
                    ArrayList<String> list = new ArrayList<>();
                    list.add("AM");
                    list.add("PM");

                    amPmWheel.setOffset( 1);
                    amPmWheel.setItems(list);
                    amPmWheel.setSelection(amPm);
                    amPmWheel.setOnWheelViewListener(this);
                }

                break;
            }

            case UNIT_TEMP: {
                titleView.setText( getString( R.string.Accu_Temperature));
                items = getResources().getStringArray( R.array.temp_entries);
                selectedRadioId = SettingsPrefs.getTemperatureUnit();
                break;
            }
            case UNIT_WIND: {
                titleView.setText( getString( R.string.wind_speed));
                items = getResources().getStringArray( R.array.wind_speed_entries);
                selectedRadioId = SettingsPrefs.getWindUnit();
                break;
            }
            case UNIT_PRESSURE: {
                titleView.setText( getString( R.string.Accu_Pressure));
                items = getResources().getStringArray( R.array.pressure_entries);
                selectedRadioId = SettingsPrefs.getPressureUnit();
                break;
            }
            case UNIT_PRECIPITATION: {
                titleView.setText( getString( R.string.precipitation_unit));
                items = getResources().getStringArray( R.array.precipitation_entries);
                selectedRadioId = SettingsPrefs.getRainfallUnit();
                break;
            }
            case UNIT_VISIBILITY: {
                titleView.setText( getString( R.string.Accu_Visibility));
                items = getResources().getStringArray( R.array.visibility_entries);
                selectedRadioId = SettingsPrefs.getVisibilityUnit();
                break;
            }
            case UNIT_RAIN: {
                titleView.setText( getString( R.string.Accu_Rain));
                items = getResources().getStringArray( R.array.rain_entries);
                selectedRadioId = PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getInt("setting_rain_unit", 0);
                break;
            }
            case UNIT_SNOW: {
                titleView.setText( getString( R.string.Accu_Snow));
                items = getResources().getStringArray( R.array.snow_entries);
                selectedRadioId = PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getInt("setting_snow_unit", 0);
                break;
            }


            case FORMAT_DATE: {
                titleView.setText( getString( R.string.date_format));
                // Rows show today's date in each pattern, and their order must match the
                // FORMAT_DATE branch of onRadioSelected.
                String dateFormatStr0 = AppUtils.formatNow("yyyy/MM/dd");
                String dateFormatStr1 = AppUtils.formatNow("dd/MM/yyyy");
                String dateFormatStr2 = AppUtils.formatNow("MM/dd/yyyy");
                items = new String[]{dateFormatStr0, dateFormatStr1, dateFormatStr2};

                // A stored pattern outside these three keeps the initial index 0, so the first row
                // is checked.
                if (SettingsPrefs.getDateFormat().equals("yyyy/MM/dd")) {
                    selectedRadioId = 0;
                } else if (SettingsPrefs.getDateFormat().equals("dd/MM/yyyy")) {
                    selectedRadioId = 1;
                } else if (SettingsPrefs.getDateFormat().equals("MM/dd/yyyy")) {
                    selectedRadioId = 2;
                }
                break;
            }
            case DISPLAY_FONT_SIZE: {
                titleView.setText( getString( R.string.co_text_FontSize));
                items = getResources().getStringArray( R.array.font_size_entries);
                float fontScale = SettingsPrefs.getFontScale();
                //获取当前的字体大小
                if (fontScale == -1) {
                    selectedRadioId = 0;
                } else if (fontScale == 0.85f) {
                    selectedRadioId = 1;
                } else if (fontScale == 1.0f) {
                    selectedRadioId = 2;
                } else if (fontScale == 1.15f) {
                    selectedRadioId = 3;
                } else if (fontScale == 1.3f) {
                    selectedRadioId = 4;
                } else if (fontScale == 1.45f) {
                    selectedRadioId = 5;
                } else {

                    // An unrecognised stored scale pre-checks the 1.0 row.
                    selectedRadioId = 2;
                }
                break;
            }
            case DISPLAY_DATASOURCE: {
                viewBinding.tvTitle.setText( getString( R.string.co_weather_datasource));
                items = getResources().getStringArray( R.array.datasource_entries);
                cancelButton.setVisibility( View.VISIBLE);
                okayButton.setVisibility( View.VISIBLE);
                // Same id-to-row mapping as onRadioSelected: ids 2, 3, 4 and 1 map to rows 0 to 3,
                // and other ids leave row 0.
                int oldDataSourceType = CityRepository.getDataSource();
                if (oldDataSourceType == 2) {
                    selectedRadioId = 0;
                } else if (oldDataSourceType == 3) {
                    selectedRadioId = 1;
                } else if (oldDataSourceType == 4) {
                    selectedRadioId = 2;
                } else if (oldDataSourceType == 1) {
                    selectedRadioId = 3;
                }


                break;
            }
            case DISPLAY_RADAR: {
                titleView.setText( getString( R.string.radar_map));

                // Up to API 23 a different label array is used, and onRadioSelected applies the
                // matching row-to-style rule.
                int osVersion = Build.VERSION.SDK_INT;
                if (osVersion <= Build.VERSION_CODES.M){
                    items = getResources().getStringArray( R.array.radar_entries_sdk_23);
                }else {
                    items = getResources().getStringArray( R.array.radar_entries);
                }

                selectedRadioId = SettingsPrefs.getRadarType();
                break;
            }
            case DISPLAY_THEME: {
                titleView.setText( getString( R.string.fenvaro_themes));
                items = getResources().getStringArray( R.array.themes_entries);
                selectedRadioId = SettingsPrefs.getTheme();
                break;
            }
        }

        // Fills rows up to the label count and hides the rest. Rows 0 to 3 also have separate
        // background views, which are shown or hidden along with them.
        if (items != null) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                if ( i < items.length){
                    RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                    rb.setText(items[i]);
                    rb.setVisibility( View.VISIBLE);
                    if(DISPLAY_FONT_SIZE == settingType) {
                        // Font-size rows preview their own scale: 14dp converted to pixels, times
                        // the scale, so row 4 is 14dp × 1.3. Row 0, whose scale is -1, is
                        // previewed at 1.0.
                        float fontSize = getFontScale(i);
                        if(fontSize==-1) {
                            fontSize = 1.0f;
                        }
                        rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx( 14.0F) * fontSize);
                    } else if(DISPLAY_DATASOURCE == settingType) {
                        bindDataSourceIcons();

                        if (i == 1) {
                            rb.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.ic_round_thumb_up_24), null);
                        }else {

                            if (i == 0){
                                resetDataSourceIcons();
                            }

                            rb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }

                    }

                    // Pre-checks the stored row. A stored index at or beyond the label count
                    // checks nothing.
                    if (i == selectedRadioId) {
                        rb.setChecked(true);
                    }

                    if (i == 0){
                        viewBinding.settingRadioButton1Bg.setVisibility(View.VISIBLE);
                    }else if (i == 1){
                        viewBinding.settingRadioButton2Bg.setVisibility(View.VISIBLE);
                    }else if (i == 2){
                        viewBinding.settingRadioButton3Bg.setVisibility(View.VISIBLE);
                    }else if (i == 3){
                        viewBinding.settingRadioButton4Bg.setVisibility(View.VISIBLE);
                    }

                } else{
                    radioGroup.getChildAt(i).setVisibility( View.GONE);

                    if (i == 0){
                        viewBinding.settingRadioButton1Bg.setVisibility(View.GONE);
                    }else if (i == 1){
                        viewBinding.settingRadioButton2Bg.setVisibility(View.GONE);
                    }else if (i == 2){
                        viewBinding.settingRadioButton3Bg.setVisibility(View.GONE);
                    }else if (i == 3){
                        viewBinding.settingRadioButton4Bg.setVisibility(View.GONE);
                    }
                }


            }
        }

        // The title fades in to black; onBackPressed fades it back to white.
        new Handler().postDelayed(() -> ObjectAnimator.ofArgb(titleView, "textColor", Color.WHITE, Color.BLACK).setDuration(300).start(), 500L);


    }

    /**
     * Needs initViews to have run, since contentLayout, the buttons and radioGroup are assigned
     * there. Radio changes are routed through SettingRadioGroupListener.
     */
    @Override
    public final void initData() {
        findViewById( R.id.setting_outside).setOnClickListener(new MenuClickListener(this, 3));
        // Giving contentLayout a listener makes it clickable, so taps on it are consumed by it and
        // not passed to its parents.
        contentLayout.setOnClickListener(NoOpClickListener.INSTANCE);
        offButton.setOnClickListener(new ClickHandler(this, 1));
        cancelButton.setOnClickListener(new ClickActionListener(this, 5));
        okayButton.setOnClickListener(new CitiesActionListener(this, 3));

        viewBinding.settingRadioButton1Bg.setOnClickListener(new ActionClickListener(this, 3));
        viewBinding.settingRadioButton2Bg.setOnClickListener(new DataSourceClickListener(this, 2));
        viewBinding.settingRadioButton3Bg.setOnClickListener(new NavigationClickListener(this, 3));
        viewBinding.settingRadioButton4Bg.setOnClickListener(new SettingClickListener(this, 1));


        radioGroup.setOnCheckedChangeListener(new SettingRadioGroupListener(this));
    }


    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
    }

    /**
     * Keeps selectedHour and selectedMinute in step with the wheels, matching the wheel by view
     * id; AM/PM changes are only logged.
     */
    @Override
    public void onSelected(int id, int selectedIndex, String item) {
        if (hourWheel.getId() == id) {
            Log.d("WheelView", "selectedIndex hour: " + selectedIndex + ", item: " + item);
            selectedHour = item;
        } else if (minuteWheel.getId() == id) {
            Log.d("WheelView", "selectedIndex minu: " + selectedIndex + ", item: " + item);
            selectedMinute = item;
        } else if (amPmWheel.getId() == id) {
            Log.d("WheelView", "selectedIndex ampm: " + selectedIndex + ", item: " + item);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            if (Settings.canDrawOverlays(this)) {
                // Permission granted for daily push: the wheels are saved as in the normal path.
                if (requestCode == GRANT_OVERLAY_DAILY_PUSH) {
                    saveDailyTime();
                    JsonUtils.scheduleDailyPush(SettingsPrefs.getDailyPushTime());
                } else if (requestCode == GRANT_OVERLAY_ALERT_PUSH) {
                    // Permission granted for alerts: checks row 2 and stores 2 directly, since
                    // onRadioSelected returned before saving it.
                    RadioButton rb = (RadioButton) radioGroup.getChildAt(2);
                    rb.setChecked(true);
                    SettingsPrefs.setAlertPushType(2);
                }
            } else {
                if (requestCode == GRANT_OVERLAY_ALERT_PUSH) {
                    // Permission denied for alerts: re-checks the stored row, and the flag makes
                    // onRadioSelected ignore that selection once.
                    skipSelectionChange = true;
                    int selectedIndex = SettingsPrefs.getAlertPushType();
                    RadioButton rb = (RadioButton) radioGroup.getChildAt(selectedIndex);
                    rb.setChecked(true);
                }
            }

        // Back from the exact-alarm screen: if the permission is still missing, the screen stays
        // as it is; otherwise the chain continues with the overlay check, as in
        // checkPermissionsAndSave.
        if (requestCode == ACTION_REQUEST_PERMISSION_CODE) {
            if (!hasExactAlarmPermission(this)) {
                return;
            }

            if (Settings.canDrawOverlays(this)) {
                saveDailyTime();
            } else {
                requestOverlayPermission(GRANT_OVERLAY_DAILY_PUSH);
            }
        }

    }

    /**
     * Starts the closing animations and then finishes through the superclass; every path in this
     * class that closes the screen comes through here.
     */
    @Override
    public void onBackPressed() {
        // Six keyframes at fractions 0, 0.2 up to 1.0 hold black until 0.4, blend to white between
        // 0.4 and 0.6, then hold white. ofInt combined with ArgbEvaluator blends the packed
        // colours channel by channel rather than as plain integers.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(titleView, "textColor",
                Color.BLACK,Color.BLACK,Color.BLACK,Color.WHITE, Color.WHITE, Color.WHITE).setDuration(300);
        objectAnimator.setEvaluator(new ArgbEvaluator());
        objectAnimator.start();

        Drawable drawable = contentLayout.getBackground();

        if (drawable != null) {
            // Animates from 0 to 1 over 500 ms, handing each value to DrawableFadeListener for the
            // background drawable. This is skipped when the layout has no background.
            ValueAnimator valueAnimatorFadeOut = ValueAnimator.ofFloat(0,1);
            valueAnimatorFadeOut.setDuration(500);
            valueAnimatorFadeOut.addUpdateListener(new DrawableFadeListener(drawable));
            valueAnimatorFadeOut.start();
        }

        super.onBackPressed();
    }

    /**
     * The exact-alarm permission exists only from Android 12 (API 31), so earlier versions report
     * true.
     */
    public static boolean hasExactAlarmPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true;
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        return am.canScheduleExactAlarms();
    }

    /**
     * Does nothing below Android 12, matching hasExactAlarmPermission. Otherwise it opens the
     * exact-alarm settings for this package with ACTION_REQUEST_PERMISSION_CODE, which
     * onActivityResult handles.
     */
    public static void requestAlarmPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return;
        Uri uri = Uri.parse(new StringBuilder("package:").append(activity.getPackageName()).toString());
        activity.startActivityForResult(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, uri), ACTION_REQUEST_PERMISSION_CODE);
    }

    /**
     * Request code for the exact-alarm settings screen, distinct from both overlay codes.
     */
    public static final int ACTION_REQUEST_PERMISSION_CODE = 22016;
}
