/*
 * Wraps an inflated activity_today_astronomical layout: a title bar bound through its own binding
 * class, an image with title, date, credit and explanation texts, a progress bar, and an error
 * area with a message and a refresh button. inflate builds the tree and passes the root to bind.
 * bind casts the root to LinearLayout, then resolves the ten children by id in order and throws a
 * NullPointerException naming the first absent one. A returned binding therefore has all eleven
 * public fields set, and activityRoot is the root itself.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_today_astronomical.xml: the astronomy picture of the day, with loading
 * and error states.
 */
public final class ActivityTodayAstronomicalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same view as rootView, set from one cast in bind.
     */
    @NonNull
    public final LinearLayout activityRoot;

    @NonNull
    public final TextView astCopyrightName;

    @NonNull
    public final TextView astDate;

    @NonNull
    public final TextView astExplanation;

    @NonNull
    public final ImageView astImage;

    @NonNull
    public final TextView astTitle;

    @NonNull
    public final TextView errorTextTv;

    /**
     * This layout is looked up from rootView like every other child. errorTextTv and refreshBtn
     * are also found from the root, so they resolve wherever they sit below it, whether or not
     * they are inside this layout.
     */
    @NonNull
    public final LinearLayout loadingErrorLayout;

    @NonNull
    public final ProgressBar loadingPb;

    @NonNull
    public final ImageView refreshBtn;

    @NonNull
    public final LayoutPagerTitleBaseBinding titleView;

    private ActivityTodayAstronomicalBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityRoot,
            @NonNull TextView astCopyrightName,
            @NonNull TextView astDate,
            @NonNull TextView astExplanation,
            @NonNull ImageView astImage,
            @NonNull TextView astTitle,
            @NonNull TextView errorTextTv,
            @NonNull LinearLayout loadingErrorLayout,
            @NonNull ProgressBar loadingPb,
            @NonNull ImageView refreshBtn,
            @NonNull LayoutPagerTitleBaseBinding titleView) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.astCopyrightName = astCopyrightName;
        this.astDate = astDate;
        this.astExplanation = astExplanation;
        this.astImage = astImage;
        this.astTitle = astTitle;
        this.errorTextTv = errorTextTv;
        this.loadingErrorLayout = loadingErrorLayout;
        this.loadingPb = loadingPb;
        this.refreshBtn = refreshBtn;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTodayAstronomicalBinding inflate(@NonNull LayoutInflater inflater) {
        // This form leaves the root unattached and gives its layout_ attributes no parent, so the
        // caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTodayAstronomicalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_today_astronomical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTodayAstronomicalBinding bind(@NonNull View rootView) {
        // The cast runs before the lookups, so a root that is not a LinearLayout throws
        // ClassCastException before any id is checked.
        LinearLayout activityRoot = (LinearLayout) rootView;
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.title_view;
            View titleViewView = ViewBindings.findChildViewById(rootView, id);
            if (titleViewView == null) {
                break missingId;
            }
            // The title binding is built before the later lookups, so it already exists even if
            // one of them then ends in the exception.
            LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

            id = R.id.ast_image;
            ImageView astImage = ViewBindings.findChildViewById(rootView, id);
            if (astImage == null) {
                break missingId;
            }

            id = R.id.ast_title;
            TextView astTitle = ViewBindings.findChildViewById(rootView, id);
            if (astTitle == null) {
                break missingId;
            }

            id = R.id.ast_date;
            TextView astDate = ViewBindings.findChildViewById(rootView, id);
            if (astDate == null) {
                break missingId;
            }

            id = R.id.ast_copyright_name;
            TextView astCopyrightName = ViewBindings.findChildViewById(rootView, id);
            if (astCopyrightName == null) {
                break missingId;
            }

            id = R.id.ast_explanation;
            TextView astExplanation = ViewBindings.findChildViewById(rootView, id);
            if (astExplanation == null) {
                break missingId;
            }

            // The progress bar is looked up after the five content views. For example, a layout
            // lacking both ast_date and loading_pb reports ast_date.
            id = R.id.loading_pb;
            ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
            if (loadingPb == null) {
                break missingId;
            }

            id = R.id.loading_error_layout;
            LinearLayout loadingErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingErrorLayout == null) {
                break missingId;
            }

            id = R.id.error_text_tv;
            TextView errorTextTv = ViewBindings.findChildViewById(rootView, id);
            if (errorTextTv == null) {
                break missingId;
            }

            id = R.id.refresh_btn;
            ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
            if (refreshBtn == null) {
                break missingId;
            }

            // The parameters run in alphabetical order of field name, not in lookup order. Five of
            // them are TextViews, so a misordered argument would compile and could, for example,
            // put the date text in astTitle.
            return new ActivityTodayAstronomicalBinding((LinearLayout) rootView, activityRoot,
                    astCopyrightName, astDate, astExplanation, astImage, astTitle, errorTextTv,
                    loadingErrorLayout, loadingPb, refreshBtn, titleView);
        }
        // Example: a layout with every view except refresh_btn passes nine checks and leaves id at
        // R.id.refresh_btn, so the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
