// Stand-in for com.google.android.ump.ConsentRequestParameters of Google's User Messaging Platform
// (UMP) SDK (not served here).
package com.google.android.ump;

/** Parameters of a consent information update. */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    /** Builds the parameters. */
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
