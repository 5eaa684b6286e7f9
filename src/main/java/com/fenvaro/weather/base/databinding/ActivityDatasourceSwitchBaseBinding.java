/*
 * Binds the data source picker layout to typed fields, following the same inflate-then-bind path.
 * The layout holds a title, three groups of seven views (card, layout, name text, radio button,
 * icon, temperature text, description text) under the prefixes wwo, wb and ow, and a confirm
 * button. bind checks them in that order, binding title_view as a nested
 * LayoutPagerTitleBaseBinding first. It throws for the first missing id or passes all 23 views to
 * the private constructor. Unlike the screens that expose activityRoot, the root here is reachable
 * only through getRoot.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_datasource_switch_base.xml: the data source picker, one card per
 * source with temperature, description and radio button.
 */
public final class ActivityDatasourceSwitchBaseBinding implements ViewBinding {
    /**
     * Only reference to the root, since this binding has no public activityRoot field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView openWeather;

    @NonNull
    public final CardView owCard;

    @NonNull
    public final TextView owDescTv;

    @NonNull
    public final ImageView owIcon;

    @NonNull
    public final LinearLayout owLayout;

    @NonNull
    public final RadioButton owRb;

    @NonNull
    public final TextView owTempTv;

    /**
     * Nested binding of the included title layout; callers reach the title's views through it.
     */
    @NonNull
    public final LayoutPagerTitleBaseBinding titleView;

    @NonNull
    public final CardView wbCard;

    @NonNull
    public final TextView wbDescTv;

    @NonNull
    public final ImageView wbIcon;

    @NonNull
    public final LinearLayout wbLayout;

    @NonNull
    public final RadioButton wbRb;

    @NonNull
    public final TextView wbTempTv;

    @NonNull
    public final TextView weatherBit;

    @NonNull
    public final TextView worldWeatherOnline;

    @NonNull
    public final CardView wwoCard;

    @NonNull
    public final TextView wwoDescTv;

    @NonNull
    public final ImageView wwoIcon;

    @NonNull
    public final LinearLayout wwoLayout;

    @NonNull
    public final RadioButton wwoRb;

    @NonNull
    public final TextView wwoTempTv;

