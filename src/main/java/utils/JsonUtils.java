package utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import app.util.SettingsPrefs;

/**
 * The notification and push switches of the settings screens, kept in the preferences file
 * "push", and whether the app may post notifications at all (every push needs that permission).
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    private static SharedPreferences prefs() {
        return SettingsPrefs.app.getSharedPreferences("push", Context.MODE_PRIVATE);
    }

    public static boolean hasNotificationPermission() {
        return NotificationManagerCompat.from(SettingsPrefs.app).areNotificationsEnabled();
    }

    public static boolean hasTempPushPermission() {
        return hasNotificationPermission();
    }

    public static boolean hasAlertPushPermission() {
        return hasNotificationPermission();
    }

    public static void setNotificationEnabled(boolean enabled) {
        prefs().edit().putBoolean("notification_enabled", enabled).apply();
    }

    public static void setTempPushEnabled(boolean enabled) {
        prefs().edit().putBoolean("temp_push_enabled", enabled).apply();
    }

    public static void setAlertPushEnabled(boolean enabled) {
        prefs().edit().putBoolean("alert_push_enabled", enabled).apply();
    }

    /** The daily forecast push time, "H:MM". */
    public static void scheduleDailyPush(String time) {
        prefs().edit().putString("daily_push_time", time).apply();
    }

    public static void setLocationEnabled(boolean enabled) {
        prefs().edit().putBoolean("location_enabled", enabled).apply();
    }
}
