/*
 * Keeps one loading dialog in the static instance: showLoading creates it if needed and shows it,
 * dismiss or dismissLoading drop it so the next call builds a fresh one. Back presses go through
 * BackKeyListener, which reads backKeyEnabled and cancelListener here; LoadingDialogSetup can
 * later make the dialog back-cancellable.
 */
package radar.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import weather.forecast.storm.radar.R;

public final class LoadingDialog extends AlertDialog {
    @SuppressLint("StaticFieldLeak")
    public static LoadingDialog instance;
    /**
     * False by default, so BackKeyListener swallows back presses until LoadingDialogSetup sets it
     * true.
     */
    public boolean backKeyEnabled = false;
    public LoadingDialog.CancelCallback cancelListener;
    public TextView messageText;
    public ViewGroup bannerLayout;

    public LoadingDialog(Context context) {
        super(context, R.style.Loading_Dialog);
    }

    public static void dismissLoading() {
        LoadingDialog loadingDialog = instance;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Exceptions from creating or showing are printed and swallowed; the return is whatever
     * instance then holds, which is null if construction failed.
     */
    public static LoadingDialog showLoading(WeakReference weakReference) {
        try {
            if (instance == null) {
                // Only the first call after a dismiss uses the referenced context; later calls
                // reuse the existing dialog and ignore the argument.
                instance = new LoadingDialog((Context) weakReference.get());
            }
            instance.show();
            instance.setCanceledOnTouchOutside(false);
            instance.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        instance = null;
        // Clearing instance lets the next showLoading build a new dialog, and dropping the
        // callback stops BackKeyListener from consulting it.
        this.cancelListener = null;
    }

    public final LoadingDialog setMessage(String message) {
        // messageText is assigned in onCreate, so before the dialog is first shown this call does
        // nothing.
        TextView textView = this.messageText;
        if (textView != null) {
            textView.setText(message);
        }
        return this;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_loading);

        // 2. Setup Window flags
        if (getWindow() != null) {
            getWindow().getDecorView().setSystemUiVisibility(1280);
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().setStatusBarColor(0);

            Display display = getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Set dialog width to 85% of screen
            layoutParams.width = (int) (((double) display.getWidth()) * 0.85d);
            getWindow().setAttributes(layoutParams);
        }

        // 3. Initialize View References
        this.messageText = (TextView) findViewById(R.id.tv_loading_text);
        this.bannerLayout = (ViewGroup) findViewById(R.id.ad_banner_layout);

        // 4. Back Key Handling
        setOnKeyListener(new BackKeyListener(this));
    }

    public static interface CancelCallback {
    }
}
