package themedata;

import java.util.ArrayList;

import app.util.SettingsPrefs;
import themeloader.ThemeManager;
import weather.forecast.storm.radar.R;

/**
 * One widget or notification theme. Downloadable themes carry a downloadState; group 1 holds the
 * widget themes, group 2 the notification themes.
 */
public class ThemeInfo {
    public final String key;
    public final int titleRes;
    public final ThemeDownloadState downloadState;

    public ThemeInfo(String key, int titleRes, ThemeDownloadState downloadState) {
        this.key = key;
        this.titleRes = titleRes;
        this.downloadState = downloadState;
    }

    /**
     * Download state of a theme pack: status -3..0 not downloaded (0 after a cancel), 1
     * downloading, 2 downloaded, 3 cancelling, 4 unzipping; size is the pack's size in bytes.
     */
    public static final class ThemeDownloadState {
        public int status;
        public long size;
    }

    /** The themes of group from the catalogue. */
    public static ArrayList<ThemeInfo> getThemes(int group) {
        return ThemeManager.getThemes(group);
    }

    public static String getGroupName(int group) {
        return SettingsPrefs.app.getString(group == 1 ? R.string.widgets : R.string.notification_style);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ThemeInfo && key.equals(((ThemeInfo) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
