package moonphase.listeners;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.jpweatherinfo.moon_phase.moon_view.MoonPhaseLayout;

/**
 * This keeps per-activity state for moon change callbacks. lastTime starts at 0 and label starts
 * at null.
 */
public final class MoonPhaseLayoutListener implements MoonPhaseLayout.OnMoonChangeListener {

    public final MoonPhaseActivity activity;
    public long lastTime = 0L;
    public String label = null;

    public MoonPhaseLayoutListener(MoonPhaseActivity activity) {this.activity = activity;}
}
