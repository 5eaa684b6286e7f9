// Stand-in for the update check of the maker's promotion library (not in the repo). The check
// asks the promotion/update server, which can't be had here: it always answers "no update" and
// shows nothing.
package net.fenvaro.android.xmlparser.update;

import android.app.Activity;

/** Checks whether a newer version of the app is available. */
public class UpdateManager {
    /** Silent check at start; no update. */
    public void checkForUpdate(Activity activity) {
    }

    /** Check asked for from the settings screen; no update. */
    public void checkInAppUpdate(Activity activity) {
    }
}
