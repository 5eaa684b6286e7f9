/*
 * Shows a list of detail items as grid cells, each with an icon, a title, a formatted value and a
 * separate formatted unit. The list starts empty and nothing here adds to it. Callers fill the
 * public items list and must notify the adapter themselves.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.BaseLayoutWeatherCurrentRvItemLinearBinding;

import java.util.ArrayList;

import app.model.CurrentDetailItem;
import app.util.TemperatureFormatter;
import weather.forecast.storm.radar.R;

public final class CurrentGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;

    public final class GridViewHolder extends RecyclerView.ViewHolder {
        /**
         * The grid layout is bound with the linear item binding class, so both layouts must
         * declare the same view ids or bind() throws.
         */
        public BaseLayoutWeatherCurrentRvItemLinearBinding binding;

        public GridViewHolder(View view) {
            super(view);
            this.binding = BaseLayoutWeatherCurrentRvItemLinearBinding.bind(view);
        }
    }

    public CurrentGridAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CurrentDetailItem currentDetailItem;
        GridViewHolder gridViewHolder = (GridViewHolder) holder;
        // An out-of-range position or a null entry skips binding, so a recycled cell keeps
        // whatever it showed before.
        if (position >= 0 && position < this.items.size() && (currentDetailItem = (CurrentDetailItem) this.items.get(position)) != null) {
            gridViewHolder.binding.detailIconIv.setImageResource(currentDetailItem.iconRes);
            gridViewHolder.binding.detailNameTv.setText(currentDetailItem.title);
            // Value and unit come from separate formatter calls and fill two text views.
            gridViewHolder.binding.detailValueTv.setText(TemperatureFormatter.formatValue(currentDetailItem));
            gridViewHolder.binding.detailValueUnitTv.setText(TemperatureFormatter.formatUnit(currentDetailItem));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(LayoutInflater.from(this.context).inflate(R.layout.base_layout_weather_current_rv_item_grid, parent, false));
    }
}
