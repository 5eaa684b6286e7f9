/*
 * When the manage dialog closes and the activity has no pending change, moves the whole task to
 * the back. Then, 80 ms later on the activity's handler, it finishes every stacked activity
 * through DeferredActionRunnable.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

// Moves the task to the back on dismiss unless a change is pending.
public final class ManageDismissListener implements DialogInterface.OnDismissListener {
    public final ActivityWeatherManageBase activity;

    public ManageDismissListener(ActivityWeatherManageBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ActivityWeatherManageBase activity = this.activity;
        if (!activity.hasPendingChange) {
            try {
                // Passing true moves the task even when this activity is not its root. An
                // exception here or in posting is printed, and the dismiss ends quietly.
                activity.moveTaskToBack(true);
                activity.handler.postDelayed(DeferredActionRunnable.INSTANCE, 80);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
