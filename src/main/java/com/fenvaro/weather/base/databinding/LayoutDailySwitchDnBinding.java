/*
 * Binds the day/night switch layout to its two button texts. The daily detail head's bind uses it
 * to wrap an included view. Bind casts the root, looks up both buttons by id, and throws naming
 * the first one missing. Inflate offers the same binding for a freshly created switch.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.layout_daily_switch_dn: the day/night switch of the daily detail head.
 */
public final class LayoutDailySwitchDnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, stored again under this name.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView btnDay;

    @NonNull
    public final TextView btnNight;

    private LayoutDailySwitchDnBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout content, @NonNull TextView btnDay, @NonNull TextView btnNight) {
        this.rootView = rootView;
        this.content = content;
        this.btnDay = btnDay;
        this.btnNight = btnNight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDailySwitchDnBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no LayoutParams from the root's XML attributes and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDailySwitchDnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_daily_switch_dn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDailySwitchDnBinding bind(@NonNull View rootView) {
        // Cast first, so a root that is not a LinearLayout throws ClassCastException before either
        // button is looked up.
        LinearLayout content = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // When this bind is called from the daily detail head, a missing button is reported
            // from here, with its own id.
            id = R.id.btn_day;
            TextView btnDay = ViewBindings.findChildViewById(rootView, id);
            if (btnDay == null) {
                break missingId;
            }

            id = R.id.btn_night;
            TextView btnNight = ViewBindings.findChildViewById(rootView, id);
            if (btnNight == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as content.
            return new LayoutDailySwitchDnBinding((LinearLayout) rootView, content, btnDay,
                    btnNight);
        }
        // Names only the first button that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
