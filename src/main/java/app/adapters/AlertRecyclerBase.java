/*
 * Base RecyclerView adapter for a list of WeatherData, with optional drag reordering through an
 * ItemTouchHelper. setItems replaces the list and redraws, subclasses supply BindableHolder
 * instances whose bind draws a row, and onBindViewHolder then tags a chosen child view with its
 * holder and attaches either a long-click or a touch listener, so HolderTouchListener can look the
 * holder up and start a drag.
 */
package app.adapters;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import city.CityEditListener;
import utils.ListUtils;
import data.WeatherData;
import weather.forecast.storm.radar.R;

public abstract class AlertRecyclerBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Id of the child view that starts a drag; 0 turns the drag wiring off in onBindViewHolder.
     */
    public int clickViewId = 0;
    public boolean dragEnabled = false;

    public final ArrayList<WeatherData> items = new ArrayList<>();
    public Listener listener;

    public PlaceholderLongClickListener longClickListener;

    public HolderTouchListener touchListener;

    public ItemTouchHelper touchHelper;

    public CityEditListener editListener;

    /**
     * True attaches longClickListener to the drag view, false attaches touchListener;
     * HolderTouchListener also ignores touches while this is true.
     */
    public boolean longClickMode = true;

    public boolean selectable;

    public AlertRecyclerBase() {
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
    }

    public final boolean hasItems() {
        // True only when the list has at least one entry and its first entry is not null; later
        // entries are not checked.
        return !ListUtils.isEmpty(this.items) && this.items.size() > 0 && ((WeatherData) this.items.get(0)) != null;
    }

    public final boolean hasSingleActiveItem() {
        boolean located = false;
        // Only a list of exactly one entry qualifies; the result is then that entry's
        // location.isLocation flag, or false if the entry is null.
        if (ListUtils.isEmpty(this.items) || this.items.size() != 1) {
            return false;
        }
        WeatherData weatherData = (WeatherData) this.items.get(0);
        if (weatherData != null && weatherData.location.isLocation) {
            located = true;
        }
        return located;
    }

    /**
     * A null list is ignored and leaves items unchanged, while an empty list clears them.
     */
    public final void setItems(List<WeatherData> list) {
        if (list != null) {
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindableHolder bindableHolder = (BindableHolder) viewHolder;
        bindableHolder.bind(position);
        if (this.touchHelper != null && this.dragEnabled && this.clickViewId != 0) {
            View view = bindableHolder.itemView.findViewById(this.clickViewId);
            if (view != null) {
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, bindableHolder);
                if (this.longClickMode) {
                    view.setOnLongClickListener(this.longClickListener);
                } else {
                    view.setOnTouchListener(this.touchListener);
                }
            }
        }
    }

    public interface Listener {
    }

    public static abstract class BindableHolder extends RecyclerView.ViewHolder {
        public abstract void bind(int position);

        public BindableHolder(View view) {
            super(view);
        }
    }
}
