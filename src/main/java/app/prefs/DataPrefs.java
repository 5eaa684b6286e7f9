package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.SettingsPrefs;

/**
 * The preferences file "data" holding the push settings' data, such as the temperature change
 * range of the temperature push.
 */
public final class DataPrefs {
    private DataPrefs() {
    }

    public static SharedPreferences getPreferences() {
        return SettingsPrefs.app.getSharedPreferences("data", Context.MODE_PRIVATE);
    }
}
