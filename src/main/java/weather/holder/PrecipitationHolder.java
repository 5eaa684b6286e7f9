/*
 * Base holder for the precipitation card, filled from the packet's current hourly forecast.
 * Without the rain-rate detail 25, the layout is hidden and nothing else is set. With it, the
 * amount and unit are formatted, and the probability (26) and humidity (21) are shown as whole
 * percentages or "--".
 */
package weather.holder;

import android.view.View;

import app.util.TemperatureFormatter;
import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainPrecBinding;
import app.model.CurrentDetailItem;
import model.HourlyForecast;

public abstract class PrecipitationHolder<T extends BaseLayoutHolderMainPrecBinding> extends BaseDailyHolder<T>{

    public static final int VIEW_TYPE = 0;

    public PrecipitationHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(WeatherPacket p) {
        if (p == null) {
            return;
        }

        weatherPacket = p;
        final HourlyForecast hourlyWeatherNow = p.getHourlyWeatherNow();
        // With no current hourly forecast, the packet is stored but the views keep their earlier
        // content.
        if (hourlyWeatherNow != null) {

            final CurrentDetailItem rainRateItem = hourlyWeatherNow.getDetail(25);
            final CurrentDetailItem rainProbabilityItem = hourlyWeatherNow.getDetail(26);
            final CurrentDetailItem precipitationHumidityItem = hourlyWeatherNow.getDetail(21);

            // The return skips the padding too, so a hidden card is never padded.
            if (rainRateItem == null) {
                hideItem(binding.holderPrecipitationLayout);
                return;
            }
            // getPadding() must return at least four entries, which are passed to setPaddings in
            // order.
            getPadding();
            setPaddings(binding.holderPrecipitationLayout, getPadding()[0], getPadding()[1], getPadding()[2], getPadding()[3]);
            binding.holderPrecipitationAmountTv.setText(TemperatureFormatter.formatPrecipitation(rainRateItem.value));
            binding.holderPrecipitationAmountUnitTv.setText(TemperatureFormatter.getPrecipitationUnit());
            if (rainProbabilityItem != null) {
                // The int cast truncates toward zero, so a value of "62.7" shows as "62%".
                binding.holderPrecipitationProbValueTv.setText((int) Double.parseDouble(rainProbabilityItem.value) + "%");
            } else {
                binding.holderPrecipitationProbValueTv.setText("--");
            }
            if (precipitationHumidityItem != null) {
                binding.holderPrecipitationHumValueTv.setText((int) Double.parseDouble(precipitationHumidityItem.value) + "%");
            } else {
                binding.holderPrecipitationHumValueTv.setText("--");
            }
        }
    }

    public abstract int[] getPadding();
}
