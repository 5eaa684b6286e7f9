package app.util;

/**
 * Maps a weather code (1 to 14, see PermissionGate.getWeatherIconName) to the weather type the
 * backgrounds and animations are keyed by (timeline * 20 + type): 0 clear, 1 cloudy, 2 partly
 * cloudy, 3 fog, 4 rain, 5 and 6 storm, 10 and 11 snow.
 */
public final class WeatherCodeUtils {

    public static int toWeatherType(int weatherCode) {
        switch (weatherCode) {
            case 3:
            case 4:
                return 2;
            case 5:
            case 14:
                return 1;
            case 6:
                return 4;
            case 7:
                return 5;
            case 8:
                return 10;
            case 9:
                return 11;
            case 10:
                return 6;
            case 11:
                return 3;
            default:
                // sunny day or night, hot, cold and unknown
                return 0;
        }
    }
}
