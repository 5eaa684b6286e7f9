/*
 * Provides two dialog fragments that explain why fine location access is needed, and a helper that
 * reads a permission result. LocationPermissionDialog requests the permission through
 * PermissionRequester when OK is tapped, while SettingsRedirectDialog opens the app's system
 * details screen instead. Both read a "finish" argument and, depending on what the user chose,
 * finish the host activity when they are dismissed. isPermissionGranted takes the parallel arrays
 * delivered to a permission result callback.
 */
package app.util;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.permission.PermissionRequester;
import weather.forecast.storm.radar.R;

public abstract class PermissionUtils {
    public static class LocationPermissionDialog extends DialogFragment {
        public static final int DEFAULT_VALUE = 0;

        /**
         * Optional listener that is told when the user taps Cancel; a null value is skipped.
         */
        public PermissionDeniedCallback callback;

        /**
         * Copied from the "finish" argument in onCreateDialog and cleared by OK, so dismissal
         * finishes the activity only after Cancel or a dismissal without a button.
         */
        public boolean finishOnDismiss = false;

        /** The dialog with the arguments onCreateDialog reads. */
        public static LocationPermissionDialog newInstance(int requestCode, boolean finish) {
            Bundle arguments = new Bundle();
            arguments.putInt("requestCode", requestCode);
            arguments.putBoolean("finish", finish);
            LocationPermissionDialog dialog = new LocationPermissionDialog();
            dialog.setArguments(arguments);
            return dialog;
        }

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // getArguments() is dereferenced without a check, so the fragment must be created
            // through newInstance or otherwise given a Bundle.
            final int requestCode = getArguments().getInt("requestCode");
            finishOnDismiss = getArguments().getBoolean("finish");

            return new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.co_location_permission_explain)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionRequester.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
                            // Clearing the flag keeps the dismissal that follows from finishing
                            // the activity while the system permission prompt is showing.
                            finishOnDismiss = false;
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (callback != null) {
                                callback.onCancel();
                            }
                        }
                    })
                    .create();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // True here after Cancel or any dismissal other than OK, when the dialog was created
            // with finish set to true.
            if (finishOnDismiss) {
                getActivity().finish();
            }
        }
    }

    public static class SettingsRedirectDialog extends DialogFragment {
        public static final int DEFAULT_VALUE = 0;
        public boolean finishOnDismiss = false;
        public boolean openedSettings = false;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // This fragment has no newInstance, so the caller must supply a Bundle holding
            // "finish"; getBoolean yields false when the key is absent.
            this.finishOnDismiss = getArguments().getBoolean("finish");

            return new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.co_location_permission_explain)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Context activity = getActivity();
                            Intent intent = new Intent();
                            // NEW_TASK starts the settings screen in its own task, and the package
                            // URI points it at this app's details page.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivity(intent);
                            openedSettings = true;
                            // finishOnDismiss is not cleared here. With openedSettings set, the
                            // resulting dismissal neither shows the toast nor finishes the activity
                            // after settings opens.
                            dismiss();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // Cancel, back or an outside tap leaves openedSettings false, so with finish set the
            // user sees the permission toast and the activity closes; after OK the activity stays
            // open.
            if (finishOnDismiss && !openedSettings) {
                Toast.makeText(getActivity(), R.string.co_location_permission, Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        }
    }

    public interface PermissionDeniedCallback {
        void onCancel();
    }

    /**
     * Returns whether the grant result at the index of the first match in permissions is
     * PERMISSION_GRANTED, and false when the permission is absent or the array is empty.
     */
    public static boolean isPermissionGranted(String[] permissions, int[] grantResults, String permission) {
        for (int i = 0; i < permissions.length; i++) {
            if (permission.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }
}
