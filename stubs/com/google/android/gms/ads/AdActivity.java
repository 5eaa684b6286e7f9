// Stand-in for com.google.android.gms.ads.AdActivity of the Google Mobile Ads SDK (not served
// here). The real activity hosts full-screen ads; no ad is ever shown through this one.
package com.google.android.gms.ads;

import android.app.Activity;

/** The SDK's full-screen ad activity; empty here because no ad is ever loaded. */
public class AdActivity extends Activity {
}
