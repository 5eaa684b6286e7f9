package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * Tells whether the app may post notifications and whether one of its channels exists, so its
 * settings page can be opened.
 */
public final class NotificationHelper {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** The channel id is the package name followed by code, e.g. "<package>3". */
    public static boolean canOpenChannelSettings(Context context, int code) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationChannel channel = manager.getNotificationChannel(context.getPackageName() + code);
        return channel != null;
    }
}
