/*
 * Base holder for the air quality card. bind(WeatherPacket) ignores a null packet or one without
 * weather data. Otherwise it stores the packet, gives the AQI detail view the location id, turns
 * off its refreshOnAttach and asks it to update.
 */
package weather.holder;

import android.view.View;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderAqiBinding;
import data.WeatherData;

public abstract class AqiHolder<T extends BaseLayoutMainHolderAqiBinding> extends BaseDailyHolder<T> {

    public static final int VIEW_TYPE = 0;

    public AqiHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(WeatherPacket p) {
        if (p == null) {
            return;
        }
        WeatherData data = p.getWeatherData();
        if (data == null) {
            return;
        }
        // The packet is stored only after both checks pass, so an unusable packet leaves the
        // previous one in place.
        weatherPacket = p;
        binding.holderAqiDetail.cityId = data.location.id;
        binding.holderAqiDetail.refreshOnAttach = false;
        binding.holderAqiDetail.updateViews();
    }
}
