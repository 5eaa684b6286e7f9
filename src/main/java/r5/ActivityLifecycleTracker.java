/*
 * Only the start and stop callbacks act. The counters are static, so every registered instance
 * adds to the same totals, and they never decrease.
 */
package r5;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started and stopped activities; the app is in the foreground while startedCount is
 * greater than stoppedCount.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static int startedCount;
    public static int stoppedCount;

    @Override
    public void onActivityStarted(Activity activity) {
        // For example, three starts and two stops leave startedCount at 3, above stoppedCount at
        // 2, so one activity is still shown.
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stoppedCount++;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
