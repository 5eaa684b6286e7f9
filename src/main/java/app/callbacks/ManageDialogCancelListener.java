/*
 * Listens for a dialog button, with kind picking the action. Kind 0 clears the manage screen's
 * pending-change flag and closes the dialog, and any other kind finishes the feedback screen;
 * target must match that kind's cast.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

import net.fenvaro.android.xmlparser.feedback.FeedbackActivity;

public final class ManageDialogCancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final AppCompatActivity target;

    public ManageDialogCancelListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The clicked button index is ignored; only kind decides the action.
        switch (kind) {
            case 0:
                ((ActivityWeatherManageBase) target).hasPendingChange = false;
                dialogInterface.dismiss();
                break;
            default:
                FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                feedbackActivity.finish();
                break;
        }
    }
}
