package util;

import android.app.Application;
import android.content.Context;

/**
 * Context helpers of the ad library.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The application of context, or null if its application context is not one. */
    public static Application getApplication(Context context) {
        Context applicationContext = context.getApplicationContext();
        return applicationContext instanceof Application ? (Application) applicationContext : null;
    }
}
