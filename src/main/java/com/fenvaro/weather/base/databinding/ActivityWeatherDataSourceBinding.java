/*
 * Wraps the data source settings layout. inflate produces the view tree, bind checks for the title
 * include, the content layout, the radio group and the button in that order, and the private
 * constructor stores them. Nothing is read from the views. Each exposed field either refers to a
 * present view of the expected type or bind fails.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_weather_data_source.xml: the data source choice, a radio list and an
 * OK button.
 */
public final class ActivityWeatherDataSourceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityRoot;

    /**
     * A LinearLayout found by id under the root, separate from the root itself.
     */
    @NonNull
    public final LinearLayout settingContentLayout;

    @NonNull
    public final TextView settingOkayButton;

    /**
     * Only the group is bound; the individual radio buttons have no fields, so code reaching them
     * must go through this group.
     */
    @NonNull
    public final RadioGroup settingRadioGroup;

    @NonNull
    public final LayoutPagerTitleBaseBinding titleView;

    private ActivityWeatherDataSourceBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityRoot,
            @NonNull LinearLayout settingContentLayout,
            @NonNull TextView settingOkayButton,
            @NonNull RadioGroup settingRadioGroup,
            @NonNull LayoutPagerTitleBaseBinding titleView) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.settingContentLayout = settingContentLayout;
        this.settingOkayButton = settingOkayButton;
        this.settingRadioGroup = settingRadioGroup;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the result is detached and must be added by the caller, for
        // example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherDataSourceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_weather_data_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherDataSourceBinding bind(@NonNull View rootView) {
        // Cast before the lookups, so a wrong root type fails with ClassCastException rather than
        // the missing-view message.
        LinearLayout activityRoot = (LinearLayout) rootView;
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.title_view;
            View titleViewView = ViewBindings.findChildViewById(rootView, id);
            if (titleViewView == null) {
                break missingId;
            }
            // Built right after its view is found, so a later missing view discards this nested
            // binding along with the other lookups.
            LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

            id = R.id.setting_content_layout;
            LinearLayout settingContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingContentLayout == null) {
                break missingId;
            }

            id = R.id.setting_radio_group;
            RadioGroup settingRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (settingRadioGroup == null) {
                break missingId;
            }

            id = R.id.setting_okay_button;
            // Declared as TextView, so a Button in the layout also satisfies this lookup, since
            // Button is a TextView subclass.
            TextView settingOkayButton = ViewBindings.findChildViewById(rootView, id);
            if (settingOkayButton == null) {
                break missingId;
            }

            return new ActivityWeatherDataSourceBinding((LinearLayout) rootView, activityRoot,
                    settingContentLayout, settingOkayButton, settingRadioGroup, titleView);
        }
        // id still holds the last value assigned, which is the view whose lookup failed, for
        // instance setting_radio_group if the group is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
