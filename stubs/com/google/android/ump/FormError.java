// Stand-in for com.google.android.ump.FormError of Google's User Messaging Platform (UMP) SDK
// (not served here).
package com.google.android.ump;

/** An error of the consent flow. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
