/*
 * Fills the sun and moon card from today's daily forecast. The phase name and icon come from
 * MoonCalculator, and the rise and set times are formatted with a time format set to the city's
 * time zone. Both are handed, with colours and tinted sign icons, to the sun-moon view. With no
 * packet nothing changes. With no weather data the whole card is hidden. With no forecast for
 * today only the sun-moon view is hidden.
 */
package weather.holder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import moondata.MoonCalculator;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderSmBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

import weather.forecast.storm.radar.R;
import app.format.AppUtils;
import app.util.BitmapUtils;
import data.WeatherData;
import entity.DailyForecast;

public abstract class SunMoonHolder<T extends BaseLayoutMainHolderSmBinding> extends BaseDailyHolder<T> {

    public static final int DEFAULT_STATE;

    /**
     * Colour given to the sun-moon view as its highlight colour on each bind.
     */
    public int defaultColor = -738302;
    public int lineColor = -1;
    /**
     * Tint applied to all four sign icons, used as it stands since bind never changes it.
     */
    public int iconTint = -1;

    static {
        DEFAULT_STATE = 0;
    }

    public SunMoonHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void bind(WeatherPacket weatherPacket) {
        if (weatherPacket == null) return;
        WeatherData data = weatherPacket.getWeatherData();
        if (data == null) {
            binding.holderSunMoon.setVisibility(View.INVISIBLE);
            return;
        }
        this.weatherPacket = weatherPacket;
        // Overwritten on every bind before it reaches setDefLineColor, so the -1 above applies
        // only before the first bind.
        lineColor = -1996488705;
        binding.holderSunMoon.setVisibility(View.VISIBLE);
        DailyForecast model = this.weatherPacket.getDailyWeatherToday();
        if (model != null) {
            // The title uses the city's time zone. The icon index below uses the same zone.
            int moonPhase = MoonCalculator.getPhaseName(new MoonCalculator().getMoonPhase(model.time, data.location.timeZone));
            binding.moonPhaseTitle.setText(moonPhase);

            // The phase is computed again with the same time and zone as the title. Values 1 to 4
            // and 6 to 8 pick their own icons, and any other value goes to the full moon icon. For
            // example, 5, 0 or 9 all show the full moon.
            int moonPhaseIndex = new MoonCalculator().getMoonPhase(model.time, data.location.timeZone);
            int moonRes;
            switch (moonPhaseIndex) {
                case 1:
                    moonRes = R.drawable.ic_moon_new_moon;
                    break;
                case 2:
                    moonRes = R.drawable.ic_moon_crescent_moon;
                    break;
                case 3:
                    moonRes = R.drawable.ic_moon_first_quarter_moon;
                    break;
                case 4:
                    moonRes = R.drawable.ic_moon_waxing_gibbous;
                    break;
                case 6:
                    moonRes = R.drawable.ic_moon_waning_gibbous;
                    break;
                case 7:
                    moonRes = R.drawable.ic_moon_last_quarter_moon;
                    break;
                case 8:
                    moonRes = R.drawable.ic_moon_waning_moon;
                    break;
                default:
                    moonRes = R.drawable.ic_moon_full_moon;
                    break;
            }
            binding.moonPhaseIv.setImageResource(moonRes);

            binding.sunMoonView.setVisibility(View.VISIBLE);

            // The zone is set before any formatting, so all four times below and the formatter
            // passed to setDailyWeather use the city's local time.
            SimpleDateFormat sdf = AppUtils.getTimeFormat();
            sdf.setTimeZone(weatherPacket.getWeatherData().location.timeZone);
            // Both animation flags are set before refresh() so that refresh sees them.
            binding.sunMoonView.animateSun = true;
            binding.sunMoonView.animateMoon = true;
            binding.sunMoonView.refresh();

            // new Date(long) takes milliseconds since the epoch, so the forecast's rise and set
            // times are read that way.
            String sr = sdf.format(new Date(model.sunriseTime));
            String ss = sdf.format(new Date(model.sunsetTime));
            String mr = sdf.format(new Date(model.moonriseTime));
            String ms = sdf.format(new Date(model.moonsetTime));

            binding.sunMoonView.setDefLineColor(lineColor);
            binding.sunMoonView.setSignIcons(
                    BitmapUtils.tint(binding.sunMoonView.getContext().getDrawable(R.mipmap.ic_sunrise_chart_sign), iconTint),
                    BitmapUtils.tint(binding.sunMoonView.getContext().getDrawable(R.mipmap.ic_sunset_chart_sign), iconTint),
                    BitmapUtils.tint(binding.sunMoonView.getContext().getDrawable(R.mipmap.ic_moonrise_chart_sign), iconTint),
                    BitmapUtils.tint(binding.sunMoonView.getContext().getDrawable(R.mipmap.ic_moonset_chart_sign), iconTint));

            binding.sunMoonView.setTimeTexts(sr, ss, mr, ms);
            binding.sunMoonView.setMoonTimeColor(Color.WHITE);
            binding.sunMoonView.highlightColor = defaultColor;
            binding.sunMoonView.setMoonShadow(true);

            binding.sunMoonView.setDailyWeather(model, sdf);
        } else {
            binding.sunMoonView.setVisibility(View.INVISIBLE);
        }
    }

}
