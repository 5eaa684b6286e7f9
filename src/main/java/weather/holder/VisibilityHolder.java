/*
 * Fills the visibility card from the current hourly forecast. Detail 22 is shown as a distance
 * with a km or mi unit. The third field depends on the data source: with source 1 it shows detail
 * 23 under the ceiling title; otherwise it shows detail 72 under the pressure title. Either shows
 * "--" when its detail is missing. Detail 24 is shown as a whole-number percent. The subclass's
 * margins are applied as padding even when there is no hourly forecast.
 */
package weather.holder;

import android.view.View;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainVisibilityBinding;

import weather.forecast.storm.radar.R;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;
import repository.CityRepository;
import app.model.CurrentDetailItem;
import model.HourlyForecast;

public abstract class VisibilityHolder<T extends BaseLayoutHolderMainVisibilityBinding> extends BaseDailyHolder<T> {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public abstract int[] getLayoutMargins();

    public VisibilityHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(WeatherPacket weatherPacket) {
        if (weatherPacket == null) return;
        this.weatherPacket = weatherPacket;
        HourlyForecast h = this.weatherPacket.getHourlyWeatherNow();
        if (h != null) {
            CurrentDetailItem vi = h.getDetail(22);
            CurrentDetailItem cl = h.getDetail(24);
            if (vi != null) {
                binding.holderVisibilityDistanceTv.setText(TemperatureFormatter.formatVisibility(vi.value));
                // A visibility-unit setting of 1 shows "mi", and any other value shows "km".
                binding.holderVisibilityDistanceUnitTv.setText(SettingsPrefs.getVisibilityUnit() != 1 ? "km" : "mi");
            }

            // With source 1 the title is set only when detail 23 exists, so a missing item keeps
            // whatever title the view had. The other branch always sets its title.
            if (CityRepository.getDataSource() == 1) {
                CurrentDetailItem ceilingItem = h.getDetail(23);
                if (ceilingItem != null) {
                    binding.holderVisibilityCeilingTitleTv.setText(itemView.getContext().getString(R.string.ceiling));
                    binding.holderVisibilityCeilingValueTv.setText(TemperatureFormatter.formatValue(ceilingItem));
                } else {
                    binding.holderVisibilityCeilingValueTv.setText("--");
                }
            } else {
                CurrentDetailItem pressureItem = h.getDetail(72);
                binding.holderVisibilityCeilingTitleTv.setText(itemView.getContext().getString(R.string.co_pressure));
                if (pressureItem != null) {
                    binding.holderVisibilityCeilingValueTv.setText(TemperatureFormatter.formatValue(pressureItem));
                } else {
                    binding.holderVisibilityCeilingValueTv.setText("--");
                }
            }

            if (cl != null) {
                // The cast truncates toward zero: "37.8" shows "37%". Text that is not a number
                // throws NumberFormatException.
                double v = Double.parseDouble(cl.value);
                String cloudCover = ((int) v) + "%";
                binding.holderVisibilityCloudCoverValueTv.setText(cloudCover);
            }
        }
        // Runs whether or not an hourly forecast was found.
        getLayoutMargins();
        setPaddings(binding.holderVisibilityLayout, getLayoutMargins()[0], getLayoutMargins()[1], getLayoutMargins()[2], getLayoutMargins()[3]);
    }
}
