/*
 * Holds one process-wide set of executors, created lazily by the first getInstance call: a
 * single-thread executor for serial work, a three-thread fixed pool, a scheduled pool with ten
 * core threads, and an executor that posts to the main thread's Handler. Each background pool gets
 * its own NamedThreadFactory, so its threads are named from that pool's prefix and a per-factory
 * counter.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

public final class AppExecutors {
    public static AppExecutors instance;
    public static final Object LOCK = new Object();

    public final ExecutorService singleThreadExecutor;
    public final ExecutorService fixedThreadPool;
    public final MainThreadExecutor mainThreadExecutor;
    public final ScheduledThreadPoolExecutor scheduledExecutor;

    public AppExecutors() {
        singleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("single"));
        fixedThreadPool = Executors.newFixedThreadPool(3, new NamedThreadFactory("fixed"));
        mainThreadExecutor = new MainThreadExecutor();
        // AbortPolicy makes a task this pool rejects throw RejectedExecutionException to the
        // submitter rather than being dropped silently.
        scheduledExecutor = new ScheduledThreadPoolExecutor(10, new NamedThreadFactory("sc"),
                new ThreadPoolExecutor.AbortPolicy());
    }

    /**
     * Checks instance once without the lock and again inside it, so callers racing on first use
     * build only one AppExecutors, and later calls return without locking.
     */
    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    public static final class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable runnable) {
            handler.post(runnable);
        }
    }

    public static final class NamedThreadFactory implements ThreadFactory {
        public int counter = 0;
        public final String prefix;

        public NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public final Thread newThread(Runnable runnable) {
            counter++;
            // The counter rises from 1 with each thread, giving names such as "sc-1-Thread" and
            // then "sc-2-Thread".
            return new Thread(runnable, new StringBuilder().append(prefix).append("-").append(counter).append("-Thread").toString());
        }
    }
}
