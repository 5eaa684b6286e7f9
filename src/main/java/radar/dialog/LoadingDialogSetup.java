/*
 * When run, turns the current LoadingDialog into a back-cancellable one; does nothing if no
 * instance exists.
 */
package radar.dialog;

import android.app.Dialog;

public final class LoadingDialogSetup implements Runnable {
    public static final LoadingDialogSetup INSTANCE = new LoadingDialogSetup();

    @Override
    public final void run() {
        Dialog dialog = LoadingDialog.instance;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            LoadingDialog.instance.setCancelable(true);
            // Lets BackKeyListener consult the cancel callback again.
            LoadingDialog.instance.backKeyEnabled = true;
        }
    }
}
