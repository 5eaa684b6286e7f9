package app.loader;

/**
 * Tests on weather codes and background weather types.
 */
public final class ForecastLoader {

    /** Rain, thundery rain, snow, thundery snow and hail (codes 6 to 10). */
    public static boolean isPrecipitation(int weatherCode) {
        return weatherCode >= 6 && weatherCode <= 10;
    }

    /** A background type (timeline * 20 + weather type) is a night one in timeline 3. */
    public static boolean isDay(int type) {
        return type / 20 != 3;
    }
}
