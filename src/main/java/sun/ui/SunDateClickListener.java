/*
 * Opens a date picker for the sun screen, preset to the city's current date, and passes any change
 * to SunDateChangedListener.
 */
package sun.ui;

import android.app.DatePickerDialog;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;

import com.fenvaro.jpweatherinfo.sun.SunInfoActivity;

public final class SunDateClickListener implements View.OnClickListener {
    public final SunInfoActivity activity;

    public SunDateClickListener(SunInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens before cityInfo is loaded, or below API 24, where the listener-less
        // DatePickerDialog constructor does not exist.
        if (activity.cityInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DatePickerDialog mDatePickerDialog = new DatePickerDialog(activity);
            DatePicker mDataPicker = mDatePickerDialog.getDatePicker();
            // DatePicker months are zero-based, so D_MONTH is treated as one-based; for example,
            // D_MONTH 3 opens March.
            mDataPicker.init(activity.cityInfo.D_YEAR, activity.cityInfo.D_MONTH - 1, activity.cityInfo.D_DAY, new SunDateChangedListener(activity, mDatePickerDialog));
            mDatePickerDialog.show();
        }
    }
}
