/*
 * Shows a static ultraviolet index info layout in a centered dialog 85% of the display wide. The
 * user can cancel it with back or by touching outside it, and its close button is wired to a
 * DialogClickListener.
 */
package radar.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import app.click.DialogClickListener;

import weather.forecast.storm.radar.R;

/**
 * 紫外线指数介绍页面
 */

public class UltravioletInfoDialog extends DialogFragment {

    /**
     * The simple class name, usable as the fragment tag when showing this dialog.
     */
    public static final String TAG = UltravioletInfoDialog.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(0, R.style.AppTheme_FullScreenDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen bounds; together
                // with the transparent status bar, the dialog can extend under it.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                window.setStatusBarColor(Color.TRANSPARENT);
                //设置全局动画
                window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
                Display display = window.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                // A display 1080 pixels wide gives a dialog 918 pixels wide.
                lp.width = (int) (display.getWidth() * 0.85);
                window.setAttributes(lp);
            }
            dialog.setCanceledOnTouchOutside(true);
        }

        View view = inflater.inflate(R.layout.base_layout_ultraviolet_info, container, false);
        // The constant 7 is passed to DialogClickListener unchanged.
        view.findViewById(R.id.btn_close).setOnClickListener(new DialogClickListener(this, 7));
        return view;
    }
}
