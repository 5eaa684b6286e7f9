// Stand-in for the promoted-app entry of the maker's promotion library (not in the repo). Entries
// come from the promotion server, which can't be had here, so none is ever created by the
// stand-ins.
package promo;

/** One app of the promotion list: its package, name and icon. */
public class AppInfo {
    public String packageName;
    public String appName;
    public String iconUrl;
    /** File name of the downloaded icon under AppSession.iconDir. */
    public String fileName;
    /** True while the user hasn't seen this app yet. */
    public boolean isNew;
}
