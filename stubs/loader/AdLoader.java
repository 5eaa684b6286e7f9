// Stand-in for the banner-loader base class of the maker's ad/promotion library (not in the repo),
// which ads.banner.BannerAdLoader extends. Only the members that subclass calls or overrides; with
// the stand-in SDK every banner load fails, and the fallback load answers "no ad" through the
// callback's onAdError then onAdFailed.
package loader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import adcallbacks.BannerCallback;
import callback.BaseTask;
import config.AppConfigProvider;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Loads banners into view groups; tasks holds each group's loaded banner. */
public abstract class AdLoader {
    /** Groups waiting for a banner that is still loading. */
    public final ArrayList<ViewGroup> pendingGroups = new ArrayList<>();
    /** The loaded banner of each group. */
    public final HashMap<ViewGroup, BaseTask> tasks = new HashMap<>();

    public abstract void loadAd(Context context, int adFlag, ViewGroup viewGroup, String scenario, int bgColor, int layoutRes, int styleRes, BannerCallback callback);

    public abstract void setupAdListener(ViewGroup viewGroup, View adView, int bgColor, int layoutRes, int styleRes, BannerCallback callback, Function1<String, Unit> onError);

    public abstract void releaseAd(ViewGroup viewGroup);

    /** The ad-unit id for adFlag and the view to load into. */
    public abstract Pair<String, View> resolveAdUnit(Context context, View adView, int adFlag);

    /** Loads from the fallback source; none is served here, so the load fails at once. */
    public void loadFallbackAd(Context context, int adFlag, ViewGroup viewGroup, View adView, int bgColor, int layoutRes, int styleRes, BannerCallback callback) {
        pendingGroups.remove(viewGroup);
        if (callback != null) {
            callback.onAdError("no ad");
            callback.onAdFailed();
        }
    }

    /** The library's current ad state code. */
    public int state() {
        return 0;
    }

    public boolean isDebug(Context context) {
        Context application = context.getApplicationContext();
        return application instanceof AppConfigProvider && ((AppConfigProvider) application).isDebug();
    }

    public String logTag() {
        return getClass().getSimpleName();
    }

    /** Inflates the wrapper layout a banner is placed in, themed with styleRes. */
    public WeakReference<View> inflateWrapper(Context context, int layoutRes, int styleRes, BannerCallback callback) {
        Context themed = styleRes != 0 ? new android.view.ContextThemeWrapper(context, styleRes) : context;
        return new WeakReference<>(LayoutInflater.from(themed).inflate(layoutRes, null));
    }
}
