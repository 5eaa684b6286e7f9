/*
 * Binds the city search layout to typed fields. inflate builds the view tree from
 * R.layout.activity_cities_search_base and hands its root to bind. bind looks up each required
 * child by id and either passes them all to the private constructor or throws an exception naming
 * the first one absent. The resulting object only holds references, and the root LinearLayout is
 * stored twice: as rootView for getRoot and as the public activityRoot. Callers either use
 * inflate, or call bind on a tree they already inflated from the same layout.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_cities_search_base.xml: city search, with the search field, results
 * list and the Japan city picker.
 */
public final class ActivityCitiesSearchBaseBinding implements ViewBinding {
    /**
     * Same object as activityRoot; it is kept private so that getRoot can return it through the
     * ViewBinding interface.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityRoot;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnClear;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final TextView jpCitiesButton;

    @NonNull
    public final JpCityListSelectView jpCitySelectView;

    @NonNull
    public final RecyclerView searchRecycler;

    @NonNull
    public final LinearLayout searchView;

    @NonNull
    public final TextView viewSearchResultEmpty;

    @NonNull
    public final EditText viewSearchTv;

    /**
     * Parameters come in alphabetical order, not lookup order. Three of them are ImageView, so
     * swapping btnBack, btnClear or btnSearch in the call inside bind would compile and silently
     * mis-wire the buttons.
     */
    private ActivityCitiesSearchBaseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityRoot,
            @NonNull ImageView btnBack,
            @NonNull ImageView btnClear,
            @NonNull ImageView btnSearch,
            @NonNull TextView jpCitiesButton,
            @NonNull JpCityListSelectView jpCitySelectView,
            @NonNull RecyclerView searchRecycler,
            @NonNull LinearLayout searchView,
            @NonNull TextView viewSearchResultEmpty,
            @NonNull EditText viewSearchTv) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.btnSearch = btnSearch;
        this.jpCitiesButton = jpCitiesButton;
        this.jpCitySelectView = jpCitySelectView;
        this.searchRecycler = searchRecycler;
        this.searchView = searchView;
        this.viewSearchResultEmpty = viewSearchResultEmpty;
        this.viewSearchTv = viewSearchTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCitiesSearchBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so the root
        // element's layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater even when attachToParent is false, so the root gets layout
     * params of the parent's type from its layout_ attributes. It is attached only afterwards.
     */
    @NonNull
    public static ActivityCitiesSearchBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_cities_search_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the exception is thrown with
        // the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCitiesSearchBaseBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root that is not a LinearLayout fails here with
        // ClassCastException rather than with the missing-view message.
        LinearLayout activityRoot = (LinearLayout) rootView;
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.btn_back;
            // findChildViewById searches the root's descendants. Its result is cast to ImageView
            // at this assignment, so a view with this id but of another class throws
            // ClassCastException.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.search_view;
            LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.view_search_tv;
            EditText viewSearchTv = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchTv == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_search;
            ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.jp_cities_button;
            TextView jpCitiesButton = ViewBindings.findChildViewById(rootView, id);
            if (jpCitiesButton == null) {
                break missingId;
            }

            id = R.id.search_recycler;
            RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
            if (searchRecycler == null) {
                break missingId;
            }

            id = R.id.view_search_result_empty;
            TextView viewSearchResultEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchResultEmpty == null) {
                break missingId;
            }

            id = R.id.jp_city_select_view;
            JpCityListSelectView jpCitySelectView = ViewBindings.findChildViewById(rootView, id);
            if (jpCitySelectView == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded, so every @NonNull field holds a real
            // view.
            return new ActivityCitiesSearchBaseBinding((LinearLayout) rootView, activityRoot,
                    btnBack, btnClear, btnSearch, jpCitiesButton, jpCitySelectView, searchRecycler,
                    searchView, viewSearchResultEmpty, viewSearchTv);
        }
        // Reached only through a break, so id holds the failing lookup. getResourceName turns it
        // into package:type/entry form, so a missing btn_clear gives a message ending in
        // id/btn_clear rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The lookup order decides which id is reported: with both search_view and search_recycler
        // absent, only search_view is named, since it is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
