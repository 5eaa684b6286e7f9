/*
 * Lists place search results and reports a tapped row to its listener. setItems replaces the whole
 * list and refreshes every row. Each bind writes one line of text from the result and attaches a
 * LocationClickListener of type 0, which goes through the holder's adapter reference to listener.
 * That listener must be assigned before a row is tapped.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.LayoutSearchLocationItemBinding;

import java.util.ArrayList;
import java.util.List;

import weatherdata.LocationItem;
import promotion.config.StatisticsInitializer;
import weather.forecast.storm.radar.R;

public final class SearchLocationAdapter extends RecyclerView.Adapter {
    public OnClickListener listener;
    public final ArrayList items = new ArrayList();
    /**
     * Zero until setItems runs, after which it is -1; every bound row uses it as its text color.
     */
    public int textColor;

    @SuppressLint({"NotifyDataSetChanged"})
    public final void setItems(List items) {
        this.textColor = -1;
        this.items.clear();
        this.items.addAll(items);
        // A full refresh, since the new list may differ in length and content from the old one.
        this.notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
        LocationItem item = (LocationItem) this.items.get(position);
        // The builder holds "city, admin area (", and the country name and closing parenthesis are
        // passed to concatStrings. For "Lyon", "Rhône" and "France" the prefix is "Lyon, Rhône (".
        String text = StatisticsInitializer.concatStrings(new StringBuilder().append(item.cityName).append(", ").append(item.adminArea).append(
                " ("), item.countryName, ")");
        locationViewHolder.binding.itemTvName.setText(text);

        locationViewHolder.binding.itemTvName.setTextColor(this.textColor);
        locationViewHolder.itemView.setOnClickListener(new LocationClickListener(locationViewHolder, item, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_location_item, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public interface OnClickListener {
        void onItemClick(LocationItem item);
    }

    public final class LocationViewHolder extends RecyclerView.ViewHolder {
        final SearchLocationAdapter adapter;
        public LayoutSearchLocationItemBinding binding;


        public LocationViewHolder(View view) {
            super(view);
            this.adapter = SearchLocationAdapter.this;
            this.binding = LayoutSearchLocationItemBinding.bind(view);
        }
    }
}
