/*
 * Reacts to loaded weather data on two forecast screens and to two smaller events. For the hourly
 * screen it reloads the city's packet, sets the title, caps the hours at 72 and hands chart
 * building to a background executor. For the trend screen it fills the visibility and feels-like
 * charts, then builds the wind, precipitation and UV index line charts from the daily entries.
 * Each of those three charts follows the same order: reset, fill arrays and extremes, add the
 * series, compute the axis range, style, animate and size. The host object and the int kind chosen
 * at construction decide which branch runs and what the host is cast to; the bitmap and finish
 * callbacks cast the host to an image view and a fragment.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.animation.BounceInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.ActivityWeatherHourlyBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityWeatherTrend;
import com.fenvaro.weather.view.chart.view.BaseChartView;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;


import anim.ChartAnimation;
import app.format.AppUtils;
import app.util.AppExecutors;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import app.weather.tasks.DispatchRunnable;
import chartdata.LineSet;
import app.model.CurrentDetailItem;
import entity.DailyForecast;
import model.HourlyForecast;
import app.forecast.ForecastLoader;
import images.ChartHolder;
import data.WeatherData;
import promotion.config.StatisticsInitializer;
import utils.ListUtils;

import weather.forecast.storm.radar.R;

/**
 * One object implements three callback interfaces, but only the one matching the host's type may
 * be invoked on it, because every entry point casts host.
 */
public final class WeatherObserver implements Observer, ActivitySwitchDatasourceDetailBase.Callback2, ChartHolder.ChartListener {
    /**
     * Selects the branch of onChanged: 0 is the hourly screen, 1 is the trend screen, and any
     * other value is the trend activity's background theme.
     */
    public final int kind;
    /**
     * Typed as Object and cast at each use, so one class serves two activities, a fragment and an
     * image view.
     */
    public final Object host;

