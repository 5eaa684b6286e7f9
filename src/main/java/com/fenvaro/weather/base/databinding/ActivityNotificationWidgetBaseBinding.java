/*
 * Wraps an inflated activity_notification_widget_base layout, a LinearLayout root holding a title
 * bar. inflate builds the tree and passes the root to bind. bind casts the root, finds the title
 * by id and wraps it in LayoutPagerTitleBaseBinding; a missing title raises a NullPointerException
 * naming the id. The root is exposed both by getRoot and as activityRoot.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_notification_widget_base.xml: the notification and widget settings
 * screen, a title bar over the fragment container.
 */
public final class ActivityNotificationWidgetBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This refers to the same LinearLayout as rootView; bind fills both from the one view it is
     * given.
     */
    @NonNull
    public final LinearLayout activityRoot;

    /**
     * This is a nested binding, so the title's inner views are reached through it rather than
     * through fields of this class.
     */
    @NonNull
    public final LayoutPagerTitleBaseBinding notificationWidgetTitleView;

    private ActivityNotificationWidgetBaseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityRoot,
            @NonNull LayoutPagerTitleBaseBinding notificationWidgetTitleView) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.notificationWidgetTitleView = notificationWidgetTitleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationWidgetBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the caller must add getRoot() to a view hierarchy, and
        // the root's layout_ attributes have no parent to be read against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationWidgetBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_notification_widget_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationWidgetBaseBinding bind(@NonNull View rootView) {
        LinearLayout activityRoot = (LinearLayout) rootView;
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.notification_widget_title_view;
            View notificationWidgetTitleViewView = ViewBindings.findChildViewById(rootView, id);
            if (notificationWidgetTitleViewView == null) {
                break missingId;
            }
            LayoutPagerTitleBaseBinding notificationWidgetTitleView = LayoutPagerTitleBaseBinding.bind(notificationWidgetTitleViewView);

            return new ActivityNotificationWidgetBaseBinding((LinearLayout) rootView,
                    activityRoot, notificationWidgetTitleView);
        }
        // There is only one lookup, so id here is always R.id.notification_widget_title_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
