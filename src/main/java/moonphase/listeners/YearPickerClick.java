/*
 * Click listener that fills a year picker with 79 entries and shows it at the year text view.
 */
package moonphase.listeners;

import android.view.View;
import android.widget.TextView;

import com.fenvaro.jpweatherinfo.databinding.BaseCpMoonCalendarLayoutBinding;
import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseController;

import picker.PickerItem;

import java.util.ArrayList;

public final class YearPickerClick implements View.OnClickListener {

    public final MoonPhaseController picker;
    public final BaseCpMoonCalendarLayoutBinding binding;

    public YearPickerClick(MoonPhaseController picker, BaseCpMoonCalendarLayoutBinding binding) {
        this.picker = picker;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        MoonPhaseController picker = this.picker;
        TextView tvDateYear = this.binding.tvDateYear;
        // years 1970 to 2048
        ArrayList<PickerItem> years = new ArrayList<>();
        for (int i = 0; i < 79; i++) {
            // Each item has a null label and the year as its value, so i = 0 gives 1970 and i = 78
            // gives 2048. False is passed where the month picker passes true.
            years.add(new PickerItem(null, i + 1970));
        }
        picker.showPicker(tvDateYear, years, false);
    }
}
