// Stand-in for the app-open ad unit of the maker's ad/promotion library (not in the repo). It
// never has an ad: load answers "no ad" through the callback's onAdError.
package app.task;

import android.app.Activity;
import android.content.Context;

import adcallbacks.AppOpenLoadCallback;
import adcallbacks.AppOpenShowCallback;
import adunits.AppOpenAd;

/** The app-open unit registered under key 500; ad and showing are its show state. */
public final class ServiceImpl implements AppOpenAd {
    public com.google.android.gms.ads.appopen.AppOpenAd ad;
    public boolean showing;

    @Override
    public void load(Context context, int tag, AppOpenLoadCallback callback) {
        if (callback != null) {
            callback.onAdError("no ad");
        }
    }

    @Override
    public boolean isLoaded() {
        return ad != null;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public boolean canShow(Context context) {
        return ad != null && !showing;
    }

    @Override
    public void show(Activity activity, AppOpenShowCallback callback) {
        if (ad == null) {
            if (callback != null) {
                callback.onAdShowFailed("no ad");
            }
            return;
        }
        showing = true;
        ad.setFullScreenContentCallback(new TaskCallback(this, callback));
        ad.show(activity);
    }

    @Override
    public void dismiss() {
        showing = false;
    }

    @Override
    public void clear() {
        ad = null;
        showing = false;
    }
}
