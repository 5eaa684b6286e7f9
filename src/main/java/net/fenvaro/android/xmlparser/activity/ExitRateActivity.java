package net.fenvaro.android.xmlparser.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The promotion library's exit screen that asks for a rating; the app only reads its exit state
 * (the main screen uses RateDialog and ExitDialog instead).
 */
public class ExitRateActivity extends AppCompatActivity {
    /** 0 while no exit is in progress. */
    public static int exitState;
}
