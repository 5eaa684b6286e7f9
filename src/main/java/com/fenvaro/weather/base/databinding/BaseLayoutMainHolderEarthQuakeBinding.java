/*
 * Binds the earthquake card, whose root is a CardView, to typed fields for its inner column,
 * shared title row, content frame and progress bar. Both inflate overloads build the tree and
 * delegate to bind. bind checks the four children in a fixed order and stops at the first one
 * missing. On success the private constructor stores each reference once. On failure no binding is
 * created, and a NullPointerException names the absent id.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_layout_main_holder_earth_quake: the earthquake card; earthQuakeLayout
 * is the container the quake map goes into.
 */
public final class BaseLayoutMainHolderEarthQuakeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView; both come from the single root passed to bind.
     */
    @NonNull
    public final CardView earthQuakeCard;

    @NonNull
    public final LinearLayout holderEarthQuake;

    @NonNull
    public final BaseLayoutMainHolderTitleBinding titleView;

    @NonNull
    public final FrameLayout earthQuakeLayout;

    @NonNull
    public final ProgressBar earthQuakePb;

    private BaseLayoutMainHolderEarthQuakeBinding(@NonNull CardView rootView,
            @NonNull CardView earthQuakeCard, @NonNull LinearLayout holderEarthQuake,
            @NonNull BaseLayoutMainHolderTitleBinding titleView,
            @NonNull FrameLayout earthQuakeLayout, @NonNull ProgressBar earthQuakePb) {
        this.rootView = rootView;
        this.earthQuakeCard = earthQuakeCard;
        this.holderEarthQuake = holderEarthQuake;
        this.titleView = titleView;
        this.earthQuakeLayout = earthQuakeLayout;
        this.earthQuakePb = earthQuakePb;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutMainHolderEarthQuakeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the card to parent by hand afterwards, because an inflater asked to attach returns the
     * parent instead of the card. Passing parent still gives the card layout params suited to it.
     * attachToParent true with a null parent is not allowed.
     */
    @NonNull
    public static BaseLayoutMainHolderEarthQuakeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_main_holder_earth_quake, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutMainHolderEarthQuakeBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout root is not a CardView, before any child lookup
        // runs.
        CardView earthQuakeCard = (CardView) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // Lookups run in this order, so when several views are missing only the first is
            // reported. For example, holder_earth_quake is reported before title_view.
            id = R.id.holder_earth_quake;
            LinearLayout holderEarthQuake = ViewBindings.findChildViewById(rootView, id);
            if (holderEarthQuake == null) {
                break missingId;
            }

            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Can throw from inside the title binding, naming one of the row's own children rather
            // than title_view.
            BaseLayoutMainHolderTitleBinding binding_titleView = BaseLayoutMainHolderTitleBinding.bind(titleView);

            id = R.id.earth_quake_layout;
            FrameLayout earthQuakeLayout = ViewBindings.findChildViewById(rootView, id);
            if (earthQuakeLayout == null) {
                break missingId;
            }

            id = R.id.earth_quake_pb;
            // The lookup's result is cast to the declared type on assignment. A view with this id
            // that is not a ProgressBar therefore throws ClassCastException instead of the
            // missing-view error.
            ProgressBar earthQuakePb = ViewBindings.findChildViewById(rootView, id);
            if (earthQuakePb == null) {
                break missingId;
            }

            return new BaseLayoutMainHolderEarthQuakeBinding((CardView) rootView, earthQuakeCard,
                    holderEarthQuake, binding_titleView, earthQuakeLayout, earthQuakePb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
