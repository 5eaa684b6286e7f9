/*
 * Wraps an inflated alert banner layout and holds typed references to its message row and message
 * text. inflate builds the view tree and passes it to bind. bind looks up each required child by
 * id and calls the private constructor only once every lookup has succeeded. Callers either
 * inflate a new tree or bind one that already exists, then place it on screen through getRoot.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.layout_header_alert_base: the alert banner of the main header (message row
 * shown while an alert is active).
 */
public final class LayoutHeaderAlertBaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout holderTopDivMessage;

    @NonNull
    public final TextView holderTopTvMessage;

    private LayoutHeaderAlertBaseBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout holderTopDivMessage, @NonNull TextView holderTopTvMessage) {
        this.rootView = rootView;
        this.holderTopDivMessage = holderTopDivMessage;
        this.holderTopTvMessage = holderTopTvMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeaderAlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeaderAlertBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent with attachToParent false, so the root takes its layout params
        // from parent without being added to it. The root is added just below, which means
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_header_alert_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeaderAlertBaseBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // Views are looked up in field order, so the first missing one decides which name the
            // error reports.
            id = R.id.holder_top_div_message;
            LinearLayout holderTopDivMessage = ViewBindings.findChildViewById(rootView, id);
            if (holderTopDivMessage == null) {
                break missingId;
            }

            id = R.id.holder_top_tv_message;
            TextView holderTopTvMessage = ViewBindings.findChildViewById(rootView, id);
            if (holderTopTvMessage == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout. Any other root type fails here
            // with a ClassCastException rather than the missing-view error.
            return new LayoutHeaderAlertBaseBinding((FrameLayout) rootView, holderTopDivMessage,
                    holderTopTvMessage);
        }
        // getResourceName turns the numeric id into its full resource name, in package:type/entry
        // form, so the message names the view instead of giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
