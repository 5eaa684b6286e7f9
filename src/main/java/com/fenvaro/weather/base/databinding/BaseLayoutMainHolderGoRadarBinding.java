/*
 * Binds the radar card, a LinearLayout root holding the shared title row and a
 * GoWeatherRadarLayout. Both inflate overloads create the tree and pass it to bind. bind looks up
 * title_view and then go_radar_layout, and builds the binding only when both exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_layout_main_holder_go_radar: the main-page radar card holding a
 * GoWeatherRadarLayout.
 */
public final class BaseLayoutMainHolderGoRadarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, exposed as a public field under the layout's own id.
     */
    @NonNull
    public final LinearLayout holderRadar;

    @NonNull
    public final BaseLayoutMainHolderTitleBinding titleView;

    @NonNull
    public final GoWeatherRadarLayout goRadarLayout;

    private BaseLayoutMainHolderGoRadarBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout holderRadar, @NonNull BaseLayoutMainHolderTitleBinding titleView,
            @NonNull GoWeatherRadarLayout goRadarLayout) {
        this.rootView = rootView;
        this.holderRadar = holderRadar;
        this.titleView = titleView;
        this.goRadarLayout = goRadarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutMainHolderGoRadarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached and then added, so that bind gets the card rather than the parent. parent
     * must be non-null when attachToParent is true.
     */
    @NonNull
    public static BaseLayoutMainHolderGoRadarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_main_holder_go_radar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutMainHolderGoRadarBinding bind(@NonNull View rootView) {
        LinearLayout holderRadar = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The title row is bound before the radar lookup. A broken title row therefore throws
            // here first, even if go_radar_layout is also missing.
            BaseLayoutMainHolderTitleBinding binding_titleView = BaseLayoutMainHolderTitleBinding.bind(titleView);

            id = R.id.go_radar_layout;
            // A view with this id but of another class fails here with ClassCastException, not
            // with the missing-view error.
            GoWeatherRadarLayout goRadarLayout = ViewBindings.findChildViewById(rootView, id);
            if (goRadarLayout == null) {
                break missingId;
            }

            return new BaseLayoutMainHolderGoRadarBinding((LinearLayout) rootView, holderRadar,
                    binding_titleView, goRadarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
