/*
 * Runs one deferred UI step on a target chosen by mode, so one Runnable type can be posted for
 * several screens. MultiCallbackHandler, for example, posts mode 0 after 1500 ms. Each branch
 * casts target to the type its mode expects. A mismatch throws ClassCastException when run()
 * executes, not when the object is constructed.
 */
package app.callbacks;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityMsnNewsBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainRadarBinding;
import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.view.mars.MarsView;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import app.weather.pager.PagerRefreshListener;
import weather.holder.RadarHolder2;

/**
 * Mode selects which target type is cast and run. Any unlisted mode does nothing.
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
                // Hides the news progress bar once the delayed post fires after the list has been
                // refilled.
                ActivityMsnNewsBase activityMsnNewsBase = (ActivityMsnNewsBase) this.target;
                ((ActivityMsnNewsBaseBinding) activityMsnNewsBase.viewBinding).newsPb.setVisibility(View.GONE);
                return;
            case 1:
                ActivityWeatherManageBase activityWeatherManageBase = (ActivityWeatherManageBase) this.target;
                // refreshUi runs first so the scroll target uses the item count after the refresh.
                // With 6 items, it scrolls to position 5.
                activityWeatherManageBase.refreshUi();
                ((ActivityWeatherManageBaseBinding) activityWeatherManageBase.viewBinding).locationRecycler.smoothScrollToPosition(activityWeatherManageBase.adapter.getItemCount() - 1);
                return;
            case 2:
                RadarHolder2.PageListener pageListener = (RadarHolder2.PageListener) this.target;
                // The loaded flag is set first. Then the progress indicators are hidden, and the
                // web view container is shown in their place.
                pageListener.owner.pageLoaded = true;
                RadarHolder2.hideProgress(pageListener.owner);
                ((BaseLayoutHolderMainRadarBinding) pageListener.owner.binding).radarPb.setVisibility(View.GONE);
                ((BaseLayoutHolderMainRadarBinding) pageListener.owner.binding).webViewParent.setVisibility(View.VISIBLE);
                return;
            case 3:
                MarsView.runObservePaneVisible((MarsView) this.target);
                return;
            case 4:
                GoWeatherRadarLayout.ReloadTask reloadTask = (GoWeatherRadarLayout.ReloadTask) this.target;
                // Latitude and longitude are read from the owning layout when the task runs, not
                // when it is created, so the reload uses whatever position is stored at that
                // moment.
                GoWeatherRadarLayout goWeatherRadarLayout = reloadTask.owner;
                goWeatherRadarLayout.reloadRadar(goWeatherRadarLayout.latitude, goWeatherRadarLayout.longitude);
                return;
        }
    }
}
