/*
 * Shows detail items as list rows with an icon, a title and one formatted value. Some item types
 * turn the row into a link: their value is underlined and a click listener is attached. The items
 * list starts empty and is filled by callers, who must notify the adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.BaseLayoutWeatherCurrentRvItemLinearBinding;

import java.util.ArrayList;

import app.click.CitiesActionListener;
import app.click.ClickActionListener;
import app.model.CurrentDetailItem;
import model.HourlyForecast;
import app.util.TemperatureFormatter;
import weather.forecast.storm.radar.R;

public final class CurrentLinearAdapter extends RecyclerView.Adapter {
    public HourlyForecast forecast;
    public final Context context;
    public final ArrayList items;

    public final class LinearViewHolder extends RecyclerView.ViewHolder {
        public static final int INITIAL_STATE = 0;

        public BaseLayoutWeatherCurrentRvItemLinearBinding binding;

        public LinearViewHolder(View view) {
            super(view);
            this.binding = BaseLayoutWeatherCurrentRvItemLinearBinding.bind(view);
        }
    }

    public CurrentLinearAdapter(Context context) {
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
        LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
        // A null entry or an out-of-range position skips binding completely, including the
        // listener reset below.
        if (position >= 0 && position < this.items.size() && (currentDetailItem = (CurrentDetailItem) this.items.get(position)) != null) {
            // Item types 13, 14 and 15 show an underlined, clickable value; all others are plain.
            int type = currentDetailItem.type;
            if (type == 13) {
                linearViewHolder.binding.detailValueTv.getPaint().setUnderlineText(true);
                // Type 13 gets ClickActionListener with code 3, acting on this holder.
                linearViewHolder.binding.itemRoot.setOnClickListener(new ClickActionListener(linearViewHolder, 3));
            } else if (type == 14 || type == 15) {
                linearViewHolder.binding.detailValueTv.getPaint().setUnderlineText(true);
                // Types 14 and 15 share CitiesActionListener with code 2.
                linearViewHolder.binding.itemRoot.setOnClickListener(new CitiesActionListener(linearViewHolder, 2));
            } else {
                // Both the underline and the listener must be reset, because holders are recycled.
                // A row that last showed type 13 would otherwise stay underlined and clickable
                // after rebinding to a plain item.
                linearViewHolder.binding.detailValueTv.getPaint().setUnderlineText(false);
                linearViewHolder.binding.itemRoot.setOnClickListener(null);
            }
            linearViewHolder.binding.detailIconIv.setImageResource(currentDetailItem.iconRes);
            linearViewHolder.binding.detailNameTv.setText(currentDetailItem.title);
            // Unlike the grid adapter, the unit is not set separately; the single linear formatter
            // produces the whole value text.
            linearViewHolder.binding.detailValueTv.setText(TemperatureFormatter.formatLinearValue(currentDetailItem));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(this.context).inflate(R.layout.base_layout_weather_current_rv_item_linear, parent, false));
    }
}
