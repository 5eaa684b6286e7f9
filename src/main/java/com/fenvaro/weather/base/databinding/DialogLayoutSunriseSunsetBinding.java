/*
 * Exposes the title text, close button and SunMoonView of the sun and moon dialog as final fields.
 * Either inflate builds the tree from the dialog layout, or a caller passes an already inflated
 * view to bind. bind resolves tv_title, btn_close and sun_moon_view in that order and returns a
 * binding only if all three exist.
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
import com.fenvaro.weather.view.widget.view.SunMoonView;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.dialog_layout_sunrise_sunset: the sun and moon dialog (title, close button,
 * arc chart).
 */
public final class DialogLayoutSunriseSunsetBinding implements ViewBinding {
    /**
     * The content root, cast from the bind argument only when the result is constructed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView btnClose;

    /**
     * Typed as the app's SunMoonView, so the layout's sun_moon_view must be that class or a
     * subclass.
     */
    @NonNull
    public final SunMoonView sunMoonView;

    private DialogLayoutSunriseSunsetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvTitle, @NonNull ImageView btnClose,
            @NonNull SunMoonView sunMoonView) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.btnClose = btnClose;
        this.sunMoonView = sunMoonView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutSunriseSunsetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, which leaves the root without layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutSunriseSunsetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_layout_sunrise_sunset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLayoutSunriseSunsetBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.btn_close;
            // bind only finds this view. No click listener is set anywhere in this class, so
            // closing behaviour is up to the caller.
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.sun_moon_view;
            SunMoonView sunMoonView = ViewBindings.findChildViewById(rootView, id);
            if (sunMoonView == null) {
                break missingId;
            }

            return new DialogLayoutSunriseSunsetBinding((LinearLayout) rootView, tvTitle, btnClose,
                    sunMoonView);
        }
        // Example: without btn_close, the title lookup succeeds, id stays at R.id.btn_close, and
        // sun_moon_view is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
