package net.fenvaro.android.xmlparser.activity;

import androidx.appcompat.app.AppCompatActivity;

import interstitial.InterstitialCallback;

/**
 * The promotion library's full-screen promotion of another app, shown in place of an
 * interstitial; callback is told when it closes. No promotion list is available, so it is never
 * started.
 */
public class PromotionInterstitialActivity extends AppCompatActivity {
    public static InterstitialCallback callback;

    @Override
    public void finish() {
        super.finish();
        InterstitialCallback closed = callback;
        callback = null;
        if (closed != null) {
            closed.onAdClosed();
        }
    }
}
