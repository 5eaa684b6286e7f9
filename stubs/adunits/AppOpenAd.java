// Stand-in for the app-open unit type of the maker's ad/promotion library (not in the repo).
package adunits;

import android.app.Activity;
import android.content.Context;

import adcallbacks.AppOpenLoadCallback;
import adcallbacks.AppOpenShowCallback;

/** An app-open ad unit. */
public interface AppOpenAd extends AdUnit {
    boolean canShow(Context context);

    void dismiss();

    boolean isLoaded();

    boolean isShowing();

    void load(Context context, int tag, AppOpenLoadCallback callback);

    void show(Activity activity, AppOpenShowCallback callback);
}
