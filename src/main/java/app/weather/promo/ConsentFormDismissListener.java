package app.weather.promo;

import android.util.Log;

import com.fenvaro.promotion.ads.helper.AdsHelper;

/**
 * Runs when the consent form is dismissed, with or without an error, and may start ads.
 */
public final class ConsentFormDismissListener implements nb.b_2.a_2 {
    public final AdsHelper adsHelper;
    public final ConsentCallback listener;

    public ConsentFormDismissListener(AdsHelper adsHelper, ConsentCallback listener) {
        this.adsHelper = adsHelper;
        this.listener = listener;
    }

    @Override
    public final void a(nb.f_2 formError) {
        AdsHelper this$0 = this.adsHelper;
        ConsentCallback listener = this.listener;
        AdsHelper.Companion companion = AdsHelper.Companion;
        cg.i_2.f(this$0, "this$0");
        cg.i_2.f(listener, "$listener");
        if (formError != null) {
            Log.e("UMP", "onConsentFormDismissed: " + formError.a);
        }
        // getAndSet(true) lets only the first caller through, so ads initialize and onSuccess
        // fires at most once per helper.
        if (this$0.consentInformation.a() && !this$0.adsInitialized.getAndSet(true)) {
            this$0.initializeAds();
            listener.onSuccess();
        }
    }
}
