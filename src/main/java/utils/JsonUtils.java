package utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

import java.util.Calendar;

import app.util.SettingsPrefs;
import h4.DailyPushReceiver;

/**
 * The notification and push switches of the settings screens, kept in the preferences file
 * "push", the daily push's alarm, and whether the app may post notifications at all (every push
 * needs that permission).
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

    /**
     * Stores the daily forecast push time, "H:MM", and sets DailyPushReceiver's alarm for its next
     * local occurrence (exact when exact alarms are allowed); an empty time cancels the alarm.
     */
    public static void scheduleDailyPush(String time) {
        prefs().edit().putString("daily_push_time", time).apply();
        Context context = SettingsPrefs.app;
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, DailyPushReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (TextUtils.isEmpty(time)) {
            alarmManager.cancel(alarm);
            return;
        }
        String[] parts = time.split(":");
        Calendar next = Calendar.getInstance();
        long now = next.getTimeInMillis();
        next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        next.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.getTimeInMillis() <= now) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (ActivitySettingWindowBase.hasExactAlarmPermission(context)) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), alarm);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), alarm);
        }
    }

    public static void setLocationEnabled(boolean enabled) {
        prefs().edit().putBoolean("location_enabled", enabled).apply();
    }
}
