package app.ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.HashMap;

import adcallbacks.NativeCallback;
import ads.holder.NativeAdHolder;
import callback.BaseTask;
import config.AppConfigProvider;

/**
 * One native ad layout style of the ad library. A style keeps, per container, the ad bound to it
 * (boundAds) and the containers still waiting for an ad (pendingContainers); AdLoadCallback
 * delivers loaded ads to it. Subclasses give the view type, the three ad-unit keys, a log tag and
 * the layout.
 */
public abstract class NativeAdStyle {
    public final HashMap<ViewGroup, BaseTask> boundAds = new HashMap<>();
    public final ArrayList<ViewGroup> pendingContainers = new ArrayList<>();

    public abstract int getViewType();

    /** The ad-unit id tried first for ad source pos. */
    public abstract String getPrimaryLabel(Context context, int pos);

    public abstract String getSecondaryLabel(Context context, int pos);

    public abstract String getFallbackLabel(Context context, int pos);

    public abstract String getTag();

    /** The layout for the container's width/height factor. */
    public abstract int getLayoutRes(float factor);

    public int getSpanCount() {
        return 0;
    }

    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The ad-unit id the application configures for ad source pos and key, or "" when the
     * application configures none.
     */
    public final String lookupLabel(Context context, int pos, int key) {
        Context application = context.getApplicationContext();
        if (application instanceof AppConfigProvider) {
            return ((AppConfigProvider) application).getAdsKey(pos, key);
        }
        return "";
    }

    /** Fills the layout's NativeAdView with the ad. */
    public void populateAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setNativeAd(nativeAd);
    }

    /**
     * Inflates this style's layout into container, binds the ad to it and reports the handle to
     * the callback. The layout's root must be a NativeAdView.
     */
    public final void bindAd(ViewGroup container, NativeAd nativeAd, NativeAdHolder holder, int slot, NativeCallback callback) {
        float factor = container.getHeight() == 0 ? 0f : (float) container.getWidth() / container.getHeight();
        View view = LayoutInflater.from(container.getContext()).inflate(getLayoutRes(factor), container, false);
        populateAdView(nativeAd, (NativeAdView) view);
        container.removeAllViews();
        container.addView(view, createLayoutParams());
        if (callback != null) {
            callback.onAdLoaded(holder);
        }
    }
}
