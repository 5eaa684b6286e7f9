package ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import adcallbacks.BannerCallback;

/**
 * A screen's bottom ad: load puts a banner into the screen's banner layout, onDestroy releases it.
 * adType records which ad the screen asked for; the main screen sets enabled once consent allows ads. The static interstitialShown keeps the answer of
 * the last interstitial show request.
 */
public final class AdsState {
    /** Ad slot of the screens' bottom banner. */
    public static final int BANNER_SLOT = 0;

    public static boolean interstitialShown;

    public int adType;
    public boolean enabled;

    public void load(Activity activity, ViewGroup bannerLayout, boolean showCloseButton, Callback callback) {
        if (bannerLayout == null) {
            return;
        }
        AdsHelper.getInstance(activity.getApplication())
                .showBannerAd(activity, bannerLayout, "", BANNER_SLOT, showCloseButton, callback);
    }

    public void onDestroy(ViewGroup bannerLayout) {
        if (bannerLayout == null) {
            return;
        }
        AdsHelper.getInstance((android.app.Application) bannerLayout.getContext().getApplicationContext())
                .releaseAdView(BANNER_SLOT, bannerLayout);
    }

    /** Events of the screen's bottom banner. */
    public interface Callback extends BannerCallback {
    }
}
