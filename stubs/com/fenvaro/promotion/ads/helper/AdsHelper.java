// Stand-in for com.fenvaro.promotion.ads.helper.AdsHelper, the ad hub of the maker's promotion
// library (not in the repo), which fronts the Google Mobile Ads and UMP consent SDKs. It answers
// "no ad" everywhere: nothing is ever loaded or shown, show calls answer false, and banner and
// native requests end in the callback's onAdError("no ad") then onAdFailed(). Consent comes from
// the stand-in UMP SDK, which answers "not required".
package com.fenvaro.promotion.ads.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import adcallbacks.AppOpenLoadCallback;
import adcallbacks.BannerCallback;
import adcallbacks.InterstitialLoadCallback;
import adcallbacks.NativeCallback;
import callback.BaseTask;
import interstitial.InterstitialCallback;

/** One helper per process: consent state, ad switches and the ad load/show calls. */
public final class AdsHelper {
    public static final Companion Companion = new Companion();

    private static AdsHelper instance;

    public final Application application;
    public final ConsentInformation consentInformation;
    /** Set once ads were initialised; callers use getAndSet(true) so it happens once. */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public boolean consentRequested;
    /** Set by the launch screen while its ad is showing. */
    public boolean launchAdShowing;
    /** Cleared when the launch came from a shortcut, widget or notification. */
    public boolean launchAdEnabled = true;
    public boolean appOpenAdEnabled = true;
    public boolean allowShowAd = true;
    public boolean enabled;
    /** The ads the exit dialog shows; a layout counts only when it has a child. */
    public ViewGroup exitNativeAdLayout;
    public ViewGroup exitBannerAdLayout;
    public BaseTask bannerTask;
    public BaseTask nativeTask;

    private AdsHelper(Application application) {
        this.application = application;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(application);
    }

    public static synchronized AdsHelper getInstance(Application application) {
        if (instance == null) {
            instance = new AdsHelper(application);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public void initializeAds() {
        adsInitialized.set(true);
    }

    public void loadAppOpenAd() {
    }

    public boolean isAppOpenAdLoading() {
        return false;
    }

    public boolean isAppOpenAdAvailable(Activity activity) {
        return false;
    }

    public void showAppOpenAd(Activity activity) {
    }

    /** Run for an activity coming to the foreground, where the library may show an app-open ad. */
    public void handleActivity(Activity activity) {
    }

    public void loadInterstitialAd(Activity activity) {
    }

    public boolean isInterstitialLoading() {
        return false;
    }

    public boolean isInterstitialLoaded() {
        return false;
    }

    /** Answers whether an interstitial was shown; callers go on by themselves when it wasn't. */
    public boolean showInterstitialAd(Activity activity, String scenario, boolean force, InterstitialCallback callback) {
        return false;
    }

    public boolean showInterstitialAd(Activity activity) {
        return showInterstitialAd(activity, "", true, null);
    }

    public void showBannerAd(Context context, ViewGroup container, String scenario, int style, boolean showClose, BannerCallback callback) {
        if (callback != null) {
            callback.onAdError("no ad");
            callback.onAdFailed();
        }
    }

    public void showNativeAd(Context context, ViewGroup container, String scenario, int style, boolean showClose, NativeCallback callback) {
        if (callback != null) {
            callback.onAdError("no ad");
            callback.onAdFailed();
        }
    }

    /** Releases the ad shown in container for the given ad slot. */
    public void releaseAdView(int slot, ViewGroup container) {
    }

    /** Releases every ad (the user leaves the app). */
    public void release() {
        bannerTask = null;
        nativeTask = null;
    }

    public void destroy() {
        release();
    }

    /** Access as from Kotlin: AdsHelper.Companion.getInstance(application). */
    public static final class Companion {
        private Companion() {
        }

        public AdsHelper getInstance(Application application) {
            return AdsHelper.getInstance(application);
        }
    }

    /** The helper's own app-open load listener, told when a unit key is unknown. */
    public interface AppOpenLoadListener extends AppOpenLoadCallback {
    }

    /** The helper's own banner listener, told when a unit key is unknown. */
    public interface BannerLoadListener extends BannerCallback {
    }

    /** The helper's own interstitial load listener, told when a unit key is unknown. */
    public interface InterstitialLoadListener extends InterstitialLoadCallback<com.google.android.gms.ads.interstitial.InterstitialAd> {
    }

    /** The helper's own native listener, told when a unit key is unknown. */
    public interface NativeLoadListener extends NativeCallback {
    }
}
