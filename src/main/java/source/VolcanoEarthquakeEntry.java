package source;

/**
 * One entry of the JMA volcano/earthquake XML feed. level is 1-4 by report code (0 when the code
 * is not one the app shows).
 */
public final class VolcanoEarthquakeEntry {
    public String title;
    public String content;
    public String link;
    public String updated;
    public int level;
}
