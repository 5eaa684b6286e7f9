package app.util;

import android.content.Context;

/**
 * Theme answers the views share: whether the dark theme is on (views then load weather icons by
 * name) and whether background animation is on by default (on devices with 4 or more cores).
 */
public final class ThemeUtils {
    /** Read by CpuDirFilter, which makes sure this class is loaded first. */
    public static boolean enabled;

    private ThemeUtils() {
    }

    public static boolean isDarkTheme(Context context) {
        return !SettingsPrefs.isLightTheme();
    }

    public static boolean defaultShowAnim(Context context) {
        return Runtime.getRuntime().availableProcessors() >= 4;
    }
}
