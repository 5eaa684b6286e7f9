/*
 * Binds the daily trend row layout to typed fields, so callers can reach each child view without
 * looking it up themselves. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated view straight to bind. bind looks
 * up every required child by resource id in a fixed order. Only when all of them are found does it
 * call the private constructor, which stores each view in a final field. If any id is missing,
 * bind stops at that id and throws instead of returning a partly filled binding.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.view.curve.CurveView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

/**
 * Holds one reference per required view of the row; every field is assigned once, in the
 * constructor.
 */
public final class LayoutMainHolderDailyTrendItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CurveView itemBezierTemp;

    /**
     * This is not a child lookup: bind fills it with the root view itself, so it and getRoot
     * return the same LinearLayout.
     */
    public final LinearLayout itemDayChart;

    public final LottieAnimationView ivDay;

    public final LottieAnimationView ivNight;

    public final AppCompatImageView ivSnowRainDay;

    public final AppCompatImageView ivSnowRainNight;

    public final AppCompatTextView tvDate;

    public final AppCompatTextView tvDayDesc;

    public final AppCompatTextView tvDayRainSnowProb;

    public final AppCompatTextView tvNightDesc;

    public final AppCompatTextView tvNightRainSnowProb;

    public final AppCompatTextView tvWeek;

    public final LinearLayout viewSnowRainDay;

    public final LinearLayout viewSnowRainNight;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is null when it runs.
     */
    private LayoutMainHolderDailyTrendItemBinding(LinearLayout rootView, CurveView itemBezierTemp,
            LinearLayout itemDayChart, LottieAnimationView ivDay, LottieAnimationView ivNight,
            AppCompatImageView ivSnowRainDay, AppCompatImageView ivSnowRainNight,
            AppCompatTextView tvDate, AppCompatTextView tvDayDesc,
            AppCompatTextView tvDayRainSnowProb, AppCompatTextView tvNightDesc,
            AppCompatTextView tvNightRainSnowProb, AppCompatTextView tvWeek,
            LinearLayout viewSnowRainDay, LinearLayout viewSnowRainNight) {
        this.rootView = rootView;
        this.itemBezierTemp = itemBezierTemp;
        this.itemDayChart = itemDayChart;
        this.ivDay = ivDay;
        this.ivNight = ivNight;
        this.ivSnowRainDay = ivSnowRainDay;
        this.ivSnowRainNight = ivSnowRainNight;
        this.tvDate = tvDate;
        this.tvDayDesc = tvDayDesc;
        this.tvDayRainSnowProb = tvDayRainSnowProb;
        this.tvNightDesc = tvNightDesc;
        this.tvNightRainSnowProb = tvNightRainSnowProb;
        this.tvWeek = tvWeek;
        this.viewSnowRainDay = viewSnowRainDay;
        this.viewSnowRainNight = viewSnowRainNight;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build layout params for the root, so the root's
     * parent-dependent layout attributes are not applied and the view is left detached.
     */
    public static LayoutMainHolderDailyTrendItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root gets layout params that fit it;
     * attaching is always done by hand afterwards. Passing attachToParent true with a null parent
     * fails at addView with a NullPointerException.
     */
    public static LayoutMainHolderDailyTrendItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the inflater return the layout's own root rather than
        // the parent, and bind needs that root as its starting view.
        View root = inflater.inflate(R.layout.layout_main_holder_daily_trend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be the row's LinearLayout; any other type throws ClassCastException at
     * the root cast. Each step sets id before its lookup, so when a check breaks out of the
     * labeled block, id still names the view that was not found.
     */
    public static LayoutMainHolderDailyTrendItemBinding bind(View rootView) {
        int id;
        // Breaking out of this block skips the return and falls through to the error lines after
        // it; the block is left normally only through the return.
        missingId: {
            id = R.id.item_bezier_temp;
            // A found view whose class differs from the cast throws ClassCastException here rather
            // than reaching the missing-id path.
            CurveView itemBezierTemp = (CurveView) ViewBindings.findChildViewById(rootView, id);
            if (itemBezierTemp == null) {
                break missingId;
            }
            // The root itself serves as the chart container, so it needs no lookup or null check.
            LinearLayout itemDayChart = (LinearLayout) rootView;

            id = R.id.iv_day;
            LottieAnimationView ivDay = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (ivDay == null) {
                break missingId;
            }

            id = R.id.iv_night;
            LottieAnimationView ivNight = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (ivNight == null) {
                break missingId;
            }

            id = R.id.iv_snow_rain_day;
            AppCompatImageView ivSnowRainDay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSnowRainDay == null) {
                break missingId;
            }

            id = R.id.iv_snow_rain_night;
            AppCompatImageView ivSnowRainNight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSnowRainNight == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_day_desc;
            AppCompatTextView tvDayDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDayDesc == null) {
                break missingId;
            }

            id = R.id.tv_day_rain_snow_prob;
            AppCompatTextView tvDayRainSnowProb = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDayRainSnowProb == null) {
                break missingId;
            }

            id = R.id.tv_night_desc;
            AppCompatTextView tvNightDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNightDesc == null) {
                break missingId;
            }

            id = R.id.tv_night_rain_snow_prob;
            AppCompatTextView tvNightRainSnowProb = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNightRainSnowProb == null) {
                break missingId;
            }

            id = R.id.tv_week;
            AppCompatTextView tvWeek = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.view_snow_rain_day;
            LinearLayout viewSnowRainDay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewSnowRainDay == null) {
                break missingId;
            }

            id = R.id.view_snow_rain_night;
            LinearLayout viewSnowRainNight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewSnowRainNight == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view.
            return new LayoutMainHolderDailyTrendItemBinding((LinearLayout) rootView, itemBezierTemp,
                    itemDayChart, ivDay, ivNight, ivSnowRainDay, ivSnowRainNight, tvDate, tvDayDesc,
                    tvDayRainSnowProb, tvNightDesc, tvNightRainSnowProb, tvWeek, viewSnowRainDay,
                    viewSnowRainNight);
        }
        // Turns the numeric id into its full package:type/entry resource name so the message shows
        // which view is missing. For example, if tv_week is absent from the layout, the break at
        // that step leaves id equal to R.id.tv_week, and the message ends with that id's name.
        String missingId = rootView.getResources().getResourceName(id);
        // The first missing view in lookup order is the one reported; the views after it are not
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
