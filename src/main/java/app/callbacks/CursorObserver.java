/*
 * Observes LiveData values and updates an activity according to the kind given at construction.
 * Kind 0 drives the location screen from an Integer status: 1 starts the locating animation, 2
 * shows an updating-data tip, 3 plays a success animation and leaves after a delay, and 4 shows a
 * failure toast and leaves at once. Any other kind treats the value as a drawable resource id for
 * the current-weather window background, with -1 meaning leave it unchanged.
 */
package app.callbacks;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;

import java.util.Objects;

import analytics.AnalyticsTracker;
import events.IntentHandler;
import app.util.ToastCompat;
import weather.forecast.storm.radar.R;

/**
 * onChanged casts target by kind.
 */
public final class CursorObserver implements Observer {
    public final int kind;
    public final Object target;

    public CursorObserver(Object target, int flags) {
        this.kind=flags;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ActivityLocationBase activityLocationBase = (ActivityLocationBase) this.target;
                Integer num = (Integer) obj;
                // A null activity throws here, and a null status throws at intValue below; a
                // status outside 1 to 4 changes nothing.
                Objects.requireNonNull(activityLocationBase);
                // Status 1 hides the allow and search buttons and the request icon, resets the
                // image folder to empty, then loads and plays the locating animation from assets.
                if (num.intValue() == 1) {
                    ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).allowLocationBtn.setVisibility(View.GONE);
                    ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).requestLocationIv.setVisibility(View.INVISIBLE);
                    ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locationTipsTv.setText(activityLocationBase.getString(R.string.locating));
                    ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.setVisibility(View.VISIBLE);
                    ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).goSearchBtn.setVisibility(View.GONE);
                    ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.setImageAssetsFolder("");
                    ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.setAnimation("location/locating.json");
                    ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.playAnimation();
                } else if (num.intValue() == 2) {
                    ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locationTipsTv.setText(activityLocationBase.getString(R.string.Wech_updatingData));
                } else if (num.intValue() == 4) {
                    // On failure the toast is shown, then actionStart(1) is requested before
                    // finish(), so the next screen is started before this one ends.
                    ToastCompat.showToast(activityLocationBase, activityLocationBase.getResources().getString(R.string.locating_failed));
                    activityLocationBase.actionStart(1);
                    activityLocationBase.finish();
                    // When the main activity is not on top, each registered intent handler is only
                    // checked for null; no method is called on it.
                    if (!activityLocationBase.isTopActivity(activityLocationBase.getMainClass().getName())) {
                        for(IntentHandler intentHandler : AnalyticsTracker.listeners) {
                            Objects.requireNonNull(intentHandler);
                        }
                    }
                } else if (num.intValue() == 3) {
                    ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locationTipsTv.setText(activityLocationBase.getString(R.string.co_locating_success));
                    ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.setVisibility(View.VISIBLE);
                    ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.setImageAssetsFolder("");
                    ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.setAnimation("location/locating_success.json");
                    ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.playAnimation();
                    // 2500 ms after the success animation starts, on the current thread's looper,
                    // the main screen opens as it does after a failure.
                    new Handler().postDelayed(() -> {
                        activityLocationBase.actionStart(1);
                        activityLocationBase.finish();
                    }, 2500);
                    // This check runs at once, not after the 2500 ms delay above.
                    if (!activityLocationBase.isTopActivity(activityLocationBase.getMainClass().getName())) {
                        for(IntentHandler intentHandler2 : AnalyticsTracker.listeners) {
                            Objects.requireNonNull(intentHandler2);
                        }
                    }
                }
                break;
            default:
                Activity activityWeatherCurrent = (ActivityWeatherCurrent) this.target;
                Integer num2 = (Integer) obj;
                Objects.requireNonNull(activityWeatherCurrent);
                // Example: an emitted -1 leaves the window background as it was; any other value
                // must be a valid drawable resource id.
                if (num2.intValue() != -1) {
                    activityWeatherCurrent.getWindow().setBackgroundDrawableResource(num2.intValue());
                    break;
                }
                break;
        }
    }
}
