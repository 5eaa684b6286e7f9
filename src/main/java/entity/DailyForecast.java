package entity;

import java.util.ArrayList;

import app.model.CurrentDetailItem;

/**
 * One day of a city's forecast: day and night conditions, temperature range, precipitation
 * chance, sun and moon times (ms), and the day's and night's detail items keyed by type.
 */
public class DailyForecast {
    public String id;
    public int cityId;
    public long time;
    public double maxTemp;
    public double minTemp;
    public int dayWeatherCode;
    public int nightWeatherCode;
    public int dayIconRes;
    public int nightIconRes;
    public String dayDesc;
    public String nightDesc;
    public String dayLongDesc;
    public String nightLongDesc;
    public String headline;
    public String summary;
    public double dayPrecipProb;
    public double nightPrecipProb;
    public long sunriseTime;
    public long sunsetTime;
    public long moonriseTime;
    public long moonsetTime;
    public boolean hasNight;
    public ArrayList<CurrentDetailItem> dayDetails = new ArrayList<>();
    public ArrayList<CurrentDetailItem> nightDetails = new ArrayList<>();

    /** The day detail of the given type, or null. */
    public CurrentDetailItem getDetail(int type) {
        for (CurrentDetailItem item : dayDetails) {
            if (item.type == type) return item;
        }
        return null;
    }

    public ArrayList<CurrentDetailItem> getNightDetails() {
        return nightDetails;
    }
}
