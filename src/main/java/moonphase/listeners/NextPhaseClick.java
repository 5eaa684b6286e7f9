/*
 * Click listener that stops auto play and simulates a click on the function list icon. After 100
 * ms it moves the moon view to the next day whose moon age value is 15.
 */
package moonphase.listeners;

import android.view.View;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.jpweatherinfo.moon_phase.moon_view.MoonPhaseLayout;

import moondata.MoonData;

public final class NextPhaseClick implements View.OnClickListener {

    public final MoonPhaseActivity activity;

    public NextPhaseClick(MoonPhaseActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View v) {
        this.activity.binding.divMoon.stopAutoPlay();
        this.activity.binding.ivMoonFunList.performClick();
        this.activity.binding.divMoon.postDelayed(new Runnable() {
            @Override
            public final void run() {
                long moonLastTime = activity.binding.divMoon.getMoonLastTime();
                // The view first jumps one day past its last time and is then set again to the day
                // the search finds.
                activity.binding.divMoon.setMoonTime(moonLastTime + 86400000L, true, true);
                MoonPhaseLayout divMoon = activity.binding.divMoon;
                MoonData moonData = activity.moonData;
                long time = moonData.startOfDay(moonLastTime);
                // step day by day until phase index 15 is reached
                for (int day = 1; day < 32; day++) {
                    time += 86400000L;
                    if (moonData.moonCalculator.getMoonAge(time, null) == 15) break;
                }
                divMoon.setMoonTime(time, true, true);
            }
        }, 100L);
    }
}
