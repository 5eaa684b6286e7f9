/*
 * Abstract screen that lists themes in a RecyclerView, grouped under header rows, and lets the
 * user apply, download, cancel or delete each one from a per-row popup or a download confirmation
 * dialog. Subclasses decide what applying means and may override the theme groups; by default the
 * screen shows groups 1 and 2. While the view exists, the fragment is registered with
 * ThemeManager, so download, unzip and delete events redraw the matching row and show snackbars.
 * The popup handler, the menu adapter and the dialog button all read the shared selectedTheme and
 * menuItems fields that onMoreClick sets.
 */
package app.theme.widget;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import util.SizeFormatter;

import java.util.ArrayList;
import java.util.HashSet;

import themedata.ThemeInfo;
import themedata.ThemeSettings;
import themeloader.ThemeManager;
import weather.forecast.storm.radar.R;

public abstract class WidgetThemeFragment extends Fragment {
    public static final String TAG = WidgetThemeFragment.class.getSimpleName();

    /**
     * Popup menu entry: id is what MenuAdapter reports as the item id and what
     * MenuItemClickListener switches on, and titleRes is the string shown in the row.
     */
    public static final class MenuItem {
        public final int id;
        public final int titleRes;

        public MenuItem(int id, int titleRes) {
            this.id = id;
            this.titleRes = titleRes;
        }

        /**
         * These are the four shared instances, and their ids 1 to 4 must stay in step with the
         * case labels in MenuItemClickListener.
         */
        public static final MenuItem DOWNLOAD = new MenuItem(1, R.string.fenvaro_download);
        public static final MenuItem CANCEL = new MenuItem(2, android.R.string.cancel);
        public static final MenuItem APPLY = new MenuItem(3, R.string.fenvaro_apply);
        public static final MenuItem DELETE = new MenuItem(4, R.string.fenvaro_delete);
    }

    /**
     * Entries of the currently shown popup; this stays null until the first onMoreClick creates it
     * together with popupMenu and menuAdapter.
     */
    public ArrayList<MenuItem> menuItems;
    /**
     * Theme whose more button was tapped last; the popup handler and the download dialog act on
     * this field, not on the row they were opened from.
     */
    public ThemeInfo selectedTheme;
    public ListPopupWindow popupMenu;
    public MenuAdapter menuAdapter;
    public ThemeActionHandler actionHandler;
    public RecyclerView recyclerView;

