/*
 * Wraps an inflated activity_setting_window layout, a FrameLayout root with a title text and four
 * radio-option background views. inflate builds the tree and hands its root to bind. bind looks up
 * the five children by id, title first, and throws a NullPointerException naming the first absent
 * one, so each field of a returned binding is non-null.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_setting_window.xml: the setting dialog window; the screen looks up its
 * other views by id itself.
 */
public final class ActivitySettingWindowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * These four fields are typed as plain View, so only View methods are available without a
     * cast, and the layout may declare any view class under these ids.
     */
    @NonNull
    public final View settingRadioButton1Bg;

    @NonNull
    public final View settingRadioButton2Bg;

    @NonNull
    public final View settingRadioButton3Bg;

    @NonNull
    public final View settingRadioButton4Bg;

    @NonNull
    public final TextView tvTitle;

    private ActivitySettingWindowBinding(@NonNull FrameLayout rootView,
            @NonNull View settingRadioButton1Bg,
            @NonNull View settingRadioButton2Bg,
            @NonNull View settingRadioButton3Bg,
            @NonNull View settingRadioButton4Bg,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.settingRadioButton1Bg = settingRadioButton1Bg;
        this.settingRadioButton2Bg = settingRadioButton2Bg;
        this.settingRadioButton3Bg = settingRadioButton3Bg;
        this.settingRadioButton4Bg = settingRadioButton4Bg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingWindowBinding bind(@NonNull View rootView) {
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            // The title is checked before the four backgrounds, so when several of these views are
            // missing, the error names tv_title.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The four background lookups differ only in their numeral, and each fills its own
            // field. For example, a layout missing the third one reports setting_radio_button_3_bg
            // after the first two pass.
            id = R.id.setting_radio_button_1_bg;
            View settingRadioButton1Bg = ViewBindings.findChildViewById(rootView, id);
            if (settingRadioButton1Bg == null) {
                break missingId;
            }

            id = R.id.setting_radio_button_2_bg;
            View settingRadioButton2Bg = ViewBindings.findChildViewById(rootView, id);
            if (settingRadioButton2Bg == null) {
                break missingId;
            }

            id = R.id.setting_radio_button_3_bg;
            View settingRadioButton3Bg = ViewBindings.findChildViewById(rootView, id);
            if (settingRadioButton3Bg == null) {
                break missingId;
            }

            id = R.id.setting_radio_button_4_bg;
            View settingRadioButton4Bg = ViewBindings.findChildViewById(rootView, id);
            if (settingRadioButton4Bg == null) {
                break missingId;
            }

            // The arguments follow the constructor, with the backgrounds first and tvTitle last,
            // the reverse of the lookup order. The four backgrounds share the type View, so
            // swapping two would still compile.
            return new ActivitySettingWindowBinding((FrameLayout) rootView, settingRadioButton1Bg,
                    settingRadioButton2Bg, settingRadioButton3Bg, settingRadioButton4Bg, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException, so a caller that wants to catch a
        // missing layout view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
