/*
 * Builds one picker entry per month and shows the month picker at the month text view. Each label
 * comes from the controller's month format, using the current year in the controller's time zone.
 */
package moonphase.listeners;

import android.view.View;
import android.widget.TextView;

import com.fenvaro.jpweatherinfo.databinding.BaseCpMoonCalendarLayoutBinding;
import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseController;

import dateformat.DateFormats;

import picker.PickerItem;

import java.util.ArrayList;
import java.util.Calendar;

public final class MonthPickerClick implements View.OnClickListener {

    public final MoonPhaseController picker;
    public final BaseCpMoonCalendarLayoutBinding binding;

    public MonthPickerClick(MoonPhaseController picker, BaseCpMoonCalendarLayoutBinding binding) {
        this.picker = picker;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        MoonPhaseController picker = this.picker;
        TextView tvDateMonth = this.binding.tvDateMonth;
        DateFormats formats = picker.formats;
        Calendar calendar = Calendar.getInstance(MoonPhaseController.zone());
        calendar.setTimeInMillis(System.currentTimeMillis());
        // start from the first day so every month index stays in its own month
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        ArrayList<PickerItem> months = new ArrayList<>();
        // Months run from 0 to 11, as Calendar.MONTH counts them. Each item pairs the formatted
        // name with that index, so the picked value can go straight back into a Calendar.
        for (int month = 0; month < 12; month++) {
            calendar.set(Calendar.MONTH, month);
            String name = formats.monthFormat.format(Long.valueOf(calendar.getTimeInMillis()));
            months.add(new PickerItem(name, month));
        }
        // Passes true here, while the year picker passes false for the same argument.
        picker.showPicker(tvDateMonth, months, true);
    }
}