    /**
     * Static, so the fragment is passed in explicitly. Snackbar.make throws
     * IllegalArgumentException when it finds no suitable parent for the view, and that case is
     * only logged.
     */
    public static void showSnackBarDownloadBusy(WidgetThemeFragment fragment) {
        try {
            Snackbar.make(fragment.recyclerView, fragment.recyclerView.getResources().getText(R.string.co_please_wait_download), Snackbar.LENGTH_LONG).show();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "showSnackBarDownloadBusy: ", e);
        }
    }

    /**
     * Refreshes settings before the subclass applies the theme, then rebinds every row of the
     * list, not just the tapped one.
     */
    public final void selectTheme(ThemeInfo theme) {
        ThemeSettings.refresh();
        applyTheme(theme);
        themeListAdapter.notifyDataSetChanged();
    }

    public abstract ThemeInfo getCurrentTheme();

    /**
     * Subclass hook that performs the actual apply; selectTheme calls it between the settings
     * refresh and the list rebind.
     */
    public abstract void applyTheme(ThemeInfo theme);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.wrv_fragment_theme_RecyclerView);
        recyclerView.setAdapter(themeListAdapter);
        // Pairing stops at the shorter of the two arrays, so a name without a list, or a list
        // without a name, is skipped.
        String[] themeNames = getThemeNames();
        ArrayList<ThemeInfo>[] themeLists = getThemeLists();
        // The flattened item list is rebuilt each time the view is created: each group adds a
        // header item, then one item per theme. With groups of 3 and 2 themes the list holds 7
        // items, with headers at positions 0 and 4.
        themeListAdapter.items.clear();
        // one header per group, followed by the group's themes
        for (int i = 0; i < themeNames.length && i < themeLists.length; i++) {
            themeListAdapter.items.add(new ThemeListAdapter.Item(themeNames[i]));
            for (ThemeInfo theme : themeLists[i]) {
                themeListAdapter.items.add(new ThemeListAdapter.Item(themeNames[i], theme));
            }
        }
        themeListAdapter.notifyDataSetChanged();
        // Registering here and removing in onDestroyView limits events to the lifetime of the list
        // view; the set is shared, so both sides lock it.
        HashSet<ThemeManager.ThemeListener> listeners = ThemeManager.listeners;
        synchronized (listeners) {
            listeners.add(downloadListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashSet<ThemeManager.ThemeListener> listeners = ThemeManager.listeners;
        synchronized (listeners) {
            listeners.remove(downloadListener);
        }
    }

    /**
     * Overridable source of theme groups, index-aligned with getThemeNames; the default fetches
     * groups 1 and 2.
     */
    public ArrayList<ThemeInfo>[] getThemeLists(){
        ArrayList<ThemeInfo>[] themeLists = new ArrayList[]{ThemeInfo.getThemes(1),
                ThemeInfo.getThemes(2)};
        return themeLists;
    }
    
    /**
     * Header titles for the groups, in the same order as getThemeLists.
     */
    public String[] getThemeNames(){
        String[] themeNames = {ThemeInfo.getGroupName(1),
                ThemeInfo.getGroupName(2)};
        return themeNames;
    }
    /**
     * Passing the layout to the Fragment constructor lets the default onCreateView inflate it.
     * Field initializers, including themeListAdapter and downloadListener, have already run when
     * actionHandler is created here.
     */
    public WidgetThemeFragment() {
        super(R.layout.wrv_fragment_widget_theme);
        actionHandler = new ThemeActionHandler(this);
    }

    public final ThemeListAdapter themeListAdapter = new ThemeListAdapter() {

        @Override
        public void onMoreClick(View v, ThemeInfo itemThemeInfo) {
            // The popup, its item list and its adapter are created once, on first use, and then
            // reused for every row.
            if (popupMenu == null) {
                popupMenu = new ListPopupWindow(getContext());
                menuItems = new ArrayList<>();
                menuAdapter = new MenuAdapter(WidgetThemeFragment.this);
                popupMenu.setAdapter(menuAdapter);
                popupMenu.setModal(true);
                popupMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupMenu.setOnItemClickListener(new MenuItemClickListener(WidgetThemeFragment.this));
            }
            // Dismissing first lets an open popup be re-anchored to the newly tapped row's button.
            popupMenu.dismiss();
            popupMenu.setAnchorView(v);
            menuItems.clear();

            boolean showConfirmDownloadDialog = false;
            // The menu follows the download state. No state gives APPLY, and statuses -3 to 0 give
            // DOWNLOAD through a confirmation dialog. Statuses 1, 3 and 4 give CANCEL, and 2 gives
            // APPLY and DELETE. Any other status leaves the menu empty.
            if (itemThemeInfo.downloadState == null) {
                menuItems.add(MenuItem.APPLY);
            } else {
                switch (itemThemeInfo.downloadState.status) {
                    case -3:
                    case -2:
                    case -1:
                    case 0:
                        showConfirmDownloadDialog = true;
                        menuItems.add(MenuItem.DOWNLOAD);
                        break;
                    case 1:
                    case 3:
                    case 4:
                        menuItems.add(MenuItem.CANCEL);
                        break;
                    case 2:
                        menuItems.add(MenuItem.APPLY);
                        menuItems.add(MenuItem.DELETE);
                        break;
                }
            }
            // Stored before either the popup or the dialog is shown, because the dialog button and
            // the popup handler read selectedTheme rather than the row.
            selectedTheme = itemThemeInfo;
            menuAdapter.notifyDataSetChanged();

            // Download-type states skip the popup and go straight to the confirmation dialog, so
            // the DOWNLOAD entry added above is not shown in this case.
            if (showConfirmDownloadDialog) {
                String dialogTitle = getString(R.string.fenvaro_app_not_installed_title, "\"" + getString(itemThemeInfo.titleRes) + "\"");
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(dialogTitle);
                builder.setCancelable(true);
                // downloadState is non-null here, since the dialog flag is only set inside the
                // non-null branch; the button label carries the formatted download size.
                builder.setPositiveButton(getString(R.string.fenvaro_download) + "(" + SizeFormatter.formatSize(itemThemeInfo.downloadState.size) + ")", new DownloadClickListener(WidgetThemeFragment.this));
                builder.setNegativeButton(android.R.string.cancel, new NoOpClickListener());
                builder.show();
            } else {
                popupMenu.show();
            }
        }
    };

    /**
     * Every callback follows the same path: find the row for the key, skip the event if the key is
     * not listed, then have actionHandler redraw that row's view holder.
     */
    public final ThemeManager.ThemeListener downloadListener = new ThemeManager.ThemeListener() {

        @Override
        public void onDownloadStarted(@NonNull String key) {
            int position = themeListAdapter.positionOf(key);
            if (position >= 0) {
                ThemeInfo itemThemeInfo = themeListAdapter.getThemeAt(position);
                // A listed position without a theme is treated as a bug, which throws only in
                // debug mode and is ignored otherwise.
                if (itemThemeInfo != null) {
                    RecyclerView.ViewHolder viewHolder = themeListAdapter.getViewHolderAt(position);
                    actionHandler.updateItem(viewHolder, itemThemeInfo);
                } else {
                    if (ThemeSettings.debugMode) {
                        throw new NullPointerException("itemThemeObj==null，这是一种意料之外的NullPointerException，请排查bug");
                    }
                }
            }
        }

        @Override
        public void onDownloadProgress(@NonNull String key) {
            int position = themeListAdapter.positionOf(key);
            if (position >= 0) {
                ThemeInfo itemThemeInfo = themeListAdapter.getThemeAt(position);
                if (itemThemeInfo != null) {
                    RecyclerView.ViewHolder viewHolder = themeListAdapter.getViewHolderAt(position);
                    actionHandler.updateItem(viewHolder, itemThemeInfo);
                } else {
                    if (ThemeSettings.debugMode) {
                        throw new NullPointerException("itemThemeObj==null，这是一种意料之外的NullPointerException，请排查bug");
                    }
                }
            }
        }

        @Override
        public void onDownloadCompleted(@NonNull String key) {
            int position = themeListAdapter.positionOf(key);
            if (position >= 0) {
                ThemeInfo itemThemeInfo = themeListAdapter.getThemeAt(position);
                if (itemThemeInfo != null) {
                    RecyclerView.ViewHolder viewHolder = themeListAdapter.getViewHolderAt(position);
                    actionHandler.updateItem(viewHolder, itemThemeInfo);
                    // Completion also offers an Apply action on the snackbar.
                    showSnackBarDownloadCompleted(itemThemeInfo);
                } else {
                    if (ThemeSettings.debugMode) {
                        throw new NullPointerException("itemThemeObj==null，这是一种意料之外的NullPointerException，请排查bug");
                    }
                }
            }
        }

        @Override
        public void onDownloadFailed(@NonNull String key, int error) {
            int position = themeListAdapter.positionOf(key);
            if (position >= 0) {
                ThemeInfo itemThemeInfo = themeListAdapter.getThemeAt(position);
                if (itemThemeInfo != null) {
                    RecyclerView.ViewHolder viewHolder = themeListAdapter.getViewHolderAt(position);
                    actionHandler.updateItem(viewHolder, itemThemeInfo);
                    // Failures show a snackbar, and debug mode also toasts the raw error code.
                    showSnackBarDownloadFailed(itemThemeInfo);

                    if (ThemeSettings.debugMode) {
                        Toast.makeText(WidgetThemeFragment.this.getContext(), "error=" + error, Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (ThemeSettings.debugMode) {
                        throw new NullPointerException("itemThemeObj==null，这是一种意料之外的NullPointerException，请排查bug");
                    }
                }
            }
        }

        @Override
        public void onUnzipStarted(@NonNull String key) {
            int position = themeListAdapter.positionOf(key);
            if (position >= 0) {
                ThemeInfo itemThemeInfo = themeListAdapter.getThemeAt(position);
                if (itemThemeInfo != null) {
                    RecyclerView.ViewHolder viewHolder = themeListAdapter.getViewHolderAt(position);
                    actionHandler.updateItem(viewHolder, itemThemeInfo);
                } else {
                    if (ThemeSettings.debugMode) {
                        throw new NullPointerException("itemThemeObj==null，这是一种意料之外的NullPointerException，请排查bug");
                    }
                }
            }
        }

        @Override
        public void onUnzipCompleted(@NonNull String key) {
            int position = themeListAdapter.positionOf(key);
            if (position >= 0) {
                ThemeInfo itemThemeInfo = themeListAdapter.getThemeAt(position);
                if (itemThemeInfo != null) {
                    RecyclerView.ViewHolder viewHolder = themeListAdapter.getViewHolderAt(position);
                    actionHandler.updateItem(viewHolder, itemThemeInfo);
                } else {
                    if (ThemeSettings.debugMode) {
                        throw new NullPointerException("itemThemeObj==null，这是一种意料之外的NullPointerException，请排查bug");
                    }
                }
            }
        }

        @Override
        public void onThemeDeleted(@NonNull String key) {
            int position = themeListAdapter.positionOf(key);
            if (position >= 0) {
                ThemeInfo itemThemeInfo = themeListAdapter.getThemeAt(position);
                if (itemThemeInfo != null) {
                    RecyclerView.ViewHolder viewHolder = themeListAdapter.getViewHolderAt(position);
                    actionHandler.updateItem(viewHolder, itemThemeInfo);
                    showSnackBarThemeZipDeleted(itemThemeInfo);
                } else {
                    if (ThemeSettings.debugMode) {
                        throw new NullPointerException("itemThemeObj==null，这是一种意料之外的NullPointerException，请排查bug");
                    }
                }
            }
        }
    };

    /**
     * All three snackbars prefix the message with the theme title, and each only logs the
     * IllegalArgumentException that Snackbar.make throws when the RecyclerView has no suitable
     * parent.
     */
    private void showSnackBarDownloadFailed(ThemeInfo downloadTheme) {
        try {
            Snackbar.make(recyclerView, getString(downloadTheme.titleRes) + " " + getString(R.string.Accu_exo_download_failed), Snackbar.LENGTH_LONG).show();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "showSnackBarDownloadFailed: ", e);
        }
    }

    private void showSnackBarThemeZipDeleted(ThemeInfo downloadTheme) {
        try {
            Snackbar.make(recyclerView, getString(downloadTheme.titleRes) + " " + getString(R.string.fenvaro_deleted), Snackbar.LENGTH_LONG).show();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "showSnackBarThemeZipDeleted: ", e);
        }
    }

    private void showSnackBarDownloadCompleted(ThemeInfo downloadTheme) {
        try {
            final Snackbar snackbar = Snackbar.make(recyclerView, getString(downloadTheme.titleRes) + " " + getString(R.string.Accu_exo_download_completed), Snackbar.LENGTH_LONG);
            // The Apply action goes through selectTheme, just like the popup's APPLY entry.
            snackbar.setAction(snackbar.getContext().getText(R.string.fenvaro_apply), new ApplyClickListener(this, downloadTheme));
            snackbar.show();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "showSnackBarDownloadCompleted: ", e);
        }
    }
}
