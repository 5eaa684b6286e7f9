/*
 * Runs when the consent form is dismissed: it logs any form error, then starts ads once and
 * reports success if consent now allows ad requests.
 */
package app.weather.promo;

import android.util.Log;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AdsHelper adsHelper;
    public final ConsentCallback listener;

    public ConsentFormDismissListener(AdsHelper adsHelper, ConsentCallback listener) {
        this.adsHelper = adsHelper;
        this.listener = listener;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        AdsHelper this$0 = this.adsHelper;
        ConsentCallback listener = this.listener;
        AdsHelper.Companion companion = AdsHelper.Companion;
        if (formError != null) {
            Log.e("UMP", "onConsentFormDismissed: " + formError.getMessage());
        }
        // adsInitialized.getAndSet(true) lets this branch run at most once per AdsHelper. If ads
        // were already initialized or cannot be requested, the callback gets no call at all, not
        // even onFailure.
        if (this$0.consentInformation.canRequestAds() && !this$0.adsInitialized.getAndSet(true)) {
            this$0.initializeAds();
            listener.onSuccess();
        }
    }
}
