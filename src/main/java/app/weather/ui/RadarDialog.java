/*
 * onCreateView records the shared layout's parent, index and layout params before moving it into
 * the dialog, so onDismiss can put it back in the same slot. Because a view may have only one
 * parent, every move detaches it first.
 */
package app.weather.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import app.callbacks.ClickDispatcher;
import display.DensityUtils;
import radar.RadarDialogCallback;
import weather.forecast.storm.radar.R;

/**
 * Full-screen radar: borrows the radar layout the application holds (a card's
 * GoWeatherRadarLayout), shows it over the whole screen with an exit button, and puts it back
 * into its card on dismiss.
 */
public class RadarDialog extends DialogFragment {
    /** The exit-full-screen button; ClickDispatcher kind 2 hides it and dismisses. */
    public ImageView fullScreenButton;
    /** Told once the layout is back in its card; may stay unset. */
    public RadarDialogCallback callback;
    private ViewGroup radarLayout;
    private ViewGroup originalParent;
    private int originalIndex;
    private ViewGroup.LayoutParams originalParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This style supplies the full-screen window the radar is shown in.
        setStyle(STYLE_NORMAL, R.style.Radar_FullScreenDialogFragment);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The application returns one shared layout, so the card loses it while the dialog is
        // open.
        radarLayout = ApplicationWeatherBase.getInstance().getRadarLayout();
        originalParent = (ViewGroup) radarLayout.getParent();
        // With no parent nothing is recorded, and onDismiss leaves the layout in the dialog.
        if (originalParent != null) {
            originalIndex = originalParent.indexOfChild(radarLayout);
            originalParams = radarLayout.getLayoutParams();
            // Adding a view that still has a parent throws, so it must be removed before the root
            // adds it.
            originalParent.removeView(radarLayout);
        }
        // The values -1 and -1 are MATCH_PARENT, so the radar fills the dialog.
        root.addView(radarLayout, new FrameLayout.LayoutParams(-1, -1));
        fullScreenButton = new ImageView(inflater.getContext());
        fullScreenButton.setImageResource(R.drawable._base_radar_function_fullscreen_exit);
        int size = (int) DensityUtils.dpToPx(40f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END);
        // The margins are a quarter of the button size; at density 2.0 that gives an 80-pixel
        // button with 20-pixel margins.
        params.setMargins(size / 4, size / 4, size / 4, size / 4);
        root.addView(fullScreenButton, params);
        fullScreenButton.setOnClickListener(new ClickDispatcher(this, 2));
        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (radarLayout != null && originalParent != null) {
            ((ViewGroup) radarLayout.getParent()).removeView(radarLayout);
            // Reinserting at the saved index with the saved params restores its order and size
            // among the card's other children.
            originalParent.addView(radarLayout, originalIndex, originalParams);
        }
        if (callback != null) {
            // This runs only after the layout is back in its card.
            callback.onDismiss();
        }
    }
}
