/*
 * Static int and boolean accessors over one private SharedPreferences file named after the
 * package. The file is opened on the first call with a non-null context and cached in prefs, so
 * later contexts serve only as a null check. With a null context, reads return a default and
 * writes return false without touching storage.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore {
    public static SharedPreferences prefs;

    public static int readInt(Context context, String key) {
        if (context != null) {
            if (prefs == null) {
                prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            }
            return prefs.getInt(key, 0);
        } else {
            return 0;
        }
    }

    public static boolean readBoolean(Context context, String key) {
        if (context != null) {
            if (prefs == null) {
                prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            }
            // A missing key reads as true, but a null context reads as false.
            return prefs.getBoolean(key, true);
        } else {
            return false;
        }
    }

    public static boolean writeInt(Context context, String key, int value) {
        if (context != null) {
            if (prefs == null) {
                prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            // commit writes synchronously and returns whether the write succeeded, which is passed
            // back to the caller.
            return editor.commit();
        } else {
            return false;
        }
    }

    public static boolean writeBoolean(Context context, String key, boolean value) {
        if (context != null) {
            if (prefs == null) {
                prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            return editor.commit();
        } else {
            return false;
        }
    }
}
