package moondata;

import java.util.ArrayList;
import java.util.List;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseController;

import moonitems.MoonInfoItem;

/**
 * Moon values of the day shown on the moon-phase screen: rise and set, age, phase and the rows of
 * its info list.
 */
public final class MoonData {
    /** Epoch ms; 0 when there is none that day. */
    public long riseTime;
    public long setTime;
    public int moonAge;
    public int moonPhase;
    public final List<MoonInfoItem> infoItems = new ArrayList<>();
    public final MoonCalculator moonCalculator = new MoonCalculator(true);

    public void addInfo(String title, String value) {
        infoItems.add(new MoonInfoItem(title, value));
    }

    /** Midnight of the day holding time, in the zone of the city the moon screen shows. */
    public long startOfDay(long time) {
        return MoonCalculator.startOfDay(time, MoonPhaseController.zone());
    }
}
