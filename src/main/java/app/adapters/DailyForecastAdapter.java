/*
 * Shows daily forecast rows, each a date, day description, icon and max / min temperature, from a
 * list of DailyForecast. updateItems sets the shared date pattern and time zone, swaps in the new
 * list and redraws, and onBindViewHolder formats each row with that shared SimpleDateFormat. The
 * row count is fixed at three regardless of the list size.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.format.AppUtils;
import entity.DailyForecast;
import model.LocationInfo;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import weather.forecast.storm.radar.R;

public final class DailyForecastAdapter extends RecyclerView.Adapter {

    public final ArrayList items = new ArrayList();

    /**
     * One formatter serves all rows; updateItems changes its pattern and time zone, so rows bound
     * afterwards use the new settings.
     */
    public final SimpleDateFormat dateFormat = AppUtils.getDateFormat();

    public final class DailyForecastViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView iconView;
        public AppCompatTextView dateView;
        public AppCompatTextView descView;
        public AppCompatTextView tempView;

        public DailyForecastViewHolder(View view) {
            super(view);
            this.iconView = (AppCompatImageView) view.findViewById(R.id.item_weather_icon);
            this.dateView = (AppCompatTextView) view.findViewById(R.id.item_date_tv);
            this.descView = (AppCompatTextView) view.findViewById(R.id.item_weather_desc_tv);
            this.tempView = (AppCompatTextView) view.findViewById(R.id.item_weather_temp_tv);
        }
    }

    public final void updateItems(LocationInfo locationInfo, List<DailyForecast> list) {
        // A null or empty list is ignored, leaving the previous rows, pattern and time zone in
        // place.
        if (list != null && list.size() != 0) {
            // date pattern without the year part
            String pattern = SettingsPrefs.getDateFormat().replace("yyyy/", "").replace("/yyyy", "").replace("yyyy-", "");
            this.dateFormat.applyPattern(pattern);
            TimeZone timeZone = locationInfo.timeZone;
            // Without a time zone on the location the formatter keeps the zone it already had.
            if (timeZone != null) {
                this.dateFormat.setTimeZone(timeZone);
            }
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DailyForecastViewHolder dailyForecastViewHolder = (DailyForecastViewHolder) viewHolder;
        ArrayList arrayList = this.items;
        DailyForecast dailyForecast = null;
        // Positions past the end of the list leave dailyForecast null, so nothing is written and
        // that row keeps its earlier or layout text; with two items, position 2 is such a row.
        if (arrayList != null && arrayList.size() != 0 && position < this.items.size()) {
            dailyForecast = (DailyForecast) this.items.get(position);
        }
        if (dailyForecast != null) {
            // The first row is labelled with the today string whatever its time value.
            if (position == 0) {
                dailyForecastViewHolder.dateView.setText(dailyForecastViewHolder.dateView.getContext().getString(R.string.Wech_bb_today_tab_title));
            } else {
                dailyForecastViewHolder.dateView.setText(this.dateFormat.format(new Date(dailyForecast.time)));
            }
            dailyForecastViewHolder.descView.setText(dailyForecast.dayDesc);
            dailyForecastViewHolder.iconView.setImageResource(dailyForecast.dayIconRes);
            dailyForecastViewHolder.tempView.setText(TemperatureFormatter.formatTemperature(dailyForecast.maxTemp) + " / " + TemperatureFormatter.formatTemperature(dailyForecast.minTemp));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DailyForecastViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_push_daily_item, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return 3;
    }
}
