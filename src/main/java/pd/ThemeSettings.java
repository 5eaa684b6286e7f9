package pd;

import android.app.Application;

/** Settings of the widget and notification parts, filled by the application at start. */
public final class ThemeSettings {
    public static Application app;
    public static boolean debug;
    public static ReminderRegistry.Callback callback;
    public static DefaultProvider provider;

    public static void setProvider(DefaultProvider themeProvider) {
        provider = themeProvider;
    }
}
