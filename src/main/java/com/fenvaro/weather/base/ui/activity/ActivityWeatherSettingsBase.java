/*
 * Runs an Android settings screen. Each row either toggles a stored preference directly or opens a
 * detail setting window through a shared-element transition that carries a SETTING_TYPE code.
 * onActivityResult reacts to the codes that window returns. Permission-gated rows set pending
 * flags on click, and onResume clears those flags once the permission is granted. onResume also
 * re-reads every stored preference into the row summaries. The static lastSettingsState, together
 * with hasPendingSettingChange, controls which section initData scrolls back to, and subclasses
 * supply the feature flags and UI hooks through the abstract methods.
 */
package com.fenvaro.weather.base.ui.activity;

import androidx.preference.PreferenceManager;
import utils.JsonUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import app.callbacks.NoOpScrollListener;
import app.format.AppUtils;
import app.util.SettingsPrefs;

import com.fenvaro.weather.base.databinding.ActivityWeatherSettingsBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import widget.WidgetRefresher;

import promoutil.AppStoreLauncher;

import repository.CityRepository;

import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.android.xmlparser.feedback.FeedbackActivity;
import net.fenvaro.android.xmlparser.gift.GiftWithGameActivity;
import net.fenvaro.android.xmlparser.update.UpdateManager;

import pd.ThemeSettings;

import analytics.AnalyticsTracker;

import weather.forecast.storm.radar.R;

/**
 * Subclasses bind a layout derived from ActivityWeatherSettingsBaseBinding, so every row field
 * used here exists on their binding. This activity is also the single click listener for all of
 * those rows.
 */
