package app.ui.callbacks;

import ac.k0_2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherNotification;

import ia.j_2;
import ia.k_2;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * 天气通知观察者类
 */
public final class WeatherNotificationObserver implements Observer, y7.b_2.a_2, ia.a_2 {
    /**
     * The type depends on the entry point: ActivityWeatherNotification for onChanged, x7.c_2 for
     * execute and k_2 for f. Any other type fails the cast.
     */
    public final Object target;

    public WeatherNotificationObserver(Object target) {
        this.target = target;
    }

    @Override
    public Object execute() {
        return ((x7.c_2) this.target).b();
    }

    @Override
    public void onChanged(Object obj) {
        ActivityWeatherNotification activityWeatherNotification = (ActivityWeatherNotification) this.target;
        Integer num = (Integer) obj;
        int i = ActivityWeatherNotification.defaultPosition;
        Objects.requireNonNull(activityWeatherNotification);
        // -1 leaves the window background unchanged.
        if (num.intValue() != -1) {
            activityWeatherNotification.getWindow().setBackgroundDrawableResource(num.intValue());
        }
    }

    @Override
    public Object f(j_2 task) {
        k_2 completionSource = (k_2) this.target;
        ExecutorService executorService = k0_2.a;
        // If o() is true, l() goes to b(). Otherwise a non-null k() goes to a(), and a null k()
        // completes nothing.
        if (task.o()) {
            completionSource.b(task.l());
            return null;
        } else if (task.k() == null) {
            return null;
        } else {
            completionSource.a(task.k());
            return null;
        }
    }
}
