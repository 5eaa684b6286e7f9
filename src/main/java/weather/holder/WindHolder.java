/*
 * Fills the wind card from the current hourly forecast. Detail 13 gives the speed, its unit and a
 * force text from its wind level. Detail 14 rotates the arrow, and detail 15 (or else 16) gives
 * the from text. The gust row uses hourly detail 17, then daily detail 17. With no daily forecast,
 * the row's title is changed to wind chill and it shows detail 40. Without an hourly forecast the
 * card is hidden; otherwise the subclass's margins become its padding.
 */
package weather.holder;

import android.view.View;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderWindBinding;

import weather.forecast.storm.radar.R;
import app.util.TemperatureFormatter;
import app.model.CurrentDetailItem;
import entity.DailyForecast;
import model.HourlyForecast;

public abstract class WindHolder<T extends BaseLayoutMainHolderWindBinding> extends BaseDailyHolder<T> {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public abstract int[] getLayoutMargins();


    public WindHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(WeatherPacket weatherPacket) {
        if (weatherPacket == null) return;
        this.weatherPacket = weatherPacket;
        HourlyForecast h = this.weatherPacket.getHourlyWeatherNow();
        if (h != null) {
            CurrentDetailItem windDir = h.getDetail(15);
            CurrentDetailItem windSpeed = h.getDetail(13);
            CurrentDetailItem windGust = h.getDetail(17);

            if (windSpeed != null) {
                binding.holderWindSpeedTv.setText(TemperatureFormatter.formatWindSpeed(windSpeed.value));
                binding.holderWindSpeedUnitTv.setText(TemperatureFormatter.getWindSpeedUnit());
                // The raw speed value is parsed for the force level, while the shown number comes
                // from formatWindSpeed.
                String force = TemperatureFormatter.getWindForceText(itemView.getContext(),
                        TemperatureFormatter.getWindLevel(Double.parseDouble(windSpeed.value)));
                binding.holderWindSpeedForceTv.setText(force);
            }

            CurrentDetailItem wd = h.getDetail(14);
            if (wd != null) {
                float windDirection = Float.parseFloat(wd.value);
                // The two additions shift the angle by 225 degrees in all; for example, 90 becomes
                // 315. setRotation takes degrees clockwise.
                windDirection += 45;
                windDirection += 180;
                binding.holderWindSpeedDirIv.setRotation(windDirection);
            }

            // Detail 16 is read only when detail 15 is absent. If both are missing, the field
            // keeps its old text.
            if (windDir != null) {
                binding.holderWindFromValueTv.setText(windDir.value);
            } else {
                CurrentDetailItem fromTextItem = h.getDetail(16);
                if (fromTextItem != null) {
                    binding.holderWindFromValueTv.setText(fromTextItem.value);
                }
            }
            if (windGust != null) {
                double speedValue = Double.parseDouble(windGust.value);
                String force = TemperatureFormatter.getWindForceText(itemView.getContext(), TemperatureFormatter.getWindLevel(speedValue));
                // The row reads as the formatted gust speed, a slash, then the force text for that
                // speed.
                String gust = TemperatureFormatter.formatWindSpeed(windGust.value) + " / " + force;
                binding.holderWindGustValueTv.setText(gust);
            } else {
                // This fallback applies only when the hourly forecast lacks detail 17. If today's
                // forecast exists but also lacks it, the row is left unchanged.
                DailyForecast d = this.weatherPacket.getDailyWeatherToday();
                if (d != null) {
                    CurrentDetailItem dWindGustItem = d.getDetail(17);
                    if (dWindGustItem != null) {
                        double speedValue = Double.parseDouble(dWindGustItem.value);
                        String force = TemperatureFormatter.getWindForceText(itemView.getContext(), TemperatureFormatter.getWindLevel(speedValue));
                        String gust = TemperatureFormatter.formatWindSpeed(dWindGustItem.value) + " / " + force;
                        binding.holderWindGustValueTv.setText(gust);
                    }
                } else {
                    // Reached only when there is no daily forecast at all; the title switch stays
                    // in place even if detail 40 is missing.
                    binding.holderWindGustTitleTv.setText(itemView.getResources().getString(R.string.co_wind_chill_temp));
                    CurrentDetailItem d_feelItem = h.getDetail(40);
                    if (d_feelItem != null) {
                        // Detail 40 is shown as a temperature.
                        String gust = TemperatureFormatter.formatTemperature(Double.parseDouble(d_feelItem.value));
                        binding.holderWindGustValueTv.setText(gust);
                    }
                }
            }
            // Padding is applied only on the path where an hourly forecast exists.
            getLayoutMargins();
            setPaddings(binding.holderWind, getLayoutMargins()[0], getLayoutMargins()[1], getLayoutMargins()[2], getLayoutMargins()[3]);
        } else {
            // With no current hourly forecast, none of the fields above are touched and the card
            // is hidden.
            hideItem(binding.holderWind);
        }
    }
}
