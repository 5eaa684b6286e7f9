/*
 * Base holder for the feels-like card. It fills the current, high and low values from the packet's
 * current hourly forecast and today's daily forecast. It prefers detail items looked up by numeric
 * id and falls back to the plain temperature fields. All values are formatted by
 * TemperatureFormatter, and the card padding comes from the subclass's getPadding().
 */
package weather.holder;

import android.view.View;

import app.util.TemperatureFormatter;
import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainFeelBinding;
import app.model.CurrentDetailItem;
import entity.DailyForecast;
import model.HourlyForecast;

public abstract class FeelHolder<T extends BaseLayoutHolderMainFeelBinding> extends BaseDailyHolder<T> {

    public static final int VIEW_TYPE = 0;

    /**
     * The current hourly forecast from the last non-null bind; null when the packet has none.
     */
    public HourlyForecast hourlyWeather;

    public FeelHolder(View itemView) {
        super(itemView);
    }


    @Override
    public final void bind(WeatherPacket p) {
        // A null packet returns before anything changes, padding included.
        if (p == null) {
            return;
        }
        weatherPacket = p;
        hourlyWeather = weatherPacket.getHourlyWeatherNow();
        if (hourlyWeather != null) {
            // Detail 10 is used when present. Its string value is parsed as a double, so a
            // non-numeric value throws NumberFormatException. Without it, the hourly temperature
            // is shown.
            final CurrentDetailItem apparentTempItem = hourlyWeather.getDetail(10);
            if (apparentTempItem != null) {
                binding.holderFeelTempTv.setText(TemperatureFormatter.formatTemperature(Double.parseDouble(apparentTempItem.value)));
            } else {
                binding.holderFeelTempTv.setText(TemperatureFormatter.formatTemperature(hourlyWeather.temperature));
            }
        }

        final DailyForecast dailyWeatherToday = weatherPacket.getDailyWeatherToday();
        // Without today's forecast, the high and low texts keep whatever an earlier bind set on
        // this recycled view.
        if (dailyWeatherToday != null) {

            // The high comes from detail 51, else detail 52, else maxTemp; the first one present
            // wins.
            final CurrentDetailItem overnightApparentTempMaxItem = dailyWeatherToday.getDetail(51);
            if (overnightApparentTempMaxItem != null) {
                binding.holderFeelHighValueTv.setText(TemperatureFormatter.formatTemperature(Double.parseDouble(overnightApparentTempMaxItem.value)));
            } else {
                final CurrentDetailItem dayApparentTempMaxItem = dailyWeatherToday.getDetail(52);
                if (dayApparentTempMaxItem != null) {
                    binding.holderFeelHighValueTv.setText(TemperatureFormatter.formatTemperature(Double.parseDouble(dayApparentTempMaxItem.value)));
                } else {
                    binding.holderFeelHighValueTv.setText(TemperatureFormatter.formatTemperature(dailyWeatherToday.maxTemp));
                }
            }

            // The low comes from detail 53, else detail 54, else minTemp, in the same
            // order-of-preference pattern.
            final CurrentDetailItem overnightApparentTempMinItem = dailyWeatherToday.getDetail(53);
            if (overnightApparentTempMinItem != null) {
                binding.holderFeelLowValueTv.setText(TemperatureFormatter.formatTemperature(Double.parseDouble(overnightApparentTempMinItem.value)));
            } else {
                final CurrentDetailItem dayApparentTempMinItem = dailyWeatherToday.getDetail(54);
                if (dayApparentTempMinItem != null) {
                    binding.holderFeelLowValueTv.setText(TemperatureFormatter.formatTemperature(Double.parseDouble(dayApparentTempMinItem.value)));
                } else {
                    binding.holderFeelLowValueTv.setText(TemperatureFormatter.formatTemperature(dailyWeatherToday.minTemp));
                }
            }

        }
        // getPadding() must return at least four entries, which are passed to setPaddings in
        // order; a shorter array throws ArrayIndexOutOfBoundsException.
        getPadding();
        setPaddings(binding.holderFeelLayout, getPadding()[0], getPadding()[1], getPadding()[2], getPadding()[3]);
    }

    /**
     * Read on every non-null bind and must hold at least four values.
     */
    public abstract int[] getPadding();
}
