// Stand-in for the news entry of the MSN news feed library (not in the repo). The feed can't be
// had here, so no entry is ever created by the stand-ins.
package news;

/** One news article: title, summary, source name, picture and source icon, and its page. */
public class NewsItem {
    public String title;
    public String summary;
    public String source;
    public String imageUrl;
    public String iconUrl;
    public String url;
}
