/*
 * Click listener that starts or stops the moon view's automatic playback. It first simulates a
 * click on the function list icon and afterwards refreshes the play icon.
 */
package moonphase.listeners;

import android.view.View;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.jpweatherinfo.moon_phase.moon_view.MoonPhaseLayout;

import moon.anim.MoonPhaseRefreshTask;

import java.util.concurrent.Executors;

public final class MoonDivToggleClick implements View.OnClickListener {

    public final MoonPhaseActivity activity;

    public MoonDivToggleClick(MoonPhaseActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View view2) {
        this.activity.binding.ivMoonFunList.performClick();
        MoonPhaseLayout divMoon = activity.binding.divMoon;
        if (divMoon.autoPlaying) {
            divMoon.stopAutoPlay();
        } else {
            // The flag is set before the task is queued, so a second click sees playback as
            // running. Each start creates a new cached thread pool to run the refresh task.
            divMoon.autoPlaying = true;
            Executors.newCachedThreadPool().execute(new MoonPhaseRefreshTask(divMoon));
        }
        MoonPhaseActivity.updateAutoScrollIcon(activity);
    }
}
