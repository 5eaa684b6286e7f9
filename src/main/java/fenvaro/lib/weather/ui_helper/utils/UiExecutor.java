/*
 * Runs background work on a growable thread pool and reports failures on the main thread. execute
 * submits each task to threadPool and queues a FutureWaiter on a single-thread executor. That
 * executor waits on the tasks in submission order and posts any failure to mainHandler as an
 * ExceptionRethrower, so the exception is rethrown on the main thread.
 */
package fenvaro.lib.weather.ui_helper.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class UiExecutor {
    public final static Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService serialExecutor;
    public final ThreadPoolExecutor threadPool;

    public UiExecutor() {
        // 逐个等待 threadPool 中任务的结果，把异常交给主线程
        serialExecutor = Executors.newSingleThreadExecutor();
        // 实现类似 CachedThreadPool，能缓冲线程，类似缓存，在线程不够时又能得到优先满足
        threadPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                60L, TimeUnit.SECONDS,
                new SynchronousQueue<>(), new NamedThreadFactory());
    }

    public void execute(Runnable runnable) {
        Future<?> future = threadPool.submit(runnable);
        // Because waiting is serial, a slow task delays the reporting of failures from later
        // tasks, though not their running.
        serialExecutor.execute(new FutureWaiter(future));
    }


    public static final class NamedThreadFactory implements ThreadFactory {
        public final ThreadGroup group;
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;

        public NamedThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = "WeatherUIApi-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // Threads are named WeatherUIApi-thread-1, -2 and so on. A stack size of 0 leaves the
            // default, and daemon status and priority inherited from the creating thread are
            // reset.
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            if (t.isDaemon()) t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY) t.setPriority(Thread.NORM_PRIORITY);
            Log.d("f", "newThread: " + t.getName());
            return t;
        }
    }

    public static final class FutureWaiter implements Runnable {
        public final Future<?> future;

        public FutureWaiter(Future<?> future) {
            this.future = future;
        }

        @Override
        public void run() {
            try {
                future.get();
            } catch (CancellationException | InterruptedException e) {
                // 取消或中断
            } catch (Throwable e) {
                // Any other failure, typically an ExecutionException that wraps what the task
                // threw, is posted to the main thread.
                mainHandler.post(new ExceptionRethrower(e));
            }
        }
    }
}
