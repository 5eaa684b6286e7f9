package c6;

import android.app.AlertDialog;

/** The alert pop-up on screen, or null; only one is shown at a time. */
public final class AlertDialogs {
    public static AlertDialog dialog;
}
