package model;

import java.util.ArrayList;

import app.model.CurrentDetailItem;

/**
 * One hour of a city's forecast: time (ms), temperature, feels-like, condition code and text,
 * precipitation chance and the hour's detail items keyed by type.
 */
public class HourlyForecast {
    public String id;
    public int cityId;
    public long time;
    public double temperature;
    public double feelsLikeTemperature;
    public int weatherCode;
    public int iconRes;
    public String description;
    public double precipProb;
    public ArrayList<CurrentDetailItem> details = new ArrayList<>();

    /** The detail of the given type, or null. */
    public CurrentDetailItem getDetail(int type) {
        for (CurrentDetailItem item : details) {
            if (item.type == type) return item;
        }
        return null;
    }

    public ArrayList<CurrentDetailItem> getDetailItems() {
        return details;
    }
}
