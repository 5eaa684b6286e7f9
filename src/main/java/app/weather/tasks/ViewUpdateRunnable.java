/*
 * Applies small deferred view changes picked by task id. These cap a location item's name width,
 * show the volcano layout, re-enable the rain switch, or show the main pager's data-source change
 * layout when a change is pending. The width cap reads a measured width, so it gives a useful
 * value only after layout.
 */
package app.weather.tasks;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityJmaVolcanoBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.databinding.LayoutManageLocationItemBinding;

import display.DensityUtils;
import app.forecast.LocationManageAdapter;
import app.weather.pager.WeatherMainPager;

/**
 * Each taskId expects a specific target type. Any id other than 1 to 3 treats target as a
 * WeatherMainPager.
 */
public final class ViewUpdateRunnable implements Runnable {
    public final Object target;
    public final int taskId;

    public ViewUpdateRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 1:
                LayoutManageLocationItemBinding binding = ((LocationManageAdapter.ItemViewHolder) this.target).binding;
                // The name may be at most the city view's width minus 32 dp, e.g. a 300 px wide
                // view where 32 dp is 64 px gives a 236 px cap.
                binding.itemLocationName.setMaxWidth((int) (binding.itemCityView.getWidth() - DensityUtils.dpToPx(32.0f)));
                break;
            case 2:
                ActivityJmaVolcanoBase volcanoActivity = (ActivityJmaVolcanoBase) this.target;
                ((ActivityJmaVolcanoBaseBinding) volcanoActivity.viewBinding).volcanoLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                ((ActivityWeatherTrendBaseBinding)((ActivityWeatherTrendBase.PrecipitationUpdater) this.target).activity.viewBinding).swRain.setEnabled(true);
                break;
            default:
                WeatherMainPager mainPager = (WeatherMainPager) this.target;
                if (mainPager.pendingLayoutChange) {
                    // 0 is View.VISIBLE, so scroll is reset and the layout shown only when it was
                    // hidden; an already visible layout keeps its scroll position.
                    if (mainPager.binding.datasourceWantChangeLayout.getVisibility() != 0) {
                        mainPager.binding.datasourceWantChangeLayout.scrollTo(0, 0);
                        mainPager.binding.datasourceWantChangeLayout.scrollBy(0, 0);
                        mainPager.binding.datasourceWantChangeLayout.setVisibility(View.VISIBLE);
                    }
                    // Clearing the flag makes a repeated run do nothing until the flag is set
                    // again.
                    mainPager.pendingLayoutChange = false;
                    break;
                }
                break;
        }
    }
}
