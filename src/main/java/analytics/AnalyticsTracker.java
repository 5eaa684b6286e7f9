package analytics;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import events.IntentHandler;

/**
 * The app's event bus: the main screen registers its IntentHandler here and settings screens,
 * dialogs and pages tell it about changes through the static methods.
 */
public final class AnalyticsTracker {
    public static final List<IntentHandler> listeners = new CopyOnWriteArrayList<>();

    private AnalyticsTracker() {
    }

    /** Tells every listener that the setting (or refresh code) reason changed. */
    public static void logSettingChanged(int reason) {
        for (IntentHandler listener : listeners) {
            listener.onSettingChanged(reason);
        }
    }

    /** Tells every listener to cancel the pending updates of all pages. */
    public static void notifyListeners() {
        for (IntentHandler listener : listeners) {
            listener.onCancelAllUpdates();
        }
    }

    /** The data source was switched from the settings window; no analytics service is wired in. */
    public static void logDataSource() {
        Log.d("AnalyticsTracker", "data source changed");
    }
}
