package source;

/** One JMA press release from press_list.js: title, display date and page URL. */
public final class JmaReportItem {
    public String title;
    public String date;
    public String url;
}
