/*
 * Runnable that moves the moon view one day ahead, then on to the first of the next 31 days whose
 * moon age value is 1.
 */
package moonphase.listeners;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.jpweatherinfo.moon_phase.moon_view.MoonPhaseLayout;

import moondata.MoonData;

public final class NextPhaseRunnable implements Runnable {

    public final MoonPhaseActivity activity;

    public NextPhaseRunnable(MoonPhaseActivity activity) {this.activity = activity;}

    @Override
    public final void run() {
        long moonLastTime = this.activity.binding.divMoon.getMoonLastTime();
        this.activity.binding.divMoon.setMoonTime(moonLastTime + 86400000L, true, true);
        MoonPhaseLayout divMoon = this.activity.binding.divMoon;
        MoonData moonData = this.activity.moonData;
        // Counting from the start of the last shown day, not its exact time, keeps every checked
        // time on a day boundary. If no day matches, time ends 31 days on.
        long time = moonData.startOfDay(moonLastTime);
        // step day by day until phase index 1 is reached
        for (int day = 1; day < 32; day++) {
            time += 86400000L;
            if (moonData.moonCalculator.getMoonAge(time, null) == 1) break;
        }
        divMoon.setMoonTime(time, true, true);
    }
}
