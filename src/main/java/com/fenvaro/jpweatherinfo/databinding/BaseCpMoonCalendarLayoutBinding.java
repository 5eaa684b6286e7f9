/*
 * Inflates or wraps the moon calendar overlay layout and exposes its year and month labels, close
 * button, month pager and ad container as typed fields. inflate creates the tree without attaching
 * it, attaches it only on request, and then runs bind. bind checks five children by id in order
 * and raises a NullPointerException naming the first one absent. MoonPhaseController keeps this
 * binding, writes the header text through it and reads the pager position from it.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_cp_moon_calendar_layout: the month calendar overlay of the moon-phase
 * screen.
 */
public final class BaseCpMoonCalendarLayoutBinding implements ViewBinding {
    /**
     * bind casts the given view to LinearLayout, so wrapping a root of another type fails with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDateYear;

    @NonNull
    public final TextView tvDateMonth;

    @NonNull
    public final ImageView ivClose;

    /**
     * Its current item indexes months: MoonPhaseController maps item n to year 1970 + n / 12 and
     * month n % 12, so item 13 is February 1971.
     */
    @NonNull
    public final ViewPager2 viewpageDateSelect;

    @NonNull
    public final LinearLayout llAds;

    private BaseCpMoonCalendarLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDateYear, @NonNull TextView tvDateMonth, @NonNull ImageView ivClose,
            @NonNull ViewPager2 viewpageDateSelect, @NonNull LinearLayout llAds) {
        this.rootView = rootView;
        this.tvDateYear = tvDateYear;
        this.tvDateMonth = tvDateMonth;
        this.ivClose = ivClose;
        this.viewpageDateSelect = viewpageDateSelect;
        this.llAds = llAds;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseCpMoonCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseCpMoonCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root is added to it below when asked,
        // before bind runs.
        View root = inflater.inflate(R.layout.base_cp_moon_calendar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up all five children below rootView in field order; only a full set reaches the
     * constructor.
     */
    @NonNull
    public static BaseCpMoonCalendarLayoutBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.tv_date_year;
            TextView tvDateYear = ViewBindings.findChildViewById(rootView, id);
            if (tvDateYear == null) {
                break missingId;
            }

            id = R.id.tv_date_month;
            TextView tvDateMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvDateMonth == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.viewpage_date_select;
            ViewPager2 viewpageDateSelect = ViewBindings.findChildViewById(rootView, id);
            if (viewpageDateSelect == null) {
                break missingId;
            }

            id = R.id.ll_ads;
            LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
            if (llAds == null) {
                break missingId;
            }

            return new BaseCpMoonCalendarLayoutBinding((LinearLayout) rootView, tvDateYear,
                    tvDateMonth, ivClose, viewpageDateSelect, llAds);
        }
        // Reached only through a break, with id left at the failed lookup; getResourceName turns
        // it into a readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
