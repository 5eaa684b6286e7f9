/*
 * Keeps a stack of views inflated ahead of time off the main thread. preload adds views and wakes
 * a waiting obtain for each one. obtain takes the most recently added view and schedules one more
 * when it empties the pool.
 */
package fenvaro.lib.weather.ui_helper.utils;

import android.os.Looper;
import android.view.View;

import java.util.ArrayList;

import zd.AppSettings;

/**
 * View 的预加载池，在子线程中提前创建 View。
 *
 * @param <T> 池中 View 的类型
 */
public abstract class PreloadViewPool<T> {
    public final ArrayList<T> pool = new ArrayList<>();
    public boolean prepared = false;

    /**
     * 从 View 池中取一个 View，池为空时阻塞等待子线程创建。
     */
    public final T obtain() {
        if (AppSettings.debug) {
            if (!prepared) {
                throw new IllegalArgumentException("调用get()之前必须先调用prepareOnWorkThread()");
            }
        }
        synchronized (pool) {
            boolean interrupted = false;
            // Waits until a producer adds a view. An interrupt does not end the wait; it is
            // recorded and restored on the thread once a view arrives.
            while (pool.isEmpty()) {
                try {
                    pool.wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            T t = pool.remove(pool.size() - 1);
            if (pool.isEmpty()) {
                preload(1);
            }
            return t;
        }
    }

    public final void preload(int count) {
        if (AppSettings.debug) {
            if (count <= 0) {
                throw new IllegalArgumentException("prepareOnWorkThread 参数不可以为0");
            }
        }

        prepared = true;

        // On the main thread the work is re-posted to AppSettings.executor and the call returns at
        // once. Inflation runs only on other threads, using LayoutPreloadPool's inflater, layout
        // id and parent.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 主线程中转到子线程创建
            AppSettings.executor.execute(() -> preload(count));
            return;
        }
        int index = 0;
        while (index < count) {
            LayoutPreloadPool layoutPool = (LayoutPreloadPool) this;
            View view = layoutPool.inflater.inflate(layoutPool.layoutId, layoutPool.parent, false);
            synchronized (pool) {
                pool.add((T) view);
                pool.notify();
                index++;
            }
        }
    }
}
