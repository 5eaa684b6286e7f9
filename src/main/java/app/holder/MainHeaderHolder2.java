/*
 * Fills a weather header that has three layout variants, using data from a WeatherPacket. The
 * theme preference decides which of the three included layouts is visible, and the other two are
 * hidden. The constructor only sets layout-transition flags and click listeners. The caller
 * assigns weatherPacket and then calls updateHeaderViews, which writes the current hour and
 * today's forecast into the chosen layout: temperatures, description, wind, clocks and a sun and
 * moon chart. Each theme branch ends with its matching updateAqiTheme method, and while
 * weatherPacket is null the layout switch still happens but no data is written.
 */
package app.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;


import app.click.DataSourceClickListener;
import app.click.MarsClickListener;
import app.click.NavigationClickListener;
import app.click.SettingClickListener;
import app.click.SwitchedClickListener;
import app.click.ViewActionListener;
import app.callbacks.SwitchClickListener;
import app.callbacks.SwitchClickListener2;
import app.format.AppUtils;
import app.prefs.ChartPaints;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import app.util.ThemeUtils;
import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.databinding.LayoutMainHolderHeaderBinding;
import com.fenvaro.weather.widgets.RoundSunriseSunsetView;
import com.fenvaro.weather.widgets.SmallSunriseChart;
import data.WeatherData;
import app.loader.ForecastLoader;
import app.tools.WeatherIconLoader;
import entity.AirQualityData;
import app.model.CurrentDetailItem;
import entity.DailyForecast;
import model.HourlyForecast;
import promotion.config.StatisticsInitializer;
import weather.forecast.storm.radar.R;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.Date;

/**
 * A weak reference does not keep the context from being collected, so contextRef.get() can return
 * null once the context is gone; every resource lookup below goes through it.
 */
public final class MainHeaderHolder2 {
    public LayoutMainHolderHeaderBinding binding;
    public WeakReference<Context> contextRef;
    /**
     * Assigned from outside before updateHeaderViews or any updateAqiTheme call; while it is null
     * those methods leave every data view as it was.
     */
    public WeatherPacket weatherPacket;

    /**
     * Only configures views, so nothing is displayed until weatherPacket is set and
     * updateHeaderViews runs. Each listener gets the same weak context reference and an integer
     * code that the listener class interprets.
     */
    public MainHeaderHolder2(LayoutMainHolderHeaderBinding binding, final WeakReference<Context> contextRef) {
        this.binding = binding;
        this.contextRef = contextRef;
        LayoutInflater.from(contextRef.get());
        // getLayoutTransition() returns null unless the layout has a LayoutTransition, for example
        // from animateLayoutChanges in XML, so every root touched here needs one. Turning off
        // parent-hierarchy animation keeps visibility changes inside these layouts from animating
        // the enclosing containers.
        binding.holderHeaderTop1.rootThemeOne.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.holderHeaderTop1.mainHeaderAqi.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.holderHeaderTop2.rootThemeTwo.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.holderHeaderTop2.layoutTheme2Temp.setOnClickListener(new NavigationClickListener(contextRef, 7));
        binding.holderHeaderTop2.tvTheme2MainDescribe.setOnClickListener(new SettingClickListener(contextRef, 6));
        // This listener also receives the holder itself, while the neighbouring ones get only the
        // context and a code.
        binding.holderHeaderTop1.mainHeaderTemp.setOnClickListener(new ActionClickListener(this, contextRef, 0));
        binding.holderHeaderTop1.mainHeaderDesc.setOnClickListener(new app.adapters.ActionClickListener(contextRef, 8));
        binding.holderHeaderTop1.rootThemeOne.setOnClickListener(new DataSourceClickListener(contextRef, 7));
        binding.holderHeaderTop3.rootThemeThree.getLayoutTransition().setAnimateParentHierarchy(false);
        binding.holderHeaderTop3.mainHeaderTop.setOnClickListener(new ViewActionListener(contextRef, 5));
        binding.holderHeaderTop1.mainHeaderAqi.setOnClickListener(new SwitchClickListener2(contextRef, 4));
        binding.holderHeaderTop2.headerAirQuality.setOnClickListener(new SwitchClickListener(contextRef, 6));
        binding.holderHeaderTop3.headerAirQuality.setOnClickListener(new MarsClickListener(contextRef, 8));
    }

