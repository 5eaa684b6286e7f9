/*
 * Keeps a process-wide list of activities so that code outside them can look up, finish or restart
 * screens. The lookup and finish methods see only activities added through pushActivity and not
 * yet removed by popActivity, finishAll or finishActivity. The restart methods finish every
 * tracked activity and then start a fresh task from the application context held in SettingsPrefs.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CopyOnWriteArrayList;

import app.util.SettingsPrefs;

public final class ActivityStack {
    /**
     * Copy-on-write, so the for-each loops iterate a snapshot and finishActivity can remove
     * entries mid-loop without a ConcurrentModificationException.
     */
    public static CopyOnWriteArrayList<Activity> activities;
    public static ActivityStack instance;

    public ActivityStack() {
        activities = new CopyOnWriteArrayList<>();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /** Closes every screen and opens activityClass in a new task (after a language change). */
    public final void restart(Class<? extends Activity> activityClass) {
        restart(new Intent(SettingsPrefs.app, activityClass));
    }

    /** Closes every screen and opens the app's launcher screen in a new task. */
    public final void restart() {
        Context context = SettingsPrefs.app;
        restart(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    private void restart(Intent intent) {
        // NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TASK
        // makes the started activity the only one in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finishAll();
        SettingsPrefs.app.startActivity(intent);
    }

    public final void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public final void popActivity(Activity activity) {
        activities.remove(activity);
    }

    public final void finishAll() {
        // Removes the head until the list is empty, so each activity leaves the list before
        // finish() runs on it.
        while (!activities.isEmpty()) {
            Activity sibling = activities.remove(0);
            if (sibling != null) {
                sibling.finish();
            }
        }
    }

    public final boolean hasActivity(Class<?> activityClass) {
        for (Activity a : activities) {
            // Only an exact runtime class matches; a subclass of activityClass does not count.
            if (a.getClass().equals(activityClass)) {
                return true;
            }
        }
        return false;
    }

    public final void finishActivity(Class<?> activityClass) {
        for (Activity a : activities) {
            if (a.getClass().equals(activityClass)) {
                activities.remove(a);
                a.finish();
            }
        }
    }

    public final void finishAllExcept(Class<? extends Activity> exceptClass) {
        // Finishes, from last to first, every activity whose class differs, but leaves all of them
        // in the list.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.getClass().equals(exceptClass)) {
                activity.finish();
            }
        }
    }

    public final Activity findActivity(Class<?> activityClass) {
        for (Activity a : activities) {
            if (a.getClass().equals(activityClass)) {
                return a;
            }
        }
        return null;
    }
}
