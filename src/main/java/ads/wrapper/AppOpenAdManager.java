/*
 * Routes app-open ad calls to AppOpenAd units stored in a SparseArray by int key. Only load takes
 * a caller-chosen key; every query, show and dismiss reads the entry at key 500, so a unit must be
 * registered there for anything beyond loading to work. A missing key-500 entry makes the boolean
 * methods return false and show do nothing.
 */
package ads.wrapper;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import adcallbacks.AppOpenLoadCallback;
import adcallbacks.AppOpenShowCallback;

import adunits.AppOpenAd;

public abstract class AppOpenAdManager implements AppOpenAdController {
    public final SparseArray<AppOpenAd> appOpenAds = new SparseArray<>();

    /**
     * Calls clear on each unit but keeps the entries in the array, so later lookups still find
     * them.
     */
    @Override
    public final void clear() {
        for (int i = 0; i < this.appOpenAds.size(); i++) {
            this.appOpenAds.valueAt(i).clear();
        }
    }

    @Override
    public final void load(Context context, int extraKey, int tag, AppOpenLoadCallback callback) {
        AppOpenAd appOpenAd = this.appOpenAds.get(extraKey, (AppOpenAd) null);
        // A missing key is reported through onAdError, which only works if the callback is an
        // AdsHelper.AppOpenLoadListener; otherwise the cast throws.
        if (appOpenAd != null) {
            appOpenAd.load(context, tag, callback);
        } else {
            ((AdsHelper.AppOpenLoadListener) callback).onAdError("AppOpenAd " + extraKey + " not exit");
        }
    }

    @Override
    public final boolean isLoaded() {
        AppOpenAd appOpenAd = this.appOpenAds.get(500, (AppOpenAd) null);
        if (appOpenAd != null) {
            return appOpenAd.isLoaded();
        }
        return false;
    }

    @Override
    public final boolean isShowing() {
        AppOpenAd appOpenAd = this.appOpenAds.get(500, (AppOpenAd) null);
        if (appOpenAd != null) {
            return appOpenAd.isShowing();
        }
        return false;
    }

    /**
     * Returns true whenever the key-500 entry exists, whatever its dismiss achieves; false only
     * when no unit is registered there.
     */
    @Override
    public final boolean dismiss() {
        AppOpenAd appOpenAd = this.appOpenAds.get(500, (AppOpenAd) null);
        if (appOpenAd == null) {
            return false;
        }
        appOpenAd.dismiss();
        return true;
    }

    @Override
    public final boolean canShow(Context context) {
        AppOpenAd appOpenAd = this.appOpenAds.get(500, (AppOpenAd) null);
        if (appOpenAd != null) {
            return appOpenAd.canShow(context);
        }
        return false;
    }

    /**
     * The ViewGroup argument is not passed on; the unit gets just the activity and callback, and
     * nothing reports a missing unit.
     */
    @Override
    public final void show(Activity activity, ViewGroup viewGroup, AppOpenShowCallback callback) {
        AppOpenAd appOpenAd = this.appOpenAds.get(500, (AppOpenAd) null);
        if (appOpenAd != null) {
            appOpenAd.show(activity, callback);
        }
    }
}
