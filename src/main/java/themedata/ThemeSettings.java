package themedata;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import themeloader.ThemeManager;

/**
 * Settings of the widget-theme screens: the debug switch, and the worker thread theme downloads
 * and deletions run on.
 */
public final class ThemeSettings {
    public static boolean debugMode;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private ThemeSettings() {
    }

    /** Reads the theme catalogue again before a theme is applied or downloaded. */
    public static void refresh() {
        ThemeManager.catalogue.clear();
    }

    public static void post(Runnable task) {
        executor.execute(task);
    }
}
