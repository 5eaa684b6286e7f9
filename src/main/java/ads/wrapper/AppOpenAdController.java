/*
 * Contract for an app-open ad module: load by key with callbacks, then query, show into an
 * activity, or dismiss the loaded ad.
 */
package ads.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import adcallbacks.AppOpenLoadCallback;
import adcallbacks.AppOpenShowCallback;

public interface AppOpenAdController extends Module {
    boolean canShow(Context context);

    boolean dismiss();

    boolean isLoaded();

    boolean isShowing();

    void load(Context context, int extraKey, int tag, AppOpenLoadCallback appOpenLoadCallback);

    void show(Activity activity, ViewGroup viewGroup, AppOpenShowCallback appOpenShowCallback);
}
