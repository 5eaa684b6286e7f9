/*
 * Binds the hourly strip of the main header, where each row is a sunrise point, a sunset point or
 * an hourly forecast. All rows share one width, computed once from the screen width and applied to
 * each holder when it is created. Sun rows open a sunrise and sunset dialog through
 * SunClickListener; forecast rows show time, temperature, icon and precipitation chance and open
 * the hourly detail through HourlyClickListener. The hourFormat and dayFormat fields have no
 * setter here and must be assigned before the first bind.
 */
package app.forecast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.databinding.LayoutMainHolderHeaderHourItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import weather.forecast.storm.radar.R;


import app.util.BitmapUtils;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;

import app.loader.ForecastLoader;

import app.item.HourlyWeather;

import display.DensityUtils;

import app.tools.WeatherIconLoader;

import model.HourlyForecast;

public final class HourlyAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Holds HourlyWeather rows: type 1 marks sunrise, type 2 marks sunset and any other value is
     * an hourly forecast.
     */
    public final ArrayList hourlyItems;
    /**
     * For example, a 1080 px screen at density 3 gives (1080 - 60 - 150) / 6 = 145 px per row.
     */
    public final int itemWidth;

    /**
     * Both fields are read on every bind and are null until assigned, so binding earlier throws a
     * NullPointerException.
     */
    public SimpleDateFormat hourFormat;
    public SimpleDateFormat dayFormat;

    public HourlyAdapter(Context context) {
        this.context = context;
        this.hourlyItems = new ArrayList();
        this.itemWidth =  (int) (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(20) - DensityUtils.dpToPx(50)) / 6;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.layout_main_holder_header_hour_item, parent, false);
        return new HourlyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HourlyViewHolder _this = (HourlyViewHolder) holder;
        HourlyWeather item = (HourlyWeather) hourlyItems.get(position);

        // The end margin is reset on every bind because holders are recycled; forecast rows then
        // set their own margins.
        RecyclerView.LayoutParams baseMargin = (RecyclerView.LayoutParams) _this.binding.itemRoot.getLayoutParams();
        baseMargin.setMargins(0, 0, (int) DensityUtils.dpToPx(10), 0);
        _this.binding.itemRoot.setLayoutParams(baseMargin);

        if (item.type == 1) { // 日出点
            _this.binding.rainProbView.setVisibility(View.INVISIBLE);
            _this.binding.timeTv.setText(hourFormat.format(new Date(item.time)));
            _this.binding.iconView.setImageResource(R.mipmap.ic_weather_45_sunrise);
            _this.binding.tempTv.setText(TemperatureFormatter.formatTemperature(item.temperature));

            _this.itemView.setOnClickListener(new SunClickListener(_this, item));
        } else if (item.type == 2) { // 日落点
            _this.binding.rainProbView.setVisibility(View.INVISIBLE);
            _this.binding.timeTv.setText(hourFormat.format(new Date(item.time)));
            _this.binding.iconView.setImageResource(R.mipmap.ic_weather_46_sunset);
            _this.binding.tempTv.setText(TemperatureFormatter.formatTemperature(item.temperature));

            _this.itemView.setOnClickListener(new SunClickListener(_this, item));
        } else { // 小时预报点
            // A row with a null forecast is cleared instead of filled.
            HourlyForecast hourlyForecast = item.hourlyForecast;
            if (hourlyForecast != null) {
                _this.binding.tempTv.setVisibility(View.VISIBLE);
                _this.binding.tempTv.setText(TemperatureFormatter.formatTemperature(hourlyForecast.temperature));

                String timeStr = hourFormat.format(new Date(hourlyForecast.time));
                // The first row shows the localized "now" string. A time that formats exactly as
                // "0:00" or "00:00" is replaced by the day label to mark the start of a new day.
                if (position == 0) {
                    timeStr = context.getString(R.string.now);
                } else if ("0:00".equals(timeStr)
                        || "00:00".equals(timeStr)) {
                    timeStr = dayFormat.format(new Date(hourlyForecast.time));
                }
                _this.binding.timeTv.setVisibility(View.VISIBLE);
                _this.binding.timeTv.setText(timeStr);

                // 设置天气图标
                _this.itemView.getContext();
                if (SettingsPrefs.isShowAnim()) {
                    String lottieName = WeatherIconLoader.getAnimName(hourlyForecast.weatherCode);
                    WeatherIconLoader.loadAnim(_this.binding.iconView, lottieName);
                } else {
                    _this.binding.iconView.setVisibility(View.VISIBLE);
                    Integer imageRes = WeatherIconLoader.getIconRes(hourlyForecast.weatherCode);
                    _this.binding.iconView.setImageResource(imageRes);
                }

                // 天气降水概率
                int probValue = (int) hourlyForecast.precipProb;
                // The threshold is 10 here, lower than the daily list's 20; for example, 9.8
                // truncates to 9 and stays hidden.
                boolean showProb = // 判断是否展示降水概率
                        (ForecastLoader.isPrecipitation(hourlyForecast.weatherCode))
                                && (probValue >= 10);
                if (showProb) {
                    String probStr = probValue + "%";
                    _this.binding.rainProbTv.setText(probStr);
                    _this.binding.rainProbView.setVisibility(View.VISIBLE);
                } else {
                    _this.binding.rainProbView.setVisibility(View.INVISIBLE);
                }

                RecyclerView.LayoutParams margin = (RecyclerView.LayoutParams) _this.binding.itemRoot.getLayoutParams();
                // Only the first row gets a 10 dp left margin, and only in left-to-right layouts;
                // in right-to-left layouts its left margin stays 0.
                if (position == 0) {
                    if (BitmapUtils.isRtl(context)) {
                        margin.setMargins((int) 0, 0, (int) DensityUtils.dpToPx(10), 0);
                    } else {
                        margin.setMargins((int) DensityUtils.dpToPx(10), 0, (int) DensityUtils.dpToPx(10), 0);
                    }
                } else {
                    margin.setMargins((int) 0, 0, (int) DensityUtils.dpToPx(10), 0);
                }

                _this.binding.itemRoot.setLayoutParams(margin);

                _this.itemView.setOnClickListener(new HourlyClickListener(_this, hourlyForecast));
            } else {
                _this.binding.timeTv.setText("");
                _this.binding.tempTv.setText("");
                _this.binding.iconView.setImageDrawable(null);
                _this.binding.rainProbView.setVisibility(View.INVISIBLE);
                // The listener is cleared so that an empty recycled row cannot open an earlier
                // forecast.
                _this.itemView.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return hourlyItems.size();
    }

    public final class HourlyViewHolder extends RecyclerView.ViewHolder {
        // 所属适配器
        public final HourlyAdapter adapter = HourlyAdapter.this;
        public LayoutMainHolderHeaderHourItemBinding binding;
        public static final int defaultWidth;

        static {
            defaultWidth = 0;
        }

        public HourlyViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LayoutMainHolderHeaderHourItemBinding.bind(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // The params come from inflating with the parent, and each new holder gets the same
            // width, which is later reused when rows are recycled.
            layoutParams.width = itemWidth;
        }
    }
}
