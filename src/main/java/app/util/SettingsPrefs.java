/*
 * Reads and writes the app's user settings in the default SharedPreferences of the Application
 * held in app, one key per setting, and maps map-layer indexes to their keys and title strings.
 * Setters use apply(), so a write reaches memory at once and disk in the background. Getters
 * return a fixed default when a key is missing, except the temperature unit, which depends on the
 * locale's country, the animation flag, which comes from ThemeUtils, and the radar type, which
 * depends on the API level.
 */
package app.util;

import android.app.Application;
import android.os.Build;

import java.util.Locale;

import weather.forecast.storm.radar.R;

import androidx.preference.PreferenceManager;

public final class SettingsPrefs {
    /**
     * Must be assigned before any getter or setter runs, since every call reads the default SharedPreferences through it.
     */
    public static Application app;
    /**
     * getLayerName and getLayerTitleRes follow this index order, and indexOfLayer returns
     * positions in it, so reordering it changes what each index means in all three methods.
     */
    public static final String[] LAYER_KEYS = {
        "temp-layout", "wind-layout", "rain-layout", "snow-layout",
        "humidity-layout", "clouds-layout", "pressure-layout"
    };

    /**
     * Index 4 has no case and falls to the default, so 4 and any out-of-range index such as -1 or
     * 7 give "humidity-layout", which matches LAYER_KEYS[4].
     */
    public static String getLayerName(int index) {
        switch (index) {
            case 0:
                return "temp-layout";
            case 1:
                return "wind-layout";
            case 2:
                return "rain-layout";
            case 3:
                return "snow-layout";
            case 5:
                return "clouds-layout";
            case 6:
                return "pressure-layout";
            default:
                return "humidity-layout";
        }
    }

    /**
     * Uses the same index mapping as getLayerName, with the humidity title for 4 and for any other
     * unlisted index.
     */
    public static int getLayerTitleRes(int index) {
        switch (index) {
            case 0:
                return R.string.Accu_Temperature;
            case 1:
                return R.string.Wech_wind;
            case 2:
                return R.string.Accu_Rain;
            case 3:
                return R.string.Accu_Snow;
            case 5:
                return R.string.Accu_CloudCover;
            case 6:
                return R.string.Accu_Pressure;
            default:
                return R.string.co_humidity;
        }
    }

    /**
     * A linear search of LAYER_KEYS; an unknown or null name gives 0, the temperature layer,
     * rather than -1.
     */
    public static int indexOfLayer(String layerName) {
        for (int i = 0; i < LAYER_KEYS.length; i++) {
            if (LAYER_KEYS[i].equals(layerName)) {
                return i;
            }
        }
        return 0;
    }

