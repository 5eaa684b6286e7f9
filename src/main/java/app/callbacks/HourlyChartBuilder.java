/*
 * Builds the hourly screen's tab markers and its two-line temperature chart from HourlyForecast
 * items, then hands both to HourlyUpdateTask on the UI thread. A first pass collects the tabs and
 * the converted temperature and feels-like values, and also writes the activity's currentTab and
 * lastSelectedTab. A second stage scales both series into pixel points with labels.
 */
package app.callbacks;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;

import com.fenvaro.weather.base.bean.TapBean;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import display.DensityUtils;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import display.DensityUtils;
import chart.ChartData;
import chart.ChartLabel;
import model.HourlyForecast;
import weather.forecast.storm.radar.R;

public final class HourlyChartBuilder implements Runnable {
    public final ActivityWeatherHourlyBase activity;
    public final List items;
    public final SimpleDateFormat timeFormat;
    public final SimpleDateFormat hourFormat;

    public HourlyChartBuilder(ActivityWeatherHourlyBase activity, List items, SimpleDateFormat timeFormat, SimpleDateFormat hourFormat) {
        this.activity = activity;
        this.items = items;
        this.timeFormat = timeFormat;
        this.hourFormat = hourFormat;
    }

    @Override
    public void run() {
        ActivityWeatherHourlyBase activity = this.activity;
        List items = this.items;
        SimpleDateFormat timeFormat = this.timeFormat;
        SimpleDateFormat hourFormat = this.hourFormat;
        // Id of the hour the screen was opened for; if it is null or matches nothing, currentTab
        // is left unchanged, and if several items match, the last match wins.
        String hourlyId = activity.getIntent().getStringExtra("hourlyId");

        ChartData chartData = new ChartData();
        ArrayList<Integer> highs = new ArrayList<>();
        ArrayList<Integer> lows = new ArrayList<>();
        ArrayList<TapBean> tapBeans = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            HourlyForecast hourlyForecast = (HourlyForecast) items.get(i);
            if (hourlyId != null && hourlyId.equals(hourlyForecast.id)) {
                activity.currentTab = i;
            }

            long millis = hourlyForecast.time;
            String timeStr = timeFormat.format(new Date(millis));
            // The first item always gets the today tab at offset 0, even if it falls on midnight.
            if (i == 0) {
                // 今天
                String today = activity.getString(R.string.today);
                tapBeans.add(new TapBean(0, 0, today));
            } else if ("00:00".equals(timeStr) || "12 AM".equals(timeStr)) {
                // -1 marks lastSelectedTab as unset, so only the first midnight sets it.
                if (activity.lastSelectedTab == -1) {
                    activity.lastSelectedTab = i - 1;
                }
                millis = hourlyForecast.time;
                String hourStr = hourFormat.format(new Date(millis));
                float offsetX = DensityUtils.dpToPx(70);
                tapBeans.add(new TapBean((int) (offsetX * i), i - 1, hourStr));
            }

            int highTemp = TemperatureFormatter.convertTemperature(hourlyForecast.temperature);
            highs.add(highTemp);
            // The lower series holds the feels-like temperature.
            int lowTemp = TemperatureFormatter.convertTemperature(hourlyForecast.feelsLikeTemperature);
            lows.add(lowTemp);
        }

        // A stored scale of -1 means unset and counts as 1.0; the 1.2 factor applied next divides
        // every vertical offset, which shrinks it.
        float fontScale = SettingsPrefs.getFontScale() == -1.0F ? 1.0F : SettingsPrefs.getFontScale();
        int chartCellWidth = (int) DensityUtils.dpToPx(70);
        int chartHeight = (int) DensityUtils.dpToPx(100);
        fontScale = fontScale * 1.2f;
        float padding = (int) DensityUtils.dpToPx(35);
        int count = highs.size();
        // With no items, chartData is passed on without points or labels, and tapBeans stays
        // empty.
        if (count != 0) {
            chartData.count = count;
            chartData.upperPoints = new ArrayList<>();
            chartData.lowerPoints = new ArrayList<>();

            // Both series share one minimum and one maximum, so the two lines use the same
            // vertical scale.
            chartData.maxValue = Integer.MIN_VALUE;
            chartData.minValue = Integer.MAX_VALUE;

            for (int j = 0; j < chartData.count; ++j) {
                float high = highs.get(j);
                if (high > chartData.maxValue) {
                    chartData.maxValue = high;
                }

                if (high < chartData.minValue) {
                    chartData.minValue = high;
                }
            }

            for (int j = 0; j < chartData.count; ++j) {
                float low = lows.get(j);
                if (low > chartData.maxValue) {
                    chartData.maxValue = low;
                }

                if (low < chartData.minValue) {
                    chartData.minValue = low;
                }
            }

            // The 1.5 factor puts the top value at two thirds of the usable height. For values
            // from 10 to 20 the range is 15, so with a 100 px height and 35 px padding the ratio
            // is 65 / 15, about 4.33 px per degree. A spread of 0 is replaced by 1.
            float range = 1.5F * (chartData.maxValue - chartData.minValue);
            if (range == 0.0F) {
                range = 1.0F;
            }

            float ratio = Math.abs(chartHeight - padding) / range;
            chartData.upperLabels = new ArrayList<>();
            chartData.lowerLabels = new ArrayList<>();
            final int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
            for (int i = 0; i < chartData.count; ++i) {
                float itemHigh = highs.get(i) - chartData.minValue;
                ChartLabel upperLabel = new ChartLabel();
                float x = padding + (float) (chartCellWidth * i);
                // Smaller y is higher on screen. In the example with fontScale 1.2, 20 degrees
                // gives 100 - (43.3 + 35) / 1.2 ≈ 34.7, and 10 degrees gives 100 - 35 / 1.2 ≈
                // 70.8.
                float y = chartHeight - (itemHigh * ratio + padding) / fontScale;
                // Left-to-right x is padding plus one cell per item; with 70 px cells and 35 px
                // padding that gives 35, 105, 175. Right-to-left x is cell width minus padding
                // minus the cell offset.
                PointF upper = new PointF(layoutDirection == View.LAYOUT_DIRECTION_RTL ? chartCellWidth - padding - (float) (chartCellWidth * i) : x, y);
                chartData.upperPoints.add(upper);

                upperLabel.point = upper;
                upperLabel.unit = "°";
                upperLabel.value = highs.get(i);
                chartData.upperLabels.add(upperLabel);

                // maxY and minY follow the largest and smallest y across both series.
                if (chartData.maxY < upper.y) {
                    chartData.maxY = (int) upper.y;
                }

                if (chartData.minY > y) {
                    chartData.minY = (int) upper.y;
                }

                float itemLow = lows.get(i) - chartData.minValue;
                ChartLabel lowerLabel = new ChartLabel();
                float lowerY = chartHeight - (itemLow * ratio + padding) / fontScale;
                PointF lower = new PointF(layoutDirection == View.LAYOUT_DIRECTION_RTL ? chartCellWidth - padding - (float) (chartCellWidth * i) : x, lowerY);
                chartData.lowerPoints.add(lower);

                lowerLabel.point = lower;
                lowerLabel.unit = "°";
                lowerLabel.value = lows.get(i);
                chartData.lowerLabels.add(lowerLabel);

                if (chartData.maxY < lower.y) {
                    chartData.maxY = (int) lower.y;
                }

                if (chartData.minY > lowerY) {
                    chartData.minY = (int) lower.y;
                }
            }
        }

        activity.runOnUiThread(new HourlyUpdateTask(activity, timeFormat, hourFormat, tapBeans, items, chartData));
    }
}
