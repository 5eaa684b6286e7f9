package ac;

import android.util.Log;

import zd.AppSettings;

/**
 * Debug log of the web scene views, written only while the UI helper's debug flag is on.
 */
public final class AppLogger {
    public static void d(String message, String value, String tag) {
        if (AppSettings.debug) {
            Log.d(tag, message + value);
        }
    }
}
