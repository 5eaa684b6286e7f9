/*
 * Wraps the spacer item's single FrameLayout so it can be handled as a ViewBinding like the other
 * cards. bind does no child lookups, so it never throws the missing-view NullPointerException. Its
 * only possible failure is the cast when the root is not a FrameLayout.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_layout_main_holder_empty: an empty spacer item whose height the holder
 * sets.
 */
public final class BaseLayoutMainHolderEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, since bind binds no child views.
     */
    @NonNull
    public final FrameLayout holderEmptyLayout;

    private BaseLayoutMainHolderEmptyBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout holderEmptyLayout) {
        this.rootView = rootView;
        this.holderEmptyLayout = holderEmptyLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutMainHolderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. The view is inflated unattached so that bind
     * gets the FrameLayout itself and not the parent.
     */
    @NonNull
    public static BaseLayoutMainHolderEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_main_holder_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutMainHolderEmptyBinding bind(@NonNull View rootView) {
        FrameLayout holderEmptyLayout = (FrameLayout) rootView;
        return new BaseLayoutMainHolderEmptyBinding((FrameLayout) rootView, holderEmptyLayout);
    }
}
