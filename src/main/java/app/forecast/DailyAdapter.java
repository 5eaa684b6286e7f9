/*
 * Binds one row per daily forecast, showing a weekday label, the date, day and night weather
 * icons, day and night precipitation chances and a shared temperature curve. setDailyRecordData is
 * the only method that supplies data. It builds both date formats, stores the chart data, replaces
 * the item list and redraws, so it must run before any row is bound. onBindViewHolder reads those
 * fields for each position and attaches a DailyClickListener that opens that day's detail screen
 * by item id. Each holder keeps a reference to its adapter so the listener can reach the Context.
 */
package app.forecast;

import model.LocationInfo;
import app.format.AppUtils;
import java.util.List;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.databinding.LayoutMainHolderDailyTrendItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import weather.forecast.storm.radar.R;

import app.util.SettingsPrefs;

import app.loader.ForecastLoader;

import chart.ChartData;

import app.tools.WeatherIconLoader;

import entity.DailyForecast;

public final class DailyAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows; DailyClickListener also reads it through the holder to start the
     * detail screen.
     */
    public final Context context;
    /**
     * Holds DailyForecast objects in a raw list, so onBindViewHolder casts each element.
     */
    public final ArrayList
            dailyItems;

    /**
     * Stays null until setDailyRecordData runs; binding a row before that throws a
     * NullPointerException when it formats the time.
     */
    public SimpleDateFormat weekFormat;
    public SimpleDateFormat dateFormat;
    /**
     * Chart data shared by every row; when it is null, the curve view of a row is left untouched.
     */
    public ChartData trendData;


    public DailyAdapter(Context context) {
        this.context = context;
        this.dailyItems = new ArrayList();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DailyViewHolder(
                LayoutInflater.from(this.context).inflate(R.layout.layout_main_holder_daily_trend_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DailyViewHolder _this = (DailyViewHolder) holder;
        DailyForecast item = (DailyForecast) this.dailyItems.get(position);

        // The first row is labelled with the localized "today" string instead of a weekday name,
        // but its date label is still formatted.
        if (position == 0) {
            _this.binding.tvWeek.setText(R.string.today);
        } else {
            _this.binding.tvWeek.setText(weekFormat.format(new Date(item.time)));
        }
        _this.binding.tvDate.setText(dateFormat.format(new Date(item.time)));

        // 设置天气图标
        Context context = _this.itemView.getContext();
        // Chooses between animated icons and static drawable resources for both the day and night
        // slots, following one stored setting.
        if (SettingsPrefs.isShowAnim()) {
            String dayIcon = WeatherIconLoader.getAnimName(item.dayWeatherCode);
            WeatherIconLoader.loadAnim(_this.binding.ivDay, dayIcon);
            String nightIcon = WeatherIconLoader.getAnimName(item.nightWeatherCode);
            WeatherIconLoader.loadAnim(_this.binding.ivNight, nightIcon);
        } else {
            _this.binding.ivDay.setImageResource(WeatherIconLoader.getIconRes(item.dayWeatherCode));
            _this.binding.ivNight.setImageResource(WeatherIconLoader.getIconRes(item.nightWeatherCode));
        }

        // 天气降水概率
        int dayProbValue = (int) item.dayPrecipProb;
        // The chance is truncated, so 25.9 becomes 25 and shows "25%". The badge appears only for
        // a precipitation weather code at 20 or more, so 19.9 stays hidden. INVISIBLE keeps the
        // view's space in the layout.
        boolean showDayProb = // 判断是否展示降水概率
                (ForecastLoader.isPrecipitation(item.dayWeatherCode))
                        && (dayProbValue >= 20);
        if (showDayProb) {
            _this.binding.viewSnowRainDay.setVisibility(View.VISIBLE);
            String dayProbStr = dayProbValue + "%";
            _this.binding.tvDayRainSnowProb.setText(dayProbStr);
        } else {
            _this.binding.viewSnowRainDay.setVisibility(View.INVISIBLE);
        }

        // The night chance follows the same rule on its own, so a row can show one badge without
        // the other.
        int nightProbValue = (int) item.nightPrecipProb;
        boolean showNightProb = // 判断是否展示降水概率
                (ForecastLoader.isPrecipitation(item.nightWeatherCode))
                        && (nightProbValue >= 20);
        if (showNightProb) {
            _this.binding.viewSnowRainNight.setVisibility(View.VISIBLE);
            String nightProbStr = nightProbValue + "%";
            _this.binding.tvNightRainSnowProb.setText(nightProbStr);
        } else {
            _this.binding.viewSnowRainNight.setVisibility(View.INVISIBLE);
        }

        if (this.trendData != null) {
            // Every row gets the whole chart data plus its own position, and the curve steps are
            // fixed at 5.
            _this.binding.itemBezierTemp.setData(this.trendData, position);
            _this.binding.itemBezierTemp.setCurveSteps(5);
        }

        // A new listener is attached on each bind, so a recycled row opens the item it now shows
        // rather than an earlier one.
        _this.itemView.setOnClickListener(new DailyClickListener(_this, item));
    }

    /** Shows the days with their curve; dates are written in the city's time zone. */
    public void setDailyRecordData(LocationInfo location, List items, ChartData trendData) {
        // Fresh format objects are fetched on each call before the location's time zone is applied
        // to them.
        weekFormat = AppUtils.getWeekdayFormat();
        dateFormat = AppUtils.getDateFormat();
        weekFormat.setTimeZone(location.timeZone);
        dateFormat.setTimeZone(location.timeZone);
        this.trendData = trendData;
        // Clearing and then copying puts the element references in the adapter's own list, so
        // later changes to the caller's list are not shown until the next call.
        dailyItems.clear();
        dailyItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.dailyItems.size();
    }

    public final class DailyViewHolder extends RecyclerView.ViewHolder {
        // 所属适配器
        public final DailyAdapter adapter = DailyAdapter.this;
        public LayoutMainHolderDailyTrendItemBinding binding;

        public DailyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = LayoutMainHolderDailyTrendItemBinding.bind(itemView);
        }
    }
}
