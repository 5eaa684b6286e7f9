package location;

import android.view.View;

import androidx.fragment.app.Fragment;

import helper.JsonUtils;

/**
 * Action of the "location denied" snackbar: opens this app's system settings page, where the
 * location permission can still be granted.
 */
public class OpenSettingsListener implements View.OnClickListener {
    private final Fragment fragment;

    public OpenSettingsListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JsonUtils.openAppSettings(fragment.requireActivity());
    }
}
