package model;

import java.util.TimeZone;

/**
 * One saved city: its id, names, coordinates and time zone. isLocation marks the city found by
 * device location; position is the city's place in the saved order.
 */
public class LocationInfo {
    public int id;
    public String name;
    public String region;
    public String country;
    public String countryCode;
    public double latitude;
    public double longitude;
    public TimeZone timeZone = TimeZone.getDefault();
    public boolean isLocation;
    public int position;
}