public abstract class ActivityWeatherSettingsBase<T extends ActivityWeatherSettingsBaseBinding>
        extends BaseActivity<T>
        implements View.OnClickListener {

    /**
     * The CLASS_ codes are passed to actionStart, and values 1 to 5 of lastSettingsState are
     * matched against the same numbers in initData to pick a scroll target.
     */
    public static final int CLASS_NOTIFICATION = 1;
    public static final int CLASS_SETTINGS = 2;
    public static final int CLASS_ALWAYS_READY = 3;
    public static final int CLASS_BACKGROUND_ALPHA = 4;
    public static final int CLASS_WIDGETS = 5;

    /**
     * This is static, so it outlives a single activity instance. onDestroy resets it to 0 unless
     * hasPendingSettingChange is set, and initData reads it to restore the scroll position.
     */
    public static int lastSettingsState = 0;

    /**
     * This is set only when the font-size window's result makes the screen finish and restart
     * itself, so that onDestroy keeps lastSettingsState.
     */
    public boolean hasPendingSettingChange = false;
    /**
     * Each pending flag records that a permission request was started from a click. onResume
     * checks the matching permission and clears the flag only once it has been granted.
     */
    public boolean pendingNotificationPermission = false;
    public boolean pendingTempPushPermission = false;
    public boolean pendingAlertPushPermission = false;

    /**
     * When false, initViews hides the background-audio row. The three flags below hide the
     * always-ready, theme and font-size rows in the same way.
     */
    public abstract boolean hasWeatherBgmFunc();

    public abstract boolean hasAlwaysReadyFunc();

    public abstract boolean hasSelectThemeFunc();

    public abstract boolean hasFontSizeFunc();

    /**
     * startSettingWindow launches this activity. Its result data must carry the SETTING_TYPE extra
     * for onActivityResult to act on it.
     */
    public abstract Class<? extends Activity> getSettingWindowClass();

    /**
     * Called when the detail window returns a result with SETTING_TYPE 13, which is the type the
     * theme row sends.
     */
    public abstract void refreshTheme();

    public abstract String getPrivacyUrl();

    /**
     * Receives one of the CLASS_ constants: notification style, settings restart, always-ready,
     * background alpha or widgets.
     */
    public abstract void actionStart(int type);

    /**
     * Invoked as the final step of initData, after all listeners and the delayed scroll are set
     * up.
     */
    public abstract void changeUiStyle();

    /**
     * Puts the left-pointing chevron on the text view's left side. initViews uses this only in
     * right-to-left layouts, so every row that opens a sub-screen keeps its arrow on the trailing
     * side.
     */
    public final void applyChevronIcon(TextView textView) {
        Drawable chevron = getResources().getDrawable(R.drawable.ic_round_chevron_left_24);
        // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set to
        // the drawable's minimum size first; with empty bounds the drawable would take no space.
        chevron.setBounds(0, 0, chevron.getMinimumWidth(), chevron.getMinimumHeight());
        textView.setCompoundDrawables(chevron, null, null, null);
    }

    /**
     * Returns two pairs, one linking the clicked row and one linking its title, each with a fixed
     * transition name. The opened setting window must give its own views the same names for the
     * scene transition to match them.
     */
    public final Pair[] createSharedElementPairs(int optionViewId, int titleViewId) {
        return new Pair[]{new Pair<>(findViewById(optionViewId), getString(R.string.setting_transition_name_item)),
                new Pair<>(findViewById(titleViewId), getString(R.string.setting_transition_name_item_title))};
    }

    /**
     * Sends the type as the SETTING_TYPE extra and uses request code 16 * 17 = 272. The row and
     * title pairs drive the shared-element animation.
     */
    public final void startSettingWindow(int type, Pair[] pairs) {
        Intent intent = new Intent(ActivityWeatherSettingsBase.this, getSettingWindowClass());
        intent.putExtra("SETTING_TYPE", type);
        startActivityForResult(intent, 16 * 17,
                ActivityOptionsCompat.makeSceneTransitionAnimation(ActivityWeatherSettingsBase.this, pairs).toBundle());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 * 16 + 1 = 273 is the result code that carries a SETTING_TYPE back. Data may be null,
        // in which case nothing happens.
        if (resultCode == 17 * 16 + 1) {
            if (data != null) {
                // Type 9 comes from the font-size row. The screen marks a pending change so that
                // onDestroy keeps lastSettingsState, closes without a transition animation, and
                // reopens itself through actionStart(CLASS_SETTINGS).
                if (data.getIntExtra("SETTING_TYPE", 0) == 9) {
                    hasPendingSettingChange = true;
                    finish();
                    overridePendingTransition(0, 0);
                    actionStart(CLASS_SETTINGS);
                } else if (data.getIntExtra("SETTING_TYPE", 0) == 13) {
                    refreshTheme();
                }
            }
        } else if (resultCode == 17 * 16 + 2) {
            analytics.AnalyticsTracker.logSettingChanged(12);
            finish();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.notification_view) {
            // Without permission, the stored switch is forced off before asking. onResume then
            // turns it on only if the permission has been granted by the time the user comes back.
            if (!JsonUtils.hasNotificationPermission()) {
                SettingsPrefs.setNotifySwitch(false);
                pendingNotificationPermission = true;
                // Request codes 4113, 4114 and 4116 keep the notification, temperature-push and
                // alert-push requests apart.
                requestNotificationPermission(true, 4113);
            } else {
                // With permission, the stored switch is inverted and then re-read. The checkbox,
                // the visibility of the style row and the JsonUtils flag all follow the new stored
                // value, and the widgets are refreshed.
                SettingsPrefs.setNotifySwitch(!SettingsPrefs.isNotifySwitchOn());
                viewBinding.notificationViewSw.setChecked(SettingsPrefs.isNotifySwitchOn());
                if (SettingsPrefs.isNotifySwitchOn()) {
                    findViewById(R.id.notification_style_view).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.notification_style_view).setVisibility(View.GONE);
                }
                JsonUtils.setNotificationEnabled(SettingsPrefs.isNotifySwitchOn());
                if (SettingsPrefs.isNotifySwitchOn()) {
                    WidgetRefresher.refresh(getApplicationContext());
                } else {
                    WidgetRefresher.refresh(getApplicationContext());
                }
            }
        } else if (id == R.id.notification_style_view) {
            actionStart(CLASS_NOTIFICATION);
        } else if (id == R.id.widgets_view) {
            // Hidden only for now; onResume recomputes it from the stored widget theme version, so
            // it stays hidden once the widget screen has stored it.
            viewBinding.widgetsViewNewPoint.setVisibility(View.GONE);
            actionStart(CLASS_WIDGETS);
        } else if (id == R.id.notification_ready_view) {
            actionStart(CLASS_ALWAYS_READY);
        } else if (id == R.id.notification_audio_view) {
            // The switch is flipped first and then read back, so the stored "weather_audio_switch"
            // value always equals what is displayed. onResume reads it with a default of true.
            viewBinding.notificationAudioSw.setChecked(!viewBinding.notificationAudioSw.isChecked());
            boolean checked = viewBinding.notificationAudioSw.isChecked();
            PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putBoolean("weather_audio_switch", checked).apply();
        } else if (id == R.id.push_temp_view) {
            // Without temperature-push permission, the window is not opened yet. onResume opens
            // window 0 automatically once the permission is present and the pending flag is still
            // set.
            if (!JsonUtils.hasTempPushPermission()) {
                pendingTempPushPermission = true;
                requestNotificationPermission(true, 4114);
            } else {
                int optionViewId = R.id.push_temp_view;
                int titleViewId = R.id.push_temp_title;
                startSettingWindow(0, createSharedElementPairs(optionViewId, titleViewId));
            }
        } else if (id == R.id.push_alert_view) {
            // This follows the same pattern as the temperature row, but uses alert permission,
            // request code 4116 and window type 1.
            if (!JsonUtils.hasAlertPushPermission()) {
                pendingAlertPushPermission = true;
                requestNotificationPermission(true, 4116);
            } else {
                int optionViewId = R.id.push_alert_view;
                int titleViewId = R.id.push_alert_title;
                startSettingWindow(1, createSharedElementPairs(optionViewId, titleViewId));
            }
        } else if (id == R.id.push_daily_view) {
            // The daily-push row opens window type 2 with no permission check here. onResume
            // blanks its stored time whenever overlay permission is missing.
            int optionViewId = R.id.push_daily_view;
            int titleViewId = R.id.push_daily_title;
            startSettingWindow(2, createSharedElementPairs(optionViewId, titleViewId));
        } else if (id == R.id.push_summary_view) {
            // This item has no action.
        } else if (id == R.id.unit_temp_view) {
            int optionViewId = R.id.unit_temp_view;
            int titleViewId = R.id.unit_temp_title;
            startSettingWindow(3, createSharedElementPairs(optionViewId, titleViewId));
        } else if (id == R.id.unit_wind_view) {
            int optionViewId = R.id.unit_wind_view;
            int titleViewId = R.id.unit_wind_title;
            startSettingWindow(4, createSharedElementPairs(optionViewId, titleViewId));
        } else if (id == R.id.unit_precipitation_view) {
            int optionViewId = R.id.unit_precipitation_view;
            int titleViewId = R.id.unit_precipitation_title;
            startSettingWindow(5, createSharedElementPairs(optionViewId, titleViewId));
        } else if (id == R.id.unit_visibility_view) {
            int optionViewId = R.id.unit_visibility_view;
            int titleViewId = R.id.unit_visibility_title;
            startSettingWindow(6, createSharedElementPairs(optionViewId, titleViewId));
        } else if (id == R.id.unit_pressure_view) {
            int optionViewId = R.id.unit_pressure_view;
            int titleViewId = R.id.unit_pressure_title;
            startSettingWindow(7, createSharedElementPairs(optionViewId, titleViewId));
        } else if (id == R.id.display_date_format_view) {
            int optionViewId = R.id.display_date_format_view;
            int titleViewId = R.id.display_date_format_title;
            startSettingWindow(8, createSharedElementPairs(optionViewId, titleViewId));
        } else if (id == R.id.display_radar_view) {
            // Writing 3 marks the radar badge as seen. onResume shows the badge only while the
            // stored status is below 3, so it stays hidden from then on.
            PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("new_radar_status", 3).apply();
            viewBinding.displayRadarNewPoint.setVisibility(View.GONE);
            int optionViewId = R.id.display_radar_view;
            int titleViewId = R.id.display_radar_title;
            startSettingWindow(16, createSharedElementPairs(optionViewId, titleViewId));
        } else if (id == R.id.display_time_format_view) {
            // This toggles the stored 24-hour flag and the checkbox together, then logs event 10.
            // The daily-push time text shown in the other format is rebuilt on the next onResume.
            boolean has24HourFormat = !SettingsPrefs.is24HourFormat();
            viewBinding.displayTimeFormatContent.setChecked(has24HourFormat);
            SettingsPrefs.set24HourFormat(has24HourFormat);
            analytics.AnalyticsTracker.logSettingChanged(10);
        } else if (id == R.id.display_font_size_view) {
            int optionViewId = R.id.display_font_size_view;
            int titleViewId = R.id.display_font_size_title;
            startSettingWindow(9, createSharedElementPairs(optionViewId, titleViewId));
        } else if (id == R.id.display_font_style_view) {
            // This item has no action.
        } else if (id == R.id.display_theme_view) {
            int optionViewId = R.id.display_theme_view;
            int titleViewId = R.id.display_theme_title;
            startSettingWindow(13, createSharedElementPairs(optionViewId, titleViewId));
        } else if (id == R.id.display_datasource_view) {
            int optionViewId = R.id.display_datasource_view;
            int titleViewId = R.id.display_datasource_title;
            startSettingWindow(12, createSharedElementPairs(optionViewId, titleViewId));
        } else if (id == R.id.about_rate_view) {
            // Any exception from launching the store is printed, so a failure here leaves the
            // settings screen open.
            try {
                AppStoreLauncher.openStore(this, getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.about_privacy_view) {
            // The privacy URL comes from the subclass, so each variant can point to its own page.
            PrivacyActivity.startActivity(ActivityWeatherSettingsBase.this, getPrivacyUrl());
        } else if (id == R.id.about_update_view) {
            try {
                // A new UpdateManager is created on each click. Exceptions from the update check
                // are caught and printed, like the store launch above.
                UpdateManager updateManager = new UpdateManager();
                updateManager.checkInAppUpdate(ActivityWeatherSettingsBase.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.feedback_view) {
            // Opens feedback with -1 as the second argument.
            FeedbackActivity.intentToFeedback(ActivityWeatherSettingsBase.this, -1);
        } else if (id == R.id.display_shadow_alpha_view) {
            actionStart(CLASS_BACKGROUND_ALPHA);
        } else if (id == R.id.hot_view) {
            startActivity(new Intent(ActivityWeatherSettingsBase.this, GiftWithGameActivity.class));
        }
    }

    @Override
    public final void initViews() {
        viewBinding.titleView.tvTitle.setText(R.string.settings);
        viewBinding.notificationAudioView.setVisibility(hasWeatherBgmFunc() ? View.VISIBLE : View.GONE);
        viewBinding.notificationReadyView.setVisibility(hasAlwaysReadyFunc() ? View.VISIBLE : View.GONE);
        viewBinding.displayFontSizeView.setVisibility(hasFontSizeFunc() ? View.VISIBLE : View.GONE);
        viewBinding.displayThemeView.setVisibility(hasSelectThemeFunc() ? View.VISIBLE : View.GONE);
        if (rtl) {
            findViewById(R.id.btn_back).setRotation(180);
            applyChevronIcon(viewBinding.notificationStyleContent);
            applyChevronIcon(viewBinding.notificationReadyContent);
            applyChevronIcon(viewBinding.pushTempContent);
            applyChevronIcon(viewBinding.pushAlertContent);
            applyChevronIcon(viewBinding.pushDailyContent);
            applyChevronIcon(viewBinding.unitTempContent);
            applyChevronIcon(viewBinding.unitWindContent);
            applyChevronIcon(viewBinding.unitPrecipitationContent);
            applyChevronIcon(viewBinding.unitVisibilityContent);
            applyChevronIcon(viewBinding.unitPressureContent);
            applyChevronIcon(viewBinding.displayFontSizeContent);
            applyChevronIcon(viewBinding.displayThemeContent);
            applyChevronIcon(viewBinding.displayDateFormatContent);
            applyChevronIcon(viewBinding.displayDatasourceContent);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (!this.hasPendingSettingChange) {
            lastSettingsState = 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the new-widgets badge while the stored widget theme version is not 4.
        Context context = ThemeSettings.app;
        // The key is read from the "WeatherRemoteApi" preferences file. A missing value returns
        // -1, so the badge shows until some other code stores 4 there.
        viewBinding.widgetsViewNewPoint.setVisibility(context.getSharedPreferences("WeatherRemoteApi", 0)
                .getInt("WIDGET_THEME_VERSION", -1) != 4 ? View.VISIBLE : View.GONE);

        // Status defaults to 0, so the radar badge appears until the radar row stores 3.
        int radarStatus = PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getInt("new_radar_status", 0);
        viewBinding.displayRadarNewPoint.setVisibility(radarStatus < 3 ? View.VISIBLE : View.GONE);

        // The first branch handles a return from the notification permission request. If the
        // permission was granted, the switch is turned on, the style row is shown, and the widget
        // refresh is posted 300 ms later. If it was not granted, the pending flag stays set, so
        // the next resume checks again.
        if (this.pendingNotificationPermission) {
            if (JsonUtils.hasNotificationPermission()) {
                SettingsPrefs.setNotifySwitch(true);
                JsonUtils.setNotificationEnabled(true);
                viewBinding.notificationViewSw.setChecked(SettingsPrefs.isNotifySwitchOn());
                if (SettingsPrefs.isNotifySwitchOn()) {
                    findViewById(R.id.notification_style_view).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.notification_style_view).setVisibility(View.GONE);
                }
                JsonUtils.setNotificationEnabled(SettingsPrefs.isNotifySwitchOn());
                // Handler() binds to the calling thread's looper. onResume runs on the main
                // thread, so the refresh runs there after the delay.
                new Handler().postDelayed(() -> {
                    WidgetRefresher.refresh(getApplicationContext());
                }, 300);
                this.pendingNotificationPermission = false;
            } else {
                JsonUtils.setNotificationEnabled(false);
            }
        } else if (SettingsPrefs.isNotifySwitchOn()) {
            if (JsonUtils.hasNotificationPermission()) {
                findViewById(R.id.notification_style_view).setVisibility(View.VISIBLE);
                viewBinding.notificationViewSw.setChecked(SettingsPrefs.isNotifySwitchOn());
                WidgetRefresher.refresh(getApplicationContext());
            } else {
                viewBinding.notificationViewSw.setChecked(false);
                findViewById(R.id.notification_style_view).setVisibility(View.GONE);
                WidgetRefresher.refresh(getApplicationContext());
            }
            JsonUtils.setNotificationEnabled(true);
        } else {
            viewBinding.notificationViewSw.setChecked(false);
            findViewById(R.id.notification_style_view).setVisibility(View.GONE);
            WidgetRefresher.refresh(getApplicationContext());
            JsonUtils.setNotificationEnabled(false);
        }
        // Radar types 0, 1 and 2 map to fixed labels. Any other value leaves whatever text the row
        // already has.
        if (SettingsPrefs.getRadarType() == 0) {
            viewBinding.displayRadarContent.setText("GO Radar");
        } else if (SettingsPrefs.getRadarType() == 1) {
            viewBinding.displayRadarContent.setText("MSN Radar");
        } else if (SettingsPrefs.getRadarType() == 2) {
            viewBinding.displayRadarContent.setText("Other Radar");
        }
        viewBinding.notificationAudioSw.setChecked(
                PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getBoolean("weather_audio_switch", true));
        // This completes a temperature-push click that was waiting on permission, by opening
        // window 0 as the click would have done.
        if (this.pendingTempPushPermission && JsonUtils.hasTempPushPermission()) {
            JsonUtils.setTempPushEnabled(true);
            startSettingWindow(0, createSharedElementPairs(R.id.push_temp_view, R.id.push_temp_title));
            this.pendingTempPushPermission = false;
        }
        // Whenever temperature-push permission is missing, 0 is stored under
        // "setting_temperature_push" and pushes are disabled. The stored temperature-push index
        // must lie within temp_remind_entries, because it is used directly as an array index.
        if (!JsonUtils.hasTempPushPermission()) {
            PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("setting_temperature_push", 0).apply();
            JsonUtils.setTempPushEnabled(false);
        } else {
            JsonUtils.setTempPushEnabled(true);
        }
        String[] tempPushEntries = this.getResources().getStringArray(R.array.temp_remind_entries);
        viewBinding.pushTempContent.setText(tempPushEntries[SettingsPrefs.getTemperaturePush()]);
        // This completes a pending alert-push click in the same way as the temperature case, by
        // opening window 1.
        if (this.pendingAlertPushPermission && JsonUtils.hasAlertPushPermission()) {
            JsonUtils.setAlertPushEnabled(true);
            startSettingWindow(1, createSharedElementPairs(R.id.push_alert_view, R.id.push_alert_title));
            this.pendingAlertPushPermission = false;
        }
        // Without alert permission, the alert push type is reset to 0 before it is used as an
        // index into alert_remind_entries.
        if (!JsonUtils.hasAlertPushPermission()) {
            SettingsPrefs.setAlertPushType(0);
            JsonUtils.setAlertPushEnabled(false);
        } else {
            JsonUtils.setAlertPushEnabled(true);
        }
        String[] alertPushEntries = this.getResources().getStringArray(R.array.alert_remind_entries);
        viewBinding.pushAlertContent.setText(alertPushEntries[SettingsPrefs.getAlertPushType()]);
        // Without overlay permission, the stored daily time is cleared to "", which the next check
        // shows as the off label.
        if (!Settings.canDrawOverlays(this)) {
            SettingsPrefs.setDailyPushTime("");
        }
        String dailyPushTime = SettingsPrefs.getDailyPushTime();
        if ("".equals(dailyPushTime)) {
            // 没权限或者权限未打开时候
            viewBinding.pushDailyContent.setText(this.getResources()
                    .getString(R.string.fenvaro_capital_off));
        } else {
            if (SettingsPrefs.is24HourFormat()) {
                viewBinding.pushDailyContent.setText(dailyPushTime);
            } else {
                // Converts "HH:mm" to a 12-hour text with an AM/PM suffix.
                String amPmTime = "";
                if (dailyPushTime != null) {
                    // The stored time must contain a colon with a numeric hour, or parseInt
                    // throws. Examples: "00:30" becomes "12:30 AM", "09:15" stays "09:15 AM",
                    // "12:05" becomes "12:05 PM", and "18:40" gives hour 18 - 12 = 6, so "6:40
                    // PM".
                    String[] parts = dailyPushTime.split(":");
                    int hour = Integer.parseInt(parts[0]);
                    Integer.parseInt(parts[1]);
                    amPmTime = hour == 0 ? "12:" + parts[1] + " AM"
                            : hour < 12 ? dailyPushTime + " AM" : (hour == 12 ? 12 : hour - 12) + ":" + parts[1] + " PM";
                }
                viewBinding.pushDailyContent.setText(amPmTime);
            }
        }
        // Each stored unit value is used directly as an index into its entries array, so it must
        // lie within that array's range.
        String[] units = this.getResources().getStringArray(R.array.temp_entries);
        viewBinding.unitTempContent.setText(units[SettingsPrefs.getTemperatureUnit()]);
        String[] windUnit = this.getResources().getStringArray(R.array.wind_speed_entries);
        viewBinding.unitWindContent.setText(windUnit[SettingsPrefs.getWindUnit()]);
        String[] rainFallTypes = this.getResources().getStringArray(R.array.precipitation_entries);
        viewBinding.unitPrecipitationContent.setText(rainFallTypes[SettingsPrefs.getRainfallUnit()]);
        String[] visibilityTypes = this.getResources().getStringArray(R.array.visibility_entries);
        viewBinding.unitVisibilityContent.setText(visibilityTypes[SettingsPrefs.getVisibilityUnit()]);
        // 大气压力
        String[] airPressure = this.getResources().getStringArray(R.array.pressure_entries);
        // A stored pressure index past the end of pressure_entries is reset to 0 and saved. For
        // example, index 3 with a three-entry array becomes 0 before lookup.
        if (SettingsPrefs.getPressureUnit() >= airPressure.length) {
            SettingsPrefs.setPressureUnit(0);
        }
        viewBinding.unitPressureContent.setText(airPressure[SettingsPrefs.getPressureUnit()]);
        // The summary shows the current date rendered in the chosen format, not the pattern
        // itself.
        viewBinding.displayDateFormatContent.setText(
                AppUtils.formatNow(SettingsPrefs.getDateFormat()));
        String[] arrs = this.getResources().getStringArray(R.array.font_size_entries);
        // The font scale maps to a font_size_entries index: -1 gives 0, then 0.85, 1.0, 1.15, 1.3
        // and 1.45 give 1 to 5. Any other value falls back to 2, the same as 1.0. These are exact
        // float comparisons, so the stored values must match these literals.
        float fontScale = SettingsPrefs.getFontScale();
        int index;
        if (fontScale != -1.0F) {
            if (fontScale == 0.85F) {
                index = 1;
            } else if (fontScale == 1.0F) {
                index = 2;
            } else if (fontScale == 1.15F) {
                index = 3;
            } else if (fontScale == 1.3F) {
                index = 4;
            } else if (fontScale == 1.45F) {
                index = 5;
            } else {
                index = 2;
            }
        } else {
            index = 0;
        }
        viewBinding.displayFontSizeContent.setText(arrs[index]);
        viewBinding.displayTimeFormatContent.setChecked(SettingsPrefs.is24HourFormat());
        viewBinding.notificationAudioSw.setChecked(
                PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getBoolean("weather_audio_switch", true));
        // The background alpha is stored as a fraction with a default of 0.5, shown as 50 %. The
        // cast truncates, so 0.337 is shown as 33 %.
        float alphaValue = PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getFloat("setting_background_alpha", 0.5f);
        int alpha = (int) (alphaValue * 100);
        viewBinding.displayShadowAlphaContent.setText(alpha + " %");

        // Data sources 1 to 4 get fixed labels. Any other value leaves the row text unchanged.
        int dataSourceType = CityRepository.getDataSource();
        if (dataSourceType == 1) {
            viewBinding.displayDatasourceContent.setText("AccuWeather");
        } else if (dataSourceType == 2) {
            viewBinding.displayDatasourceContent.setText("World Weather Online");
        } else if (dataSourceType == 3) {
            viewBinding.displayDatasourceContent.setText("Weather Bit");
        } else if (dataSourceType == 4) {
            viewBinding.displayDatasourceContent.setText("Open Weather");
        }

        // Builds the always-ready summary from three stored flags, checking the three-flag case
        // first, then the pairs, then the singles. For example, sunscreen and umbrella on with
        // coat off gives the sunscreen and umbrella labels joined by "/". With none set, it shows
        // the off label.
        if (SettingsPrefs.isBringSunscreen() && SettingsPrefs.isBringCoast() && SettingsPrefs.isBringUmbrella()) {
            String text = getString(R.string.co_sunscreens) + "/" + getString(R.string.co_coat) + "/" + getString(R.string.co_umbrella);
            viewBinding.notificationReadyContent.setText(text);
        } else if (SettingsPrefs.isBringSunscreen() && SettingsPrefs.isBringCoast()) {
            String text = getString(R.string.co_sunscreens) + "/" + getString(R.string.co_coat);
            viewBinding.notificationReadyContent.setText(text);
        } else if (SettingsPrefs.isBringSunscreen() && SettingsPrefs.isBringUmbrella()) {
            String text = getString(R.string.co_sunscreens) + "/" + getString(R.string.co_umbrella);
            viewBinding.notificationReadyContent.setText(text);
        } else if (SettingsPrefs.isBringCoast() && SettingsPrefs.isBringUmbrella()) {
            String text = getString(R.string.co_coat) + "/" + getString(R.string.co_umbrella);
            viewBinding.notificationReadyContent.setText(text);
        } else if (SettingsPrefs.isBringSunscreen()) {
            String text = getString(R.string.co_sunscreens);
            viewBinding.notificationReadyContent.setText(text);
        } else if (SettingsPrefs.isBringCoast()) {
            String text = getString(R.string.co_coat);
            viewBinding.notificationReadyContent.setText(text);
        } else if (SettingsPrefs.isBringUmbrella()) {
            String text = getString(R.string.co_umbrella);
            viewBinding.notificationReadyContent.setText(text);
        } else {
            String text = getString(R.string.fenvaro_capital_off);
            viewBinding.notificationReadyContent.setText(text);
        }
    }

    @Override
    public void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(this);
        viewBinding.widgetsView.setOnClickListener(this);
        viewBinding.notificationView.setOnClickListener(this);
        viewBinding.notificationStyleView.setOnClickListener(this);
        viewBinding.notificationAudioView.setOnClickListener(this);
        viewBinding.notificationReadyView.setOnClickListener(this);
        viewBinding.pushTempView.setOnClickListener(this);
        viewBinding.pushAlertView.setOnClickListener(this);
        viewBinding.pushDailyView.setOnClickListener(this);
        viewBinding.pushSummaryView.setOnClickListener(this);
        viewBinding.unitTempView.setOnClickListener(this);
        viewBinding.unitWindView.setOnClickListener(this);
        viewBinding.unitPrecipitationView.setOnClickListener(this);
        viewBinding.unitVisibilityView.setOnClickListener(this);
        viewBinding.unitPressureView.setOnClickListener(this);
        viewBinding.displayDateFormatView.setOnClickListener(this);
        viewBinding.displayRadarView.setOnClickListener(this);
        viewBinding.displayTimeFormatView.setOnClickListener(this);
        viewBinding.displayThemeView.setOnClickListener(this);
        viewBinding.displayFontSizeView.setOnClickListener(this);
        viewBinding.displayFontStyleView.setOnClickListener(this);
        viewBinding.displayDatasourceView.setOnClickListener(this);
        viewBinding.aboutRateView.setOnClickListener(this);
        viewBinding.aboutPrivacyView.setOnClickListener(this);
        viewBinding.aboutUpdateView.setOnClickListener(this);
        viewBinding.feedbackView.setOnClickListener(this);
        viewBinding.hotView.setOnClickListener(this);
        viewBinding.displayShadowAlphaView.setOnClickListener(this);
        this.hasPendingSettingChange = false;
        viewBinding.settingScroll.setOnScrollChangedListener(NoOpScrollListener.INSTANCE);
        Log.d("ActivityWeatherSettings", "initListeners: " + lastSettingsState);
        // The scroll is posted 100 ms later so that the rows have been laid out, since getTop
        // reports 0 before layout. Values 1 to 5 match the CLASS_ constants and scroll to the
        // matching section; for example, 2 scrolls to the temperature-unit row.
        new Handler().postDelayed(() -> {
            if (ActivityWeatherSettingsBase.lastSettingsState == 1) {
                viewBinding.settingScroll.smoothScrollTo(0, viewBinding.notificationStyleView.getTop());
            } else if (ActivityWeatherSettingsBase.lastSettingsState == 2) {
                viewBinding.settingScroll.smoothScrollTo(0, viewBinding.unitTempView.getTop());
            } else if (ActivityWeatherSettingsBase.lastSettingsState == 3) {
                viewBinding.settingScroll.smoothScrollTo(0, viewBinding.notificationReadyView.getTop());
            } else if (ActivityWeatherSettingsBase.lastSettingsState == 4) {
                viewBinding.settingScroll.smoothScrollTo(0, viewBinding.displayShadowAlphaView.getTop());
            } else if (ActivityWeatherSettingsBase.lastSettingsState == 5) {
                viewBinding.settingScroll.smoothScrollTo(0, viewBinding.widgetsView.getTop());
            }
        }, 100);
        this.changeUiStyle();
    }
}
