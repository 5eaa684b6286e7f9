package app.util;

import android.app.Application;
import android.os.Build;

import java.util.Locale;

import weather.forecast.storm.radar.R;

import com.google.gson.internal.c_2;

/**
 * Each setter and getter pair uses the same key literal, so change both together or stored values
 * stop being read back.
 */
public final class SettingsPrefs {
    /**
     * Must be assigned before any getter or setter runs, since every call passes it to c_2.
     */
    public static Application app;
    /**
     * Array order fixes the index used by getLayerName, getLayerTitleRes and indexOfLayer.
     * Reordering the array without changing those switches mismatches names and titles.
     */
    public static final String[] LAYER_KEYS = {
        "temp-layout", "wind-layout", "rain-layout", "snow-layout",
        "humidity-layout", "clouds-layout", "pressure-layout"
    };

    public static String getLayerName(int index) {
        // Index 4 and any out-of-range index, including negatives, map to "humidity-layout".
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

    public static int getLayerTitleRes(int index) {
        // Mirrors getLayerName: index 4 and any unlisted value give the humidity title.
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

    public static int indexOfLayer(String layerName) {
        for (int i = 0; i < LAYER_KEYS.length; i++) {
            if (LAYER_KEYS[i].equals(layerName)) {
                return i;
            }
        }
        // An unknown or null name returns 0, the temperature layer, never -1.
        return 0;
    }

    public static void set24HourFormat(boolean enabled) {
        c_2.t(app, "SETTING_TIME_FORMAT_24", enabled);
    }

    public static boolean is24HourFormat() {
        return c_2.o(app, "SETTING_TIME_FORMAT_24", true);
    }

    public static void setDateFormat(String dateFormat) {
        c_2.s(app, "setting_date_format", dateFormat);
    }

    public static String getDateFormat() {
        return c_2.n(app, "setting_date_format", "yyyy/MM/dd");
    }

    public static void setTemperatureUnit(int temperatureUnit) {
        c_2.r(app, "setting_temperature_unit", temperatureUnit);
    }

    // Defaults to unit 1 when the locale's country is US, otherwise 0.
    public static int getTemperatureUnit() {
        int defaultUnit = 0;
        try {
            Locale locale = app.getResources().getConfiguration().locale;
            String language = locale.getLanguage();
            String lowerCase = language.toLowerCase();
            // The country is compared case-insensitively. An exception while reading the locale
            // keeps 0.
            if ("us".equals(locale.getCountry().toLowerCase())) {
                defaultUnit = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The locale-derived unit is passed with the key that setTemperatureUnit also uses.
        return c_2.l(app, "setting_temperature_unit", defaultUnit);
    }

    public static int getRainfallUnit() {
        return c_2.l(app, "setting_rainfall_unit", 0);
    }

    public static void setWindUnit(int unit) {
        c_2.r(app, "setting_wind_unit", unit);
    }

    public static int getWindUnit() {
        return c_2.l(app, "setting_wind_unit", 0);
    }

    public static int getVisibilityUnit() {
        return c_2.l(app, "setting_visibility_unit", 0);
    }

    public static void setPressureUnit(int unit) {
        c_2.r(app, "setting_pressure_unit", unit);
    }

    public static int getPressureUnit() {
        return c_2.l(app, "setting_pressure_unit", 0);
    }

    public static boolean isExistCities() {
        return c_2.o(app, "is_exist_cities", false);
    }

    public static void setExistCities(boolean exist) {
        c_2.t(app, "is_exist_cities", exist);
    }

    public static void setCoastProb(float prob) {
        c_2.q(app, "setting_coast_prob", prob);
    }

    public static float getCoastProb() {
        return c_2.j(app, "setting_coast_prob", 15.0f);
    }

    public static void setNotifySwitch(boolean on) {
        c_2.t(app, "setting_notify_switch", on);
    }

    public static boolean isNotifySwitchOn() {
        return c_2.o(app, "setting_notify_switch", true);
    }

    public static int getTheme() {
        return c_2.l(app, "setting_theme", 0);
    }

    public static boolean isLightTheme() {
        // Theme 1 always gives true and 2 always gives false. Any other value defers to
        // "is_light", passed with true.
        return getTheme() == 1 || (getTheme() != 2 && c_2.o(app, "is_light", true));
    }

    public static void setNotifyCityId(int cityId) {
        c_2.r(app, "setting_notify_city_id", cityId);
    }

    public static int getNotifyCityId() {
        return c_2.l(app, "setting_notify_city_id", -1);
    }

    public static void setAlertPushType(int type) {
        c_2.r(app, "setting_alert_push_type", type);
    }

    public static int getAlertPushType() {
        return c_2.l(app, "setting_alert_push_type", 0);
    }

    public static void setDailyPushTime(String time) {
        c_2.s(app, "setting_daily_push_time", time);
    }

    public static String getDailyPushTime() {
        return c_2.n(app, "setting_daily_push_time", "");
    }

    public static boolean hasMarsWeather() {
        return c_2.o(app, "has_mars_weather", true);
    }

    public static boolean isAppVip() {
        return c_2.o(app, "app_vip", false);
    }

    public static String getMsnLayer() {
        return c_2.n(app, "msn_layer", "wind");
    }

    public static void setViewSort(String sort) {
        c_2.s(app, "setting_view_sort", sort);
    }

    public static boolean isWeatherProVersion() {
        return c_2.o(app, "weather_pro_v", false);
    }

    public static float getFontScale() {
        return c_2.j(app, "setting_font_scale", -1.0f);
    }

    public static void setLastLocationPosition(int position) {
        c_2.r(app, "last_location_position", position);
    }

    public static int getLocationCityId() {
        return c_2.l(app, "location_city_id", -1);
    }

    public static boolean isShowAnim() {
        // The value passed with the key comes from ThemeUtils.defaultShowAnim, so it depends on
        // app as well.
        return c_2.o(app, "setting_show_anim", ThemeUtils.defaultShowAnim(app));
    }

    public static boolean isFirstOpenApp() {
        return c_2.o(app, "first_open_app", true);
    }

    public static String getGoLayer() {
        return c_2.n(app, "go_layer", "temp-layout");
    }

    public static int getRadarType() {
        // API 23 and below pass 0 with "radar_type"; newer versions pass 1.
        if (Build.VERSION.SDK_INT <= 23) {
            return c_2.l(app, "radar_type", 0);
        }
        return c_2.l(app, "radar_type", 1);
    }

    public static int getTemperaturePush() {
        return c_2.l(app, "setting_temperature_push", 0);
    }

    public static int getCurrentCityId() {
        return c_2.l(app, "current_city_id", -1);
    }

    public static boolean isBringUmbrella() {
        return c_2.o(app, "setting_bring_umbrella", true);
    }

    public static boolean isBringSunscreen() {
        return c_2.o(app, "setting_bring_sunscreen", true);
    }

    public static boolean isBringCoast() {
        return c_2.o(app, "setting_bring_coast", true);
    }

}
