package g4;

import android.content.Context;

/** The application context the widget and notification parts use; set by the application at start. */
public final class GlobalContext {
    public static Context context;
}