    /**
     * Twenty-four parameters in alphabetical order, which mixes the three groups: owCard,
     * owDescTv, and so on. Each group's fields share types with the matching fields of the other
     * two, so swapping owTempTv with wbTempTv or owRb with wwoRb in the call from bind compiles
     * and shows one source's data under another's card.
     */
    private ActivityDatasourceSwitchBaseBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnConfirm,
            @NonNull TextView openWeather,
            @NonNull CardView owCard,
            @NonNull TextView owDescTv,
            @NonNull ImageView owIcon,
            @NonNull LinearLayout owLayout,
            @NonNull RadioButton owRb,
            @NonNull TextView owTempTv,
            @NonNull LayoutPagerTitleBaseBinding titleView,
            @NonNull CardView wbCard,
            @NonNull TextView wbDescTv,
            @NonNull ImageView wbIcon,
            @NonNull LinearLayout wbLayout,
            @NonNull RadioButton wbRb,
            @NonNull TextView wbTempTv,
            @NonNull TextView weatherBit,
            @NonNull TextView worldWeatherOnline,
            @NonNull CardView wwoCard,
            @NonNull TextView wwoDescTv,
            @NonNull ImageView wwoIcon,
            @NonNull LinearLayout wwoLayout,
            @NonNull RadioButton wwoRb,
            @NonNull TextView wwoTempTv) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.openWeather = openWeather;
        this.owCard = owCard;
        this.owDescTv = owDescTv;
        this.owIcon = owIcon;
        this.owLayout = owLayout;
        this.owRb = owRb;
        this.owTempTv = owTempTv;
        this.titleView = titleView;
        this.wbCard = wbCard;
        this.wbDescTv = wbDescTv;
        this.wbIcon = wbIcon;
        this.wbLayout = wbLayout;
        this.wbRb = wbRb;
        this.wbTempTv = wbTempTv;
        this.weatherBit = weatherBit;
        this.worldWeatherOnline = worldWeatherOnline;
        this.wwoCard = wwoCard;
        this.wwoDescTv = wwoDescTv;
        this.wwoIcon = wwoIcon;
        this.wwoLayout = wwoLayout;
        this.wwoRb = wwoRb;
        this.wwoTempTv = wwoTempTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes get no parent
     * params.
     */
    @NonNull
    public static ActivityDatasourceSwitchBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout params even when attachToParent is false; the root is added to it
     * by hand only if asked.
     */
    @NonNull
    public static ActivityDatasourceSwitchBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_datasource_switch_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after any addView, so a missing view throws with the root already attached.
        return bind(root);
    }

    @NonNull
    public static ActivityDatasourceSwitchBaseBinding bind(@NonNull View rootView) {
        // No cast happens before the lookups here. A root that is not a LinearLayout passes every
        // lookup and fails only at the cast in the final constructor call.
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.title_view;
            View titleViewView = ViewBindings.findChildViewById(rootView, id);
            if (titleViewView == null) {
                break missingId;
            }
            // Bound only after the null check above, so it is never passed null. Its result is
            // thrown away if a later lookup fails.
            LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

            // The groups are checked wwo first, then wb, then ow. A missing ow view is reported
            // only when every wwo and wb view was found.
            id = R.id.wwo_card;
            CardView wwoCard = ViewBindings.findChildViewById(rootView, id);
            if (wwoCard == null) {
                break missingId;
            }

            id = R.id.wwo_layout;
            LinearLayout wwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (wwoLayout == null) {
                break missingId;
            }

            // Cast to TextView here, so a view of another type under world_weather_online throws
            // ClassCastException, not the missing-view exception.
            id = R.id.world_weather_online;
            TextView worldWeatherOnline = ViewBindings.findChildViewById(rootView, id);
            if (worldWeatherOnline == null) {
                break missingId;
            }

            // Each group's radio button is looked up separately, and nothing in this binding links
            // the three buttons together.
            id = R.id.wwo_rb;
            RadioButton wwoRb = ViewBindings.findChildViewById(rootView, id);
            if (wwoRb == null) {
                break missingId;
            }

            id = R.id.wwo_icon;
            ImageView wwoIcon = ViewBindings.findChildViewById(rootView, id);
            if (wwoIcon == null) {
                break missingId;
            }

            id = R.id.wwo_temp_tv;
            TextView wwoTempTv = ViewBindings.findChildViewById(rootView, id);
            if (wwoTempTv == null) {
                break missingId;
            }

            id = R.id.wwo_desc_tv;
            TextView wwoDescTv = ViewBindings.findChildViewById(rootView, id);
            if (wwoDescTv == null) {
                break missingId;
            }

            // Start of the wb group, same seven lookups as the wwo group: card, layout, name,
            // radio, icon, temperature, description.
            id = R.id.wb_card;
            CardView wbCard = ViewBindings.findChildViewById(rootView, id);
            if (wbCard == null) {
                break missingId;
            }

            id = R.id.wb_layout;
            LinearLayout wbLayout = ViewBindings.findChildViewById(rootView, id);
            if (wbLayout == null) {
                break missingId;
            }

            id = R.id.weather_bit;
            TextView weatherBit = ViewBindings.findChildViewById(rootView, id);
            if (weatherBit == null) {
                break missingId;
            }

            id = R.id.wb_rb;
            RadioButton wbRb = ViewBindings.findChildViewById(rootView, id);
            if (wbRb == null) {
                break missingId;
            }

            id = R.id.wb_icon;
            ImageView wbIcon = ViewBindings.findChildViewById(rootView, id);
            if (wbIcon == null) {
                break missingId;
            }

            id = R.id.wb_temp_tv;
            TextView wbTempTv = ViewBindings.findChildViewById(rootView, id);
            if (wbTempTv == null) {
                break missingId;
            }

            id = R.id.wb_desc_tv;
            TextView wbDescTv = ViewBindings.findChildViewById(rootView, id);
            if (wbDescTv == null) {
                break missingId;
            }

            // Start of the ow group; its name text is looked up under open_weather.
            id = R.id.ow_card;
            CardView owCard = ViewBindings.findChildViewById(rootView, id);
            if (owCard == null) {
                break missingId;
            }

            id = R.id.ow_layout;
            LinearLayout owLayout = ViewBindings.findChildViewById(rootView, id);
            if (owLayout == null) {
                break missingId;
            }

            id = R.id.open_weather;
            TextView openWeather = ViewBindings.findChildViewById(rootView, id);
            if (openWeather == null) {
                break missingId;
            }

            id = R.id.ow_rb;
            RadioButton owRb = ViewBindings.findChildViewById(rootView, id);
            if (owRb == null) {
                break missingId;
            }

            id = R.id.ow_icon;
            ImageView owIcon = ViewBindings.findChildViewById(rootView, id);
            if (owIcon == null) {
                break missingId;
            }

            id = R.id.ow_temp_tv;
            TextView owTempTv = ViewBindings.findChildViewById(rootView, id);
            if (owTempTv == null) {
                break missingId;
            }

            id = R.id.ow_desc_tv;
            TextView owDescTv = ViewBindings.findChildViewById(rootView, id);
            if (owDescTv == null) {
                break missingId;
            }

            // Last lookup: if only btn_confirm is missing, all 22 earlier views were found and
            // then dropped before the throw.
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // The cast happens here, after all lookups, so a non-LinearLayout root surfaces as
            // ClassCastException only when every id was present.
            return new ActivityDatasourceSwitchBaseBinding((LinearLayout) rootView, btnConfirm,
                    openWeather, owCard, owDescTv, owIcon, owLayout, owRb, owTempTv, titleView, wbCard,
                    wbDescTv, wbIcon, wbLayout, wbRb, wbTempTv, weatherBit, worldWeatherOnline, wwoCard,
                    wwoDescTv, wwoIcon, wwoLayout, wwoRb, wwoTempTv);
        }
        // Only reached by a break, so id is the first missing view in lookup order, turned into
        // its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Gives the full resource name in the message, for example one ending in id/wb_rb, which
        // makes a layout mismatch easy to trace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
