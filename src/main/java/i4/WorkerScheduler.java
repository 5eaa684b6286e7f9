package i4;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import j4.WidgetCallbacks;

/**
 * Schedules the app's hourly background work: the notify city's weather update and alert push
 * (WidgetCallbacks.pushWorkerInitializer). The update then redraws the notification and widgets.
 */
public final class WorkerScheduler {
    public static final String WORK_NAME = "weather_update";

    public static void start(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(UpdateWorker.class, 1, TimeUnit.HOURS).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /** The scheduled work. */
    public static final class UpdateWorker extends Worker {
        public UpdateWorker(@NonNull Context context, @NonNull WorkerParameters parameters) {
            super(context, parameters);
        }

        @NonNull
        @Override
        public Result doWork() {
            if (WidgetCallbacks.pushWorkerInitializer != null) {
                WidgetCallbacks.pushWorkerInitializer.run();
            }
            return Result.success();
        }
    }
}
