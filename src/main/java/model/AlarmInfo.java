package model;

/**
 * One event row (earthquake) listed with a city's alerts: title, text and colour.
 */
public class AlarmInfo {
    public String title;
    public String summary;
    public int color;
}
