/*
 * Runs one of three deferred UI actions chosen by the kind given at construction, casting the
 * stored target to the type that action needs. Kind 0 finishes a station activity and then hands
 * its launch intent to every registered intent handler. Kind 1 reveals the radar fragment's
 * location button and web view. Any other kind asks MarsView to run its page-visible step on the
 * target.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityIntentStationBase;
import com.fenvaro.weather.view.mars.MarsView;

import java.util.Objects;

import app.weather.ui.RadarMapFragment;
import app.weather.ui.RadarWebListener;
import analytics.AnalyticsTracker;
import events.IntentHandler;

public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int flags) {
        this.kind=flags;
        this.target=target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ActivityIntentStationBase activityIntentStationBase = (ActivityIntentStationBase) target;
                // finish() only requests the activity's end, so the intent read on the next line
                // is still the one that launched it.
                activityIntentStationBase.finish();
                Intent intent = activityIntentStationBase.getIntent();
                for (IntentHandler intentHandler : AnalyticsTracker.listeners) {
                    intentHandler.handleIntent(intent, true);
                }
                break;
            case 1:
                RadarWebListener radarWebListener = (RadarWebListener) target;
                RadarMapFragment fragment = radarWebListener.fragment;
                // Throws NullPointerException when the listener has no fragment, before any view
                // is touched.
                Objects.requireNonNull(fragment);
                radarWebListener.fragment.binding.btnLocationMy.setVisibility(View.VISIBLE);
                radarWebListener.fragment.webView.setVisibility(View.VISIBLE);
                break;
            default:
                MarsView marsView = (MarsView) target;
                MarsView.runObservePageVisible(marsView);
                break;
        }

    }
}
