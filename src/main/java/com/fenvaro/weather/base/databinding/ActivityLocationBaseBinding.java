/*
 * Wraps an inflated activity_location_base layout as six typed child views: the locating image and
 * animation, the tip text and three text-view buttons. inflate creates the view tree from the
 * layout and hands its root to bind. bind fetches each child by id and stops at the first absent
 * one with an exception that names it; otherwise it passes all six to the private constructor.
 * Because only bind calls the constructor, every public field is non-null once a binding exists.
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
import com.airbnb.lottie.LottieAnimationView;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_location_base.xml: the first location screen, locating animation, tip
 * and the allow, search and skip buttons.
 */
public final class ActivityLocationBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView allowLocationBtn;

    @NonNull
    public final TextView goSearchBtn;

    @NonNull
    public final LottieAnimationView locatingAnimView;

    @NonNull
    public final TextView locationTipsTv;

    @NonNull
    public final ImageView requestLocationIv;

    @NonNull
    public final TextView skipBtn;

    private ActivityLocationBaseBinding(@NonNull LinearLayout rootView,
            @NonNull TextView allowLocationBtn,
            @NonNull TextView goSearchBtn,
            @NonNull LottieAnimationView locatingAnimView,
            @NonNull TextView locationTipsTv,
            @NonNull ImageView requestLocationIv,
            @NonNull TextView skipBtn) {
        this.rootView = rootView;
        this.allowLocationBtn = allowLocationBtn;
        this.goSearchBtn = goSearchBtn;
        this.locatingAnimView = locatingAnimView;
        this.locationTipsTv = locationTipsTv;
        this.requestLocationIv = requestLocationIv;
        this.skipBtn = skipBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // This form uses no parent and does not attach, so the caller places getRoot() itself, and
        // the root's layout_ attributes have no parent to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_location_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationBaseBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that the code after the block can still
        // read which lookup failed.
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.request_location_iv;
            ImageView requestLocationIv = ViewBindings.findChildViewById(rootView, id);
            if (requestLocationIv == null) {
                break missingId;
            }

            id = R.id.locating_anim_view;
            // findChildViewById returns a generic type, so if the view with this id is not a
            // LottieAnimationView, this assignment fails with ClassCastException instead of taking
            // the missing-view path.
            LottieAnimationView locatingAnimView = ViewBindings.findChildViewById(rootView, id);
            if (locatingAnimView == null) {
                break missingId;
            }

            id = R.id.location_tips_tv;
            TextView locationTipsTv = ViewBindings.findChildViewById(rootView, id);
            if (locationTipsTv == null) {
                break missingId;
            }

            id = R.id.allow_location_btn;
            TextView allowLocationBtn = ViewBindings.findChildViewById(rootView, id);
            if (allowLocationBtn == null) {
                break missingId;
            }

            id = R.id.go_search_btn;
            TextView goSearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (goSearchBtn == null) {
                break missingId;
            }

            id = R.id.skip_btn;
            TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipBtn == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, not the lookup order. Four
            // of them are TextViews, so swapping two would still compile and would put the wrong
            // view in a field.
            return new ActivityLocationBaseBinding((LinearLayout) rootView, allowLocationBtn,
                    goSearchBtn, locatingAnimView, locationTipsTv, requestLocationIv, skipBtn);
        }
        // This is reached only through break, with id still holding the lookup that returned null.
        // For example, a layout without skip_btn passes the five earlier checks and reports
        // skip_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
