package zd;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import xe.WeatherViewConfig;

/**
 * Shared state of the weather UI helper screens (radar and map views, promote and map-search
 * pages), set by the application: its context, debug flag, weather view config, HTTP client and
 * the "WeatherUiHelperApi" preferences.
 */
public final class AppSettings {
    public static Application app;
    public static boolean debug;
    /** The host's weather view config (ApplicationWeatherBase.WeatherDataProvider). */
    public static WeatherViewConfig weatherConfig;
    public static OkHttpClient okHttpClient;
    public static SharedPreferences preferences;
    public static final Executor executor = Executors.newSingleThreadExecutor();

    private static long lastClickTime;

    /** True for a click within 500 ms of the previous one, which the caller then ignores. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
