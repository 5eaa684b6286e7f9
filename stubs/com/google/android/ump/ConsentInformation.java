// Stand-in for com.google.android.ump.ConsentInformation of Google's User Messaging Platform (UMP)
// SDK (not served here). The stand-in (UserMessagingPlatform.getConsentInformation) answers
// "consent not required": every update succeeds and ads may be requested.
package com.google.android.ump;

import android.app.Activity;

/** The consent state of this app and the call that updates it. */
public interface ConsentInformation {
    int CONSENT_STATUS_NOT_REQUIRED = 1;

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    int getConsentStatus();

    boolean canRequestAds();

    /** Called when the consent information was updated. */
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Called when the consent information could not be updated. */
    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
