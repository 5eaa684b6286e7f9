package c6;

import android.content.DialogInterface;

/** Forgets the alert pop-up once it is closed, so the next alert can show one. */
public final class AlertDismissListener implements DialogInterface.OnDismissListener {
    public static final AlertDismissListener INSTANCE = new AlertDismissListener();

    @Override
    public void onDismiss(DialogInterface dialog) {
        AlertDialogs.dialog = null;
    }
}
