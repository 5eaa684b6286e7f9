/*
 * Lists the theme catalogue and downloads and deletes theme packs. getThemes fills the per-group
 * cache once and marks themes whose pack file exists as downloaded. startDownload takes the single
 * download slot, fetches and writes the zip on the worker, then frees the slot. Each step reaches
 * the listeners through dispatch on the main thread. The statuses written here are 1 on start, 2
 * on a saved pack, and 0 on failure or deletion.
 */
package themeloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import android.util.SparseArray;

import app.util.SettingsPrefs;
import themedata.ThemeInfo;
import themedata.ThemeSettings;

/**
 * The theme catalogue (ThemeServer's list, read once per group) and the theme packs: downloads
 * run one at a time from downloadQueue on ThemeSettings' worker, packs are kept in files/themes,
 * and listeners hear every status change on the main thread.
 */
public final class ThemeManager {
    /**
     * dispatch copies this set while holding its monitor.
     */
    public static final HashSet<ThemeListener> listeners = new HashSet<>();
    /**
     * Holds at most one theme: startDownload adds only to an empty list, and the worker removes
     * the theme when it finishes.
     */
    public static final ArrayList<ThemeInfo> downloadQueue = new ArrayList<>();
    /**
     * Keyed by group; ThemeSettings.refresh clears it, so the next getThemes asks the server
     * again.
     */
    public static final SparseArray<ArrayList<ThemeInfo>> catalogue = new SparseArray<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThemeManager() {
    }

    /** Told about the download, unzip and delete steps of the theme key. */
    public interface ThemeListener {
        void onDownloadStarted(String key);

        void onDownloadProgress(String key);

        void onDownloadCompleted(String key);

        void onDownloadFailed(String key, int error);

        void onUnzipStarted(String key);

        void onUnzipCompleted(String key);

        void onThemeDeleted(String key);
    }

    /**
     * Synchronized so that two callers cannot both list the same group and cache different lists.
     */
    public static synchronized ArrayList<ThemeInfo> getThemes(int group) {
        ArrayList<ThemeInfo> themes = catalogue.get(group);
        if (themes == null) {
            themes = ThemeServer.listThemes(group);
            for (ThemeInfo theme : themes) {
                // Only themes with a downloadState are downloadable, so only they get the file
                // check; a pack already on disk counts as downloaded (2).
                if (theme.downloadState != null && packFile(theme).exists()) theme.downloadState.status = 2;
            }
            catalogue.put(group, themes);
        }
        return themes;
    }

    public static File packFile(ThemeInfo theme) {
        // For example, a theme keyed rain maps to themes/rain.zip under the app's files directory.
        return new File(new File(SettingsPrefs.app.getFilesDir(), "themes"), theme.key + ".zip");
    }

    /** A status change made outside a download step (a cancel), shown as progress. */
    public static void notifyStatusChanged(String key) {
        dispatch(listener -> listener.onDownloadProgress(key));
    }

    /** Queues the download of theme; false when another download is already running. */
    public static boolean startDownload(ThemeInfo theme) {
        synchronized (downloadQueue) {
            // The check and the add share one lock, so two taps cannot start two downloads.
            if (!downloadQueue.isEmpty()) return false;
            downloadQueue.add(theme);
        }
        // Set before the worker runs; a cancel that moves the status away from 1 in the meantime
        // makes the worker skip writing the pack.
        theme.downloadState.status = 1;
        dispatch(listener -> listener.onDownloadStarted(theme.key));
        ThemeSettings.post(() -> {
            byte[] pack = ThemeServer.download(theme.key);
            boolean saved = false;
            if (pack != null && theme.downloadState.status == 1) {
                File file = packFile(theme);
                // Creates the themes folder on the first download.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(pack);
                    saved = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    saved = false;
                    // Otherwise getThemes would later count a partly written file as downloaded.
                    file.delete();
                }
            }
            synchronized (downloadQueue) {
                // The slot is freed before the listeners hear the result, so a listener can start
                // the next download at once.
                downloadQueue.remove(theme);
            }
            if (saved) {
                theme.downloadState.status = 2;
                dispatch(listener -> listener.onDownloadCompleted(theme.key));
            } else {
                theme.downloadState.status = 0;
                // -1 means nothing was downloaded; -2 means a pack arrived but was cancelled or
                // could not be written.
                dispatch(listener -> listener.onDownloadFailed(theme.key, pack == null ? -1 : -2));
            }
        });
        return true;
    }

    private interface Event {
        void send(ThemeListener listener);
    }

    private static void dispatch(Event event) {
        mainHandler.post(() -> {
            ArrayList<ThemeListener> copy;
            synchronized (listeners) {
                // Copying under the lock lets a listener add or remove listeners while it is being
                // told, without breaking the loop.
                copy = new ArrayList<>(listeners);
            }
            for (ThemeListener listener : copy) event.send(listener);
        });
    }

    /** Deletes the downloaded pack of a theme. */
    public static final class ThemeUpdateTask implements Runnable {
        public final ThemeInfo theme;

        public ThemeUpdateTask(ThemeInfo theme) {
            this.theme = theme;
        }

        @Override
        public void run() {
            // The result of delete is ignored, so listeners hear onThemeDeleted even when no pack
            // existed.
            packFile(theme).delete();
            if (theme.downloadState != null) theme.downloadState.status = 0;
            dispatch(listener -> listener.onThemeDeleted(theme.key));
        }
    }
}
