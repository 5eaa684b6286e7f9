/*
 * Adapts one object to several listener interfaces: the int kind picks what onChanged does, and
 * target holds the screen or fragment it acts on. onLoadMore and onFinished ignore kind and cast
 * target to their own type, so each instance needs a target that matches the callback it is
 * registered for.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherWidget;

import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import radar.dialog.FirstSettingDialog;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;

public final class ActivityCallbacks implements Observer, OnLoadMoreListener, ActivitySwitchDatasourceDetailBase.Callback2, FirstSettingDialog.FinishCallback {
    /**
     * Chooses the onChanged branch: 0 refreshes the constellation screen, and any other value sets
     * the widget window background.
     */
    public final int kind;

    public final Object target;

    public ActivityCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object object) {
        switch (kind) {
            case 0:
                ActivityConstellationBase activity = (ActivityConstellationBase) target;
                Boolean b = (Boolean) object;
                Objects.requireNonNull(activity);
                // Only an explicit true triggers a refresh; null and false are ignored.
                if (b != null && b) {
                    activity.refreshData();
                }
                break;
            default:
                ActivityWeatherWidget activity2 = (ActivityWeatherWidget) target;
                int backgroundRes = (int) object;
                Objects.requireNonNull(activity2);
                // -1 means no background, so the window keeps its current drawable.
                if (backgroundRes != -1) {
                    activity2.getWindow().setBackgroundDrawableResource(backgroundRes);
                }
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ActivityMsnNewsBase activity = (ActivityMsnNewsBase) target;
        // The isLoading flag is set before load starts, so repeated load-more events cannot start
        // a second load while it is still set.
        if (!activity.isLoading) {
            activity.isLoading = true;
            activity.newsDataHelper.load();
        }
    }

    @Override
    public void onFinished() {
        DatasourceHourlyDetailFragment fragment = (DatasourceHourlyDetailFragment) target;
        // Replays a tap on the layout so the fragment's own click handling runs when the dialog
        // reports it has finished.
        fragment.binding.wwoLayout.callOnClick();
    }
}
