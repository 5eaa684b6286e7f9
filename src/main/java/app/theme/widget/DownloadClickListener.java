/*
 * Positive-button handler for the download confirmation dialog; it starts downloading the
 * fragment's currently selected theme after refreshing settings.
 */
package app.theme.widget;

import android.content.DialogInterface;

import themedata.ThemeInfo;
import themedata.ThemeSettings;
import themeloader.ThemeManager;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
    public final WidgetThemeFragment fragment;

    public DownloadClickListener(WidgetThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 下载主题
        final ThemeInfo theme = fragment.selectedTheme;
        ThemeSettings.refresh();
        // A false result from startDownload leads to the please-wait snackbar, while the dialog
        // still closes through its default button dismissal.
        if (!ThemeManager.startDownload(fragment.selectedTheme)) {
            fragment.showSnackBarDownloadBusy(fragment);
        }
    }
}
