/*
 * One class serving several callback interfaces, each of which casts the untyped target to the
 * type it expects. onChanged switches on kind: 0 themes the alert layout for the observed city, 1
 * shows Mars weather or fetches it when the value is null, and any other kind sets a window
 * background resource. onBitmapLoaded expects an image view, and then() expects a CountDownLatch.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.databinding.ActivityAlertWithEarthquakeBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlertWithEarthquakeBase;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.ui.activity.ActivityWeatherEarthquake;
import com.fenvaro.weather.view.mars.MarsWeaBean;

import app.adapters.HealthIndexAdapter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import images.ChartHolder;
import theme.ThemeHolder;
import app.theme.color.ColorTheme;
import app.util.AppExecutors;
import data.WeatherData;

import java.util.concurrent.CountDownLatch;

/**
 * Callback shared by several screens; {@code kind} selects the target handled in {@link #onChanged}.
 */
public class MultiTargetCallback<T>
        implements Observer, HealthIndexAdapter.HealthItemCallback, Continuation, ChartHolder.ChartListener {
    /**
     * Only onChanged reads kind. Kind 2, which the health constructor sets, falls to the default
     * branch of onChanged.
     */
    public final int kind;
    public final Object target;

    public MultiTargetCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The health screen's item callback (kind 2): HealthIndexAdapter keeps it to reach the screen
     * through target, and the screen overrides invokeCallback.
     */
    public MultiTargetCallback(Object target) {
        this(target, 2);
    }

    /** Hands a result of the given type to the screen; does nothing unless overridden. */
    public void invokeCallback(int type, T result) {
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0: {
                ActivityAlertWithEarthquakeBase activity = (ActivityAlertWithEarthquakeBase) target;
                WeatherData weatherData = (WeatherData) o;
                if (weatherData != null) {
                    // The shared color theme first styles the alert layout for the city's location
                    // id and then applies a fixed color parsed from its string. A null value
                    // leaves the layout unchanged.
                    ColorTheme theme = ThemeHolder.colorTheme;
                    theme.apply(((ActivityAlertWithEarthquakeBaseBinding) activity.viewBinding).alertLayout, weatherData.location.id);
                    theme.applyColor(((ActivityAlertWithEarthquakeBaseBinding) activity.viewBinding).alertLayout, Color.parseColor("#AAEEEEEE"));
                }
                break;
            }
            case 1: {
                ActivityMarsNow activity = (ActivityMarsNow) target;
                MarsWeaBean bean = (MarsWeaBean) o;
                if (bean == null) {
                    // When no Mars data is observed, a GET to the weather API's "mars/weather"
                    // path runs on the fixed thread pool, and MarsWeatherCallback receives the
                    // result.
                    AppExecutors.getInstance().fixedThreadPool.execute(new HttpGetTask(weatherdata.WeatherApi.baseUrl() + "mars/weather", new MarsWeatherCallback(activity)));
                } else {
                    activity.showMarsWeather(bean);
                }
                break;
            }
            default: {
                ActivityWeatherEarthquake activity = (ActivityWeatherEarthquake) target;
                Integer resId = (Integer) o;
                // -1 means no resource, and the current background is kept.
                if (resId.intValue() != -1) {
                    activity.getWindow().setBackgroundDrawableResource(resId);
                }
                break;
            }
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        AppCompatImageView iv = (AppCompatImageView) target;
        // A null bitmap leaves the image view showing what it had.
        if (bitmap != null)
            iv.setImageBitmap(bitmap);
    }

    @Override
    public Object then(Task o) {

        CountDownLatch count = (CountDownLatch) target;

        // Each completed task counts the latch down once, whether it succeeded or failed. A thread
        // waiting on a latch of count 3 resumes after three tasks finish.
        count.countDown();

        // The continuation yields no value.
        return null;
    }

}
