package moondata;

import java.util.Calendar;
import java.util.TimeZone;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseController;

import weather.forecast.storm.radar.R;

/**
 * Local moon-age and moon-phase calculation from the mean synodic month, counted from the new moon
 * of 2000-01-06 18:14 UTC. Ages run 1 (new moon) to 30; phases run 1 (new) to 8 (waning crescent),
 * with 5 the full moon.
 */
public final class MoonCalculator {
    private static final long DAY = 86400000L;
    private static final double SYNODIC_MONTH_DAYS = 29.530588853;
    private static final long REFERENCE_NEW_MOON = 947182440000L;
    /** Whether a missing zone means the moon screen's city zone (its own calculator) instead of the device zone. */
    private final boolean moonScreenZone;

    public MoonCalculator() {
        this(false);
    }

    /** A calculator that, when moonScreenZone, reads a missing zone as the moon screen's city zone. */
    MoonCalculator(boolean moonScreenZone) {
        this.moonScreenZone = moonScreenZone;
    }

    /** Midnight of the day holding time in zone (the device zone when null). */
    public static long startOfDay(long time, TimeZone zone) {
        Calendar calendar = Calendar.getInstance(zone == null ? TimeZone.getDefault() : zone);
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Moon age in days, 1 to 30, taken at noon of the day holding time in zone. */
    public int getMoonAge(long time, TimeZone zone) {
        long noon = startOfDay(time, zone == null && moonScreenZone ? MoonPhaseController.zone() : zone) + DAY / 2;
        double age = ((noon - REFERENCE_NEW_MOON) / (double) DAY) % SYNODIC_MONTH_DAYS;
        if (age < 0) {
            age += SYNODIC_MONTH_DAYS;
        }
        return (int) age + 1;
    }

    /** Phase index 1 to 8 for a moon age. */
    public int getMoonPhase(int age) {
        if (age <= 1 || age >= 30) return 1;
        if (age < 8) return 2;
        if (age == 8) return 3;
        if (age < 15) return 4;
        if (age == 15) return 5;
        if (age < 23) return 6;
        if (age == 23) return 7;
        return 8;
    }

    /** Phase index 1 to 8 of the day holding time in zone. */
    public int getMoonPhase(long time, TimeZone zone) {
        return getMoonPhase(getMoonAge(time, zone));
    }

    /** String resource naming a phase index. */
    public static int getPhaseName(int phase) {
        switch (phase) {
            case 1: return R.string.moon_phase_new;
            case 2: return R.string.moon_phase_waxing_crescent;
            case 3: return R.string.moon_phase_first_quarter;
            case 4: return R.string.moon_phase_waxing_gibbous;
            case 6: return R.string.moon_phase_waning_gibbous;
            case 7: return R.string.moon_phase_last_quarter;
            case 8: return R.string.moon_phase_waning_crescent;
            default: return R.string.moon_phase_full;
        }
    }

    /** Drawable showing a phase index. */
    public static int getPhaseIcon(int phase) {
        switch (phase) {
            case 1: return R.drawable.ic_moon_new_moon;
            case 2: return R.drawable.ic_moon_crescent_moon;
            case 3: return R.drawable.ic_moon_first_quarter_moon;
            case 4: return R.drawable.ic_moon_waxing_gibbous;
            case 6: return R.drawable.ic_moon_waning_gibbous;
            case 7: return R.drawable.ic_moon_last_quarter_moon;
            case 8: return R.drawable.ic_moon_waning_moon;
            default: return R.drawable.ic_moon_full_moon;
        }
    }
}
