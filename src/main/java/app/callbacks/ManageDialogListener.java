/*
 * Listens for a dialog button, with kind picking the action. Kind 0 sets the manage screen's
 * pending-change flag and closes the dialog. Any other kind calls AppStoreLauncher.launch with the
 * reinstall screen and then ends the app.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

import java.util.Objects;

import promoutil.AppStoreLauncher;
import net.fenvaro.android.xmlparser.activity.ReInstallActivity;

public final class ManageDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final AppCompatActivity target;

    public ManageDialogListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                ((ActivityWeatherManageBase) target).hasPendingChange = true;
                dialogInterface.dismiss();
                break;
            default:
                ReInstallActivity reInstallActivity2 = (ReInstallActivity) target;
                Objects.requireNonNull(reInstallActivity2);
                AppStoreLauncher.launch(reInstallActivity2);
                // launch runs while the activity is still alive. finishAffinity then closes the
                // activities in its task, and System.exit(0) ends the process, so the break below
                // is not reached.
                reInstallActivity2.finishAffinity();
                System.exit(0);
                break;
        }
    }
}
