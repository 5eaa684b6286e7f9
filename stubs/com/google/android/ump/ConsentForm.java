// Stand-in for com.google.android.ump.ConsentForm of Google's User Messaging Platform (UMP) SDK
// (not served here). No form is ever available: consent is "not required".
package com.google.android.ump;

/** A consent form; only its dismiss listener is used. */
public interface ConsentForm {
    /** Called when the form is dismissed, with the error if there was one. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
