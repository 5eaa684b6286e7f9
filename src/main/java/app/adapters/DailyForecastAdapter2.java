/*
 * Shows one row per forecast day: weekday, date, day and night precipitation chances, day and
 * night icons, and one slice of a shared temperature curve. setData replaces every input at once
 * and redraws the whole list. Rows call into the shared click listener with code 0, which returns
 * to the holder's onItemClicked and from there to the optional callback. The one-argument
 * constructor leaves the callback null, so rows get no click listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.LayoutWeatherDailyItemBaseBinding;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import chart.ChartData;
import app.loader.ForecastLoader;
import entity.DailyForecast;
import app.tools.WeatherIconLoader;
import app.util.ThemeUtils;
import app.util.WeatherCodeUtils;
import weather.forecast.storm.radar.R;

public final class DailyForecastAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList days;
    public SimpleDateFormat weekdayFormat;
    public SimpleDateFormat dateFormat;
    public boolean useDataSourceIcons;
    public ChartData tempCurveData;
    /**
     * Null unless the two-argument constructor was used; only then are row clicks wired.
     */
    public ActivitySwitchDatasourceDetailBase.Callback2 clickListener;

    public final class DailyViewHolder extends RecyclerView.ViewHolder {

        public LayoutWeatherDailyItemBaseBinding binding;

        public DailyViewHolder(View view) {
            super(view);
            this.binding = LayoutWeatherDailyItemBaseBinding.bind(view);
        }

        // Forwards an item click to the adapter's callback.
        void onItemClicked() {
            // The callback is read when the click happens, not when the row is bound.
            clickListener.onFinished();
        }
    }

    public DailyForecastAdapter2(Context context) {
        this.context = context;
        this.days = new ArrayList();
    }

    /**
     * Both formats must be set here before rows bind, since binding calls format on them. The list
     * is copied into days with addAll, so later changes to the caller's list have no effect until
     * setData runs again.
     */
    public final void setData(SimpleDateFormat weekdayFormat, SimpleDateFormat dateFormat, List<DailyForecast> dailyForecastList, ChartData chartData, boolean useDataSourceIcons) {
        this.weekdayFormat = weekdayFormat;
        this.dateFormat = dateFormat;
        this.useDataSourceIcons = useDataSourceIcons;
        this.days.clear();
        this.days.addAll(dailyForecastList);
        this.tempCurveData = chartData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.days.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DailyViewHolder dailyViewHolder = (DailyViewHolder) holder;
        // A null entry skips binding, so a recycled row keeps its earlier content.
        DailyForecast dailyForecast = (DailyForecast) this.days.get(position);
        if (dailyForecast != null) {
            // Made visible again on every bind because holders are recycled.
            dailyViewHolder.binding.itemView.setVisibility(View.VISIBLE);
            // Row 0 is labelled as today whatever its timestamp; later rows use the weekday
            // format.
            if (position == 0) {
                dailyViewHolder.binding.tvWeekDay.setText(R.string.today);
            } else {
                dailyViewHolder.binding.tvWeekDay.setText(this.weekdayFormat.format(new Date(dailyForecast.time)));
            }
            dailyViewHolder.binding.tvDate.setText(this.dateFormat.format(new Date(dailyForecast.time)));
            // The probability is shown only when it is at least 20% and the weather code matches.
            if (((int) dailyForecast.dayPrecipProb) < 20 || (!ForecastLoader.isPrecipitation(dailyForecast.dayWeatherCode) && WeatherCodeUtils.toWeatherType(dailyForecast.dayWeatherCode) % 20 != 11)) {
                dailyViewHolder.binding.precipitationDayProbView.setVisibility(View.INVISIBLE);
            } else {
                dailyViewHolder.binding.precipitationDayProbView.setVisibility(View.VISIBLE);
                dailyViewHolder.binding.precipitationDayProbTv.setText(((int) dailyForecast.dayPrecipProb) + "%");
            }
            // The night chip follows the same rule as the day chip, using the night fields.
            if (((int) dailyForecast.nightPrecipProb) < 20 || (!ForecastLoader.isPrecipitation(dailyForecast.nightWeatherCode) && WeatherCodeUtils.toWeatherType(dailyForecast.nightWeatherCode) % 20 != 11)) {
                dailyViewHolder.binding.precipitationNightProbView.setVisibility(View.INVISIBLE);
            } else {
                dailyViewHolder.binding.precipitationNightProbView.setVisibility(View.VISIBLE);
                dailyViewHolder.binding.precipitationNightProbTv.setText(((int) dailyForecast.nightPrecipProb) + "%");
            }
            if (!this.useDataSourceIcons) {
                dailyViewHolder.binding.ivDay.setImageResource(dailyForecast.dayIconRes);
                dailyViewHolder.binding.ivNight.setImageResource(dailyForecast.nightIconRes);
            } else {
                // The theme is read once per bind and shared by both icon loads.
                boolean darkTheme = ThemeUtils.isDarkTheme(this.context);
                // The icon is chosen by a name derived from the weather code, not by the
                // forecast's resource id.
                WeatherIconLoader.loadIcon(dailyViewHolder.binding.ivDay, WeatherIconLoader.getIconName(dailyForecast.dayWeatherCode), darkTheme);
                WeatherIconLoader.loadIcon(dailyViewHolder.binding.ivNight, WeatherIconLoader.getIconName(dailyForecast.nightWeatherCode), darkTheme);
            }
            // Every row gets the same chart data plus its own position, so each row draws its part
            // of one continuous curve.
            dailyViewHolder.binding.dailyItemCurveTemp.setData(this.tempCurveData, position);
            dailyViewHolder.binding.dailyItemCurveTemp.setCurveSteps(6);
            if (this.clickListener != null) {
                dailyViewHolder.itemView.setOnClickListener(new ActionClickListener(dailyViewHolder, 0));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DailyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_weather_daily_item_base, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // The day's timestamp is the item id, so two days with the same time share an id.
        return ((DailyForecast) this.days.get(position)).time;
    }

    public DailyForecastAdapter2(Context context, ActivitySwitchDatasourceDetailBase.Callback2 mClickListener) {
        this.context = context;
        this.days = new ArrayList();
        this.clickListener = mClickListener;
    }
}
