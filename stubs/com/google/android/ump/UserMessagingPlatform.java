// Stand-in for com.google.android.ump.UserMessagingPlatform of Google's User Messaging Platform
// (UMP) SDK (not served here). Consent is "not required": the information always says ads may be
// requested, and no form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/** Entry point of the consent SDK. */
public final class UserMessagingPlatform {
    private static final ConsentInformation NOT_REQUIRED = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public int getConsentStatus() {
            return CONSENT_STATUS_NOT_REQUIRED;
        }

        @Override
        public boolean canRequestAds() {
            return true;
        }
    };

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return NOT_REQUIRED;
    }

    /** As in the SDK: when ads may already be requested the listener is called at once, with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        if (getConsentInformation(activity).canRequestAds()) {
            listener.onConsentFormDismissed(null);
        }
    }
}
