/*
 * Updates a wind dialog's force text and direction view when the user pages to a day. ViewPager2
 * calls onPageSelected with the page index. The listener then reads that day's wind details from
 * the shared list and writes them into the views of the owning WindFromDialog.
 */
package app.weather.ui;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.util.TemperatureFormatter;
import app.model.CurrentDetailItem;
import entity.DailyForecast;

public final class DailyPageChangeListener extends ViewPager2.OnPageChangeCallback {

    @NonNull
    public final List<DailyForecast> days;

    @NonNull
    public final WindFromDialog owner;

    public DailyPageChangeListener(WindFromDialog owner, @NonNull List<DailyForecast> days) {
        this.owner = owner;
        this.days = days;
    }

    @Override
    // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int position) {
        // An out-of-range index is ignored and the views stay as they were; e.g. with 3 days,
        // position 3 or -1 changes nothing.
        if (days.size() > position && position >= 0) {
            DailyForecast dayForecast = days.get(position);

            // Key 15 is tried first and key 16 only when 15 is absent; if both are missing, the
            // direction becomes an empty string and the views are still updated.
            CurrentDetailItem windDirectionDetail = dayForecast.getDetail(15);
            if (windDirectionDetail == null) {
                windDirectionDetail = dayForecast.getDetail(16);
            }
            CurrentDetailItem windSpeedDetail = dayForecast.getDetail(14);
            CurrentDetailItem windScaleDetail = dayForecast.getDetail(13);

            String direction = windDirectionDetail != null ? windDirectionDetail.value : "";
            // Both the key 13 and key 14 details must exist. Their values are parsed as numbers,
            // so non-numeric text throws NumberFormatException here.
            if (windScaleDetail != null && windSpeedDetail != null) {
                String windForce = TemperatureFormatter.formatWindSpeed(windScaleDetail.value) + " "
                        + TemperatureFormatter.getWindForceText(owner.windForceTextView.getContext(),
                        TemperatureFormatter.getWindLevel(Double.parseDouble(windScaleDetail.value)));
                owner.windForceTextView.setText(windForce);
                owner.windDirectionView.setWind(direction,
                        TemperatureFormatter.formatWindSpeed(windScaleDetail.value),
                        Float.parseFloat(windSpeedDetail.value));
            }
        }
    }
}
