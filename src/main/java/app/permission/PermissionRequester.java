package app.permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks the system for runtime permissions; the answer comes to the activity's onRequestPermissionsResult. */
public final class PermissionRequester {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
