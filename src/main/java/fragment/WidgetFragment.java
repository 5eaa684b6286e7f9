package fragment;

import android.os.Bundle;
import android.view.View;

import androidx.preference.PreferenceManager;

import app.theme.widget.WidgetThemeFragment;
import themedata.ThemeInfo;
import widget.WidgetRefresher;

/**
 * The widget screen's theme list. The applied theme's key is kept in the preference
 * "widget_theme"; applying one redraws the widgets. Showing the list stores the widget theme
 * version the settings screen's "new" badge on Widgets waits for.
 */
public class WidgetFragment extends WidgetThemeFragment {
    public static final String KEY = "widget_theme";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireContext().getSharedPreferences("WeatherRemoteApi", 0).edit().putInt("WIDGET_THEME_VERSION", 4).apply();
    }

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
