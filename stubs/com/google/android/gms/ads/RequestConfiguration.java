// Stand-in for com.google.android.gms.ads.RequestConfiguration of the Google Mobile Ads SDK (not
// served here). Holds the test device ids the app sets.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Global request settings; only the test device ids are used by the app. */
public class RequestConfiguration {
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    /** Builds a request configuration. */
    public static class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            if (ids != null) {
                testDeviceIds.addAll(ids);
            }
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(testDeviceIds);
        }
    }
}