    @Override
    public final void onChanged(Object receivedData) {
        switch (this.kind) {
            case 0: {
                ActivityWeatherHourlyBase activityWeatherHourlyBase = (ActivityWeatherHourlyBase) this.host;
                WeatherData weatherData = (WeatherData) receivedData;
                Objects.requireNonNull(activityWeatherHourlyBase);
                // A null emission is ignored and leaves the screen as it was.
                if (weatherData != null) {
                    // Only the location id is taken from the emitted data; the packet keyed by
                    // that id supplies everything that is actually shown.
                    WeatherPacket basePacket = new WeatherPacket();
                    basePacket.setCityId(weatherData.location.id);
                    WeatherData weatherData2 = basePacket.getWeatherData();
                    // Nothing is drawn, and the loading state is left alone, if the packet has no
                    // data or no hourly entries for that city.
                    if (weatherData2 != null) {
                        List<HourlyForecast> hourlyWeatherEntities = basePacket.getHourlyWeatherEntities();
                        if (!ListUtils.isEmpty(hourlyWeatherEntities)) {
                            // The title joins the localized hourly label and the city name with a
                            // middle dot, for example "Hourly · Oslo" when the label reads
                            // "Hourly".
                            String title = activityWeatherHourlyBase.getString(R.string.hourly) + " \u00b7 " + weatherData2.location.name;
                            ((ActivityWeatherHourlyBaseBinding) activityWeatherHourlyBase.viewBinding).titleView.tvTitle.setText(title);
                            activityWeatherHourlyBase.refreshData();
                            // Caps the hours at 72. subList returns a view backed by the packet's
                            // list, so a 100-hour list becomes its first 72 entries without
                            // copying.
                            if (hourlyWeatherEntities.size() > 72) {
                                hourlyWeatherEntities = hourlyWeatherEntities.subList(0, 72);
                            }
                            SimpleDateFormat shortTimeFormat = AppUtils.getShortTimeFormat();
                            SimpleDateFormat dateFormat = AppUtils.getDateFormat();
                            // Both formats are set to the city's time zone, so hours and dates
                            // print as that city's local time rather than the device's.
                            shortTimeFormat.setTimeZone(weatherData2.location.timeZone);
                            dateFormat.setTimeZone(weatherData2.location.timeZone);
                            // The chart data is built off the main thread on the scheduled
                            // executor; the builder receives the activity, the capped list and
                            // both formats.
                            AppExecutors.getInstance().scheduledExecutor.execute(new HourlyChartBuilder(activityWeatherHourlyBase, hourlyWeatherEntities, shortTimeFormat, dateFormat));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                ActivityWeatherTrendBase activityWeatherTrendBase = (ActivityWeatherTrendBase) this.host;
                WeatherData weatherData3 = (WeatherData) receivedData;
                Objects.requireNonNull(activityWeatherTrendBase);
                if (weatherData3 != null) {
                    // Same reload pattern as the hourly branch: the emitted data supplies only the
                    // city id, and a missing packet skips the whole screen update.
                    WeatherPacket basePacket2 = new WeatherPacket();
                    basePacket2.setCityId(weatherData3.location.id);
                    WeatherData weatherData4 = basePacket2.getWeatherData();
                    if (weatherData4 != null) {
                        // All three formats of the activity take the city's zone before any label
                        // below is formatted with dayFormat.
                        activityWeatherTrendBase.dayFormat.setTimeZone(weatherData4.location.timeZone);
                        activityWeatherTrendBase.dateFormat.setTimeZone(weatherData4.location.timeZone);
                        activityWeatherTrendBase.hourFormat.setTimeZone(weatherData4.location.timeZone);
                        // Stored on the activity because the wind, precipitation and UV sections
                        // below each read forecastItems again.
                        activityWeatherTrendBase.forecastItems = basePacket2.getDailyWeatherEntities();
                        // Unit suffixes: visibility unit 1 gives "mi" and any other value gives
                        // "km"; temperature unit 0 gives ℃ and any other gives ℉. The result reads
                        // like the label followed by " ( km )".
                        String visibilityTitle = StatisticsInitializer.concatStrings(new StringBuilder().append(activityWeatherTrendBase.getString(R.string.visibility)).append(" ( "), SettingsPrefs.getVisibilityUnit() != 1 ? "km" : "mi", " )");
                        String feelsLikeTitle = StatisticsInitializer.concatStrings(new StringBuilder().append(activityWeatherTrendBase.getString(R.string.feels_like)).append(" ( "), SettingsPrefs.getTemperatureUnit() == 0 ? "℃" : "℉", " )");
                        // Both hourly charts get at most the first 72 hours; shorter lists are
                        // passed whole.
                        if (basePacket2.getHourlyWeatherEntities().size() > 72) {
                            List<HourlyForecast> hourly = basePacket2.getHourlyWeatherEntities().subList(0, 72);
                            activityWeatherTrendBase.updateVisibilityChart(visibilityTitle, hourly);
                            activityWeatherTrendBase.updateFeelLikeChart(feelsLikeTitle, hourly);
                        } else {
                            activityWeatherTrendBase.updateVisibilityChart(visibilityTitle, basePacket2.getHourlyWeatherEntities());
                            activityWeatherTrendBase.updateFeelLikeChart(feelsLikeTitle, basePacket2.getHourlyWeatherEntities());
                        }
                        // The wind speed chart is built from the daily entries, one point per day,
                        // with the unit suffix taken from TemperatureFormatter.
                        String windTitle = activityWeatherTrendBase.getString(R.string.wind_speed) + " (" + TemperatureFormatter.getWindSpeedUnit() + " )";
                        List<DailyForecast> dailyWeatherEntities = activityWeatherTrendBase.forecastItems;
                        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).windSpeedScroll.smoothScrollTo(0, 0);
                        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).windSpeedCatalog.setVisibility(View.GONE);
                        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).windSpeedTitle.setText(windTitle);
                        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).windSpeedChart.reset();
                        // The three arrays are sized to the day count and replaced on every load,
                        // so a shorter forecast leaves no stale trailing points.
                        activityWeatherTrendBase.windSpeedValues = new float[dailyWeatherEntities.size()];
                        activityWeatherTrendBase.timeLabels = new String[dailyWeatherEntities.size()];
                        activityWeatherTrendBase.windDirections = new double[dailyWeatherEntities.size()];
                        // The extremes are reset before the loop, so the axis range below reflects
                        // only this load.
                        activityWeatherTrendBase.windSpeedMin = Float.MAX_VALUE;
                        activityWeatherTrendBase.windSpeedMax = Float.MIN_VALUE;
                        for (int i = 0; i < dailyWeatherEntities.size(); i++) {
                            DailyForecast dailyForecast = dailyWeatherEntities.get(i);
                            // The first day is labelled with the upper-cased today string; the
                            // other days are labelled with dayFormat in the city's zone.
                            if (i == 0) {
                                activityWeatherTrendBase.timeLabels[i] = activityWeatherTrendBase.getString(R.string.today).toUpperCase();
                            } else {
                                activityWeatherTrendBase.timeLabels[i] = activityWeatherTrendBase.dayFormat.format(new Date(dailyForecast.time));
                            }
                            // The value of detail 14 goes into the directions array shifted by 225
                            // (45 plus 180), so 90 becomes 315. A day without that detail keeps
                            // the 0 given at array creation, and a non-numeric value throws
                            // NumberFormatException.
                            CurrentDetailItem windDirEntity = dailyForecast.getDetail(14);
                            if (windDirEntity != null) {
                                activityWeatherTrendBase.windDirections[i] = Float.parseFloat(windDirEntity.value) + 45.0f + 180.0f;
                            }
                            CurrentDetailItem windSpeedEntity = dailyForecast.getDetail(13);
                            if (windSpeedEntity != null) {
                                // Detail 13 is converted to the chosen wind unit before it is
                                // compared with the extremes.
                                float windSpeed = TemperatureFormatter.convertWindSpeed(Double.parseDouble(windSpeedEntity.value));
                                if (activityWeatherTrendBase.windSpeedMin > windSpeed) {
                                    activityWeatherTrendBase.windSpeedMin = windSpeed;
                                }
                                if (activityWeatherTrendBase.windSpeedMax < windSpeed) {
                                    activityWeatherTrendBase.windSpeedMax = windSpeed;
                                }
                                activityWeatherTrendBase.windSpeedValues[i] = windSpeed;
                            } else {
                                // A day without detail 13 plots 0 but does not move the minimum or
                                // the maximum.
                                activityWeatherTrendBase.windSpeedValues[i] = 0.0f;
                            }
                        }
                        // Clears any leftover series so that, after addData below, the chart holds
                        // only this load's series.
                        if (((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).windSpeedChart.getData() != null) {
                            ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).windSpeedChart.getData().clear();
                        }
                        // The series holds labels, speeds and directions together, indexed by day.
                        LineSet lineSeries = new LineSet(activityWeatherTrendBase.timeLabels, activityWeatherTrendBase.windSpeedValues, activityWeatherTrendBase.windDirections);
                        lineSeries.setColor(lineSeries.color = activityWeatherTrendBase.getResources().getColor(R.color.color_line_def));
                        lineSeries.enableDots();
                        lineSeries.setGradientFill(activityWeatherTrendBase.getGradientFill());
                        lineSeries.setThickness(4.0f);
                        lineSeries.enableSmooth();
                        lineSeries.labelsVisible = true;
                        lineSeries.filled = true;
                        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).windSpeedChart.addData(lineSeries);
                        // The lower bound is one below the minimum unless the minimum is 0 or
                        // less; the upper bound is one above the maximum; both are truncated to
                        // int. Speeds from 3.4 to 4.2 give 2 and 5. Speeds from 3.0 to 3.5 give 2
                        // and 4, and because that span is 2 the top grows to 8.
                        float minSpeed = activityWeatherTrendBase.windSpeedMin;
                        int axisMin = (int) (minSpeed <= 0.0f ? minSpeed : minSpeed - 1.0f);
                        int axisMax = (int) (activityWeatherTrendBase.windSpeedMax + 1.0f);
                        if (axisMax - axisMin <= 2) {
                            axisMax += 4;
                        }
                        // These two checks leave the lower bound strictly below the upper one
                        // before setAxisRange.
                        if (axisMin == axisMax) {
                            axisMax++;
                        }
                        if (axisMin >= axisMax) {
                            int swap = axisMax;
                            axisMax = axisMin;
                            axisMin = swap;
                        }
                        activityWeatherTrendBase.getResources().getColor(R.color.color_e5e5e5);
                        TrendLineChartView chart = ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).windSpeedChart;
                        chart.valuesVisible = true;
                        // chartType is 1 here; the precipitation and UV charts below use 3 and 4.
                        chart.chartType = 1;
                        // As an ARGB int, -1 is opaque white, which is used for the label text.
                        chart.style.labelsColor = -1;
                        // The tooltip and the animation's end action are objects held by the
                        // activity, so the same ones are reused on every reload.
                        chart.tooltip = activityWeatherTrendBase.windSpeedTooltip;
                        chart.setAxisRange(axisMin, axisMax);
                        BaseChartView.Style rAxis = chart.style;
                        rAxis.gridMode = 1;
                        rAxis.xAxisVisible = true;
                        rAxis.yAxisVisible = false;
                        chart.borderVisible = false;
                        // The grid colour has alpha 00, so the grid lines are fully transparent
                        // even though gridThickness is set.
                        int parseColor = Color.parseColor("#00E5E5E5");
                        BaseChartView.Style rAxis2 = chart.style;
                        rAxis2.gridColor = parseColor;
                        rAxis2.gridThickness = 2.0f;
                        // A bounce interpolator with no start delay, carrying the activity's
                        // windSpeedUpdater as its endAction.
                        ChartAnimation animation = new ChartAnimation();
                        animation.interpolator = new BounceInterpolator();
                        animation.startDelay = 0;
                        animation.endAction = activityWeatherTrendBase.windSpeedUpdater;
                        chart.show(animation);
                        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).windSpeedChart.setSize(dailyWeatherEntities.size());
                        // The precipitation section reallocates timeLabels and its two value
                        // arrays for the same list of days.
                        List<DailyForecast> dailyWeatherEntities2 = activityWeatherTrendBase.forecastItems;
                        activityWeatherTrendBase.timeLabels = new String[dailyWeatherEntities2.size()];
                        activityWeatherTrendBase.precipitationChances = new float[dailyWeatherEntities2.size()];
                        activityWeatherTrendBase.precipitationAmounts = new float[dailyWeatherEntities2.size()];
                        // The extremes are ints, so each float amount is truncated when it becomes
                        // a new extreme: amounts 0.5 and then 1.2 leave the minimum at 0 and the
                        // maximum at 1.
                        activityWeatherTrendBase.precipitationMin = Integer.MAX_VALUE;
                        activityWeatherTrendBase.precipitationMax = Integer.MIN_VALUE;
                        activityWeatherTrendBase.precipitationChanceMin = Integer.MAX_VALUE;
                        activityWeatherTrendBase.precipitationChanceMax = Integer.MIN_VALUE;
                        // The today label is computed once before this loop, whereas the wind loop
                        // above calls getString for each first day.
                        String upperCase = activityWeatherTrendBase.getString(R.string.today).toUpperCase();
                        for (int i = 0; i < dailyWeatherEntities2.size(); i++) {
                            DailyForecast dailyForecast2 = dailyWeatherEntities2.get(i);
                            if (i == 0) {
                                activityWeatherTrendBase.timeLabels[i] = upperCase;
                            } else {
                                activityWeatherTrendBase.timeLabels[i] = activityWeatherTrendBase.dayFormat.format(new Date(dailyForecast2.time));
                            }
                            CurrentDetailItem precipitation = dailyForecast2.getDetail(25);
                            float amount;
                            // A day without detail 25 counts as amount 0, and that 0 still enters
                            // the minimum and maximum.
                            if (precipitation == null) {
                                amount = 0;
                            } else {
                                double value = Double.parseDouble(precipitation.value);
                                // Scale to the unit chosen in the settings (1 and 2 use factors 0.1 and 0.0393701)
                                int unit = SettingsPrefs.getRainfallUnit();
                                if (unit == 1) {
                                    value *= 0.1;
                                } else if (unit == 2) {
                                    value *= 0.0393701;
                                }
                                // Kept as a float after unit scaling, so amounts below 1 in the
                                // chosen unit still plot: 12.7 with unit 2 gives about 0.50.
                                amount = (float) value;
                            }
                            if (activityWeatherTrendBase.precipitationMin > amount) {
                                activityWeatherTrendBase.precipitationMin = (int) amount;
                            }
                            if (activityWeatherTrendBase.precipitationMax < amount) {
                                activityWeatherTrendBase.precipitationMax = (int) amount;
                            }
                            // The scaled amount goes into precipitationChances, which the series
                            // plots. The int from dayPrecipProb goes into precipitationAmounts and
                            // its own pair of extremes.
                            activityWeatherTrendBase.precipitationChances[i] = amount;
                            // dayPrecipProb is truncated, so 37.9 becomes 37.
                            int chance = (int) dailyForecast2.dayPrecipProb;
                            if (activityWeatherTrendBase.precipitationChanceMin > chance) {
                                activityWeatherTrendBase.precipitationChanceMin = chance;
                            }
                            if (activityWeatherTrendBase.precipitationChanceMax < chance) {
                                activityWeatherTrendBase.precipitationChanceMax = chance;
                            }
                            activityWeatherTrendBase.precipitationAmounts[i] = chance;
                        }
                        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationScroll.smoothScrollTo(0, 0);
                        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationCatalog.setVisibility(View.GONE);
                        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationChart.reset();
                        if (((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationChart.getData() != null) {
                            ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationChart.getData().clear();
                        }
                        // The plotted values are the amounts after rainfall-unit scaling.
                        LineSet lineSeries2 = new LineSet(activityWeatherTrendBase.timeLabels, activityWeatherTrendBase.precipitationChances);
                        lineSeries2.setColor(lineSeries2.color = activityWeatherTrendBase.getResources().getColor(R.color.color_line_def));
                        lineSeries2.enableDots();
                        lineSeries2.setGradientFill(activityWeatherTrendBase.getGradientFill());
                        lineSeries2.setThickness(4.0f);
                        lineSeries2.enableSmooth();
                        lineSeries2.labelsVisible = true;
                        lineSeries2.filled = true;
                        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationChart.addData(lineSeries2);
                        // The lower bound is 0 when the minimum is 0 or below, otherwise one less
                        // than the minimum. The upper bound is the maximum plus one, and one more
                        // again when the span is 2 or less. A minimum of 0 and a maximum of 1 give
                        // 0 and 2; that span is 2, so the range becomes 0 to 3.
                        int precipitationMin = activityWeatherTrendBase.precipitationMin;
                        int precipitationLower = precipitationMin <= 0 ? 0 : precipitationMin - 1;
                        int precipitationUpper = activityWeatherTrendBase.precipitationMax + 1;
                        if (precipitationUpper - precipitationLower <= 2) {
                            precipitationUpper++;
                        }
                        // If the lower bound ends up above the upper one, the top becomes lower
                        // plus 1, so the range is never inverted.
                        int precipitationTop = precipitationLower > precipitationUpper ? precipitationLower + 1 : precipitationUpper;
                        activityWeatherTrendBase.getResources().getColor(R.color.color_e5e5e5);
                        TrendLineChartView chart2 = ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationChart;
                        chart2.valuesVisible = true;
                        chart2.chartType = 3;
                        chart2.style.labelsColor = -1;
                        chart2.tooltip = activityWeatherTrendBase.precipitationTooltip;
                        chart2.setAxisRange(precipitationLower, precipitationTop);
                        BaseChartView.Style rAxis3 = chart2.style;
                        rAxis3.gridMode = 1;
                        rAxis3.xAxisVisible = true;
                        rAxis3.yAxisVisible = false;
                        chart2.borderVisible = false;
                        int parseColor2 = Color.parseColor("#00E5E5E5");
                        BaseChartView.Style rAxis4 = chart2.style;
                        rAxis4.gridColor = parseColor2;
                        rAxis4.gridThickness = 2.0f;
                        ChartAnimation animation2 = new ChartAnimation();
                        animation2.interpolator = new BounceInterpolator();
                        animation2.startDelay = 0;
                        animation2.endAction = activityWeatherTrendBase.precipitationUpdater;
                        chart2.show(animation2);
                        // Both arrays have one slot per day, so either choice sets the size to the
                        // day count.
                        if (activityWeatherTrendBase.showsChance) {
                            ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationChart.setSize(activityWeatherTrendBase.precipitationChances.length);
                        } else {
                            ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationChart.setSize(activityWeatherTrendBase.precipitationAmounts.length);
                        }
                        activityWeatherTrendBase.updatePrecipitationTitle();
                        List<DailyForecast> dailyWeatherEntities3 = activityWeatherTrendBase.forecastItems;
                        // The UV section builds values, day labels in uvTexts and one level
                        // description per day.
                        activityWeatherTrendBase.uvIndexValues = new float[dailyWeatherEntities3.size()];
                        activityWeatherTrendBase.uvTexts = new String[dailyWeatherEntities3.size()];
                        activityWeatherTrendBase.uvDescriptions = new String[dailyWeatherEntities3.size()];
                        activityWeatherTrendBase.uvIndexMin = Integer.MAX_VALUE;
                        activityWeatherTrendBase.uvIndexMax = Integer.MIN_VALUE;
                        String upperCase2 = activityWeatherTrendBase.getString(R.string.today).toUpperCase();
                        for (int i = 0; i < dailyWeatherEntities3.size(); i++) {
                            DailyForecast dailyForecast3 = dailyWeatherEntities3.get(i);
                            if (i == 0) {
                                activityWeatherTrendBase.uvTexts[i] = upperCase2;
                            } else {
                                activityWeatherTrendBase.uvTexts[i] = activityWeatherTrendBase.dayFormat.format(new Date(dailyForecast3.time));
                            }
                            // Detail 32 is truncated to int before use, so 5.8 plots as 5 and
                            // picks the level text for 5.
                            CurrentDetailItem uvIndex = dailyForecast3.getDetail(32);
                            if (uvIndex != null) {
                                int parseFloat = (int) Float.parseFloat(uvIndex.value);
                                if (activityWeatherTrendBase.uvIndexMin > parseFloat) {
                                    activityWeatherTrendBase.uvIndexMin = parseFloat;
                                }
                                if (activityWeatherTrendBase.uvIndexMax < parseFloat) {
                                    activityWeatherTrendBase.uvIndexMax = parseFloat;
                                }
                                activityWeatherTrendBase.uvIndexValues[i] = parseFloat;
                                activityWeatherTrendBase.uvDescriptions[i] = activityWeatherTrendBase.getString(ForecastLoader.getUvLevelText(parseFloat));
                            } else {
                                // A day without detail 32 counts as 0 for the value, for both
                                // extremes and for the level text.
                                if (activityWeatherTrendBase.uvIndexMin > 0) {
                                    activityWeatherTrendBase.uvIndexMin = 0;
                                }
                                if (activityWeatherTrendBase.uvIndexMax < 0) {
                                    activityWeatherTrendBase.uvIndexMax = 0;
                                }
                                activityWeatherTrendBase.uvIndexValues[i] = 0.0f;
                                activityWeatherTrendBase.uvDescriptions[i] = activityWeatherTrendBase.getString(ForecastLoader.getUvLevelText(0));
                            }
                        }
                        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexScroll.smoothScrollTo(0, 0);
                        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexCatalog.setVisibility(View.GONE);
                        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexChart.reset();
                        if (((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexChart.getData() != null) {
                            ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexChart.getData().clear();
                        }
                        float[] uvValues = activityWeatherTrendBase.uvIndexValues;
                        // The series, axis, tint and scroll listener are set up only when there is
                        // at least one day. With no days, only the steps after this block run.
                        if (uvValues != null && uvValues.length != 0) {
                            // Unlike the wind and precipitation series, this series is kept on the
                            // activity in lineSeries.
                            activityWeatherTrendBase.lineSeries = new LineSet(activityWeatherTrendBase.uvTexts, uvValues);
                            int color = activityWeatherTrendBase.getResources().getColor(R.color.color_line_def);
                            LineSet uvSeries = activityWeatherTrendBase.lineSeries;
                            uvSeries.color = color;
                            uvSeries.setColor(color);
                            uvSeries.enableDots();
                            uvSeries.setGradientFill(activityWeatherTrendBase.getGradientFill());
                            uvSeries.setThickness(4.0f);
                            uvSeries.enableSmooth();
                            uvSeries.labelsVisible = true;
                            uvSeries.filled = true;
                            ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexChart.addData(activityWeatherTrendBase.lineSeries);
                            int uvMin = activityWeatherTrendBase.uvIndexMin;
                            int uvLower = uvMin <= 0 ? 0 : uvMin - 1;
                            int uvMax = activityWeatherTrendBase.uvIndexMax;
                            // The top is raised by 2 when the span is 2 or less. A minimum above
                            // 10 lowers the bottom by 2 instead of 1.
                            int uvUpper = uvMax - uvMin <= 2 ? uvMax + 2 : uvMax;
                            if (uvMin > 10) {
                                uvLower = uvMin - 2;
                            }
                            // After the swap, uvLower holds the larger bound, so setAxisRange
                            // receives the smaller bound first. UV from 3 to 7 gives 2 and 7,
                            // which are swapped, so the range is 2 to 7. UV from 11 to 12 gives 9
                            // and 14.
                            if (uvLower < uvUpper) {
                                int swap = uvUpper;
                                uvUpper = uvLower;
                                uvLower = swap;
                            }
                            activityWeatherTrendBase.getResources().getColor(R.color.color_e5e5e5);
                            TrendLineChartView chart3 = ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexChart;
                            chart3.valuesVisible = true;
                            chart3.chartType = 4;
                            chart3.style.labelsColor = -1;
                            chart3.tooltip = activityWeatherTrendBase.uvIndexTooltip;
                            chart3.setAxisRange(uvUpper, uvLower);
                            BaseChartView.Style rAxis5 = chart3.style;
                            rAxis5.gridMode = 1;
                            rAxis5.xAxisVisible = true;
                            rAxis5.yAxisVisible = false;
                            chart3.borderVisible = false;
                            int parseColor3 = Color.parseColor("#00E5E5E5");
                            BaseChartView.Style rAxis6 = chart3.style;
                            rAxis6.gridColor = parseColor3;
                            rAxis6.gridThickness = 2.0f;
                            ChartAnimation animation3 = new ChartAnimation();
                            animation3.interpolator = new BounceInterpolator();
                            animation3.startDelay = 0;
                            animation3.endAction = activityWeatherTrendBase.uvIndexUpdater;
                            chart3.show(animation3);
                            float[] currentValues = activityWeatherTrendBase.uvIndexValues;
                            if (currentValues != null && currentValues.length > 0) {
                                // The info icon is tinted by getUvColor applied to the first day's
                                // truncated UV value.
                                int currentUv = (int) currentValues[0];
                                ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexInfo.setColorFilter(activityWeatherTrendBase.getUvColor(currentUv));
                            }
                            ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexScroll.setOnScrollStateChangedListener(new MultiEventListener(activityWeatherTrendBase, 1));
                            activityWeatherTrendBase.updateUvIndexNow();
                        }
                        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexChart.setSize(dailyWeatherEntities3.size());
                        // This runs on every load, including when no series was built above.
                        // Afterwards a DispatchRunnable of kind 2 is posted on scrollView with a
                        // 500 ms delay.
                        activityWeatherTrendBase.updateUvIndexNow();
                        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).scrollView.postDelayed(new DispatchRunnable(activityWeatherTrendBase, 2), 500L);
                        return;
                    }
                    return;
                }
                return;
            }
            // For any kind other than 0 or 1, the emitted Integer is a drawable resource id for
            // the trend activity's window, and -1 leaves the background unchanged.
            default: {
                ActivityWeatherTrend activityWeatherTrend = (ActivityWeatherTrend) this.host;
                // Unboxing throws NullPointerException if null is emitted.
                Integer num = (Integer) receivedData;
                Objects.requireNonNull(activityWeatherTrend);
                if (num.intValue() != -1) {
                    activityWeatherTrend.getWindow().setBackgroundDrawableResource(num.intValue());
                    return;
                }
                return;
            }
        }
    }

    /**
     * obj must match both kind and the interface method it will serve, because each entry point
     * casts host.
     */
    public WeatherObserver(Object obj, int kind) {
        this.kind = kind;
        this.host = obj;
    }

    /**
     * Used when host is an AppCompatImageView; a null bitmap leaves the current image in place.
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.host;
        if (bitmap != null) {
            appCompatImageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Used when host is a DatasourceHourlyDetailFragment; it replays a click on that fragment's
     * owLayout.
     */
    @Override
    public final void onFinished() {
        ((DatasourceHourlyDetailFragment) this.host).binding.owLayout.callOnClick();
    }
}
