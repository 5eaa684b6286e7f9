/*
 * Decides whether a LoadingDialog swallows a back press by reading and updating the dialog's
 * backKeyEnabled flag.
 */
package radar.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.callbacks.MultiObserver;

import repository.CityRepository;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final LoadingDialog dialog;

    public BackKeyListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        LoadingDialog dialog = this.dialog;
        if (keyCode != 4 || keyEvent.getAction() != 0) {
            return false;
        }
        LoadingDialog.CancelCallback cancelCallback = dialog.cancelListener;
        // The checker is asked only while the flag is true; once it returns false the flag stays
        // false until something sets it back, such as LoadingDialogSetup.
        if (cancelCallback != null && dialog.backKeyEnabled) {
            dialog.backKeyEnabled = ((CityRepository.BackKeyChecker) ((MultiObserver) cancelCallback).target).isBackKeyEnabled();
        }
        // Returning true consumes the key, so a false flag keeps the dialog open.
        return !dialog.backKeyEnabled;
    }
}
