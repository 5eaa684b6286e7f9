package app.theme.widget;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import themedata.ThemeInfo;

/**
 * Redraws one theme row after a download step: the title, with a check mark on the fragment's
 * current theme. A row off screen (null holder) is redrawn when it is bound again.
 */
public final class ThemeActionHandler {
    public final WidgetThemeFragment fragment;

    public ThemeActionHandler(WidgetThemeFragment fragment) {
        this.fragment = fragment;
    }

    public void updateItem(RecyclerView.ViewHolder holder, ThemeInfo theme) {
        if (holder == null) return;
        String title = fragment.getString(theme.titleRes);
        ((TextView) holder.itemView).setText(theme.equals(fragment.getCurrentTheme()) ? "\u2713 " + title : title);
    }
}
