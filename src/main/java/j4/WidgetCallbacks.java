package j4;

import h4.PushWorkerInitializer;
import pd.ReminderRegistry;

/** What the application hands the background worker: its callback and the push step. */
public final class WidgetCallbacks {
    public static ReminderRegistry.Callback remoteCallback;
    public static PushWorkerInitializer pushWorkerInitializer;
}
