package model;

/**
 * One weather alert of a city: title, summary, full text, issuing source, colour and validity (ms).
 */
public class AlarmSummary {
    public String title;
    public String summary;
    public String text;
    public String source;
    public int color;
    public long startTime;
    public long endTime;
}
