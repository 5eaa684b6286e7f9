package ac;

import xe.WeatherViewConfig;

/** The weather view config the widgets read units and date format from; set by the application. */
public final class JsonUtils {
    public static WeatherViewConfig weatherConfig;
}
