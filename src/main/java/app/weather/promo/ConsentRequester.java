package app.weather.promo;

import android.app.Activity;

import kotlin.jvm.internal.Ref;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import policy.ConsentPolicy;

/**
 * Runs the consent step: either skips it, reports straight to the dismiss listener, or loads and
 * shows a form.
 */
public final class ConsentRequester implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Ref.BooleanRef mainlandStore;
    public final AdsHelper adsHelper;
    public final Activity activity;
    public final ConsentCallback listener;

    public ConsentRequester(Ref.BooleanRef mainlandStore, AdsHelper adsHelper, Activity activity, ConsentCallback listener) {
        this.mainlandStore = mainlandStore;
        this.adsHelper = adsHelper;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Ref.BooleanRef isMainlandStore = this.mainlandStore;
        AdsHelper this$0 = this.adsHelper;
        Activity activity = this.activity;
        ConsentCallback listener = this.listener;
        AdsHelper.Companion companion = AdsHelper.Companion;
        // When isMainlandStore.element is set or the application is exempt, returns without calling
        // either listener method.
        if (isMainlandStore.element || ConsentPolicy.isExempt(this$0.application)) {
            return;
        }
        ConsentFormDismissListener consentFormDismissListener = new ConsentFormDismissListener(this$0, listener);
        // Loads and shows the consent form if one is required. When ads may already be requested,
        // no form is loaded and the dismiss listener runs at once with no error.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, consentFormDismissListener);
    }
}
