/*
 * Runs one deferred UI step on its target, chosen by kind: showing constellation content, hiding
 * two radar map buttons, applying the main theme, dispatching page visibility to a MarsView, or
 * hiding the radar progress bar. Each branch casts target to the type it expects, so kind and
 * target must be paired when the object is constructed.
 */
package app.callbacks;

import android.view.View;

import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainRadarBinding;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;
import com.fenvaro.weather.view.mars.MarsView;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout.HideProgressTask;
import weather.holder.RadarHolder2;

public final class DelayedRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public DelayedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ActivityConstellationBase activity = (ActivityConstellationBase) target;
                activity.showConstellationContent();
                break;
            case 1:
                // The holder's binding is cast to the radar layout binding before the locate and
                // full-map buttons are hidden.
                RadarHolder2.PageListener mapTask = (RadarHolder2.PageListener) target;
                ((BaseLayoutHolderMainRadarBinding) mapTask.owner.binding).btnLocationMy.setVisibility(View.GONE);
                ((BaseLayoutHolderMainRadarBinding) mapTask.owner.binding).btnFullMap.setVisibility(View.GONE);
                break;
            case 2:
                ActivityWeatherMain weatherMain = (ActivityWeatherMain) target;
                weatherMain.setMainTheme();
                break;
            case 3:
                MarsView.dispatchPageVisible((MarsView) target);
                break;
            default:
                HideProgressTask hideTask = (HideProgressTask) target;
                // Any kind other than 0 to 3 lands here; the bar is hidden only if it is still
                // visible, so a repeated run changes nothing.
                if (hideTask.outer.binding.radarPb.getVisibility() == View.VISIBLE) {
                    hideTask.outer.binding.radarPb.setVisibility(View.GONE);
                }
                break;
        }
    }
}
