// Stand-in for the promotion session of the maker's promotion library (not in the repo). The
// promotion list comes from the promotion server (V3/ToolAppList.xml), which can't be had here:
// loadPromoData answers an empty list.
package promo;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;

import net.fenvaro.android.xmlparser.update.UpdateManager;

/** Process-wide promotion state the main screen sets up, reads and resets. */
public final class AppSession {
    /** Set by the rate dialog once it was answered. */
    public static final String KEY_APP_RATE = "APP_RATE";
    /** Set by the rate dialog when the user chose to rate. */
    public static final String KEY_APP_RATED = "APP_RATED";

    public static SharedPreferences preferences;
    public static ArrayList<AppInfo> appInfoList;
    public static ArrayList<AppInfo> cachedAppList;
    public static ArrayList<AppInfo> cachedPromotions;
    public static String countrySuffix = "";
    public static String toolAppListPath = "V3/ToolAppList.xml";
    public static String iconDir;
    public static String flashDir;
    public static int appIndex;
    public static int appOpenTimes;
    public static int exitDialogShownCount;
    public static int playIconIndex;
    public static int startDialogTimes;
    public static int loadedCount;
    public static boolean initialized;
    public static boolean updateChecked;
    public static boolean sessionActive;
    public static UpdateManager updateManager;

    private AppSession() {
    }

    /** Loads the promotion list for this app; the stand-in answers an empty list at once. */
    public static void loadPromoData(Application application, String filesDir, AppInfoListener listener) {
        sessionActive = true;
        loadedCount++;
        listener.onAppInfoLoaded(new ArrayList<>());
    }

    public static void setAppInfoList(ArrayList<AppInfo> list) {
        appInfoList = list;
    }

    /** Number of listed apps the user hasn't seen yet. */
    public static int getNewCount() {
        int count = 0;
        if (appInfoList != null) {
            for (AppInfo info : appInfoList) {
                if (info.isNew) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Whether the user chose to rate the app in the rate dialog. */
    public static boolean isRated(Context context) {
        return prefs(context).getBoolean(KEY_APP_RATED, false);
    }

    /** Whether the app should still ask for a rating: the user hasn't rated it. */
    public static boolean isNeedRate(Context context) {
        return !isRated(context);
    }

    private static SharedPreferences prefs(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }
}
