/*
 * Dialog button handler that does nothing beyond the dialog's default dismissal.
 */
package app.theme.widget;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
