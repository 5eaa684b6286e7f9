/*
 * Holds typed references to the eight child views of one hourly chart column, including a
 * CurveView and a precipitation row. inflate reads the column layout and passes its root to bind.
 * bind checks each of the eight ids in a fixed order and stops at the first one that is absent. On
 * success every field is final and non-null, so a held binding can be updated repeatedly without
 * further lookups.
 */
package com.fenvaro.weather.base.databinding;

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
import com.fenvaro.weather.view.curve.CurveView;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_layout_weather_hourly_item: one column of the hourly chart (date tag,
 * time, icon, temperature curve, precipitation).
 */
public final class BaseLayoutWeatherHourlyItemBinding implements ViewBinding {
    /**
     * The column's outer container. No lookup resolves it: it is the bind argument, cast at
     * construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemTvDate;

    @NonNull
    public final TextView itemTvTime;

    @NonNull
    public final ImageView itemIvHour;

    @NonNull
    public final TextView itemTempTv;

    /**
     * Declared as the app's CurveView, so the layout must use that class for item_curve_temp or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CurveView itemCurveTemp;

    @NonNull
    public final LinearLayout precipitationDayProbView;

    @NonNull
    public final TextView itemTvProb;

    /**
     * Typed as a plain View, so a widget of any class under item_view satisfies bind.
     */
    @NonNull
    public final View itemView;

    private BaseLayoutWeatherHourlyItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemTvDate, @NonNull TextView itemTvTime,
            @NonNull ImageView itemIvHour, @NonNull TextView itemTempTv,
            @NonNull CurveView itemCurveTemp, @NonNull LinearLayout precipitationDayProbView,
            @NonNull TextView itemTvProb, @NonNull View itemView) {
        this.rootView = rootView;
        this.itemTvDate = itemTvDate;
        this.itemTvTime = itemTvTime;
        this.itemIvHour = itemIvHour;
        this.itemTempTv = itemTempTv;
        this.itemCurveTemp = itemCurveTemp;
        this.precipitationDayProbView = precipitationDayProbView;
        this.itemTvProb = itemTvProb;
        this.itemView = itemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutWeatherHourlyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the column's root-level layout attributes do not become layout
        // parameters on the returned view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutWeatherHourlyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_weather_hourly_item, parent, false);
        // This check runs after inflation, so with attachToParent true and a null parent the
        // inflation is already done when addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutWeatherHourlyItemBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.item_tv_date;
            TextView itemTvDate = ViewBindings.findChildViewById(rootView, id);
            if (itemTvDate == null) {
                break missingId;
            }

            id = R.id.item_tv_time;
            TextView itemTvTime = ViewBindings.findChildViewById(rootView, id);
            if (itemTvTime == null) {
                break missingId;
            }

            id = R.id.item_iv_hour;
            ImageView itemIvHour = ViewBindings.findChildViewById(rootView, id);
            if (itemIvHour == null) {
                break missingId;
            }

            id = R.id.item_temp_tv;
            TextView itemTempTv = ViewBindings.findChildViewById(rootView, id);
            if (itemTempTv == null) {
                break missingId;
            }

            id = R.id.item_curve_temp;
            // As with every lookup here, the result is cast on assignment. A view of another class
            // under this id fails with ClassCastException, not the missing-view error.
            CurveView itemCurveTemp = ViewBindings.findChildViewById(rootView, id);
            if (itemCurveTemp == null) {
                break missingId;
            }

            id = R.id.precipitation_day_prob_view;
            LinearLayout precipitationDayProbView = ViewBindings.findChildViewById(rootView, id);
            if (precipitationDayProbView == null) {
                break missingId;
            }

            id = R.id.item_tv_prob;
            TextView itemTvProb = ViewBindings.findChildViewById(rootView, id);
            if (itemTvProb == null) {
                break missingId;
            }

            id = R.id.item_view;
            // Eighth and last check: only now is every constructor argument known to be non-null.
            View itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            return new BaseLayoutWeatherHourlyItemBinding((LinearLayout) rootView, itemTvDate,
                    itemTvTime, itemIvHour, itemTempTv, itemCurveTemp, precipitationDayProbView,
                    itemTvProb, itemView);
        }
        // Example: if item_curve_temp is missing, the first four lookups pass and id is
        // R.id.item_curve_temp when the block breaks. The last three ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
