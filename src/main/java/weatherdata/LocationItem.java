package weatherdata;

/**
 * One place found by the city search (or picked from the Japanese city list): its names, country,
 * coordinates and time zone id. searchName is the lower-case name without spaces the local
 * filter matches against.
 */
public class LocationItem {
    public String cityName;
    public String adminArea;
    public String countryName;
    public String countryCode;
    public double latitude;
    public double longitude;
    public String timeZone;
    public String searchName;
}
