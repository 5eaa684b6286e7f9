/*
 * Click handler that applies one fixed theme, captured at construction, by handing it to the
 * fragment's selectTheme when tapped.
 */
package app.theme.widget;

import android.view.View;

import themedata.ThemeInfo;

public final class ApplyClickListener implements View.OnClickListener {
    public final WidgetThemeFragment fragment;
    public final ThemeInfo theme;
    public ApplyClickListener(WidgetThemeFragment fragment, ThemeInfo theme) {
        this.fragment = fragment;
        this.theme = theme;
    }
    @Override
    public void onClick(View v) {
        // 应用主题
        fragment.selectTheme(theme);
    }
}
