/*
 * Wraps one inflated column of the daily chart and holds typed references to its weekday and date
 * texts, day and night icons, day and night precipitation rows with their texts, a temperature
 * curve view and a plain item view. inflate builds the view tree and passes it to bind. bind
 * checks ten children in a fixed order and constructs the binding only after every one of them has
 * been found. The first id that is missing ends binding with an exception that names it, so a
 * binding never holds a null reference.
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
 * Binding for R.layout.layout_weather_daily_item_base: one column of the daily chart (weekday,
 * date, day and night icons and precipitation, temperature curve).
 */
public final class LayoutWeatherDailyItemBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvWeekDay;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final ImageView ivDay;

    /**
     * The precipitation container is kept apart from its text, so callers can change the whole
     * row's visibility separately from the number it shows.
     */
    @NonNull
    public final LinearLayout precipitationDayProbView;

    @NonNull
    public final TextView precipitationDayProbTv;

    /**
     * A CurveView from the app's curve package, which draws the temperature line for this column.
     * How it draws lies in that class.
     */
    @NonNull
    public final CurveView dailyItemCurveTemp;

    @NonNull
    public final ImageView ivNight;

    @NonNull
    public final LinearLayout precipitationNightProbView;

    @NonNull
    public final TextView precipitationNightProbTv;

    /**
     * Typed only as View, so the layout may use any widget for item_view without this binding
     * changing.
     */
    @NonNull
    public final View itemView;

    private LayoutWeatherDailyItemBaseBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvWeekDay, @NonNull TextView tvDate, @NonNull ImageView ivDay,
            @NonNull LinearLayout precipitationDayProbView,
            @NonNull TextView precipitationDayProbTv, @NonNull CurveView dailyItemCurveTemp,
            @NonNull ImageView ivNight, @NonNull LinearLayout precipitationNightProbView,
            @NonNull TextView precipitationNightProbTv, @NonNull View itemView) {
        this.rootView = rootView;
        this.tvWeekDay = tvWeekDay;
        this.tvDate = tvDate;
        this.ivDay = ivDay;
        this.precipitationDayProbView = precipitationDayProbView;
        this.precipitationDayProbTv = precipitationDayProbTv;
        this.dailyItemCurveTemp = dailyItemCurveTemp;
        this.ivNight = ivNight;
        this.precipitationNightProbView = precipitationNightProbView;
        this.precipitationNightProbTv = precipitationNightProbTv;
        this.itemView = itemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWeatherDailyItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWeatherDailyItemBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The column is inflated against parent without attaching, so its size attributes resolve
        // from parent. It is then added only on request, and a request to attach needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_weather_daily_item_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWeatherDailyItemBaseBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // Lookups run from top to bottom of the column. Each one stores its id first, so the
            // error reports the first absent view in this order.
            id = R.id.tv_week_day;
            TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekDay == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.iv_day;
            ImageView ivDay = ViewBindings.findChildViewById(rootView, id);
            if (ivDay == null) {
                break missingId;
            }

            // The day precipitation container is checked before its text. If both are missing, the
            // error names precipitation_day_prob_view.
            id = R.id.precipitation_day_prob_view;
            LinearLayout precipitationDayProbView = ViewBindings.findChildViewById(rootView, id);
            if (precipitationDayProbView == null) {
                break missingId;
            }

            id = R.id.precipitation_day_prob_tv;
            TextView precipitationDayProbTv = ViewBindings.findChildViewById(rootView, id);
            if (precipitationDayProbTv == null) {
                break missingId;
            }

            // The curve view is looked up with the declared CurveView type. A view with this id
            // but of another class is not caught here and would fail with a ClassCastException.
            id = R.id.daily_item_curve_temp;
            CurveView dailyItemCurveTemp = ViewBindings.findChildViewById(rootView, id);
            if (dailyItemCurveTemp == null) {
                break missingId;
            }

            id = R.id.iv_night;
            ImageView ivNight = ViewBindings.findChildViewById(rootView, id);
            if (ivNight == null) {
                break missingId;
            }

            id = R.id.precipitation_night_prob_view;
            LinearLayout precipitationNightProbView = ViewBindings.findChildViewById(rootView, id);
            if (precipitationNightProbView == null) {
                break missingId;
            }

            id = R.id.precipitation_night_prob_tv;
            TextView precipitationNightProbTv = ViewBindings.findChildViewById(rootView, id);
            if (precipitationNightProbTv == null) {
                break missingId;
            }

            // item_view is checked last, so it is reported only when all nine earlier views are
            // present.
            id = R.id.item_view;
            View itemView = ViewBindings.findChildViewById(rootView, id);
            if (itemView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so any other root type in the layout fails with a
            // ClassCastException at this point.
            return new LayoutWeatherDailyItemBaseBinding((LinearLayout) rootView, tvWeekDay, tvDate,
                    ivDay, precipitationDayProbView, precipitationDayProbTv, dailyItemCurveTemp,
                    ivNight, precipitationNightProbView, precipitationNightProbTv, itemView);
        }
        // Reached only through a break, so id is the view whose lookup returned null.
        // getResourceName gives its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
