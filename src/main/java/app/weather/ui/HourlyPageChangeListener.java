/*
 * Shows the wind of the selected hour in a WindFromDialog as ViewPager2 pages. Each in-range
 * selection is stored in the owner's selectedHourly field. The stored hour's wind details are then
 * written into the owner's force text and direction view.
 */
package app.weather.ui;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.util.TemperatureFormatter;
import app.model.CurrentDetailItem;
import model.HourlyForecast;

public final class HourlyPageChangeListener extends ViewPager2.OnPageChangeCallback {

    @NonNull
    public final List<HourlyForecast> hours;

    @NonNull
    public final WindFromDialog owner;

    public HourlyPageChangeListener(WindFromDialog owner, @NonNull List<HourlyForecast> hours) {
        this.owner = owner;
        this.hours = hours;
    }

    @Override
    // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int position) {
        // An out-of-range index keeps the previous selectedHourly, which is then redrawn. For
        // example, with 4 hours, position 7 repeats the last valid hour; if none was ever chosen,
        // nothing is drawn.
        if (this.hours.size() > position && position >= 0) {
            owner.selectedHourly = this.hours.get(position);
        }

        if (owner.selectedHourly != null) {
            // Direction comes from key 15, else key 16, else an empty string.
            CurrentDetailItem windDirectionDetail = this.owner.selectedHourly.getDetail(15);
            if (windDirectionDetail == null) {
                windDirectionDetail = this.owner.selectedHourly.getDetail(16);
            }
            CurrentDetailItem windSpeedDetail = this.owner.selectedHourly.getDetail(14);
            CurrentDetailItem windScaleDetail = this.owner.selectedHourly.getDetail(13);

            String direction = windDirectionDetail != null ? windDirectionDetail.value : "";
            // Drawing needs both the key 13 and key 14 details. Their values are parsed as double
            // and float, which throws NumberFormatException for non-numeric text.
            if (windScaleDetail != null && windSpeedDetail != null) {
                String windForce = TemperatureFormatter.formatWindSpeed(windScaleDetail.value) + " "
                        + TemperatureFormatter.getWindForceText(owner.windForceTextView.getContext(),
                        TemperatureFormatter.getWindLevel(Double.parseDouble(windScaleDetail.value)));
                owner.windForceTextView.setText(windForce);
                owner.windDirectionView.setWind(direction, TemperatureFormatter.formatWindSpeed(windScaleDetail.value), Float.parseFloat(windSpeedDetail.value));
            }
        }
    }
}
