package net.fenvaro.android.xmlparser.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import promo.AppSession;
import promoutil.AppStoreLauncher;
import weather.forecast.storm.radar.R;

/**
 * Asked when the user leaves the main screen and has not answered it yet (pref APP_RATE). "Rate"
 * opens the app's store page; both answers store APP_RATE, so it is asked once, and then close
 * the screen the user was leaving.
 */
public class RateDialog extends DialogFragment {
    public static final String TAG = "RateDialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.xmlparser_rate_title)
                .setMessage(R.string.xmlparser_rate_message)
                .setPositiveButton(R.string.xmlparser_rate_now, (dialog, which) -> answer(true))
                .setNegativeButton(R.string.xmlparser_rate_later, (dialog, which) -> answer(false))
                .create();
    }

    private void answer(boolean rate) {
        Activity activity = requireActivity();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean(AppSession.KEY_APP_RATE, true);
        if (rate) {
            editor.putBoolean(AppSession.KEY_APP_RATED, true);
        }
        editor.apply();
        if (rate) {
            AppStoreLauncher.openStore(activity, activity.getPackageName());
        }
        activity.finish();
    }
}
