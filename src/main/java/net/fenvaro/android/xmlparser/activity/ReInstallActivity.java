package net.fenvaro.android.xmlparser.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ManageDialogListener;
import weather.forecast.storm.radar.R;

/**
 * Asks the user to reinstall a damaged copy of the app: the dialog's button opens the store page
 * and ends the app (app.callbacks.ManageDialogListener).
 */
public class ReInstallActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0x1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(R.string.xmlparser_reinstall_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new ManageDialogListener(this, 1))
                .show();
    }
}
