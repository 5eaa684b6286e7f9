/*
 * Binds a list of MoonInfoItem title/value pairs to the rows of a RecyclerView. Each row inflates
 * one layout, and its ViewHolder looks up the two text views once. Binding then copies the item at
 * that position into them.
 */
package moonitems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import weather.forecast.storm.radar.R;

/** Rows of the moon info list (age, distance, angles, luminance). */
public final class MoonInfoAdapter extends RecyclerView.Adapter<MoonInfoAdapter.ViewHolder> {
    public List<MoonInfoItem> items;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.base_cp_moon_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MoonInfoItem item = items.get(position);
        holder.title.setText(item.title);
        holder.value.setText(item.value);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so the adapter can be attached before items is set.
        return items == null ? 0 : items.size();
    }

    /** Holds the title and value views of one row. */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView value;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_moon_info_title);
            value = itemView.findViewById(R.id.tv_moon_info_value);
        }
    }
}
