package me;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * Settings of the weather data client, filled once by the application at start: the app, the
 * debug switch, the one OkHttp client every weather, search and AQI request goes through, the
 * client's preferences file and the executor its background requests run on.
 */
public final class DebugFlags {
    public static Application app;
    public static boolean debug;
    public static OkHttpClient okHttpClient;
    public static SharedPreferences preferences;
    /** Runs the update and search requests off the main thread; results come back on the main thread. */
    public static Executor executor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "weather-data");
        thread.setDaemon(true);
        return thread;
    });

    private DebugFlags() {
    }
}
