package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads a value from the launch screen's preferences file ("music_share_date"), where the launch
 * screen stores its flags. The default's type picks the getter, the same switch the writer uses.
 */
public final class PreferenceStore {
    public static final String FILE_NAME = "music_share_date";

    private PreferenceStore() {
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        return defaultValue;
    }
}
