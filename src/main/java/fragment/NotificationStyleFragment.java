/*
 * Feeds the shared theme screen a single list: the group 2 themes under that group's name. It
 * finds the current theme by matching the stored key, and it saves the key before redrawing.
 */
package fragment;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;

import app.theme.widget.WidgetThemeFragment;
import themedata.ThemeInfo;
import widget.WidgetRefresher;

/**
 * The notification style list: only the notification themes (group 2). The applied theme's key
 * is kept in the preference "notification_theme"; applying one redraws the notification.
 */
public class NotificationStyleFragment extends WidgetThemeFragment {
    public static final String KEY = "notification_theme";

    @Override
    public ArrayList<ThemeInfo>[] getThemeLists() {
        // The names array pairs with this one by index, so both hold one entry.
        return new ArrayList[]{ThemeInfo.getThemes(2)};
    }

    @Override
    public String[] getThemeNames() {
        return new String[]{ThemeInfo.getGroupName(2)};
    }

    @Override
    public ThemeInfo getCurrentTheme() {
        String key = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(KEY, null);
        for (ThemeInfo theme : ThemeInfo.getThemes(2)) {
            // When nothing is stored, key is null, no theme matches, and the method returns null.
            if (theme.key.equals(key)) return theme;
        }
        return null;
    }

    @Override
    public void applyTheme(ThemeInfo theme) {
        // apply() updates the in-memory preferences at once and writes to disk later, so the
        // refresh below already reads the new key.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(KEY, theme.key).apply();
        WidgetRefresher.refresh(requireContext().getApplicationContext());
    }
}
