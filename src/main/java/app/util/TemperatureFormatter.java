package app.util;

import android.content.Context;

import java.util.Locale;

import app.model.CurrentDetailItem;
import weather.forecast.storm.radar.R;

/**
 * Turns weather values, stored as °C, km/h, km, mm and hPa, into text in the units the settings
 * select (temperature, wind, visibility, precipitation, pressure), and wind speeds into Beaufort
 * levels and names.
 */
public final class TemperatureFormatter {
    /** Unit names by kind: temperature, wind, visibility, precipitation, pressure. */
    public static final String[][] unitNames = {
            {"°C", "°F"},
            {"km/h", "mph", "m/s", "kn", "Bft"},
            {"km", "mi"},
            {"mm", "in"},
            {"hPa", "inHg", "mmHg"}
    };
    /** Highest km/h of Beaufort levels 0-11 (inclusive); faster is level 12. */
    private static final double[] BEAUFORT_KMH = {1, 5, 11, 19, 28, 38, 49, 61, 74, 88, 102, 117};
    private static final int[] WIND_NAMES = {
            R.string.co_wind_class_1, R.string.co_wind_class_2, R.string.co_wind_class_3,
            R.string.co_wind_class_4, R.string.co_wind_class_5, R.string.co_wind_class_6,
            R.string.co_wind_class_7, R.string.co_wind_class_8, R.string.co_wind_class_9,
            R.string.co_wind_class_10, R.string.co_wind_class_11, R.string.co_wind_class_12,
            R.string.co_wind_class_13};
    private static final String[] DIRECTIONS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};

    private TemperatureFormatter() {
    }

    /** A °C value in the selected unit, rounded. */
    public static int convertTemperature(double celsius) {
        double value = SettingsPrefs.getTemperatureUnit() == 1 ? celsius * 9 / 5 + 32 : celsius;
        return (int) Math.round(value);
    }

    /** For example "23°". */
    public static String formatTemperature(double celsius) {
        return convertTemperature(celsius) + "°";
    }

    /** A km/h value in the selected wind unit (the Beaufort level for Bft). */
    public static float convertWindSpeed(double kmh) {
        switch (SettingsPrefs.getWindUnit()) {
            case 1:
                return (float) (kmh / 1.609344);
            case 2:
                return (float) (kmh / 3.6);
            case 3:
                return (float) (kmh / 1.852);
            case 4:
                return getWindLevel(kmh);
            default:
                return (float) kmh;
        }
    }

    /** The number only; the unit comes from getWindSpeedUnit. */
    public static String formatWindSpeed(String kmh) {
        return formatNumber(convertWindSpeed(Double.parseDouble(kmh)));
    }

    public static String getWindSpeedUnit() {
        return unitNames[1][SettingsPrefs.getWindUnit()];
    }

    public static int getWindLevel(double kmh) {
        for (int level = 0; level < BEAUFORT_KMH.length; level++) {
            if (kmh <= BEAUFORT_KMH[level]) return level;
        }
        return 12;
    }

    /** The Beaufort name of level 0-12. */
    public static String getWindForceText(Context context, int level) {
        return context.getString(WIND_NAMES[Math.max(0, Math.min(12, level))]);
    }

    /** The speed range of a Beaufort level in the selected unit, e.g. "1-5 km/h". */
    public static String formatWindLevel(int level) {
        double low = level == 0 ? 0 : BEAUFORT_KMH[level - 1];
        String from = formatNumber(convertWindSpeed(low));
        if (level >= BEAUFORT_KMH.length) return "≥" + from + " " + getWindSpeedUnit();
        return from + "-" + formatNumber(convertWindSpeed(BEAUFORT_KMH[level])) + " " + getWindSpeedUnit();
    }

    /** For example "135°". */
    public static String formatDegree(String degree) {
        return Math.round(Double.parseDouble(degree)) + "°";
    }

    /** The 16-point compass index of a direction in degrees. */
    public static int toDirectionIndex(double degree) {
        return (int) Math.round(((degree % 360) + 360) % 360 / 22.5) % 16;
    }

    public static String getDirectionName(Context context, int index) {
        return DIRECTIONS[index];
    }

    /** A km value in the selected visibility unit. */
    public static String formatVisibility(String km) {
        double value = Double.parseDouble(km);
        return formatNumber(SettingsPrefs.getVisibilityUnit() == 1 ? value / 1.609344 : value);
    }

    /** A mm value in the selected precipitation unit. */
    public static String formatPrecipitation(String mm) {
        double value = Double.parseDouble(mm);
        return formatNumber(SettingsPrefs.getRainfallUnit() == 1 ? value / 25.4 : value);
    }

    public static String getPrecipitationUnit() {
        return unitNames[3][SettingsPrefs.getRainfallUnit()];
    }

    private static String formatPressure(String hPa) {
        double value = Double.parseDouble(hPa);
        int unit = SettingsPrefs.getPressureUnit();
        return formatNumber(unit == 1 ? value * 0.02953 : unit == 2 ? value * 0.750062 : value);
    }

    /**
     * A detail's value in the selected unit, by type: temperatures (10, 40, 51-54), wind speeds
     * (13, 17), visibility and ceiling (22, 23), precipitation (25) and pressure (72); other types
     * as stored.
     */
    public static String formatValue(CurrentDetailItem item) {
        switch (item.type) {
            case 10:
            case 40:
            case 51:
            case 52:
            case 53:
            case 54:
                return formatTemperature(Double.parseDouble(item.value));
            case 13:
            case 17:
                return formatWindSpeed(item.value);
            case 22:
            case 23:
                return formatVisibility(item.value);
            case 25:
                return formatPrecipitation(item.value);
            case 72:
                return formatPressure(item.value);
            default:
                return item.value;
        }
    }

    /** The unit shown after formatValue's text. */
    public static String formatUnit(CurrentDetailItem item) {
        switch (item.type) {
            case 13:
            case 17:
                return getWindSpeedUnit();
            case 22:
            case 23:
                return unitNames[2][SettingsPrefs.getVisibilityUnit()];
            case 25:
                return getPrecipitationUnit();
            case 72:
                return unitNames[4][SettingsPrefs.getPressureUnit()];
            case 21:
            case 24:
            case 26:
                return "%";
            default:
                return "";
        }
    }

    /** Value and unit in one string. */
    public static String formatLinearValue(CurrentDetailItem item) {
        String unit = formatUnit(item);
        return formatValue(item) + (unit.isEmpty() || unit.equals("%") ? unit : " " + unit);
    }

    /** One decimal at most, e.g. 12.0 gives "12" and 3.14 gives "3.1". */
    private static String formatNumber(double value) {
        String text = String.format(Locale.US, "%.1f", value);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }
}
