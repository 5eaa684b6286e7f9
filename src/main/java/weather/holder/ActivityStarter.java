package weather.holder;

import android.content.Intent;

import interstitial.InterstitialCallback;

/**
 * Interstitial callback that starts the intent from the holder's context once the ad closes.
 * onAdShown does nothing.
 */
public final class ActivityStarter implements InterstitialCallback {
    public final SunMoonHolder holder;
    public final Intent intent;

    public ActivityStarter(SunMoonHolder holder, Intent intent) {
        this.holder = holder;
        this.intent = intent;
    }

    @Override
    public void onAdClosed() {
        holder.itemView.getContext().startActivity(intent);
    }

    @Override
    public void onAdShown() {
    }
}
