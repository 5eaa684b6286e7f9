/*
 * Serves as LiveData observer, trend-chart scroll callback and bitmap listener, and each method
 * casts target to its own type. onChanged either themes the volcano layout half a second after
 * weather data arrives or sets a volcano window background. updateUvIndex refreshes the UV icon
 * tint and the max/min labels on the trend screen. onBitmapLoaded sets a bitmap on an image view
 * held through a weak reference.
 */
package app.callbacks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.databinding.ActivityJmaVolcanoBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.ui.activity.ActivityJmaVolcano;
import com.fenvaro.weather.view.chart.view.TrendHorizontalScrollView;

import java.lang.ref.WeakReference;
import java.util.Objects;

import data.WeatherData;
import images.ChartHolder;
import theme.ThemeHolder;

public final class MultiEventListener implements Observer, TrendHorizontalScrollView.ScrollCallback, ChartHolder.ChartListener {
    public final Object target;
    public final int kind;

    public MultiEventListener(Object target, int flags) {
        this.kind=flags;
        this.target=target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ActivityJmaVolcanoBase activityJmaVolcanoBase = (ActivityJmaVolcanoBase) target;
                WeatherData weatherData = (WeatherData) obj;
                ((ActivityJmaVolcanoBaseBinding) activityJmaVolcanoBase.viewBinding).activityRoot.postDelayed(() -> {
                    // The theme is applied 500 ms later on the root view's queue, using the
                    // location id. Null data is checked only inside this block, so a null value
                    // still schedules a post that does nothing.
                    if (weatherData == null) return;
                    ThemeHolder.volcanoTheme.apply(((ActivityJmaVolcanoBaseBinding) activityJmaVolcanoBase.viewBinding).volcanoLayout, weatherData.location.id);
                    ThemeHolder.volcanoTheme.setTint(((ActivityJmaVolcanoBaseBinding) activityJmaVolcanoBase.viewBinding).volcanoLayout, -1);
                }, 500L);
                break;
            default:
                Activity activityJmaVolcano = (ActivityJmaVolcano) target;
                Integer num = (Integer) obj;
                Objects.requireNonNull(activityJmaVolcano);
                // -1 means keep the current background; any other value must be a drawable
                // resource id.
                if (num.intValue() != -1) {
                    activityJmaVolcano.getWindow().setBackgroundDrawableResource(num.intValue());
                    break;
                }
                break;
        }
    }

    public final void updateUvIndex(int uvIndex) {
        ActivityWeatherTrendBase activityWeatherTrendBase = (ActivityWeatherTrendBase) target;
        // Only 1 recolours the info icon, using the value at the chart's current item, and only
        // when the array holds that index. The value is truncated to int before its colour is
        // looked up, so 5.9 is coloured as 5. Example: an array of length 24 with current index 30
        // skips the tint, but the labels below still update.
        if (uvIndex == 1) {
            int currentItemIndex = ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexChart.getCurrentItemIndex();
            if (activityWeatherTrendBase.uvIndexValues != null && activityWeatherTrendBase.uvIndexValues.length > currentItemIndex) {
                ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexInfo.setColorFilter(activityWeatherTrendBase.getUvColor((int) activityWeatherTrendBase.uvIndexValues[currentItemIndex]));
            }
        }
        ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexCatalog.setTexts(String.valueOf(activityWeatherTrendBase.uvIndexMax), String.valueOf(activityWeatherTrendBase.uvIndexMin), ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexChart.getMaxY(), ((ActivityWeatherTrendBaseBinding) activityWeatherTrendBase.viewBinding).uvIndexChart.getMinY());
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // The weak reference does not keep the view alive. If the view was collected or the bitmap
        // is null, the call does nothing.
        WeakReference weakReference = (WeakReference) target;
        if (bitmap != null && weakReference.get() != null) {
            ((ImageView) weakReference.get()).setImageBitmap(bitmap);
        }
    }
}
