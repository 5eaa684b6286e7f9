package app.ui.callbacks;

import ac.k0_2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherSettings;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * 天气设置页观察者回调
 */
public final class WeatherSettingsObserver implements Observer, Continuation {
    /**
     * target is an ActivityWeatherSettings for onChanged and a TaskCompletionSource for then. Any
     * other type fails the cast.
     */
    public final Object target;

    public WeatherSettingsObserver(Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        ActivityWeatherSettings activityWeatherSettings = (ActivityWeatherSettings) this.target;
        Integer num = (Integer) obj;
        Objects.requireNonNull(activityWeatherSettings);
        // -1 leaves the window background unchanged.
        if (num.intValue() != -1) {
            activityWeatherSettings.getWindow().setBackgroundDrawableResource(num.intValue());
        }
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = k0_2.a;
        // A successful task's result goes to trySetResult. Otherwise a non-null exception goes to
        // trySetException, and a null exception completes nothing.
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            completionSource.trySetException(task.getException());
            return null;
        }
    }
}
