package app.weather.promo;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.google.android.ump.ConsentInformation;

/**
 * Holds no state, so the two shared instances behave the same; the consent success listener only
 * reads the companion. (The merged transport-store and JSON-reader lambdas of the decompiled class
 * were library internals and are dropped.)
 */
public final class EventContextReader implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public static final EventContextReader sharedInstance = new EventContextReader();
    public static final EventContextReader sharedInstanceAlt = new EventContextReader();

    @Override
    public final void onConsentInfoUpdateSuccess() {
        AdsHelper.Companion companion = AdsHelper.Companion;
    }
}
