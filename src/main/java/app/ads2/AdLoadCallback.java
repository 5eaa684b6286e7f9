/*
 * Decides what happens to a newly loaded native ad for one container, using the style's shared
 * boundAds map and pendingContainers set. A container that already has an entry gets the new ad,
 * and its old entry is run unless it holds this same ad. A container that is still waiting also
 * gets the ad. Any other ad is destroyed. An accepted ad is wrapped, stored and passed to the
 * style's bindAd with the slot and callback given at construction.
 */
package app.ads2;

import android.view.ViewGroup;

import java.util.Objects;

import adcallbacks.NativeCallback;
import ads.holder.NativeAdHolder;
import callback.BaseTask;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoadCallback implements NativeAd.OnNativeAdLoadedListener {

    public final NativeAdStyle style;
    public final ViewGroup container;
    public final int slot;
    public final NativeCallback callback;

    public AdLoadCallback(ViewGroup container, NativeAdStyle style, int slot, NativeCallback callback) {
        this.container = container;
        this.style = style;
        this.slot = slot;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd result) {
        ViewGroup container = this.container;
        if (container != null) {
            if (this.style.boundAds.containsKey(container)) {
                // Replace the ad already bound to this container
                BaseTask hideTask = (BaseTask) this.style.boundAds.get(container);

                this.style.pendingContainers.remove(container);

                NativeAdHolder ad = new NativeAdHolder(result);

                this.style.boundAds.put(container, ad);

                if (hideTask != null) {
                    // The old entry is not run when its result equals the new ad, so the same ad
                    // delivered twice does not trigger the old task.
                    boolean eq = Objects.equals(hideTask.getResult(), result);

                    if (!eq) {
                        hideTask.execute();
                    }
                }

                this.style.bindAd(container, result, ad, slot, callback);
            } else {
                // Only containers still waiting for an ad take it; otherwise it is released
                if (!this.style.pendingContainers.contains(container)) {
                    // No container is waiting for this ad any more, so it is released here instead
                    // of being left unbound.
                    result.destroy();
                } else {
                    this.style.pendingContainers.remove(container);

                    NativeAdHolder ad = new NativeAdHolder(result);

                    this.style.boundAds.put(container, ad);

                    this.style.bindAd(container, result, ad, slot, callback);
                }
            }
        }
    }
}
