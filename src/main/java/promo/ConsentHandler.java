package promo;

import android.app.Activity;

import app.weather.promo.ConsentCallback;

/**
 * Passes the outcome of the main screen's consent step on to the screen's callback.
 */
public final class ConsentHandler implements ConsentCallback {
    public final Activity activity;
    public final ConsentCallback callback;

    public ConsentHandler(Activity activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        callback.onSuccess();
    }

    @Override
    public void onFailure(String error) {
        callback.onFailure(error);
    }
}
