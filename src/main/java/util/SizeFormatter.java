package util;

import android.text.format.Formatter;

import app.util.SettingsPrefs;

/**
 * Byte counts as short readable sizes, such as "1.2 MB".
 */
public final class SizeFormatter {
    private SizeFormatter() {
    }

    public static String formatSize(long size) {
        return Formatter.formatShortFileSize(SettingsPrefs.app, size);
    }
}
