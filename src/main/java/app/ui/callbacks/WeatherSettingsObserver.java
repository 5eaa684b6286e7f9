package app.ui.callbacks;

import ac.k0_2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherSettings;

import ia.j_2;
import ia.k_2;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * 天气设置页观察者回调
 */
public final class WeatherSettingsObserver implements Observer, ia.a_2 {
    /**
     * target is an ActivityWeatherSettings for onChanged and a k_2 for f. Any other type fails the
     * cast.
     */
    public final Object target;

    public WeatherSettingsObserver(Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        ActivityWeatherSettings activityWeatherSettings = (ActivityWeatherSettings) this.target;
        Integer num = (Integer) obj;
        int i = ActivityWeatherSettings.MAIN_THEME;
        Objects.requireNonNull(activityWeatherSettings);
        // -1 leaves the window background unchanged.
        if (num.intValue() != -1) {
            activityWeatherSettings.getWindow().setBackgroundDrawableResource(num.intValue());
        }
    }

    @Override
    public Object f(j_2 task) {
        k_2 completionSource = (k_2) this.target;
        ExecutorService executorService = k0_2.a;
        // If o() is true, l() goes to d(). Otherwise a non-null k() goes to c(), and a null k()
        // completes nothing.
        if (task.o()) {
            completionSource.d(task.l());
            return null;
        } else if (task.k() == null) {
            return null;
        } else {
            completionSource.c(task.k());
            return null;
        }
    }
}
