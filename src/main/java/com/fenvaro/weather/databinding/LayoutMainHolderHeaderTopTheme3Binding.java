/*
 * Binds the views of the third theme's main header layout to typed fields. Its root is a
 * LinearLayout rather than the ConstraintLayout used by the other two header bindings. Both
 * inflate overloads inflate the layout and call bind, which looks up each required child by ID in
 * a fixed order, casts it and passes the views to the private constructor. The first missing child
 * aborts binding with a NullPointerException naming it. Local and parameter names in bind and the
 * constructor do not line up with field names, so views travel by argument position alone.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.view.widget.MarqueeText;
import com.fenvaro.weather.widgets.SmallSunriseChart;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

/**
 * getRoot() is typed LinearLayout here while the other two header bindings return
 * ConstraintLayout, so code handling all three together can rely only on their common View type.
 */
public final class LayoutMainHolderHeaderTopTheme3Binding implements ViewBinding {
    @NonNull
    public final LinearLayout headerAirQuality;
    @NonNull
    public final AppCompatImageView headerAirQualityImage;
    @NonNull
    public final AppCompatTextView headerAirQualityValue;
    @NonNull
    public final LottieAnimationView ivTheme3Icon;
    /**
     * Fields linearLayout5 and linearLayout9 take their names from the IDs R.id.linearLayout5 and
     * R.id.linearLayout9; locals with similar names in bind hold other views.
     */
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final LinearLayout linearLayout9;
    /**
     * A ConstraintLayout found under the LinearLayout root, not the root itself.
     */
    @NonNull
    public final ConstraintLayout mainHeaderTop;
    /**
     * Not looked up: bind passes the root here, so this and getRoot() are the same LinearLayout.
     */
    @NonNull
    public final LinearLayout rootThemeThree;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SmallSunriseChart sunriseChart;
    @NonNull
    public final TextClock tvTheme3Date;
    @NonNull
    public final MarqueeText tvTheme3Humidity;
    @NonNull
    public final MarqueeText tvTheme3HumidityTitle;
    @NonNull
    public final MarqueeText tvTheme3MainDescribe;
    @NonNull
    public final AppCompatTextView tvTheme3Temp;
    @NonNull
    public final AppCompatTextView tvTheme3Temp1;
    @NonNull
    public final TextClock tvTheme3Time;
    @NonNull
    public final MarqueeText tvTheme3Wind;
    @NonNull
    public final MarqueeText tvTheme3WindD;
    @NonNull
    public final LinearLayout viewWindFrom;
    @NonNull
    public final LinearLayout viewWindSpeed;

