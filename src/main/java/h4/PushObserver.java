package h4;

import android.content.Context;

import app.util.SettingsPrefs;
import pd.ReminderRegistry;

/** Removes the posted alert once the alert push is switched off. */
public final class PushObserver implements ReminderRegistry.Observer {
    private final PushNotifier pushNotifier;

    public PushObserver(PushNotifier pushNotifier, Context context) {
        this.pushNotifier = pushNotifier;
    }

    @Override
    public void onChanged() {
        if (SettingsPrefs.getAlertPushType() == 0) {
            pushNotifier.cancelAlert();
        }
    }
}
