/*
 * Binds a scrolling screen with three parallel sections. Each section is made of a card, an inner
 * LinearLayout, a RadioButton, a name TextView, a description TextView and a RecyclerView. inflate
 * reads the fragment layout and passes its root to bind, which resolves the eighteen ids group by
 * group (wwo, then wb, then ow) and throws at the first one missing. The root NestedScrollView
 * fills two fields, and all others come from lookups. The three radio buttons are separate fields
 * that this class never links, so any single-choice behaviour across sections is up to the caller.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.fragment_datasource_daily_detail: one card per data source, each with a
 * radio button, a status line and a daily list.
 */
public final class FragmentDatasourceDailyDetailBinding implements ViewBinding {
    /**
     * Same object as nestedScrollView, and getRoot returns this one.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * With the five wwo-prefixed fields below, this forms the first of three six-view groups that
     * share one pattern.
     */
    @NonNull
    public final CardView wwoCard;

    @NonNull
    public final LinearLayout wwoLayout;

    /**
     * This class never reads or sets the checked state.
     */
    @NonNull
    public final RadioButton wwoRb;

    @NonNull
    public final TextView worldWeatherOnline;

    @NonNull
    public final TextView wwoDescTv;

    /**
     * This class sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView wwoList;

    /**
     * Second group: the same six-view pattern as the wwo fields, with the wb prefix.
     */
    @NonNull
    public final CardView wbCard;

    @NonNull
    public final LinearLayout wbLayout;

    @NonNull
    public final RadioButton wbRb;

    @NonNull
    public final TextView weatherBit;

    @NonNull
    public final TextView wbDescTv;

    @NonNull
    public final RecyclerView wbList;

    /**
     * Third group, with the ow prefix.
     */
    @NonNull
    public final CardView owCard;

    @NonNull
    public final LinearLayout owLayout;

    @NonNull
    public final RadioButton owRb;

    @NonNull
    public final TextView openWeather;

    @NonNull
    public final TextView owDescTv;

    @NonNull
    public final RecyclerView owList;

