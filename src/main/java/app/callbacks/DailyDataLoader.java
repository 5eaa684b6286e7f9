/*
 * Runnable that turns a list of DailyForecast items into high and low temperature series for a
 * chart, picks the page of the selected forecast, and sets chart sizes from the font scale
 * setting. It then posts a DailyListUpdater to the UI thread with the same list and chart, so view
 * updates happen there after the data is ready.
 */
package app.callbacks;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;

import chart.ChartData;
import display.DensityUtils;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import entity.DailyForecast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

// Runnable to process daily weather data into chart values
public final class DailyDataLoader implements Runnable {
    public final ActivityWeatherDailyBase activity;
    /**
     * Each element is cast to DailyForecast, so the list must hold only those.
     */
    public final List cities;
    /**
     * It may be null, in which case no page is selected here and pageStyle keeps its earlier
     * value.
     */
    public final String selectedId;
    public final ChartData chartView;
    public final SimpleDateFormat hourFormat;
    public final SimpleDateFormat dateFormat;

    public DailyDataLoader(ActivityWeatherDailyBase activity,
                           List cities,
                           String selectedId,
                           ChartData chartView,
                           SimpleDateFormat hourFormat,
                           SimpleDateFormat dateFormat) {
        this.activity = activity;
        this.cities = cities;
        this.selectedId = selectedId;
        this.chartView = chartView;
        this.hourFormat = hourFormat;
        this.dateFormat = dateFormat;
    }

    @Override
    public void run() {
        List highTemps = new ArrayList();
        List lowTemps = new ArrayList();

        for (int i = 0; i < cities.size(); i++) {
            DailyForecast forecast = (DailyForecast) cities.get(i);
            // If several forecasts share the id, the last match wins. For example, ids a, b, b
            // with "b" selected give pageStyle 2.
            if (selectedId != null && selectedId.equals(forecast.id)) {
                activity.pageStyle = i;
            }
            // The high and low lists stay index-aligned with the forecast list, one converted
            // value per forecast.
            highTemps.add(TemperatureFormatter.convertTemperature(forecast.maxTemp));
            lowTemps.add(TemperatureFormatter.convertTemperature(forecast.minTemp));
        }

        float fontScale = 1.0f;
        // -1 means no font scale is set, so the scale stays 1.0; otherwise it is the setting.
        if (SettingsPrefs.getFontScale() != -1.0f) {
            fontScale = SettingsPrefs.getFontScale();
        }
        // 70 dp and 100 dp are converted to pixels for the chart's padding and circle radius.
        float padding = DensityUtils.dpToPx(70.0f);
        float circleRadius = DensityUtils.dpToPx(100.0f);
        // The scale is multiplied by 1.2 once: no setting and a setting of 1.0 both give 1.2.
        // Pixel sizes are truncated to int.
        chartView.setValues(highTemps, lowTemps, (int) padding, (int) circleRadius, fontScale * 1.2f);

        // The UI update runs on the activity's main thread.
        activity.runOnUiThread(new DailyListUpdater(
                activity,
                hourFormat,
                dateFormat,
                cities,
                chartView
        ));
    }

}
