package config;

/** Fixed values of the app build. */
public final class AppConstants {
    /** The application id. */
    public static final String packageName = "weather.forecast.storm.radar";
}