    /**
     * Shows the theme-one badge only when air-quality data exists. The AQI is truncated to an int,
     * so 57.8 becomes 57, and that one integer both picks the tint through ChartPaints.getAqiColor
     * and is the text shown.
     */
    public final void updateAqiTheme1() {
        if (weatherPacket == null)
            return;

        AirQualityData aqiItem = weatherPacket.getWeatherData().getAirQuality();
        if (aqiItem == null) {
            // GONE rather than INVISIBLE, so the missing badge gives up its space in the layout.
            binding.holderHeaderTop1.mainHeaderAqiLayout.setVisibility(View.GONE);
        } else {
            binding.holderHeaderTop1.mainHeaderAqiLayout.setVisibility(View.VISIBLE);
            int aqiValue = (int) aqiItem.aqi;
            // getAqiColor yields a color resource id, which is resolved through the context's
            // resources and applied as a tint on the icon.
            binding.holderHeaderTop1.mainHeaderAqiIv.setColorFilter(contextRef.get().getResources().getColor(ChartPaints.getAqiColor(aqiValue, 0)));
            binding.holderHeaderTop1.mainHeaderAqiTv.setText(String.valueOf(aqiValue));
        }
    }

    /**
     * Uses the same truncation and tint as theme one, but shows or hides the whole
     * headerAirQuality group.
     */
    public final void updateAqiTheme2() {
        if (weatherPacket == null)
            return;

        AirQualityData aqiItem = weatherPacket.getWeatherData().getAirQuality();
        if (aqiItem != null) {
            binding.holderHeaderTop2.headerAirQuality.setVisibility(View.VISIBLE);
            int aqiValue = (int) aqiItem.aqi;
            binding.holderHeaderTop2.headerAirQualityImage.setColorFilter(contextRef.get().getResources().getColor(ChartPaints.getAqiColor(aqiValue, 0)));
            binding.holderHeaderTop2.headerAirQualityValue.setText(String.valueOf(aqiValue));
        } else {
            binding.holderHeaderTop2.headerAirQuality.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the other two variants, this one never changes visibility: without air-quality data,
     * the tint and value keep whatever the previous update set.
     */
    public final void updateAqiTheme3() {
        if (weatherPacket == null)
            return;

        AirQualityData aqiItem = weatherPacket.getWeatherData().getAirQuality();
        if (aqiItem != null) {
            int aqiValue = (int) aqiItem.aqi;
            binding.holderHeaderTop3.headerAirQualityImage.setColorFilter(contextRef.get().getResources().getColor(ChartPaints.getAqiColor(aqiValue, 0)));
            binding.holderHeaderTop3.headerAirQualityValue.setText(String.valueOf(aqiValue));
        }
    }

    /**
     * Re-reads the theme preference on every call, so calling it again after the setting changes
     * switches layouts. Theme values other than 0, 1 and 2 change nothing, not even visibility.
     */
    public final void updateHeaderViews() {
        int theme = SettingsPrefs.getTheme();
        if (theme == 0) {
            binding.holderHeaderTop1.rootThemeOne.setVisibility(View.VISIBLE);
            binding.holderHeaderTop2.rootThemeTwo.setVisibility(View.GONE);
            binding.holderHeaderTop3.rootThemeThree.setVisibility(View.GONE);
            if (weatherPacket != null) {
                // The current hour and today's forecast are checked separately, so either one can
                // be missing without hiding the other's views.
                HourlyForecast curr = weatherPacket.getHourlyWeatherNow();
                if (curr != null) {
                    String currentTemp = TemperatureFormatter.formatTemperature(curr.temperature);
                    binding.holderHeaderTop1.mainHeaderTemp.setText(currentTemp);
                    binding.holderHeaderTop1.mainHeaderTemp.setVisibility(View.VISIBLE);

                    String mDescription = curr.description;
                    binding.holderHeaderTop1.mainHeaderDesc.setText(mDescription);
                    binding.holderHeaderTop1.mainHeaderDesc.setVisibility(View.VISIBLE);

                    // Speed comes only from detail 13; the direction prefers detail 15 and falls
                    // back to detail 16.
                    CurrentDetailItem windSpeedItem = curr.getDetail(13);
                    CurrentDetailItem windDirItem = curr.getDetail(15);
                    if (windDirItem == null) {
                        windDirItem = curr.getDetail(16);
                    }

                    // A missing item contributes an empty string, so the joined label can be a
                    // single space or have a leading or trailing space.
                    String windSpeed = windSpeedItem != null ? TemperatureFormatter.formatWindSpeed(windSpeedItem.value) : "";
                    String windDirection = windDirItem != null ? windDirItem.value : "";
                    String windLabel = windSpeed + " " + windDirection;

                    // Trimming catches the case where both parts are empty and only the separator
                    // space is left. INVISIBLE keeps the row's height stable.
                    if (TextUtils.isEmpty(windLabel.trim())) {
                        binding.holderHeaderTop1.mainHeaderWind.setVisibility(View.INVISIBLE);
                    } else {
                        binding.holderHeaderTop1.mainHeaderWind.setText(windLabel);
                        binding.holderHeaderTop1.mainHeaderWind.setVisibility(View.VISIBLE);
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the header's geometry when no current hour
                    // is available.
                    binding.holderHeaderTop1.mainHeaderTemp.setVisibility(View.INVISIBLE);
                    binding.holderHeaderTop1.mainHeaderDesc.setVisibility(View.INVISIBLE);
                    binding.holderHeaderTop1.mainHeaderWind.setVisibility(View.INVISIBLE);
                }
                DailyForecast today = weatherPacket.getDailyWeatherToday();
                if (today != null) {
                    String maxTemp = TemperatureFormatter.formatTemperature(today.maxTemp);
                    binding.holderHeaderTop1.mainHeaderMaxTamp.setText(maxTemp);
                    binding.holderHeaderTop1.mainHeaderMaxTamp.setVisibility(View.VISIBLE);

                    String minTemp = TemperatureFormatter.formatTemperature(today.minTemp);
                    binding.holderHeaderTop1.mainHeaderMinTamp.setText(minTemp);
                    binding.holderHeaderTop1.mainHeaderMinTamp.setVisibility(View.VISIBLE);
                } else {
                    binding.holderHeaderTop1.mainHeaderMaxTamp.setVisibility(View.INVISIBLE);
                    binding.holderHeaderTop1.mainHeaderMinTamp.setVisibility(View.INVISIBLE);
                }
            }
            // Runs even when weatherPacket is null, because the method returns early by itself in
            // that case.
            updateAqiTheme1();
        } else if (theme == 1) {
            binding.holderHeaderTop2.rootThemeTwo.setVisibility(View.VISIBLE);
            binding.holderHeaderTop1.rootThemeOne.setVisibility(View.GONE);
            binding.holderHeaderTop3.rootThemeThree.setVisibility(View.GONE);
            if (weatherPacket != null) {
                // Theme two needs getWeatherData() and its location time zone to be non-null,
                // because the clock is set before the current hour is checked.
                WeatherData weatherData = weatherPacket.getWeatherData();
                HourlyForecast curr = weatherPacket.getHourlyWeatherNow();
                binding.holderHeaderTop2.tvTheme2Time.setTimeZone(weatherData.location.timeZone.getID());
                // Both TextClock slots get the same pattern, so the app preference decides the
                // display rather than the system 12/24-hour setting. With "HH:mm" the clock shows
                // 14:05, and with "h:mm" it shows 2:05 without AM/PM.
                binding.holderHeaderTop2.tvTheme2Time.setFormat12Hour(SettingsPrefs.is24HourFormat() ? "HH:mm" : "h:mm");
                binding.holderHeaderTop2.tvTheme2Time.setFormat24Hour(SettingsPrefs.is24HourFormat() ? "HH:mm" : "h:mm");
                if (curr != null) {
                    String currentTemp = TemperatureFormatter.formatTemperature(curr.temperature);
                    binding.holderHeaderTop2.tvTheme2Temp.setText(currentTemp);

                    String mDescription = curr.description;
                    binding.holderHeaderTop2.tvTheme2MainDescribe.setText(mDescription);

                    // In a dark theme the icon is loaded by a name derived from the weather code;
                    // otherwise the hour's own drawable resource is used.
                    if (ThemeUtils.isDarkTheme(contextRef.get())) {
                        WeatherIconLoader.loadIcon(binding.holderHeaderTop2.ivTheme2Icon, WeatherIconLoader.getIconName(curr.weatherCode));
                    } else {
                        binding.holderHeaderTop2.ivTheme2Icon.setImageResource(curr.iconRes);
                    }

                    CurrentDetailItem windSpeedItem = curr.getDetail(13);
                    CurrentDetailItem windDirItem = curr.getDetail(15);
                    if (windDirItem == null) {
                        windDirItem = curr.getDetail(16);
                    }

                    String windSpeed = windSpeedItem != null ? TemperatureFormatter.formatWindSpeed(windSpeedItem.value) : "";
                    String windDirection = windDirItem != null ? windDirItem.value : "";
                    String windInfo = windSpeed + " " + windDirection;
                    if (TextUtils.isEmpty(windInfo.trim())) {
                        binding.holderHeaderTop2.tvTheme2WindD.setVisibility(View.INVISIBLE);
                    } else {
                        binding.holderHeaderTop2.tvTheme2WindD.setText(windInfo);
                        binding.holderHeaderTop2.tvTheme2WindD.setVisibility(View.VISIBLE);
                    }
                    // A new listener is attached on each update and captures the current hour
                    // object, so a click refers to the latest data.
                    binding.holderHeaderTop2.tvTheme2WindD.setOnClickListener(new DailyLinkClickListener(this, curr));
                    binding.holderHeaderTop2.layoutTheme2Wind.setVisibility(View.VISIBLE);
                }
                DailyForecast today = weatherPacket.getDailyWeatherToday();
                if (today != null) {
                    // Slashes in the date pattern become dashes, so a pattern such as dd/MM/yyyy
                    // is shown as dd-MM-yyyy. The same pattern goes into both clock slots.
                    String date = SettingsPrefs.getDateFormat().replace("/", "-");
                    binding.holderHeaderTop2.tvTheme2Date.setFormat12Hour(date);
                    binding.holderHeaderTop2.tvTheme2Date.setFormat24Hour(date);

                    // The format gets the location's time zone, so rise and set times read in
                    // local time at the forecast place rather than in the device's zone.
                    DateFormat timeFormat = AppUtils.getTimeFormat();
                    timeFormat.setTimeZone(weatherData.location.timeZone);
                    // The forecast fields are epoch milliseconds wrapped in Dates. now is taken
                    // once, so every comparison below uses the same instant.
                    Date sunrise = new Date(today.sunriseTime);
                    Date sunset = new Date(today.sunsetTime);
                    Date moonrise = new Date(today.moonriseTime);
                    Date moonset = new Date(today.moonsetTime);
                    RoundSunriseSunsetView sunView = binding.holderHeaderTop2.RoundSunriseSunsetView;
                    long now = new Date().getTime();
                    // Progress along each arc, -1 when the current time is outside it
                    sunView.sunProgress = -1.0f;
                    // The comparisons are strict, so exactly at sunrise or sunset the progress
                    // stays -1. For example, with sunrise 06:00, sunset 18:00 and now 12:00,
                    // progress is 6h / 12h = 0.5.
                    if (now > sunrise.getTime() && now < sunset.getTime()) {
                        sunView.sunProgress = (float) (now - sunrise.getTime()) / (sunset.getTime() - sunrise.getTime());
                    }
                    sunView.moonProgress = -1.0f;
                    // The range test needs moonrise before moonset. If today's moonset is earlier
                    // than moonrise, the test can never pass and moonProgress stays -1.
                    if (now > moonrise.getTime() && now < moonset.getTime()) {
                        sunView.moonProgress = (float) (now - moonrise.getTime()) / (moonset.getTime() - moonrise.getTime());
                    }
                    // These texts and the flags below are plain fields on the view, and it reads
                    // them only when it draws.
                    sunView.sunriseTime = timeFormat.format(sunrise);
                    sunView.sunsetTime = timeFormat.format(sunset);
                    sunView.moonriseTime = timeFormat.format(moonrise);
                    sunView.moonsetTime = timeFormat.format(moonset);
                    sunView.atRightEdge = now > moonrise.getTime();
                    sunView.atLeftEdge = now < sunrise.getTime();
                    sunView.showChart = true;
                    // Required, because assigning fields does not by itself trigger a redraw.
                    sunView.invalidate();

                    String maxTemp = TemperatureFormatter.formatTemperature(today.maxTemp);
                    String minTemp = TemperatureFormatter.formatTemperature(today.minTemp);
                    int rainProbability = (int) today.dayPrecipProb;
                    // The probability is truncated first, so 9.9 becomes 9 and is hidden. It is
                    // shown only when it is at least 10 and isPrecipitation accepts the day's
                    // weather code; for example, 45.0 with an accepted code shows "45%".
                    if (rainProbability < 10 || !ForecastLoader.isPrecipitation(today.dayWeatherCode)) {
                        binding.holderHeaderTop2.tvTheme2RainPo.setVisibility(View.GONE);
                    } else {
                        String rainText = rainProbability + "%";
                        binding.holderHeaderTop2.tvTheme2RainPo.setText(rainText);
                        binding.holderHeaderTop2.tvTheme2RainPo.setVisibility(View.VISIBLE);
                    }

                    // Max and min are joined with " / " into one text view.
                    String maxMinTemp = maxTemp + " / " + minTemp;
                    binding.holderHeaderTop2.tvMaxMinTemp.setText(maxMinTemp);
                }
            }
            // Runs even without a packet, because the method returns early itself in that case.
            updateAqiTheme2();
        } else if (theme == 2) {
            binding.holderHeaderTop3.rootThemeThree.setVisibility(View.VISIBLE);
            binding.holderHeaderTop2.rootThemeTwo.setVisibility(View.GONE);
            binding.holderHeaderTop1.rootThemeOne.setVisibility(View.GONE);
            if (weatherPacket != null) {
                WeatherData weatherData = weatherPacket.getWeatherData();
                HourlyForecast curr = weatherPacket.getHourlyWeatherNow();
                // The clock setup mirrors theme two and again requires weather data with a
                // location time zone.
                binding.holderHeaderTop3.tvTheme3Time.setTimeZone(weatherData.location.timeZone.getID());
                binding.holderHeaderTop3.tvTheme3Time.setFormat12Hour(SettingsPrefs.is24HourFormat() ? "HH:mm" : "h:mm");
                binding.holderHeaderTop3.tvTheme3Time.setFormat24Hour(SettingsPrefs.is24HourFormat() ? "HH:mm" : "h:mm");
                if (curr != null) {
                    String currentTemp = TemperatureFormatter.formatTemperature(curr.temperature);
                    binding.holderHeaderTop3.tvTheme3Temp.setText(currentTemp);
                    binding.holderHeaderTop3.tvTheme3Temp.setVisibility(View.VISIBLE);

                    String mDescription = curr.description;
                    binding.holderHeaderTop3.tvTheme3MainDescribe.setText(mDescription);
                    binding.holderHeaderTop3.tvTheme3MainDescribe.setVisibility(View.VISIBLE);
                    binding.holderHeaderTop3.ivTheme3Icon.setVisibility(View.VISIBLE);

                    if (ThemeUtils.isDarkTheme(contextRef.get())) {
                        WeatherIconLoader.loadIcon(binding.holderHeaderTop3.ivTheme3Icon, WeatherIconLoader.getIconName(curr.weatherCode));
                    } else {
                        binding.holderHeaderTop3.ivTheme3Icon.setImageResource(curr.iconRes);
                    }

                    // The slot shows detail 21 with a percent sign when it is present. Otherwise
                    // it falls back to detail 10 and retitles the slot as feels-like. That
                    // fallback value must be a numeric string, because Double.parseDouble throws
                    // NumberFormatException otherwise.
                    CurrentDetailItem humidityItem = curr.getDetail(21);
                    if (humidityItem != null) {
                        String humidity = StatisticsInitializer.concatStrings(new StringBuilder(), humidityItem.value, "%");
                        binding.holderHeaderTop3.tvTheme3Humidity.setText(humidity);
                    } else {
                        CurrentDetailItem feelsLikeItem = curr.getDetail(10);
                        if (feelsLikeItem != null) {
                            binding.holderHeaderTop3.tvTheme3HumidityTitle.setText(contextRef.get().getResources().getString(R.string.feels_like));
                            String feelsLike = TemperatureFormatter.formatTemperature(Double.parseDouble(feelsLikeItem.value));
                            binding.holderHeaderTop3.tvTheme3Humidity.setText(feelsLike);
                        }
                    }
                    CurrentDetailItem windSpeedItem2 = curr.getDetail(13);
                    CurrentDetailItem windDirItem = curr.getDetail(15);
                    // Speed and direction are written independently, and a missing item leaves its
                    // text as the previous update set it. The direction again prefers detail 15
                    // over 16.
                    if (windSpeedItem2 != null) {
                        String windSpeed = TemperatureFormatter.formatWindSpeed(windSpeedItem2.value);
                        binding.holderHeaderTop3.tvTheme3Wind.setText(windSpeed);
                    }
                    if (windDirItem != null) {
                        String windDirection = windDirItem.value;
                        binding.holderHeaderTop3.tvTheme3WindD.setText(windDirection);
                    } else {
                        windDirItem = curr.getDetail(16);
                        if (windDirItem != null) {
                            String windDirection = windDirItem.value;
                            binding.holderHeaderTop3.tvTheme3WindD.setText(windDirection);
                        }
                    }
                    // Both listeners are re-created on each update, and the wind-from listener
                    // captures the current hour object.
                    binding.holderHeaderTop3.viewWindFrom.setOnClickListener(new AlertLinkClickListener(this, curr));
                    binding.holderHeaderTop3.viewWindSpeed.setOnClickListener(new SwitchedClickListener(this, 6));
                } else {
                    // Without a current hour its values are hidden but keep their space. The date
                    // and sun chart below are still filled and shown.
                    binding.holderHeaderTop3.tvTheme3Temp.setVisibility(View.INVISIBLE);
                    binding.holderHeaderTop3.tvTheme3MainDescribe.setVisibility(View.INVISIBLE);
                    binding.holderHeaderTop3.ivTheme3Icon.setVisibility(View.INVISIBLE);
                }
                DailyForecast today = weatherPacket.getDailyWeatherToday();
                if (today != null) {
                    String date = SettingsPrefs.getDateFormat().replace("/", "-");
                    binding.holderHeaderTop3.tvTheme3Date.setFormat12Hour(date);
                    binding.holderHeaderTop3.tvTheme3Date.setFormat24Hour(date);

                    // Uses the same local-time formatting and progress arithmetic as theme two,
                    // but the values go to the smaller chart.
                    DateFormat timeFormat = AppUtils.getTimeFormat();
                    timeFormat.setTimeZone(weatherData.location.timeZone);
                    Date sunrise = new Date(today.sunriseTime);
                    Date sunset = new Date(today.sunsetTime);
                    Date moonrise = new Date(today.moonriseTime);
                    Date moonset = new Date(today.moonsetTime);
                    SmallSunriseChart sunriseChart = binding.holderHeaderTop3.sunriseChart;
                    long now = new Date().getTime();
                    // Progress along each arc, -1 when the current time is outside it
                    sunriseChart.sunProgress = -1.0f;
                    if (now > sunrise.getTime() && now < sunset.getTime()) {
                        sunriseChart.sunProgress = (float) (now - sunrise.getTime()) / (sunset.getTime() - sunrise.getTime());
                    }
                    sunriseChart.moonProgress = -1.0f;
                    if (now > moonrise.getTime() && now < moonset.getTime()) {
                        sunriseChart.moonProgress = (float) (now - moonrise.getTime()) / (moonset.getTime() - moonrise.getTime());
                    }
                    sunriseChart.sunriseTime = timeFormat.format(sunrise);
                    sunriseChart.sunsetTime = timeFormat.format(sunset);
                    sunriseChart.moonriseTime = timeFormat.format(moonrise);
                    sunriseChart.moonsetTime = timeFormat.format(moonset);
                    sunriseChart.atRightEdge = now < moonrise.getTime();
                    sunriseChart.atLeftEdge = now < sunrise.getTime();
                    // Redraws with the fields just assigned, since setting them does not
                    // invalidate the view.
                    sunriseChart.invalidate();

                    String maxTemp = TemperatureFormatter.formatTemperature(today.maxTemp);
                    String minTemp = TemperatureFormatter.formatTemperature(today.minTemp);
                    // The date variable is reused to hold the joined max / min temperature text
                    // for tvTheme3Temp1.
                    date = maxTemp + " / " + minTemp;
                    binding.holderHeaderTop3.tvTheme3Temp1.setText(date);
                }
            }
            // Returns early by itself when there is no packet.
            updateAqiTheme3();
        }
    }
}
