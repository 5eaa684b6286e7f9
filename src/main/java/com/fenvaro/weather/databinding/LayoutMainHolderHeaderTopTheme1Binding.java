/*
 * Looks up and holds typed references to the views of the first theme's main header layout. Both
 * inflate overloads inflate that layout and pass the result to bind. bind finds each required
 * child under the root by ID, casts it to its widget class and hands everything to the private
 * constructor. The first child that cannot be found stops binding with a NullPointerException
 * naming its resource. The finished object only keeps final references, so callers read the fields
 * directly and use getRoot for the top view.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.view.widget.MarqueeText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class LayoutMainHolderHeaderTopTheme1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout mainHeaderAqi;
    @NonNull
    public final AppCompatImageView mainHeaderAqiIv;
    @NonNull
    public final CardView mainHeaderAqiLayout;
    @NonNull
    public final AppCompatTextView mainHeaderAqiTv;
    @NonNull
    public final AppCompatTextView mainHeaderDesc;
    @NonNull
    public final AppCompatTextView mainHeaderMaxTamp;
    @NonNull
    public final AppCompatTextView mainHeaderMinTamp;
    @NonNull
    public final AppCompatTextView mainHeaderTemp;
    @NonNull
    public final MarqueeText mainHeaderWind;
    /**
     * Not looked up by ID: bind passes the root view here as well, so this field and getRoot()
     * hold the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootThemeOne;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Assigns arguments by position only. Five parameters share the AppCompatTextView type, so
     * swapping two of them in the call from bind would still compile but leave each of those
     * fields holding the other's view.
     */
    private LayoutMainHolderHeaderTopTheme1Binding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull CardView cardView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull MarqueeText marqueeText, @NonNull ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.mainHeaderAqi = linearLayout;
        this.mainHeaderAqiIv = appCompatImageView;
        this.mainHeaderAqiLayout = cardView;
        this.mainHeaderAqiTv = appCompatTextView;
        this.mainHeaderDesc = appCompatTextView2;
        this.mainHeaderMaxTamp = appCompatTextView3;
        this.mainHeaderMinTamp = appCompatTextView4;
        this.mainHeaderTemp = appCompatTextView5;
        this.mainHeaderWind = marqueeText;
        this.rootThemeOne = constraintLayout2;
    }

    /**
     * Lookups run in a fixed order and stop at the first miss. Before each one, i is set to that
     * ID, so when control falls out of the nested checks i still names the view that was absent.
     * Example: if main_header_aqi_tv is missing, the first three lookups succeed, i becomes
     * R.id.main_header_aqi_tv, its lookup returns null, and the final throw reports that ID. A
     * child of the wrong class fails instead with ClassCastException at its cast.
     */
    @NonNull
    public static LayoutMainHolderHeaderTopTheme1Binding bind(@NonNull View view) {
        int i = R.id.main_header_aqi;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_header_aqi);
        if (linearLayout != null) {
            i = R.id.main_header_aqi_iv;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.main_header_aqi_iv);
            if (appCompatImageView != null) {
                i = R.id.main_header_aqi_layout;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.main_header_aqi_layout);
                if (cardView != null) {
                    i = R.id.main_header_aqi_tv;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.main_header_aqi_tv);
                    if (appCompatTextView != null) {
                        i = R.id.main_header_desc;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.main_header_desc);
                        if (appCompatTextView2 != null) {
                            i = R.id.main_header_max_tamp;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.main_header_max_tamp);
                            if (appCompatTextView3 != null) {
                                i = R.id.main_header_min_tamp;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.main_header_min_tamp);
                                if (appCompatTextView4 != null) {
                                    i = R.id.main_header_temp;
                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.main_header_temp);
                                    if (appCompatTextView5 != null) {
                                        i = R.id.main_header_wind;
                                        MarqueeText marqueeText = (MarqueeText) ViewBindings.findChildViewById(view, R.id.main_header_wind);
                                        if (marqueeText != null) {
                                            // The root is cast only after all nine children are
                                            // found, so a root that is not a ConstraintLayout
                                            // throws ClassCastException here rather than the
                                            // missing-view error. The same object then fills both
                                            // rootView and rootThemeOne.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            return new LayoutMainHolderHeaderTopTheme1Binding(constraintLayout, linearLayout, appCompatImageView, cardView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, marqueeText, constraintLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns i into the
        // package:type/name form, so the message shows a readable ID rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutMainHolderHeaderTopTheme1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMainHolderHeaderTopTheme1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here: a non-null viewGroup only supplies layout params
        // during inflation, and attaching happens in the step below. When z is true, viewGroup
        // must not be null, or addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.layout_main_holder_header_top_theme_1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
