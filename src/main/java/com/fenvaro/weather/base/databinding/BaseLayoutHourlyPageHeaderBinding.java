/*
 * Binds the hourly page head layout, exposing four text views and one image view under a
 * LinearLayout root. inflate builds the view tree and then calls bind; bind looks up each child in
 * order and throws on the first missing one. The hourly page item binding also builds this as a
 * nested binding, passing the included head view to bind.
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
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_layout_hourly_page_header: the head of an hourly page (hour label,
 * date, icon, temperature, description).
 */
public final class BaseLayoutHourlyPageHeaderBinding implements ViewBinding {
    /**
     * The only reference to the root; unlike most bindings here, the root has no public field of
     * its own.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvHowHour;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final ImageView ivMainIcon;

    @NonNull
    public final TextView tvMainTemp;

    @NonNull
    public final TextView tvMainDescribe;

    private BaseLayoutHourlyPageHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvHowHour, @NonNull TextView tvDate, @NonNull ImageView ivMainIcon,
            @NonNull TextView tvMainTemp, @NonNull TextView tvMainDescribe) {
        this.rootView = rootView;
        this.tvHowHour = tvHowHour;
        this.tvDate = tvDate;
        this.ivMainIcon = ivMainIcon;
        this.tvMainTemp = tvMainTemp;
        this.tvMainDescribe = tvMainDescribe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutHourlyPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutHourlyPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the head root is returned; attachToParent true then
        // adds it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.base_layout_hourly_page_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutHourlyPageHeaderBinding bind(@NonNull View rootView) {

        // bind does not cast the root before the lookups, so a wrong root type surfaces only at
        // the constructor call, after every child is found.
        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.tv_how_hour;
            TextView tvHowHour = ViewBindings.findChildViewById(rootView, id);
            if (tvHowHour == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // The icon is the one ImageView among these children, so a view with this id of
            // another type fails the assignment with ClassCastException.
            id = R.id.iv_main_icon;
            ImageView ivMainIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMainIcon == null) {
                break missingId;
            }

            id = R.id.tv_main_temp;
            TextView tvMainTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTemp == null) {
                break missingId;
            }

            id = R.id.tv_main_describe;
            TextView tvMainDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvMainDescribe == null) {
                break missingId;
            }

            return new BaseLayoutHourlyPageHeaderBinding((LinearLayout) rootView, tvHowHour, tvDate,
                    ivMainIcon, tvMainTemp, tvMainDescribe);
        }
        // The message uses the id left by the failed step; for example, with the hour and date
        // texts present and the icon absent, it names iv_main_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
