package app.callbacks;

import com.fenvaro.weather.base.databinding.ActivityMsnNewsBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainRadarBinding;
import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.view.mars.MarsView;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.weather.pager.PagerRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import weather.holder.RadarHolder2;

/**
 * Mode selects which target type is cast and run. Mode 5 and any unlisted mode fall through to the
 * SmartRefreshLayout branch.
 */
public final class DelayedActionRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedActionRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                ActivityMsnNewsBase activityMsnNewsBase = (ActivityMsnNewsBase) this.target;
                int defaultMode = ActivityMsnNewsBase.DEFAULT_MODE;
                ((ActivityMsnNewsBaseBinding) activityMsnNewsBase.viewBinding).newsPb.setVisibility(8);
                return;
            case 1:
                ActivityWeatherManageBase activityWeatherManageBase = (ActivityWeatherManageBase) this.target;
                String str = ActivityWeatherManageBase.SHARED_VIEW_START;
                activityWeatherManageBase.refreshUi();
                ((ActivityWeatherManageBaseBinding) activityWeatherManageBase.viewBinding).locationRecycler.smoothScrollToPosition(activityWeatherManageBase.adapter.getItemCount() - 1);
                return;
            case 2:
                RadarHolder2.PageListener pageListener = (RadarHolder2.PageListener) this.target;
                // pageLoaded is set before the progress is hidden, then the web view parent is
                // made visible (0 is View.VISIBLE).
                pageListener.owner.pageLoaded = true;
                RadarHolder2.hideProgress(pageListener.owner);
                ((BaseLayoutHolderMainRadarBinding) pageListener.owner.binding).radarPb.setVisibility(8);
                ((BaseLayoutHolderMainRadarBinding) pageListener.owner.binding).webViewParent.setVisibility(0);
                return;
            case 3:
                MarsView.runObservePaneVisible((MarsView) this.target);
                return;
            case 4:
                GoWeatherRadarLayout.ReloadTask reloadTask = (GoWeatherRadarLayout.ReloadTask) this.target;
                GoWeatherRadarLayout goWeatherRadarLayout = reloadTask.owner;
                goWeatherRadarLayout.reloadRadar(goWeatherRadarLayout.latitude, goWeatherRadarLayout.longitude);
                return;
        }
    }
}
