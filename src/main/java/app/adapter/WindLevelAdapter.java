/*
 * Shows wind-scale levels as rows: each row gets its item's picture, level number and name, and a
 * speed-range text that TemperatureFormatter.formatWindLevel derives from the level alone.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.WindLevelItem;
import app.util.TemperatureFormatter;
import weather.forecast.storm.radar.R;

/** Rows of the wind scale dialog: picture, level, name and speed range in the chosen unit. */
public final class WindLevelAdapter extends RecyclerView.Adapter<WindLevelAdapter.ViewHolder> {
    public final List<WindLevelItem> items;

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it show only after the
     * adapter is notified.
     */
    public WindLevelAdapter(List<WindLevelItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wind_level_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WindLevelItem item = items.get(position);
        holder.image.setImageResource(item.imageRes);
        holder.level.setText(String.valueOf(item.level));
        holder.name.setText(item.name);
        // The range depends only on the level number, so two items with the same level show the
        // same range.
        holder.range.setText(TemperatureFormatter.formatWindLevel(item.level));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Holds the views of one level row. */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView level;
        final TextView name;
        final TextView range;

        /**
         * Each id must exist in layout_wind_level_item; a missing one leaves its field null and
         * binding then throws.
         */
        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.wind_level_iv);
            level = itemView.findViewById(R.id.wind_level_tv);
            name = itemView.findViewById(R.id.wind_level_name_tv);
            range = itemView.findViewById(R.id.wind_level_range_tv);
        }
    }
}
