/*
 * Flips the trend screen's precipitation chart between its chance series and its amount series
 * when the rain switch changes, then reloads the chart and replays its animation. The listener
 * reads and writes the activity's showsChance flag, series arrays and binding directly. The
 * activity must have filled precipitationChances before the first toggle, since its length is
 * read.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.google.android.material.chip.Chip;

import weather.forecast.storm.radar.R;

/**
 * kind 0 toggles the precipitation chart on ActivityWeatherTrendBase; other kinds do nothing.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeListener(Object target, int flags) {
        this.kind=flags;
        this.target = target;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                ActivityWeatherTrendBase activityWeatherTrendBase = (ActivityWeatherTrendBase) target;

                ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).swRain.setEnabled(false);

                // The flag is inverted before the branch below, so the branch follows the new
                // state: a toggle from amounts lands in the chance branch.
                activityWeatherTrendBase.showsChance = !activityWeatherTrendBase.showsChance;
                ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationScroll.scrollTo(0, 0);
                // The chart scrolls back to the start, and the tooltip shrinks to zero over 200
                // ms, so the old series' tooltip is hidden while the data changes.
                activityWeatherTrendBase.precipitationTooltip.animate().scaleX(0.0f).scaleY(0.0f).setDuration(200L).start();
                // Each branch sets the axis range from getPrecipitationRange, then the data, then
                // the size from that array's length. When precipitationAmounts is null the flag
                // still flips, but the chart and thumb keep their previous series.
                if (activityWeatherTrendBase.showsChance) {
                    ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).swRain.setThumbResource(R.mipmap.ic_setting_01_rain);
                    int[] precipitationRange = activityWeatherTrendBase.getPrecipitationRange();
                    ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationChart.setAxisRange(precipitationRange[0], precipitationRange[1]);
                    ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationChart.setData(activityWeatherTrendBase.precipitationChances);
                    ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationChart.setSize(activityWeatherTrendBase.precipitationChances.length);
                } else if (activityWeatherTrendBase.precipitationAmounts != null) {
                    ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).swRain.setThumbResource(R.mipmap.ic_setting_01_chanceofrain);
                    int[] precipitationRange2 = activityWeatherTrendBase.getPrecipitationRange();
                    ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationChart.setAxisRange(precipitationRange2[0], precipitationRange2[1]);
                    ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationChart.setData(activityWeatherTrendBase.precipitationAmounts);
                    ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationChart.setSize(activityWeatherTrendBase.precipitationAmounts.length);
                }
                // The end action is set before animateChart, so precipitationUpdater runs once the
                // new series has animated in. An exception from either call is printed, and the
                // title update below still runs.
                try {
                    ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationChart.getChartAnimation().endAction = activityWeatherTrendBase.precipitationUpdater;
                    ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).precipitationChart.animateChart();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activityWeatherTrendBase.updatePrecipitationTitle();
                break;
        }
    }
}
