/*
 * The list shows the items list row by row; callers fill items and ThemeActionHandler redraws one
 * row through positionOf and getViewHolderAt. Rows are plain TextViews built in code, and
 * onBindViewHolder resets every property that differs between header and theme rows, since a
 * recycled view can move from one kind to the other.
 */
package app.theme.widget;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import themedata.ThemeInfo;

/**
 * The theme list: a header row per group followed by its themes. Tapping a theme row calls
 * onMoreClick with the row's view and theme.
 */
public abstract class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Order here is display order; positionOf, getThemeAt and onBindViewHolder index it directly,
     * so getThemeAt on a header row returns null.
     */
    public final ArrayList<Item> items = new ArrayList<>();
    public RecyclerView recyclerView;

    /** A header (theme null) or a theme of the group groupName. */
    public static final class Item {
        public final String groupName;
        public final ThemeInfo theme;

        public Item(String groupName) {
            this(groupName, null);
        }

        public Item(String groupName, ThemeInfo theme) {
            this.groupName = groupName;
            this.theme = theme;
        }
    }

    public abstract void onMoreClick(View v, ThemeInfo itemThemeInfo);

    /** The row of the theme key, or -1. */
    public int positionOf(String key) {
        // A linear scan where header rows are skipped by the null check; if a key appears twice,
        // the first row wins.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).theme != null && items.get(i).theme.key.equals(key)) return i;
        }
        return -1;
    }

    public ThemeInfo getThemeAt(int position) {
        return items.get(position).theme;
    }

    /** The shown holder of position, or null when that row is off screen. */
    public RecyclerView.ViewHolder getViewHolderAt(int position) {
        // Stays null until onAttachedToRecyclerView has run, so callers must accept a null holder
        // either way.
        return recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        // The 14dp padding is converted with the display density; at density 2.0 it becomes 28
        // pixels.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
        text.setPadding(padding, padding, padding, padding);
        text.setTextColor(0xFFFFFFFF);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The empty body is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        Item item = items.get(position);
        // Both branches set the typeface and the click listener so that a view last bound as a
        // theme row does not stay clickable as a header, and a former header does not stay bold.
        if (item.theme == null) {
            text.setText(item.groupName);
            text.setTypeface(Typeface.DEFAULT_BOLD);
            text.setOnClickListener(null);
        } else {
            text.setText(item.theme.titleRes);
            text.setTypeface(Typeface.DEFAULT);
            // The lambda captures this binding's item, so a recycled view reports its new theme.
            text.setOnClickListener(v -> onMoreClick(v, item.theme));
        }
    }
}