    /**
     * Twenty parameters in a fixed order matching the fields. Swapping two of the same type, such
     * as two TextViews, would still compile but wire the wrong views.
     */
    private FragmentDatasourceDailyDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView nestedScrollView, @NonNull CardView wwoCard,
            @NonNull LinearLayout wwoLayout, @NonNull RadioButton wwoRb,
            @NonNull TextView worldWeatherOnline, @NonNull TextView wwoDescTv,
            @NonNull RecyclerView wwoList, @NonNull CardView wbCard, @NonNull LinearLayout wbLayout,
            @NonNull RadioButton wbRb, @NonNull TextView weatherBit, @NonNull TextView wbDescTv,
            @NonNull RecyclerView wbList, @NonNull CardView owCard, @NonNull LinearLayout owLayout,
            @NonNull RadioButton owRb, @NonNull TextView openWeather, @NonNull TextView owDescTv,
            @NonNull RecyclerView owList) {
        this.rootView = rootView;
        this.nestedScrollView = nestedScrollView;
        this.wwoCard = wwoCard;
        this.wwoLayout = wwoLayout;
        this.wwoRb = wwoRb;
        this.worldWeatherOnline = worldWeatherOnline;
        this.wwoDescTv = wwoDescTv;
        this.wwoList = wwoList;
        this.wbCard = wbCard;
        this.wbLayout = wbLayout;
        this.wbRb = wbRb;
        this.weatherBit = weatherBit;
        this.wbDescTv = wbDescTv;
        this.wbList = wbList;
        this.owCard = owCard;
        this.owLayout = owLayout;
        this.owRb = owRb;
        this.openWeather = openWeather;
        this.owDescTv = owDescTv;
        this.owList = owList;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDatasourceDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the scroll view root is returned without layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDatasourceDailyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_datasource_daily_detail, parent, false);
        // addView is called on the parent given here, so attachToParent true with a null parent
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDatasourceDailyDetailBinding bind(@NonNull View rootView) {
        // The root itself must be a NestedScrollView. This cast runs before any lookup, so a wrong
        // root type fails before any missing-view check.
        NestedScrollView nestedScrollView = (NestedScrollView) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.wwo_card;
            // First group's lookups: all six must succeed before the wb group is searched.
            CardView wwoCard = ViewBindings.findChildViewById(rootView, id);
            if (wwoCard == null) {
                break missingId;
            }

            id = R.id.wwo_layout;
            LinearLayout wwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (wwoLayout == null) {
                break missingId;
            }

            id = R.id.wwo_rb;
            RadioButton wwoRb = ViewBindings.findChildViewById(rootView, id);
            if (wwoRb == null) {
                break missingId;
            }

            id = R.id.world_weather_online;
            TextView worldWeatherOnline = ViewBindings.findChildViewById(rootView, id);
            if (worldWeatherOnline == null) {
                break missingId;
            }

            id = R.id.wwo_desc_tv;
            TextView wwoDescTv = ViewBindings.findChildViewById(rootView, id);
            if (wwoDescTv == null) {
                break missingId;
            }

            id = R.id.wwo_list;
            RecyclerView wwoList = ViewBindings.findChildViewById(rootView, id);
            if (wwoList == null) {
                break missingId;
            }

            id = R.id.wb_card;
            // Second group begins, so a failure from here on means every wwo view was found.
            CardView wbCard = ViewBindings.findChildViewById(rootView, id);
            if (wbCard == null) {
                break missingId;
            }

            id = R.id.wb_layout;
            LinearLayout wbLayout = ViewBindings.findChildViewById(rootView, id);
            if (wbLayout == null) {
                break missingId;
            }

            id = R.id.wb_rb;
            RadioButton wbRb = ViewBindings.findChildViewById(rootView, id);
            if (wbRb == null) {
                break missingId;
            }

            id = R.id.weather_bit;
            TextView weatherBit = ViewBindings.findChildViewById(rootView, id);
            if (weatherBit == null) {
                break missingId;
            }

            id = R.id.wb_desc_tv;
            TextView wbDescTv = ViewBindings.findChildViewById(rootView, id);
            if (wbDescTv == null) {
                break missingId;
            }

            id = R.id.wb_list;
            RecyclerView wbList = ViewBindings.findChildViewById(rootView, id);
            if (wbList == null) {
                break missingId;
            }

            id = R.id.ow_card;
            // Third group begins, which means the twelve wwo and wb views all exist.
            CardView owCard = ViewBindings.findChildViewById(rootView, id);
            if (owCard == null) {
                break missingId;
            }

            id = R.id.ow_layout;
            LinearLayout owLayout = ViewBindings.findChildViewById(rootView, id);
            if (owLayout == null) {
                break missingId;
            }

            id = R.id.ow_rb;
            RadioButton owRb = ViewBindings.findChildViewById(rootView, id);
            if (owRb == null) {
                break missingId;
            }

            id = R.id.open_weather;
            TextView openWeather = ViewBindings.findChildViewById(rootView, id);
            if (openWeather == null) {
                break missingId;
            }

            id = R.id.ow_desc_tv;
            TextView owDescTv = ViewBindings.findChildViewById(rootView, id);
            if (owDescTv == null) {
                break missingId;
            }

            id = R.id.ow_list;
            // Final lookup of eighteen: passing it makes every constructor argument non-null.
            RecyclerView owList = ViewBindings.findChildViewById(rootView, id);
            if (owList == null) {
                break missingId;
            }

            // Arguments follow the constructor order exactly, and the root is passed twice, as
            // rootView and as nestedScrollView.
            return new FragmentDatasourceDailyDetailBinding((NestedScrollView) rootView,
                    nestedScrollView, wwoCard, wwoLayout, wwoRb, worldWeatherOnline, wwoDescTv,
                    wwoList, wbCard, wbLayout, wbRb, weatherBit, wbDescTv, wbList, owCard, owLayout,
                    owRb, openWeather, owDescTv, owList);
        }
        // Example: a layout whose wb section lacks its description resolves the first ten ids and
        // breaks with id at R.id.wb_desc_tv. It never searches wb_list or any ow view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
