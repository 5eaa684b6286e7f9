package we;

/**
 * Common type of a city's weather data as the widget and view libraries see it (data.WeatherData
 * is the one kind); Settings holds the data library's debug switch.
 */
public abstract class BaseWeatherData {

    /** Switches set by the application at start. */
    public static final class Settings {
        public static boolean debug;
    }
}
