/*
 * Applies a date picked for the sun screen. It starts from the city's local time in the city's
 * time zone and replaces the year, month and day while keeping the time of day. It then reloads
 * the city for that instant, refreshes the sun info, replays the layout animation and closes the
 * dialog.
 */
package sun.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fenvaro.jpweatherinfo.sun.SunInfoActivity;

import java.util.Calendar;

public final class SunDateChangedListener implements DatePicker.OnDateChangedListener {
    public final SunInfoActivity activity;
    public final DatePickerDialog dialog;

    public SunDateChangedListener(SunInfoActivity activity, DatePickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(activity.cityInfo.mTimeZone);
        calendar.setTimeInMillis(activity.cityInfo.localTime);
        calendar.set(Calendar.YEAR, year);
        // monthOfYear is zero-based, the same as Calendar.MONTH, so it is set unchanged.
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        activity.initCity(calendar.getTime().getTime());
        activity.updateSunInfo();
        activity.binding.divContent.scheduleLayoutAnimation();
        dialog.dismiss();
    }
}
