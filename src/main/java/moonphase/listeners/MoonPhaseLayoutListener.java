/*
 * Reacts to time changes from the moon view, redrawing moon details at most once per day and
 * rewriting the day label only when its text changes.
 */
package moonphase.listeners;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.jpweatherinfo.moon_phase.moon_view.MoonPhaseLayout;

import java.util.Date;

import moondata.MoonCalculator;

public final class MoonPhaseLayoutListener implements MoonPhaseLayout.OnMoonChangeListener {

    public final MoonPhaseActivity activity;
    public long lastTime = 0L;
    public String label = null;

    public MoonPhaseLayoutListener(MoonPhaseActivity activity) {this.activity = activity;}

    /** Refreshes the moon details once per new day and the day label when its text changes. */
    @Override
    public void onMoonChange(long time) {
        // The time is cut to the start of its day in the city's zone, so many changes within one
        // day cause a single update. Because lastTime starts at 0, the first call updates unless
        // its day begins exactly at the epoch.
        long day = MoonCalculator.startOfDay(time, activity.cityInfo.mTimeZone);
        if (day != lastTime) {
            lastTime = day;
            activity.updateMoonInfo(time);
        }
        String text = activity.dateFormat.format(new Date(time)) + " " + activity.weekdayFormat.format(new Date(time));
        // label starts as null, so the first formatted text is set.
        if (!text.equals(label)) {
            label = text;
            activity.binding.tvDay.setText(text);
        }
    }
}