    public static void set24HourFormat(boolean enabled) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("SETTING_TIME_FORMAT_24", enabled).apply();
    }

    public static boolean is24HourFormat() {
        // A fresh install reports 24-hour time until set24HourFormat stores false.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("SETTING_TIME_FORMAT_24", true);
    }

    public static void setDateFormat(String dateFormat) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("setting_date_format", dateFormat).apply();
    }

    public static String getDateFormat() {
        // Returns the stored pattern unchanged, or "yyyy/MM/dd" when nothing has been saved.
        return PreferenceManager.getDefaultSharedPreferences(app).getString("setting_date_format", "yyyy/MM/dd");
    }

    public static void setTemperatureUnit(int temperatureUnit) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("setting_temperature_unit", temperatureUnit).apply();
    }

    // Defaults to unit 1 when the locale's country is US, otherwise 0.
    public static int getTemperatureUnit() {
        int defaultUnit = 0;
        try {
            // Any exception while reading the configured locale is printed and leaves the default
            // at 0.
            Locale locale = app.getResources().getConfiguration().locale;
            String language = locale.getLanguage();
            String lowerCase = language.toLowerCase();
            // For example en-US gives 1 and en-GB gives 0; a stored value takes precedence over
            // this default.
            if ("us".equals(locale.getCountry().toLowerCase())) {
                defaultUnit = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return PreferenceManager.getDefaultSharedPreferences(app).getInt("setting_temperature_unit", defaultUnit);
    }

    public static int getRainfallUnit() {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("setting_rainfall_unit", 0);
    }

    public static void setWindUnit(int unit) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("setting_wind_unit", unit).apply();
    }

    public static int getWindUnit() {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("setting_wind_unit", 0);
    }

    public static int getVisibilityUnit() {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("setting_visibility_unit", 0);
    }

    public static void setPressureUnit(int unit) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("setting_pressure_unit", unit).apply();
    }

    public static int getPressureUnit() {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("setting_pressure_unit", 0);
    }

    public static boolean isExistCities() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_exist_cities", false);
    }

    public static void setExistCities(boolean exist) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_exist_cities", exist).apply();
    }

    public static void setCoastProb(float prob) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putFloat("setting_coast_prob", prob).apply();
    }

    public static float getCoastProb() {
        return PreferenceManager.getDefaultSharedPreferences(app).getFloat("setting_coast_prob", 15.0f);
    }

    public static void setNotifySwitch(boolean on) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("setting_notify_switch", on).apply();
    }

    public static boolean isNotifySwitchOn() {
        // Notifications count as on until the switch has been stored as false.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("setting_notify_switch", true);
    }

    public static int getTheme() {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("setting_theme", 0);
    }

    public static boolean isLightTheme() {
        // Theme 1 always yields true and theme 2 always false; any other value, including the
        // default 0, falls back to the stored is_light flag, which defaults to true. getTheme is
        // read twice, so one call reads the preferences up to three times.
        return getTheme() == 1 || (getTheme() != 2 && PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_light", true));
    }

    public static void setNotifyCityId(int cityId) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("setting_notify_city_id", cityId).apply();
    }

    public static int getNotifyCityId() {
        // Returns -1 when no id has been stored; getLocationCityId and getCurrentCityId use the
        // same default.
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("setting_notify_city_id", -1);
    }

    public static void setAlertPushType(int type) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("setting_alert_push_type", type).apply();
    }

    public static int getAlertPushType() {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("setting_alert_push_type", 0);
    }

    public static void setDailyPushTime(String time) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("setting_daily_push_time", time).apply();
    }

    public static String getDailyPushTime() {
        // Returns an empty string when no time has been stored.
        return PreferenceManager.getDefaultSharedPreferences(app).getString("setting_daily_push_time", "");
    }

    public static boolean hasMarsWeather() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("has_mars_weather", true);
    }

    public static boolean isAppVip() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("app_vip", false);
    }

    public static String getMsnLayer() {
        return PreferenceManager.getDefaultSharedPreferences(app).getString("msn_layer", "wind");
    }

    public static void setViewSort(String sort) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("setting_view_sort", sort).apply();
    }

    public static boolean isWeatherProVersion() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("weather_pro_v", false);
    }

    public static float getFontScale() {
        // Returns -1.0 while no scale has been stored.
        return PreferenceManager.getDefaultSharedPreferences(app).getFloat("setting_font_scale", -1.0f);
    }

    public static void setLastLocationPosition(int position) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("last_location_position", position).apply();
    }

    public static void setLocationCityId(int cityId) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("location_city_id", cityId).apply();
    }

    public static int getLocationCityId() {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("location_city_id", -1);
    }

    public static boolean isShowAnim() {
        // The fallback from ThemeUtils is computed on every call, even when a stored value exists,
        // because Java evaluates the default argument before getBoolean runs.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("setting_show_anim", ThemeUtils.defaultShowAnim(app));
    }

    public static boolean isFirstOpenApp() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("first_open_app", true);
    }

    public static String getGoLayer() {
        // Defaults to "temp-layout", the key at index 0 of LAYER_KEYS.
        return PreferenceManager.getDefaultSharedPreferences(app).getString("go_layer", "temp-layout");
    }

    public static int getRadarType() {
        // Up to API 23 the default radar type is 0, and on later versions it is 1; either way a
        // stored value takes precedence.
        if (Build.VERSION.SDK_INT <= 23) {
            return PreferenceManager.getDefaultSharedPreferences(app).getInt("radar_type", 0);
        }
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("radar_type", 1);
    }

    public static int getTemperaturePush() {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("setting_temperature_push", 0);
    }

    public static int getCurrentCityId() {
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("current_city_id", -1);
    }

    public static boolean isBringUmbrella() {
        // The umbrella, sunscreen and coast reminders all default to true when no value has been
        // stored.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("setting_bring_umbrella", true);
    }

    public static boolean isBringSunscreen() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("setting_bring_sunscreen", true);
    }

    public static boolean isBringCoast() {
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("setting_bring_coast", true);
    }

}
