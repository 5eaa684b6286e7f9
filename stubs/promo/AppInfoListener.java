// Stand-in for the promotion-list listener of the maker's promotion library (not in the repo).
package promo;

import java.util.ArrayList;

/** Receives the promotion list once it is loaded; answers whether it was taken. */
public interface AppInfoListener {
    boolean onAppInfoLoaded(ArrayList<AppInfo> appInfoList);
}
