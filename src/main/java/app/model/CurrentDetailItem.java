package app.model;

/**
 * One detail value of a forecast or a life index, such as humidity (type 21) or wind speed
 * (type 13). value holds the number or text as a string; time is the day a life index is for.
 */
public class CurrentDetailItem {
    public int type;
    public String title;
    public String value;
    public int iconRes;
    public long time;
}
