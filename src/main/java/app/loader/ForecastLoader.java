package app.loader;

/**
 * Tests on weather codes and background weather types.
 */
public final class ForecastLoader {

    /** Rain, thundery rain, snow, thundery snow and hail (codes 6 to 10). */
    public static boolean isPrecipitation(int weatherCode) {
        return weatherCode >= 6 && weatherCode <= 10;
    }

    /**
     * A background type (timeline * 20 + weather type) of rain, storm or hail: weather types 4 to 9
     * and 14 in each band, those PermissionGate.animBackgroundRes gives a rain background.
     */
    public static boolean isRain(int type) {
        int kind = type % 20;
        return kind >= 4 && kind <= 9 || kind == 14;
    }
}
