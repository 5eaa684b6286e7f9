package fragment;

import androidx.preference.PreferenceManager;

import app.theme.widget.WidgetThemeFragment;
import themedata.ThemeInfo;
import widget.WidgetRefresher;

/**
 * The widget screen's theme list. The applied theme's key is kept in the preference
 * "widget_theme"; applying one redraws the widgets.
 */
public class WidgetFragment extends WidgetThemeFragment {
    public static final String KEY = "widget_theme";

    @Override
    public ThemeInfo getCurrentTheme() {
        String key = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(KEY, null);
        for (ThemeInfo theme : ThemeInfo.getThemes(1)) {
            if (theme.key.equals(key)) return theme;
        }
        return null;
    }

    @Override
    public void applyTheme(ThemeInfo theme) {
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString(KEY, theme.key).apply();
        WidgetRefresher.refresh(requireContext().getApplicationContext());
    }
}
