/*
 * Gives typed access to the data-source footer, which is a LinearLayout root and one TextView
 * inside it. Both inflate overloads build the view tree and delegate to bind, which needs exactly
 * one child lookup. A root that is not a LinearLayout fails on the cast. A missing text view ends
 * in a NullPointerException naming that view.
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
 * Binding for R.layout.base_layout_main_holder_data_source: the data-source line at the foot of
 * the main page.
 */
public final class BaseLayoutMainHolderDataSourceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView. It is exposed as a public field, while rootView is reached through
     * getRoot().
     */
    @NonNull
    public final LinearLayout holderDataSourceLayout;

    @NonNull
    public final TextView tvDataSourceContent;

    private BaseLayoutMainHolderDataSourceBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout holderDataSourceLayout, @NonNull TextView tvDataSourceContent) {
        this.rootView = rootView;
        this.holderDataSourceLayout = holderDataSourceLayout;
        this.tvDataSourceContent = tvDataSourceContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutMainHolderDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The footer is added after inflation so that
     * bind receives the footer itself rather than the parent, which the inflater would return if
     * asked to attach.
     */
    @NonNull
    public static BaseLayoutMainHolderDataSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_main_holder_data_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutMainHolderDataSourceBinding bind(@NonNull View rootView) {
        LinearLayout holderDataSourceLayout = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // This is the only child looked up. If it is absent, id still holds
            // tv_data_source_content and the thrown message ends in id/tv_data_source_content.
            id = R.id.tv_data_source_content;
            TextView tvDataSourceContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDataSourceContent == null) {
                break missingId;
            }

            return new BaseLayoutMainHolderDataSourceBinding((LinearLayout) rootView,
                    holderDataSourceLayout, tvDataSourceContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
