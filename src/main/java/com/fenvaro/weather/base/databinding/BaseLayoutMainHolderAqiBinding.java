/*
 * Wraps one inflated air-quality card so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads end in bind. bind casts the root to LinearLayout, looks
 * up the nested title row and then the AqiDetailHolder, and passes them to the private
 * constructor, which is the only way an instance is made. Every field is final and set once.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenvaro.air.ui.AqiDetailHolder;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_layout_main_holder_aqi: the air-quality card holding an
 * AqiDetailHolder.
 */
public final class BaseLayoutMainHolderAqiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind fills both from the one root view it receives.
     */
    @NonNull
    public final LinearLayout holderAqi;

    /**
     * A nested binding rather than a view: its getRoot() is the title row, and its own fields
     * reach that row's children.
     */
    @NonNull
    public final BaseLayoutMainHolderTitleBinding titleView;

    @NonNull
    public final AqiDetailHolder holderAqiDetail;

    private BaseLayoutMainHolderAqiBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout holderAqi, @NonNull BaseLayoutMainHolderTitleBinding titleView,
            @NonNull AqiDetailHolder holderAqiDetail) {
        this.rootView = rootView;
        this.holderAqi = holderAqi;
        this.titleView = titleView;
        this.holderAqiDetail = holderAqiDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutMainHolderAqiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach set to false even when attaching, because LayoutInflater returns the
     * parent, not the new card, when asked to attach, and bind needs the card itself. Passing
     * parent still gives the card matching layout params. attachToParent true requires a non-null
     * parent.
     */
    @NonNull
    public static BaseLayoutMainHolderAqiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_main_holder_aqi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutMainHolderAqiBinding bind(@NonNull View rootView) {
        LinearLayout holderAqi = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Binding the title row can throw on its own, with a message naming a missing child of
            // the row rather than title_view.
            BaseLayoutMainHolderTitleBinding binding_titleView = BaseLayoutMainHolderTitleBinding.bind(titleView);

            id = R.id.holder_aqi_detail;
            AqiDetailHolder holderAqiDetail = ViewBindings.findChildViewById(rootView, id);
            if (holderAqiDetail == null) {
                break missingId;
            }

            return new BaseLayoutMainHolderAqiBinding((LinearLayout) rootView, holderAqi,
                    binding_titleView, holderAqiDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
