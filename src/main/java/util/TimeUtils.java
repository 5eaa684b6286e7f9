package util;

import entity.DailyForecast;
import model.LocationInfo;

/**
 * The time of day at a city, from today's sunrise and sunset: 0 day, 1 the hour around sunrise,
 * 2 the hour around sunset, 3 night.
 */
public final class TimeUtils {
    private static final long HALF_HOUR = 30 * 60 * 1000L;

    public static int getTimeState(LocationInfo location, DailyForecast today) {
        long now = System.currentTimeMillis();
        long sunrise = today.sunriseTime;
        long sunset = today.sunsetTime;
        if (sunrise == 0 || sunset == 0) return 0;
        if (Math.abs(now - sunrise) <= HALF_HOUR) return 1;
        if (Math.abs(now - sunset) <= HALF_HOUR) return 2;
        return now > sunrise && now < sunset ? 0 : 3;
    }
}
