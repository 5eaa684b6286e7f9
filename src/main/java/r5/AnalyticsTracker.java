package r5;

import android.util.Log;

/**
 * Usage events about locating. No analytics service is wired in, so the events are only logged.
 */
public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    /** The launch screen handed over to the main screen. */
    public static void track() {
        Log.d(TAG, "launch finished");
    }

    /** The location city's weather was updated. */
    public static void trackLocation(int cityId) {
        Log.d(TAG, "location updated: city " + cityId);
    }

    /** The user's locate request succeeded. */
    public static void trackLocationSuccess() {
        Log.d(TAG, "locating succeeded");
    }
}
