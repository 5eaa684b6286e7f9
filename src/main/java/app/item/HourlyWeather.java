package app.item;

import model.HourlyForecast;

/**
 * One row of the header's hourly strip: an hourly forecast (type 0), or the sunrise (type 1) or
 * sunset (type 2) point placed between the hours, with its time (ms) and temperature.
 */
public class HourlyWeather {
    public int type;
    public long time;
    public double temperature;
    public HourlyForecast hourlyForecast;
    /** For sunrise and sunset points: the city and the id of the day, which the sun dialog shows. */
    public int cityId;
    public String dailyId;
}
