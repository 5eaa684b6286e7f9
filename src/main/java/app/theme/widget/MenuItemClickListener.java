/*
 * Handles a tap on a popup menu row by acting on the fragment's selected theme. Depending on the
 * id, it cancels a queued or running download, applies the theme, starts a download, or deletes
 * the theme after reconfiguring the widgets that show it. The popup is dismissed after every tap,
 * including when no theme is selected.
 */
package app.theme.widget;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import appwidget.ThemeWidgetProvider;
import themedata.ThemeInfo;
import themedata.ThemeSettings;
import themeloader.ThemeManager;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final WidgetThemeFragment fragment;

    public MenuItemClickListener(WidgetThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.selectedTheme != null) {
            // ids are those of WidgetThemeFragment.MenuItem
            switch ((int) id) {
                case 2: { // CANCEL
                    final ThemeInfo theme = fragment.selectedTheme;
                    ArrayList<ThemeInfo> downloadQueue = ThemeManager.downloadQueue;
                    // The queue is locked so the contains check, the head check and the removal
                    // see one consistent state against other code synchronizing on the same list.
                    synchronized (downloadQueue) {
                        if (downloadQueue.contains(theme)) {
                            // Index 0 is the head of the queue; any other match is still waiting
                            // and can simply be dropped.
                            ThemeInfo first = downloadQueue.get(0);
                            if (first.equals(theme)) {
                                // the running download is flagged instead of removed
                                ThemeInfo.ThemeDownloadState state = first.downloadState;
                                if (state != null) {
                                    // Status 3 is among those for which the popup keeps offering
                                    // CANCEL, and the change is broadcast by the theme's key.
                                    state.status = 3;
                                    ThemeManager.notifyStatusChanged(theme.key);
                                }
                            } else {
                                ThemeInfo.ThemeDownloadState state = downloadQueue.remove(downloadQueue.indexOf(theme)).downloadState;
                                if (state != null) {
                                    // Resetting to 0 makes the popup offer DOWNLOAD again for this
                                    // theme, and the change is broadcast by key.
                                    state.status = 0;
                                    ThemeManager.notifyStatusChanged(theme.key);
                                }
                            }
                        }
                    }
                    break;
                }
                case 3: // APPLY
                    fragment.selectTheme(fragment.selectedTheme);
                    break;
                case 1: // DOWNLOAD
                    ThemeSettings.refresh();
                    if (!ThemeManager.startDownload(fragment.selectedTheme)) {
                        fragment.showSnackBarDownloadBusy(fragment);
                    }
                    break;
                case 4: { // DELETE
                    final ThemeInfo theme = fragment.selectedTheme;
                    // Iterating a copy keeps the loop unaffected if widgetBindings changes while
                    // widgets are being updated.
                    ArrayList<ThemeWidgetProvider> widgetBindingsCopy = new ArrayList<>(ThemeWidgetProvider.widgetBindings);
                    for (ThemeWidgetProvider widgetBindingList : widgetBindingsCopy) {
                        int[] widgetIDs = widgetBindingList.appWidgetManager.getAppWidgetIds(widgetBindingList.componentName);
                        for (int widgetID : widgetIDs) {
                            // Only widgets currently showing the deleted theme are rewritten with
                            // the provider's getConfig() value and then updated.
                            if (theme.equals(ThemeWidgetProvider.getThemeForWidget(widgetID))) {
                                ThemeWidgetProvider.saveWidgetConfig(widgetID, widgetBindingList.getConfig());
                                widgetBindingList.updateWidget(widgetID, true);
                            }
                        }
                    }
                    // The ThemeUpdateTask for the theme is posted only after the widget loop has
                    // finished.
                    ThemeSettings.post(new ThemeManager.ThemeUpdateTask(theme));
                    break;
                }
            }
        }
        fragment.popupMenu.dismiss();
    }
}
