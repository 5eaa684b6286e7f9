/*
 * Collects typed references to the views of the second theme's main header layout. That layout
 * mixes text views, two TextClock views, a LottieAnimationView, a RoundSunriseSunsetView and
 * several containers. inflate builds the layout and defers to bind, which walks the required child
 * IDs in a fixed order and casts each view it finds. bind then passes all of them, with the root
 * given twice, to the private constructor. A missing child ends binding with a
 * NullPointerException naming that child's resource; otherwise the instance just keeps final
 * references for callers to read.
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
import com.fenvaro.weather.widgets.RoundSunriseSunsetView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class LayoutMainHolderHeaderTopTheme2Binding implements ViewBinding {
    /**
     * Named as it stands, after the ID R.id.RoundSunriseSunsetView that bind looks it up by.
     */
    @NonNull
    public final RoundSunriseSunsetView RoundSunriseSunsetView;
    @NonNull
    public final AppCompatImageView alertIcon;
    @NonNull
    public final LinearLayout headerAirQuality;
    @NonNull
    public final AppCompatImageView headerAirQualityImage;
    @NonNull
    public final AppCompatTextView headerAirQualityValue;
    @NonNull
    public final LottieAnimationView ivTheme2Icon;
    @NonNull
    public final LinearLayout layoutTheme2Temp;
    @NonNull
    public final LinearLayout layoutTheme2Wind;
    /**
     * Set from the root view itself rather than from a lookup, so it is the same ConstraintLayout
     * that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout rootThemeTwo;
    /**
     * Private and exposed only through getRoot(), which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvMaxMinTemp;
    @NonNull
    public final TextClock tvTheme2Date;
    @NonNull
    public final AppCompatTextView tvTheme2MainDescribe;
    @NonNull
    public final AppCompatTextView tvTheme2RainPo;
    @NonNull
    public final AppCompatTextView tvTheme2Temp;
    @NonNull
    public final TextClock tvTheme2Time;
    @NonNull
    public final AppCompatTextView tvTheme2WindD;

    /**
     * Fills fields by position: the root comes first, then the other views in field declaration
     * order, with the root again for rootThemeTwo. Six AppCompatTextView and two TextClock
     * parameters share types, so a reordered call would compile and silently cross-wire those
     * fields.
     */
    private LayoutMainHolderHeaderTopTheme2Binding(@NonNull ConstraintLayout constraintLayout, @NonNull RoundSunriseSunsetView roundSunriseSunsetView, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatTextView appCompatTextView, @NonNull LottieAnimationView lottieAnimationView, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatTextView appCompatTextView2, @NonNull TextClock textClock, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull TextClock textClock2, @NonNull AppCompatTextView appCompatTextView6) {
        this.rootView = constraintLayout;
        this.RoundSunriseSunsetView = roundSunriseSunsetView;
        this.alertIcon = appCompatImageView;
        this.headerAirQuality = linearLayout;
        this.headerAirQualityImage = appCompatImageView2;
        this.headerAirQualityValue = appCompatTextView;
        this.ivTheme2Icon = lottieAnimationView;
        this.layoutTheme2Temp = linearLayout2;
        this.layoutTheme2Wind = linearLayout3;
        this.rootThemeTwo = constraintLayout2;
        this.tvMaxMinTemp = appCompatTextView2;
        this.tvTheme2Date = textClock;
        this.tvTheme2MainDescribe = appCompatTextView3;
        this.tvTheme2RainPo = appCompatTextView4;
        this.tvTheme2Temp = appCompatTextView5;
        this.tvTheme2Time = textClock2;
        this.tvTheme2WindD = appCompatTextView6;
    }

    /**
     * Each branch records the next ID in i before looking it up and only descends when the view
     * exists. The first absent child therefore leaves i pointing at itself and drops straight to
     * the throw at the end. Example: with every view present except tv_theme_2_rain_po, the eleven
     * earlier lookups succeed, i is set to R.id.tv_theme_2_rain_po, that lookup returns null, and
     * the message names that ID; tv_theme_2_temp and the rest are never searched.
     */
    @NonNull
    public static LayoutMainHolderHeaderTopTheme2Binding bind(@NonNull View view) {
        int i = R.id.RoundSunriseSunsetView;
        RoundSunriseSunsetView roundSunriseSunsetView = (RoundSunriseSunsetView) ViewBindings.findChildViewById(view, R.id.RoundSunriseSunsetView);
        if (roundSunriseSunsetView != null) {
            i = R.id.alert_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.alert_icon);
            if (appCompatImageView != null) {
                i = R.id.header_air_quality;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.header_air_quality);
                if (linearLayout != null) {
                    i = R.id.header_air_quality_image;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.header_air_quality_image);
                    if (appCompatImageView2 != null) {
                        i = R.id.header_air_quality_value;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.header_air_quality_value);
                        if (appCompatTextView != null) {
                            i = R.id.iv_theme_2_icon;
                            // Cast to LottieAnimationView from the Lottie library; any other view
                            // class at this ID fails with ClassCastException.
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iv_theme_2_icon);
                            if (lottieAnimationView != null) {
                                i = R.id.layout_theme_2_temp;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_theme_2_temp);
                                if (linearLayout2 != null) {
                                    i = R.id.layout_theme_2_wind;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_theme_2_wind);
                                    if (linearLayout3 != null) {
                                        // This cast has no guard and sits between the
                                        // layout_theme_2_wind and tv_max_min_temp lookups. A root
                                        // that is not a ConstraintLayout throws ClassCastException
                                        // here, even if a later child is also missing.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        i = R.id.tv_max_min_temp;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_max_min_temp);
                                        if (appCompatTextView2 != null) {
                                            i = R.id.tv_theme_2_date;
                                            // tv_theme_2_date and tv_theme_2_time are both looked
                                            // up as TextClock, and the constructor receives them
                                            // in that order as textClock and textClock2.
                                            TextClock textClock = (TextClock) ViewBindings.findChildViewById(view, R.id.tv_theme_2_date);
                                            if (textClock != null) {
                                                i = R.id.tv_theme_2_main_describe;
                                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_theme_2_main_describe);
                                                if (appCompatTextView3 != null) {
                                                    i = R.id.tv_theme_2_rain_po;
                                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_theme_2_rain_po);
                                                    if (appCompatTextView4 != null) {
                                                        i = R.id.tv_theme_2_temp;
                                                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_theme_2_temp);
                                                        if (appCompatTextView5 != null) {
                                                            i = R.id.tv_theme_2_time;
                                                            TextClock textClock2 = (TextClock) ViewBindings.findChildViewById(view, R.id.tv_theme_2_time);
                                                            if (textClock2 != null) {
                                                                i = R.id.tv_theme_2_wind_d;
                                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_theme_2_wind_d);
                                                                if (appCompatTextView6 != null) {
                                                                    // constraintLayout appears twice, as rootView and as
                                                                    // rootThemeTwo.
                                                                    return new LayoutMainHolderHeaderTopTheme2Binding(constraintLayout, roundSunriseSunsetView, appCompatImageView, linearLayout, appCompatImageView2, appCompatTextView, lottieAnimationView, linearLayout2, linearLayout3, constraintLayout, appCompatTextView2, textClock, appCompatTextView3, appCompatTextView4, appCompatTextView5, textClock2, appCompatTextView6);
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
        // Only reached after a null lookup. i then holds the ID of the first missing child in
        // lookup order, resolved here to its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutMainHolderHeaderTopTheme2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with a null parent and no attaching, so the root carries no parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMainHolderHeaderTopTheme2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false, so inflation only borrows layout params from viewGroup, and
        // the optional attach happens next. Setting z to true with a null viewGroup makes addView
        // throw NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.layout_main_holder_header_top_theme_2, viewGroup, false);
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
