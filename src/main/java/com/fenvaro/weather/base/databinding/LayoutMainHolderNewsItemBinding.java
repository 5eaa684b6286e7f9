/*
 * Wraps one inflated news row and holds typed references to the row's image, title, summary text,
 * source icon, source name and ad frame. inflate creates the view tree and hands it to bind. bind
 * takes the root itself as itemRoot and looks up the six children in a fixed order. Construction
 * happens only after every child has been found, so a binding never holds a null field. The first
 * id that is missing ends binding with an exception that names it.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.layout_main_holder_news_item: one news row (image, title, summary, source
 * icon and name) or an ad frame.
 */
public final class LayoutMainHolderNewsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root instead of looking up a
     * child. Changing one changes the other.
     */
    @NonNull
    public final LinearLayout itemRoot;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView itemText;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView itemSource;

    /**
     * The ad frame is a required child, so a row layout without item_ad cannot be bound, even if a
     * given row shows no ad.
     */
    @NonNull
    public final FrameLayout itemAd;

    private LayoutMainHolderNewsItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemRoot, @NonNull ImageView itemImage,
            @NonNull TextView itemTitle, @NonNull TextView itemText, @NonNull ImageView itemIcon,
            @NonNull TextView itemSource, @NonNull FrameLayout itemAd) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.itemImage = itemImage;
        this.itemTitle = itemTitle;
        this.itemText = itemText;
        this.itemIcon = itemIcon;
        this.itemSource = itemSource;
        this.itemAd = itemAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMainHolderNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainHolderNewsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated without attaching so it gets layout params from parent. When a
        // caller passes attachToParent true, the row is added explicitly and parent must not be
        // null.
        View root = inflater.inflate(R.layout.layout_main_holder_news_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainHolderNewsItemBinding bind(@NonNull View rootView) {
        // itemRoot needs no lookup. A root that is not a LinearLayout therefore fails here with a
        // ClassCastException before any id is checked.
        LinearLayout itemRoot = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // The order of these lookups decides which missing view is reported. For example, if
            // both item_text and item_ad are absent, the error names item_text.
            id = R.id.item_image;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.item_text;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            id = R.id.item_icon;
            ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.item_source;
            TextView itemSource = ViewBindings.findChildViewById(rootView, id);
            if (itemSource == null) {
                break missingId;
            }

            // The ad frame is checked last, so a missing ad container is reported only when all
            // the content views exist.
            id = R.id.item_ad;
            FrameLayout itemAd = ViewBindings.findChildViewById(rootView, id);
            if (itemAd == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as itemRoot, so getRoot and
            // itemRoot return the same view.
            return new LayoutMainHolderNewsItemBinding((LinearLayout) rootView, itemRoot, itemImage,
                    itemTitle, itemText, itemIcon, itemSource, itemAd);
        }
        // id still holds the value from the failed lookup, and getResourceName turns it into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
