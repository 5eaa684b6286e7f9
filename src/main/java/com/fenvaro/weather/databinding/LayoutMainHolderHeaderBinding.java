/*
 * Binds the main screen's header layout, a ConstraintLayout, to typed fields for its headline,
 * three themed top sections, hourly list, banner slot, alert block and two daily summary cards.
 * inflate builds the layout and hands its root to bind; bind can also be called on a view that is
 * already inflated. bind walks the required ids in a fixed order. For each of the four included
 * sub-layouts, it finds the container view and passes it to that layout's own binding class, so
 * the header binding nests four child bindings. The constructor runs only after every lookup
 * succeeds; the first missing id ends bind with an exception.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.base.databinding.LayoutHeaderAlertBaseBinding;
import com.fenvaro.weather.view.widget.MarqueeText;
import com.fenvaro.weather.widgets.RecyclerViewAtViewPager2;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

/**
 * All fields are final and assigned once by the constructor; four of them are bindings rather than
 * views, and their own fields reach the views inside the included layouts.
 */
public final class LayoutMainHolderHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView headlineTv;

    /**
     * Each of these three comes from binding a separate included view found under its own id.
     */
    public final LayoutMainHolderHeaderTopTheme1Binding holderHeaderTop1;

    public final LayoutMainHolderHeaderTopTheme2Binding holderHeaderTop2;

    public final LayoutMainHolderHeaderTopTheme3Binding holderHeaderTop3;

    public final RecyclerViewAtViewPager2 hourlyRv;

    public final LottieAnimationView ivDailyNext;

    public final LottieAnimationView ivDailyNextNext;

    public final FrameLayout layoutBanner;

    /**
     * Filled in bind with the root view itself, so it is the same ConstraintLayout that getRoot
     * returns.
     */
    public final ConstraintLayout layoutHeader;

    /**
     * A binding for the alert block, built from the view found under main_header_alert.
     */
    public final LayoutHeaderAlertBaseBinding mainHeaderAlert;

    public final AppCompatTextView tvDailyNextDivider;

    public final AppCompatTextView tvDailyNextHighTemp;

    public final AppCompatTextView tvDailyNextLowTemp;

    public final AppCompatTextView tvDailyNextNextDate;

    public final AppCompatTextView tvDailyNextNextDivider;

    public final AppCompatTextView tvDailyNextNextHighTemp;

    public final AppCompatTextView tvDailyNextNextLowTemp;

    public final MarqueeText tvDailyNextNextWeek;

    public final MarqueeText tvDailyNextWeek;

    public final AppCompatTextView tvNextNextProRain;

    public final AppCompatTextView tvNextProRain;

    /**
     * Typed as plain View because bind never casts this divider, so any view class is accepted for
     * it.
     */
    public final View viewDailyDivider;

    public final View viewDailyDividerHor;

    public final ConstraintLayout viewDailyNext;

    public final ConstraintLayout viewDailyNextNext;

    public final View viewHourDivider;

    /**
     * Called only from bind once every required view and nested binding is in hand, so none of the
     * arguments is null.
     */
    private LayoutMainHolderHeaderBinding(ConstraintLayout rootView,
            AppCompatTextView headlineTv, LayoutMainHolderHeaderTopTheme1Binding holderHeaderTop1,
            LayoutMainHolderHeaderTopTheme2Binding holderHeaderTop2,
            LayoutMainHolderHeaderTopTheme3Binding holderHeaderTop3,
            RecyclerViewAtViewPager2 hourlyRv, LottieAnimationView ivDailyNext,
            LottieAnimationView ivDailyNextNext, FrameLayout layoutBanner,
            ConstraintLayout layoutHeader, LayoutHeaderAlertBaseBinding mainHeaderAlert,
            AppCompatTextView tvDailyNextDivider, AppCompatTextView tvDailyNextHighTemp,
            AppCompatTextView tvDailyNextLowTemp, AppCompatTextView tvDailyNextNextDate,
            AppCompatTextView tvDailyNextNextDivider, AppCompatTextView tvDailyNextNextHighTemp,
            AppCompatTextView tvDailyNextNextLowTemp, MarqueeText tvDailyNextNextWeek,
            MarqueeText tvDailyNextWeek, AppCompatTextView tvNextNextProRain,
            AppCompatTextView tvNextProRain, View viewDailyDivider, View viewDailyDividerHor,
            ConstraintLayout viewDailyNext, ConstraintLayout viewDailyNextNext,
            View viewHourDivider) {
        this.rootView = rootView;
        this.headlineTv = headlineTv;
        this.holderHeaderTop1 = holderHeaderTop1;
        this.holderHeaderTop2 = holderHeaderTop2;
        this.holderHeaderTop3 = holderHeaderTop3;
        this.hourlyRv = hourlyRv;
        this.ivDailyNext = ivDailyNext;
        this.ivDailyNextNext = ivDailyNextNext;
        this.layoutBanner = layoutBanner;
        this.layoutHeader = layoutHeader;
        this.mainHeaderAlert = mainHeaderAlert;
        this.tvDailyNextDivider = tvDailyNextDivider;
        this.tvDailyNextHighTemp = tvDailyNextHighTemp;
        this.tvDailyNextLowTemp = tvDailyNextLowTemp;
        this.tvDailyNextNextDate = tvDailyNextNextDate;
        this.tvDailyNextNextDivider = tvDailyNextNextDivider;
        this.tvDailyNextNextHighTemp = tvDailyNextNextHighTemp;
        this.tvDailyNextNextLowTemp = tvDailyNextNextLowTemp;
        this.tvDailyNextNextWeek = tvDailyNextNextWeek;
        this.tvDailyNextWeek = tvDailyNextWeek;
        this.tvNextNextProRain = tvNextNextProRain;
        this.tvNextProRain = tvNextProRain;
        this.viewDailyDivider = viewDailyDivider;
        this.viewDailyDividerHor = viewDailyDividerHor;
        this.viewDailyNext = viewDailyNext;
        this.viewDailyNextNext = viewDailyNextNext;
        this.viewHourDivider = viewHourDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach, so the root is left detached and the caller must place
     * getRoot into a container itself.
     */
    public static LayoutMainHolderHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only informs the root's layout params; attaching, when asked for, is a separate
     * addView after inflation. A true attachToParent therefore needs a non-null parent, or addView
     * throws a NullPointerException.
     */
    public static LayoutMainHolderHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attach makes the inflater return this layout's root rather than the
        // parent, and that root is the view bind must start from.
        View root = inflater.inflate(R.layout.layout_main_holder_header, parent, false);
        if (attachToParent) {
            // Because addView runs before bind, the root stays in the parent even if bind then
            // throws for a missing view.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, since it is cast to one for layoutHeader and for the
     * root field. Every step writes id first, so whichever check breaks out leaves id pointing at
     * the missing view.
     */
    public static LayoutMainHolderHeaderBinding bind(View rootView) {
        int id;
        // Any break jumps past the return to the error lines after the block.
        missingId: {
            id = R.id.headline_tv;
            AppCompatTextView headlineTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (headlineTv == null) {
                break missingId;
            }

            id = R.id.holder_header_top_1;
            // The include container is fetched as a plain View and null-checked here before it is
            // handed on, so a missing container is reported under this header's id.
            View holderHeaderTop11 = ViewBindings.findChildViewById(rootView, id);
            if (holderHeaderTop11 == null) {
                break missingId;
            }
            // Binding the sub-layout runs that class's own lookups starting from the found
            // container; anything it throws propagates out of this bind, since nothing here
            // catches it.
            LayoutMainHolderHeaderTopTheme1Binding holderHeaderTop1 = LayoutMainHolderHeaderTopTheme1Binding.bind(holderHeaderTop11);

            id = R.id.holder_header_top_2;
            View holderHeaderTop21 = ViewBindings.findChildViewById(rootView, id);
            if (holderHeaderTop21 == null) {
                break missingId;
            }
            LayoutMainHolderHeaderTopTheme2Binding holderHeaderTop2 = LayoutMainHolderHeaderTopTheme2Binding.bind(holderHeaderTop21);

            id = R.id.holder_header_top_3;
            View holderHeaderTop31 = ViewBindings.findChildViewById(rootView, id);
            if (holderHeaderTop31 == null) {
                break missingId;
            }
            LayoutMainHolderHeaderTopTheme3Binding holderHeaderTop3 = LayoutMainHolderHeaderTopTheme3Binding.bind(holderHeaderTop31);

            id = R.id.hourly_rv;
            // A found view whose class differs from the cast fails with ClassCastException, not
            // with the missing-id message.
            RecyclerViewAtViewPager2 hourlyRv = (RecyclerViewAtViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (hourlyRv == null) {
                break missingId;
            }

            id = R.id.iv_daily_next;
            LottieAnimationView ivDailyNext = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (ivDailyNext == null) {
                break missingId;
            }

            id = R.id.iv_daily_next_next;
            LottieAnimationView ivDailyNextNext = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (ivDailyNextNext == null) {
                break missingId;
            }

            id = R.id.layout_banner;
            FrameLayout layoutBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBanner == null) {
                break missingId;
            }

            // No lookup is needed because the header container is the root view; this cast throws
            // ClassCastException if the root is some other view type.
            ConstraintLayout layoutHeader = (ConstraintLayout) rootView;

            id = R.id.main_header_alert;
            View mainHeaderAlert1 = ViewBindings.findChildViewById(rootView, id);
            if (mainHeaderAlert1 == null) {
                break missingId;
            }
            // Built the same way as the three top sections: the found view becomes the starting
            // point for the alert binding's own lookups.
            LayoutHeaderAlertBaseBinding mainHeaderAlert = LayoutHeaderAlertBaseBinding.bind(mainHeaderAlert1);

            id = R.id.tv_daily_next_divider;
            AppCompatTextView tvDailyNextDivider = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDailyNextDivider == null) {
                break missingId;
            }

            id = R.id.tv_daily_next_high_temp;
            AppCompatTextView tvDailyNextHighTemp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDailyNextHighTemp == null) {
                break missingId;
            }

            id = R.id.tv_daily_next_low_temp;
            AppCompatTextView tvDailyNextLowTemp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDailyNextLowTemp == null) {
                break missingId;
            }

            id = R.id.tv_daily_next_next_date;
            AppCompatTextView tvDailyNextNextDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDailyNextNextDate == null) {
                break missingId;
            }

            id = R.id.tv_daily_next_next_divider;
            AppCompatTextView tvDailyNextNextDivider = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDailyNextNextDivider == null) {
                break missingId;
            }

            id = R.id.tv_daily_next_next_high_temp;
            AppCompatTextView tvDailyNextNextHighTemp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDailyNextNextHighTemp == null) {
                break missingId;
            }

            id = R.id.tv_daily_next_next_low_temp;
            AppCompatTextView tvDailyNextNextLowTemp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDailyNextNextLowTemp == null) {
                break missingId;
            }

            id = R.id.tv_daily_next_next_week;
            MarqueeText tvDailyNextNextWeek = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
            if (tvDailyNextNextWeek == null) {
                break missingId;
            }

            id = R.id.tv_daily_next_week;
            MarqueeText tvDailyNextWeek = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
            if (tvDailyNextWeek == null) {
                break missingId;
            }

            id = R.id.tv_next_next_pro_rain;
            AppCompatTextView tvNextNextProRain = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNextNextProRain == null) {
                break missingId;
            }

            id = R.id.tv_next_pro_rain;
            AppCompatTextView tvNextProRain = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNextProRain == null) {
                break missingId;
            }

            id = R.id.view_daily_divider;
            // Divider views are only null-checked, never cast, which matches their View-typed
            // fields.
            View viewDailyDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDailyDivider == null) {
                break missingId;
            }

            id = R.id.view_daily_divider_hor;
            View viewDailyDividerHor = ViewBindings.findChildViewById(rootView, id);
            if (viewDailyDividerHor == null) {
                break missingId;
            }

            id = R.id.view_daily_next;
            ConstraintLayout viewDailyNext = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewDailyNext == null) {
                break missingId;
            }

            id = R.id.view_daily_next_next;
            ConstraintLayout viewDailyNextNext = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewDailyNextNext == null) {
                break missingId;
            }

            id = R.id.view_hour_divider;
            View viewHourDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewHourDivider == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups succeed and the four nested bindings are
            // built.
            return new LayoutMainHolderHeaderBinding((ConstraintLayout) rootView, headlineTv,
                    holderHeaderTop1, holderHeaderTop2, holderHeaderTop3, hourlyRv, ivDailyNext,
                    ivDailyNextNext, layoutBanner, layoutHeader, mainHeaderAlert,
                    tvDailyNextDivider, tvDailyNextHighTemp, tvDailyNextLowTemp,
                    tvDailyNextNextDate, tvDailyNextNextDivider, tvDailyNextNextHighTemp,
                    tvDailyNextNextLowTemp, tvDailyNextNextWeek, tvDailyNextWeek,
                    tvNextNextProRain, tvNextProRain, viewDailyDivider, viewDailyDividerHor,
                    viewDailyNext, viewDailyNextNext, viewHourDivider);
        }
        // For example, if hourly_rv is absent, the break at that step leaves id equal to
        // R.id.hourly_rv, and getResourceName turns it into that view's full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported, because the search stops there.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
