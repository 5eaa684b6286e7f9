/*
 * Binds the manage-locations layout to typed fields. inflate builds the view tree from
 * R.layout.activity_weather_manage_base, adds it to a parent if asked, and hands it to bind. bind
 * finds each required child by id and passes them all to the private constructor. The result is
 * either a binding whose fields are all non-null or a NullPointerException naming the first id
 * that was not found, so callers never need to null-check a field. The root view also serves as
 * activityRoot, so those two fields hold the same LinearLayout.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_weather_manage_base.xml: the manage-locations screen, top bar, search
 * field, temperature unit switch and city list.
 */
public final class ActivityWeatherManageBaseBinding implements ViewBinding {
    /**
     * Returned by getRoot and set from the same object as activityRoot, because bind casts
     * rootView for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a child lookup but the root itself cast to LinearLayout, so it can never be the id
     * reported as missing.
     */
    @NonNull
    public final LinearLayout activityRoot;

    /**
     * Fields and constructor parameters are in alphabetical order, but bind looks views up in a
     * different order. The constructor call matches arguments by position, so any new view must go
     * in the same slot in the field list, the parameter list and the argument list.
     */
    @NonNull
    public final FrameLayout adSwitchView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ImageView btnStyle;

    @NonNull
    public final TextView buttonTempC;

    @NonNull
    public final TextView buttonTempF;

    @NonNull
    public final View dividerSearch;

    @NonNull
    public final ImageView editBtn;

    @NonNull
    public final ImageView ivSelectCityFromMap;

    @NonNull
    public final ImageView ivSelectCityFromMapInSearch;

    @NonNull
    public final ImageView locateBtn;

    @NonNull
    public final ImageView locationBtn;

    @NonNull
    public final TextView locationEmptyView;

    @NonNull
    public final RecyclerView locationRecycler;

    @NonNull
    public final RecyclerView locationSwipeRecycler;

    @NonNull
    public final LinearLayout searchView;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final LinearLayout viewTempUnit;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after every
     * lookup has returned non-null.
     */
    private ActivityWeatherManageBaseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityRoot,
            @NonNull FrameLayout adSwitchView,
            @NonNull ImageView backBtn,
            @NonNull ImageView btnStyle,
            @NonNull TextView buttonTempC,
            @NonNull TextView buttonTempF,
            @NonNull View dividerSearch,
            @NonNull ImageView editBtn,
            @NonNull ImageView ivSelectCityFromMap,
            @NonNull ImageView ivSelectCityFromMapInSearch,
            @NonNull ImageView locateBtn,
            @NonNull ImageView locationBtn,
            @NonNull TextView locationEmptyView,
            @NonNull RecyclerView locationRecycler,
            @NonNull RecyclerView locationSwipeRecycler,
            @NonNull LinearLayout searchView,
            @NonNull TextView titleTv,
            @NonNull LinearLayout viewTempUnit) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.adSwitchView = adSwitchView;
        this.backBtn = backBtn;
        this.btnStyle = btnStyle;
        this.buttonTempC = buttonTempC;
        this.buttonTempF = buttonTempF;
        this.dividerSearch = dividerSearch;
        this.editBtn = editBtn;
        this.ivSelectCityFromMap = ivSelectCityFromMap;
        this.ivSelectCityFromMapInSearch = ivSelectCityFromMapInSearch;
        this.locateBtn = locateBtn;
        this.locationBtn = locationBtn;
        this.locationEmptyView = locationEmptyView;
        this.locationRecycler = locationRecycler;
        this.locationSwipeRecycler = locationSwipeRecycler;
        this.searchView = searchView;
        this.titleTv = titleTv;
        this.viewTempUnit = viewTempUnit;
    }

    /**
     * Narrows the View that ViewBinding declares to LinearLayout, so callers can use LinearLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater cannot build LayoutParams for the root element, so the
     * root's layout_ attributes in the XML have no effect until the view is added somewhere.
     */
    @NonNull
    public static ActivityWeatherManageBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it is used even if attachToParent is false, so the root gets
     * LayoutParams that match that parent's type.
     */
    @NonNull
    public static ActivityWeatherManageBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_weather_manage_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Calling bind is the only way inflate produces a binding, so an inflated layout that
        // lacks a required id fails here with the same exception bind throws.
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherManageBaseBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException instead of the missing-view message.
        LinearLayout activityRoot = (LinearLayout) rootView;
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            // Lookups run in this order, which decides which id is reported. For example, if
            // title_tv and edit_btn are both absent, back_btn passes, title_tv fails, and the
            // message names title_tv without edit_btn ever being checked.
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.btn_style;
            ImageView btnStyle = ViewBindings.findChildViewById(rootView, id);
            if (btnStyle == null) {
                break missingId;
            }

            id = R.id.locate_btn;
            ImageView locateBtn = ViewBindings.findChildViewById(rootView, id);
            if (locateBtn == null) {
                break missingId;
            }

            id = R.id.location_btn;
            ImageView locationBtn = ViewBindings.findChildViewById(rootView, id);
            if (locationBtn == null) {
                break missingId;
            }

            id = R.id.edit_btn;
            ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.search_view;
            LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.iv_select_city_from_map_in_search;
            ImageView ivSelectCityFromMapInSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectCityFromMapInSearch == null) {
                break missingId;
            }

            id = R.id.iv_select_city_from_map;
            ImageView ivSelectCityFromMap = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectCityFromMap == null) {
                break missingId;
            }

            id = R.id.divider_search;
            View dividerSearch = ViewBindings.findChildViewById(rootView, id);
            if (dividerSearch == null) {
                break missingId;
            }

            id = R.id.view_temp_unit;
            LinearLayout viewTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (viewTempUnit == null) {
                break missingId;
            }

            id = R.id.button_temp_c;
            TextView buttonTempC = ViewBindings.findChildViewById(rootView, id);
            if (buttonTempC == null) {
                break missingId;
            }

            id = R.id.button_temp_f;
            TextView buttonTempF = ViewBindings.findChildViewById(rootView, id);
            if (buttonTempF == null) {
                break missingId;
            }

            // Both recyclers are required. A layout variant that drops either one fails the bind,
            // even if the screen would only use the other.
            id = R.id.location_recycler;
            RecyclerView locationRecycler = ViewBindings.findChildViewById(rootView, id);
            if (locationRecycler == null) {
                break missingId;
            }

            id = R.id.location_swipe_recycler;
            RecyclerView locationSwipeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (locationSwipeRecycler == null) {
                break missingId;
            }

            id = R.id.location_empty_view;
            TextView locationEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (locationEmptyView == null) {
                break missingId;
            }

            // This is the last check, so reaching the return means every one of the lookups above
            // found its view.
            id = R.id.ad_switch_view;
            FrameLayout adSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (adSwitchView == null) {
                break missingId;
            }

            return new ActivityWeatherManageBaseBinding((LinearLayout) rootView, activityRoot,
                    adSwitchView, backBtn, btnStyle, buttonTempC, buttonTempF, dividerSearch, editBtn,
                    ivSelectCityFromMap, ivSelectCityFromMapInSearch, locateBtn, locationBtn,
                    locationEmptyView, locationRecycler, locationSwipeRecycler, searchView, titleTv,
                    viewTempUnit);
        }
        // id still holds the lookup that failed, and getResourceName turns it into a full name of
        // the form package:id/entry. A missing search_view gives a message ending in
        // "id/search_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
