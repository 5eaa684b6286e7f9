/*
 * Builds an AlertDialog whose cancel button only dismisses it, and sets one of the two ad layouts
 * held by the shared AdsHelper as the dialog's view.
 */
package net.fenvaro.android.xmlparser.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import weather.forecast.storm.radar.R;

/**
 * Asks whether to leave the app, showing the loaded exit ad (native or banner, as the
 * application's exitDialogAdsType says) when there is one. "Exit" closes the screen.
 */
public class ExitDialog extends DialogFragment {
    public static final String TAG = "ExitDialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(R.string.xmlparser_exit_message)
                .setPositiveButton(R.string.xmlparser_exit, (dialog, which) -> requireActivity().finish())
                .setNegativeButton(R.string.xmlparser_cancel, null);
        AdsHelper helper = AdsHelper.getInstance(requireActivity().getApplication());
        // Only an AbstractApplication returning 0x65 picks the native layout; any other value or
        // application class uses the banner.
        boolean nativeAd = requireActivity().getApplication() instanceof AbstractApplication
                && ((AbstractApplication) requireActivity().getApplication()).exitDialogAdsType() == 0x65;
        ViewGroup adLayout = nativeAd ? helper.exitNativeAdLayout : helper.exitBannerAdLayout;
        // A null layout or one with no children means no ad was loaded, and the dialog shows just
        // its message and buttons.
        if (adLayout != null && adLayout.getChildCount() > 0) {
            // The same ad layout is reused across dialogs, so it is detached from any earlier
            // parent first; a view that still has a parent cannot be added to another.
            if (adLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) adLayout.getParent()).removeView(adLayout);
            }
            builder.setView(adLayout);
        }
        return builder.create();
    }
}
