/*
 * Shows a fixed information dialog, inflated from the ultraviolet info layout, that takes no
 * arguments. The static show method commits it through a fading fragment transaction on the given
 * activity. onCreate makes it cancelable with a full-screen theme, and onCreateView styles the
 * window, inflates the layout and wires the close button.
 */
package app.weather.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;

import app.click.MenuClickListener;
import weather.forecast.storm.radar.R;

public class UltravioletInfoDialog extends DialogFragment {
    public static final String TAG = UltravioletInfoDialog.class.getSimpleName();

    /**
     * Any exception, e.g. a cleared reference or a context that is not an AppCompatActivity, is
     * printed and nothing is shown.
     */
    public static void show(WeakReference<Context> reference) {
        try {
            DialogFragment fragment = new UltravioletInfoDialog();
            AppCompatActivity activity = (AppCompatActivity) reference.get();
            // No transaction is started on a destroyed activity.
            if (activity.isDestroyed()) {
                return;
            }
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            // 打开新弹窗
            fragment.show(ft, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Content is laid out under a transparent status bar; the system-bar flag lets
                // setStatusBarColor apply.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
                Display display = window.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                // Width is 85% of the display and the dialog is centred; e.g. a 720-px display
                // gives (int)(720 * 0.85) = 612 px.
                params.width = (int) (display.getWidth() * 0.85);
                window.setAttributes(params);
            }
            // A touch outside the dialog closes it.
            dialog.setCanceledOnTouchOutside(true);
        }

        final View view = inflater.inflate(R.layout.base_layout_ultraviolet_info, container, false);
        // The close button's listener gets this dialog and code 7.
        view.findViewById(R.id.btn_close).setOnClickListener(new MenuClickListener(this, 7));
        return view;
    }
}
