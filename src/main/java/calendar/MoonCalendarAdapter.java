/*
 * Each page is built once as six equal-weight rows from MoonCalendarView's row factory. On bind it
 * is refilled from the month start in items, using the zone that MoonPhaseController supplies. The
 * bind walks a Calendar through 42 consecutive days, starting from the first-week day on or before
 * the month's first. For each cell it sets the day number, the phase icon, the dimming and the
 * click handler.
 */
package calendar;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseController;

import java.util.Calendar;
import java.util.List;

import moon.MoonCalendarView;
import moondata.MoonCalculator;

/**
 * Month pages of the moon calendar: six week rows of days with their moon phase. Days outside the
 * month are dimmed. Tapping a day sends its noon to MoonPhaseController.dateListener.
 */
public final class MoonCalendarAdapter extends RecyclerView.Adapter<MoonCalendarAdapter.PageHolder> {
    /** Start of each page's month. */
    public List<Long> items;
    private final MoonCalculator calculator = new MoonCalculator();

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout page = new LinearLayout(parent.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < 6; i++) {
            page.addView(MoonCalendarView.Holder.INSTANCE.createRow(parent.getContext()),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        return new PageHolder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        Calendar calendar = Calendar.getInstance(MoonPhaseController.zone());
        calendar.setTimeInMillis(items.get(position));
        int month = calendar.get(Calendar.MONTH);
        // The number of days between the week's first day and the month's first day. items must
        // hold month starts for the first row to come out right.
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek();
        // A negative offset means the week starts after the month's weekday, so the calendar steps
        // back a full week less. With Monday first and a Sunday 1st, offset is -1 and the calendar
        // moves back 6 days to Monday.
        calendar.add(Calendar.DAY_OF_MONTH, offset < 0 ? -offset - 7 : -offset);
        // Each cell's time is noon in that zone; the phase is computed for that time, and a tap
        // sends it.
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        LinearLayout page = (LinearLayout) holder.itemView;
        for (int row = 0; row < 6; row++) {
            LinearLayout week = (LinearLayout) page.getChildAt(row);
            for (int col = 0; col < 7; col++) {
                LinearLayout cell = (LinearLayout) week.getChildAt(col);
                // Captured before the calendar advances, so each cell's listener keeps its own
                // day.
                long time = calendar.getTimeInMillis();
                ((TextView) cell.getChildAt(0)).setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                ((ImageView) cell.getChildAt(1)).setImageResource(
                        MoonCalculator.getPhaseIcon(calculator.getMoonPhase(time, MoonPhaseController.zone())));
                cell.setAlpha(calendar.get(Calendar.MONTH) == month ? 1f : 0.4f);
                cell.setOnClickListener(v -> {
                    if (MoonPhaseController.dateListener != null) {
                        MoonPhaseController.dateListener.onChanged(time);
                    }
                });
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** Holds one month page. */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(LinearLayout page) {
            super(page);
        }
    }
}
