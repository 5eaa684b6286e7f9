package com.fenvaro.jpweatherinfo.moon_phase;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.jpweatherinfo.databinding.BaseCpMoonCalendarLayoutBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import calendar.MoonCalendarAdapter;
import dateformat.DateFormats;
import picker.PickerItem;

/**
 * Drives the moon calendar overlay: one pager page per month from January 1970 to December 2048,
 * the year and month header, and the month and year pickers. A day tapped in the calendar is sent
 * to dateListener as its epoch ms (a Long).
 */
public final class MoonPhaseController {
    /** Receives a value picked in the calendar. */
    public interface Callback {
        void onChanged(Object value);
    }

    public static Callback dateListener;
    public final DateFormats formats = new DateFormats();
    public BaseCpMoonCalendarLayoutBinding calendarBinding;
    public MoonCalendarAdapter adapter;
    /** Start of the month of each pager page. */
    public final List<Long> days = new ArrayList<>();
    public final ViewPager2.OnPageChangeCallback pageListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            if (position >= 0 && position < days.size()) {
                updateTime(days.get(position));
            }
        }
    };

    /** The zone of the moon screen's city. */
    public static TimeZone zone() {
        return MoonPhaseActivity.sTimeZone == null ? TimeZone.getDefault() : MoonPhaseActivity.sTimeZone;
    }

    public void initData() {
        days.clear();
        Calendar calendar = Calendar.getInstance(zone());
        calendar.clear();
        calendar.set(1970, Calendar.JANUARY, 1);
        for (int i = 0; i < 79 * 12; i++) {
            days.add(calendar.getTimeInMillis());
            calendar.add(Calendar.MONTH, 1);
        }
        formats.monthFormat.setTimeZone(zone());
    }

    public void bindView(Context context, BaseCpMoonCalendarLayoutBinding binding) {
        calendarBinding = binding;
        updateTime(System.currentTimeMillis());
    }

    /** Page of the month holding time. */
    public int findPosition(long time) {
        Calendar calendar = Calendar.getInstance(zone());
        calendar.setTimeInMillis(time);
        int position = (calendar.get(Calendar.YEAR) - 1970) * 12 + calendar.get(Calendar.MONTH);
        return Math.max(0, Math.min(days.size() - 1, position));
    }

    /** Shows the year and month of time in the header. */
    public void updateTime(long time) {
        Calendar calendar = Calendar.getInstance(zone());
        calendar.setTimeInMillis(time);
        calendarBinding.tvDateYear.setText(String.valueOf(calendar.get(Calendar.YEAR)));
        calendarBinding.tvDateMonth.setText(formats.monthFormat.format(time));
    }

    /** Lists items under anchor; the picked month (isMonth) or year replaces that part of the shown page. */
    public void showPicker(TextView anchor, List<PickerItem> items, boolean isMonth) {
        ListPopupWindow popup = new ListPopupWindow(anchor.getContext());
        popup.setAdapter(new ArrayAdapter<>(anchor.getContext(), android.R.layout.simple_list_item_1, items));
        popup.setAnchorView(anchor);
        popup.setHeight(anchor.getResources().getDisplayMetrics().heightPixels / 2);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            int current = calendarBinding.viewpageDateSelect.getCurrentItem();
            int year = 1970 + current / 12;
            int month = current % 12;
            if (isMonth) {
                month = items.get(position).value;
            } else {
                year = items.get(position).value;
            }
            calendarBinding.viewpageDateSelect.setCurrentItem((year - 1970) * 12 + month, false);
        });
        popup.show();
    }
}
