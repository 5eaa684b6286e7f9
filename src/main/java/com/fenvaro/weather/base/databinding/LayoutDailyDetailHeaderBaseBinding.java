/*
 * Binds the daily detail head layout: a nested day/night switch, an icon, three text views and a
 * sun and moon chart. Inflate builds the layout and calls bind. Bind casts the root, finds each
 * child by id, and wraps the switch's included view in its own LayoutDailySwitchDnBinding. A
 * missing child ends binding with an exception naming its id. A missing button inside the switch
 * is reported by the nested bind instead. References are final once the private constructor has
 * run.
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
 * Binding for R.layout.layout_daily_detail_header_base: the head of a daily detail page (day/night
 * switch, icon, temperature, descriptions, sun and moon chart).
 */
public final class LayoutDailyDetailHeaderBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, held again under this name.
     */
    @NonNull
    public final LinearLayout viewDailyHeader;

    /**
     * A nested binding, so its buttons are reached as switchDn.btnDay and switchDn.btnNight.
     */
    @NonNull
    public final LayoutDailySwitchDnBinding switchDn;

    @NonNull
    public final ImageView ivDailyImage;

    @NonNull
    public final TextView tvDailyTemp;

    @NonNull
    public final TextView tvDailyDesc;

    @NonNull
    public final TextView tvDailyLongDesc;

    @NonNull
    public final SunMoonView sunMoonView;

    private LayoutDailyDetailHeaderBaseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout viewDailyHeader, @NonNull LayoutDailySwitchDnBinding switchDn,
            @NonNull ImageView ivDailyImage, @NonNull TextView tvDailyTemp,
            @NonNull TextView tvDailyDesc, @NonNull TextView tvDailyLongDesc,
            @NonNull SunMoonView sunMoonView) {
        this.rootView = rootView;
        this.viewDailyHeader = viewDailyHeader;
        this.switchDn = switchDn;
        this.ivDailyImage = ivDailyImage;
        this.tvDailyTemp = tvDailyTemp;
        this.tvDailyDesc = tvDailyDesc;
        this.tvDailyLongDesc = tvDailyLongDesc;
        this.sunMoonView = sunMoonView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDailyDetailHeaderBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes give no LayoutParams, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDailyDetailHeaderBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attachToParent true with a null parent
        // throws at addView below.
        View root = inflater.inflate(R.layout.layout_daily_detail_header_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDailyDetailHeaderBaseBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before a missing-view check can happen.
        LinearLayout viewDailyHeader = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.switch_dn;
            // Found as a plain View because it is the root of an included layout, which gets its
            // own binding next.
            View switchDn = ViewBindings.findChildViewById(rootView, id);
            if (switchDn == null) {
                break missingId;
            }
            // Runs before the remaining lookups. If btn_day or btn_night is missing, this call
            // throws its own exception naming that button, and the failure path below is never
            // reached.
            LayoutDailySwitchDnBinding binding_switchDn = LayoutDailySwitchDnBinding.bind(switchDn);

            id = R.id.iv_daily_image;
            ImageView ivDailyImage = ViewBindings.findChildViewById(rootView, id);
            if (ivDailyImage == null) {
                break missingId;
            }

            id = R.id.tv_daily_temp;
            TextView tvDailyTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyTemp == null) {
                break missingId;
            }

            id = R.id.tv_daily_desc;
            TextView tvDailyDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyDesc == null) {
                break missingId;
            }

            id = R.id.tv_daily_long_desc;
            TextView tvDailyLongDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyLongDesc == null) {
                break missingId;
            }

            id = R.id.sun_moon_view;
            // The lookup result is assigned to SunMoonView, so a view with this id of another
            // class throws ClassCastException rather than returning null.
            SunMoonView sunMoonView = ViewBindings.findChildViewById(rootView, id);
            if (sunMoonView == null) {
                break missingId;
            }

            // rootView and viewDailyHeader are the same object passed twice.
            return new LayoutDailyDetailHeaderBaseBinding((LinearLayout) rootView, viewDailyHeader,
                    binding_switchDn, ivDailyImage, tvDailyTemp, tvDailyDesc, tvDailyLongDesc,
                    sunMoonView);
        }
        // Names only the first missing id from this layout's own lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
