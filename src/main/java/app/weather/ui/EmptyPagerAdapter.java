/*
 * Adapter that shows one blank page per element of the given list, each inflated from the
 * empty-page layout, with no data bound.
 */
package app.weather.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import holder.EmptyViewHolder;
import weather.forecast.storm.radar.R;

public final class EmptyPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<?> items;

    public EmptyPagerAdapter(ArrayList<?> items) {
        this.items = items;
    }

    @NonNull
    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same layout; attachToRoot is false because RecyclerView adds
        // the view to the parent itself.
        return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.base_pager_empty, parent, false));
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Only the list's size matters: e.g. 3 elements give 3 identical blank pages, and an empty
        // list gives none.
        return this.items.size();
    }
}
