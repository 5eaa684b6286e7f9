/*
 * Base RecyclerView holder that fills the holder's ad container with a banner or native ad from
 * AdsHelper. bind() hides the container and stops for pro or VIP users or when adEnabled is false.
 * Otherwise it requests a native ad if useNativeAd() says so, and a banner if not. The callbacks
 * set adShown on load and adLoaded on failure and apply padding. bind(WeatherPacket) reapplies
 * that padding on later binds, based on the flags the callbacks left. Subclasses supply the
 * padding values, the loading view, the view preparation and the failure hook.
 */
package weather.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import adcallbacks.BannerCallback;
import adcallbacks.NativeCallback;
import app.util.SettingsPrefs;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderAdBinding;
import display.DensityUtils;
import data.WeatherData;

public abstract class AdHolder<T extends BaseLayoutMainHolderAdBinding> extends BaseDailyHolder<T> {

    /**
     * Set to true only by the two failure callbacks. Together with adShown it decides whether
     * bind(WeatherPacket) reapplies padding.
     */
    public boolean adLoaded = false;
    public boolean adEnabled = true;
    /**
     * Set to true when either ad type loads; this class only ever sets it to true.
     */
    public boolean adShown = false;
    /**
     * Recomputed on every bind(WeatherPacket) that has weather data; this class only writes it.
     */
    public boolean japanese;
    public AdHolder(View itemView, RecyclerView.Adapter<?> adapter) {
        super(itemView, adapter);
    }

    @Override
    public final void bind(WeatherPacket p) {
        if (p == null) {
            return;
        }
        weatherPacket = p;

        final WeatherData data = weatherPacket.getWeatherData();
        if (data == null) {
            return;
        }

        // Calling equalsIgnoreCase on the literal means a null countryCode gives false instead of
        // throwing.
        japanese = "JP".equalsIgnoreCase(data.location.countryCode);

        // Padding is reapplied only for non-pro users whose ad loaded and never failed, so a
        // recycled row keeps the spacing set in onAdLoaded. A four-element getAdPadding() is
        // passed to setPaddings in order; any other length falls back to 10 dp on every side.
        if (!SettingsPrefs.isWeatherProVersion() && adShown && !adLoaded) {
            if (getAdPadding().length == 4) {
                setPaddings(binding.holderAd, getAdPadding()[0], getAdPadding()[1], getAdPadding()[2], getAdPadding()[3]);
            } else {
                setPaddingAll(binding.holderAd, (int) DensityUtils.dpToPx(10));
            }
        }
    }

    @Override
    public void bind() {
        // The container is hidden first, so pro, VIP and disabled holders leave no empty ad space.
        hideItem(binding.holderAd);
        if (SettingsPrefs.isWeatherProVersion() || SettingsPrefs.isAppVip()) return;
        if (!adEnabled) return;

        // The banner path calls loadAd() and prepareAdView() before the request; the native path
        // skips both and only shows the loading state.
        if (!useNativeAd()) {
            loadAd();

            AdsHelper helper = AdsHelper.getInstance(ApplicationWeatherBase.getInstance());
            Context context = itemView.getContext();
            FrameLayout itemAdLayout = binding.itemAdLayout;
            prepareAdView();
            showAdLoading();
            helper.showBannerAd(context, itemAdLayout, "", 0, false, new BannerCallback() {
                        @Override
                        public boolean isEnabled() {
                            return true;
                        }

                        @Override
                        public void onAdFailed() {
                            // On failure the container is hidden and the row is refreshed with a
                            // non-null payload so the adapter can do a partial rebind. adLoaded is
                            // set so bind(WeatherPacket) will not pad again, and the subclass is
                            // then told through onAdShown().
                            hideItem(binding.holderAd);
                            if (adapter != null) {
                                adapter.notifyItemChanged(getLayoutPosition(), "");
                            }
                            adLoaded = true;
                            onAdShown();
                        }

                        @Override
                        public void onAdLoaded(Object data) {
                            // Setting adShown lets later bind(WeatherPacket) calls reapply this
                            // same padding rule.
                            adShown = true;
                            if (getAdPadding().length == 4) {
                                setPaddings(binding.holderAd, getAdPadding()[0], getAdPadding()[1], getAdPadding()[2], getAdPadding()[3]);
                            } else {
                                setPaddingAll(binding.holderAd, (int) DensityUtils.dpToPx(10));
                            }
                            // Notifies the adapter that the row changed, so the padded ad row is
                            // rebound and laid out again.
                            if (adapter != null) {
                                adapter.notifyItemChanged(getLayoutPosition(), "");
                            }
                        }

                        @Override
                        public void onAdError(String error) {
                        }
                    });
        } else {
            AdsHelper helper = AdsHelper.getInstance(ApplicationWeatherBase.getInstance());
            Context context = itemView.getContext();
            FrameLayout itemAdLayout = binding.itemAdLayout;
            showAdLoading();
            helper.showNativeAd(context, itemAdLayout, "", 0, false, new NativeCallback() {
                        @Override
                        public boolean isEnabled() {
                            return true;
                        }

                        @Override
                        public void onAdFailed() {
                            hideItem(binding.holderAd);
                            if (adapter != null) {
                                adapter.notifyItemChanged(getLayoutPosition(), "");
                            }
                            adLoaded = true;
                            onAdShown();
                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdLoaded(Object data) {
                            // Applies the same padding rule as the banner path when a native ad
                            // loads.
                            adShown = true;
                            if (getAdPadding().length == 4) {
                                setPaddings(binding.holderAd, getAdPadding()[0], getAdPadding()[1], getAdPadding()[2], getAdPadding()[3]);
                            } else {
                                setPaddingAll(binding.holderAd, (int) DensityUtils.dpToPx(10));
                            }
                            RecyclerView.Adapter<?> currentAdapter = adapter;
                        }

                        @Override
                        public void onAdError(String error) {

                        }
                    });
        }
    }

    /**
     * Called only after a failed load in either path, once the container has been hidden.
     */
    public abstract void onAdShown();

    public abstract void prepareAdView();

    public abstract boolean useNativeAd();

    /**
     * Four values are used as the container padding; any other length, including an empty array,
     * gives 10 dp all round. It is called several times per use, so it should return the same
     * values each time.
     */
    public abstract int[] getAdPadding();

    public abstract void showAdLoading();

    public abstract void loadAd();
}