    /**
     * Assigns by position, and the parameter names do not follow the fields. Parameter
     * linearLayout is the root, linearLayout3 and linearLayout4 go to the fields linearLayout5 and
     * linearLayout9, and parameter linearLayout5 becomes rootThemeThree. Seven LinearLayout, five
     * MarqueeText, three AppCompatTextView and two TextClock parameters share types, so only
     * argument order keeps them apart.
     */
    private LayoutMainHolderHeaderTopTheme3Binding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView, @NonNull LottieAnimationView lottieAnimationView, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout5, @NonNull SmallSunriseChart smallSunriseChart, @NonNull TextClock textClock, @NonNull MarqueeText marqueeText, @NonNull MarqueeText marqueeText2, @NonNull MarqueeText marqueeText3, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull TextClock textClock2, @NonNull MarqueeText marqueeText4, @NonNull MarqueeText marqueeText5, @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7) {
        this.rootView = linearLayout;
        this.headerAirQuality = linearLayout2;
        this.headerAirQualityImage = appCompatImageView;
        this.headerAirQualityValue = appCompatTextView;
        this.ivTheme3Icon = lottieAnimationView;
        this.linearLayout5 = linearLayout3;
        this.linearLayout9 = linearLayout4;
        this.mainHeaderTop = constraintLayout;
        this.rootThemeThree = linearLayout5;
        this.sunriseChart = smallSunriseChart;
        this.tvTheme3Date = textClock;
        this.tvTheme3Humidity = marqueeText;
        this.tvTheme3HumidityTitle = marqueeText2;
        this.tvTheme3MainDescribe = marqueeText3;
        this.tvTheme3Temp = appCompatTextView2;
        this.tvTheme3Temp1 = appCompatTextView3;
        this.tvTheme3Time = textClock2;
        this.tvTheme3Wind = marqueeText4;
        this.tvTheme3WindD = marqueeText5;
        this.viewWindFrom = linearLayout6;
        this.viewWindSpeed = linearLayout7;
    }

    /**
     * Each step stores the ID in i, looks it up, and nests further only on success, so the throw
     * at the end reports the first child missing in this order. Example: if view_wind_from is
     * absent, the seventeen earlier lookups succeed, i becomes R.id.view_wind_from, the lookup
     * yields null, and view_wind_speed is never searched.
     */
    @NonNull
    public static LayoutMainHolderHeaderTopTheme3Binding bind(@NonNull View view) {
        int i = R.id.header_air_quality;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.header_air_quality);
        if (linearLayout != null) {
            i = R.id.header_air_quality_image;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.header_air_quality_image);
            if (appCompatImageView != null) {
                i = R.id.header_air_quality_value;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.header_air_quality_value);
                if (appCompatTextView != null) {
                    i = R.id.iv_theme_3_icon;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iv_theme_3_icon);
                    if (lottieAnimationView != null) {
                        // The view with ID linearLayout5 is held in local linearLayout2 and ends
                        // up in the field linearLayout5. The view with ID linearLayout9 follows
                        // the same pattern, through local linearLayout3 into field linearLayout9.
                        i = R.id.linearLayout5;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout5);
                        if (linearLayout2 != null) {
                            i = R.id.linearLayout9;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout9);
                            if (linearLayout3 != null) {
                                i = R.id.main_header_top;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.main_header_top);
                                if (constraintLayout != null) {
                                    // Unguarded cast of the root to LinearLayout, placed after the
                                    // main_header_top lookup and before sunrise_chart. A root of
                                    // another class throws ClassCastException here even if later
                                    // children are missing. Local linearLayout4 is this root, not
                                    // the field linearLayout9.
                                    LinearLayout linearLayout4 = (LinearLayout) view;
                                    i = R.id.sunrise_chart;
                                    // Only the presence and class of the SmallSunriseChart are
                                    // checked here.
                                    SmallSunriseChart smallSunriseChart = (SmallSunriseChart) ViewBindings.findChildViewById(view, R.id.sunrise_chart);
                                    if (smallSunriseChart != null) {
                                        i = R.id.tv_theme_3_date;
                                        TextClock textClock = (TextClock) ViewBindings.findChildViewById(view, R.id.tv_theme_3_date);
                                        if (textClock != null) {
                                            i = R.id.tv_theme_3_humidity;
                                            // Five children, the two humidity views, the
                                            // description and the two wind views, are cast to
                                            // MarqueeText, so any other view class at these IDs
                                            // fails with ClassCastException.
                                            MarqueeText marqueeText = (MarqueeText) ViewBindings.findChildViewById(view, R.id.tv_theme_3_humidity);
                                            if (marqueeText != null) {
                                                i = R.id.tv_theme_3_humidity_title;
                                                MarqueeText marqueeText2 = (MarqueeText) ViewBindings.findChildViewById(view, R.id.tv_theme_3_humidity_title);
                                                if (marqueeText2 != null) {
                                                    i = R.id.tv_theme_3_main_describe;
                                                    MarqueeText marqueeText3 = (MarqueeText) ViewBindings.findChildViewById(view, R.id.tv_theme_3_main_describe);
                                                    if (marqueeText3 != null) {
                                                        i = R.id.tv_theme_3_temp;
                                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_theme_3_temp);
                                                        if (appCompatTextView2 != null) {
                                                            i = R.id.tv_theme_3_temp1;
                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_theme_3_temp1);
                                                            if (appCompatTextView3 != null) {
                                                                i = R.id.tv_theme_3_time;
                                                                TextClock textClock2 = (TextClock) ViewBindings.findChildViewById(view, R.id.tv_theme_3_time);
                                                                if (textClock2 != null) {
                                                                    i = R.id.tv_theme_3_wind;
                                                                    MarqueeText marqueeText4 = (MarqueeText) ViewBindings.findChildViewById(view, R.id.tv_theme_3_wind);
                                                                    if (marqueeText4 != null) {
                                                                        i = R.id.tv_theme_3_wind_d;
                                                                        MarqueeText marqueeText5 = (MarqueeText) ViewBindings.findChildViewById(view, R.id.tv_theme_3_wind_d);
                                                                        if (marqueeText5 != null) {
                                                                            i = R.id.view_wind_from;
                                                                            // This local linearLayout5 is the view_wind_from
                                                                            // child and fills viewWindFrom; it is unrelated to
                                                                            // the field linearLayout5.
                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_wind_from);
                                                                            if (linearLayout5 != null) {
                                                                                i = R.id.view_wind_speed;
                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_wind_speed);
                                                                                if (linearLayout6 != null) {
                                                                                    // linearLayout4, the root, is passed first as
                                                                                    // rootView and ninth as rootThemeThree.
                                                                                    return new LayoutMainHolderHeaderTopTheme3Binding(linearLayout4, linearLayout, appCompatImageView, appCompatTextView, lottieAnimationView, linearLayout2, linearLayout3, constraintLayout, linearLayout4, smallSunriseChart, textClock, marqueeText, marqueeText2, marqueeText3, appCompatTextView2, appCompatTextView3, textClock2, marqueeText4, marqueeText5, linearLayout5, linearLayout6);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup. i then holds that child's ID, shown via
        // getResourceName as its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutMainHolderHeaderTopTheme3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and leaves the root detached and without parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMainHolderHeaderTopTheme3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so viewGroup, if given, only supplies layout params. The
        // add below attaches the view when z is true, which then requires viewGroup to be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_main_holder_header_top_theme_3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the LinearLayout root stored by bind, the same object as rootThemeThree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
