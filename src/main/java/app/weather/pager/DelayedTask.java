/*
 * Handler-posted Runnable doing one of two jobs chosen by kind, with first and second cast to what
 * that job needs. Kind 0 completes a load-more from PagerRefreshListener: it may reveal items,
 * resets and finishes the footer, notifies listeners, then schedules an interstitial at 200 ms and
 * ad enabling at 350 ms. Any other kind runs a Callable and reports the outcome to a TaskRunner
 * task.
 */
package app.weather.pager;

import analytics.AnalyticsTracker;
import events.IntentHandler;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.weather.support.PermissionGate;
import interstitial.InterstitialCallback;

import java.util.concurrent.Callable;

import tasks.TaskRunner;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DelayedTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                PagerRefreshListener listener = (PagerRefreshListener) first;
                RefreshLayout layout = (RefreshLayout) second;

                // While the listener is loading, items are not revealed here; RefreshCallback
                // reveals them once the interstitial closes.
                if (!listener.loading) {
                    listener.pager.adapter.showAllItems();
                }
                // Clearing the no-more-data state lets the footer trigger load-more again.
                listener.pager.binding.weatherMainRefresh.setNoMoreData(false);
                SmartRefreshLayout smartLayout = (SmartRefreshLayout) layout;
                // The delay is 300 minus the milliseconds since the footer opened, clamped to 0–300.
                smartLayout.finishLoadMore(true);
                for (IntentHandler l: AnalyticsTracker.listeners) {
                    l.onShowMore();
                }
                listener.pager.handler.postDelayed(new Runnable() {
                    public final void run() {
                        PermissionGate.showInterstitial((android.app.Activity)listener.pager.activityRef.get(), (InterstitialCallback)(new RefreshCallback(listener)));
                    }
                }, 200L);
                listener.pager.handler.postDelayed(new Runnable() {
                    public final void run() {
                        AdsEnabler.instance.run();
                    }
                }, 350L);
                break;
            }
            default: {
                Callable callable = (Callable) first;
                TaskRunner.Task task = (TaskRunner.Task) second;

                // onSuccess sits inside the try, so an exception it throws is also passed to
                // onError; only Exception subclasses are caught.
                try {
                    Object result = callable.call();
                    ((TaskRunner.ResultCallback) task).onSuccess(result);
                } catch (Exception throwable) {
                    ((TaskRunner.ResultCallback) task).onError(throwable);
                }
                break;
            }

        }
    }
}
