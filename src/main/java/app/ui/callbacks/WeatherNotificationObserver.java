package app.ui.callbacks;

import ac.k0_2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityWeatherNotification;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

/**
 * 天气通知观察者类
 */
public final class WeatherNotificationObserver implements Observer, y7.b_2.a_2, Continuation {
    /**
     * The type depends on the entry point: ActivityWeatherNotification for onChanged, x7.c_2 for
     * execute and TaskCompletionSource for then. Any other type fails the cast.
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
        Objects.requireNonNull(activityWeatherNotification);
        // -1 leaves the window background unchanged.
        if (num.intValue() != -1) {
            activityWeatherNotification.getWindow().setBackgroundDrawableResource(num.intValue());
        }
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
        ExecutorService executorService = k0_2.a;
        // A successful task's result goes to setResult. Otherwise a non-null exception goes to
        // setException, and a null exception completes nothing.
        if (task.isSuccessful()) {
            completionSource.setResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            completionSource.setException(task.getException());
            return null;
        }
    }
}
