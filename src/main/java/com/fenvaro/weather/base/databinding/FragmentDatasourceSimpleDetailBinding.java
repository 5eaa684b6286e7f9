/*
 * Gives typed access to the views of the simple data-source detail layout, where each of three
 * cards carries an icon and text fields instead of a list. Both inflate overloads end in bind,
 * which can also be called on a root inflated elsewhere. bind looks up thirty-three child views in
 * a fixed order, eleven per card, and creates the binding only when all are present; a missing
 * view produces an exception that names it. The fields are public and final, so callers can read
 * and update the views directly but cannot replace them.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.fragment_datasource_simple_detail: one card per data source with its
 * current icon, temperature, humidity and feels-like values.
 */
public final class FragmentDatasourceSimpleDetailBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind fills it and nestedScrollView from the same argument, so both
     * fields refer to one view.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Comes from casting the root, not from a lookup, so it is always present whenever bind
     * returns.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * First of the wwo card's eleven views; the wb and ow blocks below hold the same eleven types
     * in the same order.
     */
    @NonNull
    public final CardView wwoCard;

    @NonNull
    public final LinearLayout wwoLayout;

    @NonNull
    public final RadioButton wwoRb;

    @NonNull
    public final TextView worldWeatherOnline;

    @NonNull
    public final TextView wwoDescTv;

    /**
     * The only ImageView in each card; every other value view is a TextView.
     */
    @NonNull
    public final ImageView wwoIcon;

    @NonNull
    public final TextView wwoTempTv;

    /**
     * Title and value are separate TextViews, so the label and the reading can be set
     * independently; feels-like below uses the same title/value pairing.
     */
    @NonNull
    public final TextView wwoHumTitle;

    @NonNull
    public final TextView wwoHumValue;

    @NonNull
    public final TextView wwoFeellikeTitle;

    @NonNull
    public final TextView wwoFeellikeValue;

    /**
     * The wb card begins here and matches the wwo block above view for view.
     */
    @NonNull
    public final CardView wbCard;

    @NonNull
    public final LinearLayout wbLayout;

    @NonNull
    public final RadioButton wbRb;

    @NonNull
    public final TextView weatherBit;

    @NonNull
    public final TextView wbDescTv;

    @NonNull
    public final ImageView wbIcon;

    @NonNull
    public final TextView wbTempTv;

    @NonNull
    public final TextView wbHumTitle;

    @NonNull
    public final TextView wbHumValue;

    @NonNull
    public final TextView wbFeellikeTitle;

    @NonNull
    public final TextView wbFeellikeValue;

    /**
     * The ow card is the last of the three, and its feels-like value is the final view bind
     * checks.
     */
    @NonNull
    public final CardView owCard;

    @NonNull
    public final LinearLayout owLayout;

    @NonNull
    public final RadioButton owRb;

    @NonNull
    public final TextView openWeather;

    @NonNull
    public final TextView owDescTv;

    @NonNull
    public final ImageView owIcon;

    @NonNull
    public final TextView owTempTv;

    @NonNull
    public final TextView owHumTitle;

    @NonNull
    public final TextView owHumValue;

    @NonNull
    public final TextView owFeellikeTitle;

    @NonNull
    public final TextView owFeellikeValue;

    /**
     * Parameters are positional and many share the TextView type. Reordering them here, or in the
     * call inside bind, would still compile but put views into the wrong fields, so keep both
     * lists in field order.
     */
    private FragmentDatasourceSimpleDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView nestedScrollView, @NonNull CardView wwoCard,
            @NonNull LinearLayout wwoLayout, @NonNull RadioButton wwoRb,
            @NonNull TextView worldWeatherOnline, @NonNull TextView wwoDescTv,
            @NonNull ImageView wwoIcon, @NonNull TextView wwoTempTv, @NonNull TextView wwoHumTitle,
            @NonNull TextView wwoHumValue, @NonNull TextView wwoFeellikeTitle,
            @NonNull TextView wwoFeellikeValue, @NonNull CardView wbCard,
            @NonNull LinearLayout wbLayout, @NonNull RadioButton wbRb, @NonNull TextView weatherBit,
            @NonNull TextView wbDescTv, @NonNull ImageView wbIcon, @NonNull TextView wbTempTv,
            @NonNull TextView wbHumTitle, @NonNull TextView wbHumValue,
            @NonNull TextView wbFeellikeTitle, @NonNull TextView wbFeellikeValue,
            @NonNull CardView owCard, @NonNull LinearLayout owLayout, @NonNull RadioButton owRb,
            @NonNull TextView openWeather, @NonNull TextView owDescTv, @NonNull ImageView owIcon,
            @NonNull TextView owTempTv, @NonNull TextView owHumTitle, @NonNull TextView owHumValue,
            @NonNull TextView owFeellikeTitle, @NonNull TextView owFeellikeValue) {
        this.rootView = rootView;
        this.nestedScrollView = nestedScrollView;
        this.wwoCard = wwoCard;
        this.wwoLayout = wwoLayout;
        this.wwoRb = wwoRb;
        this.worldWeatherOnline = worldWeatherOnline;
        this.wwoDescTv = wwoDescTv;
        this.wwoIcon = wwoIcon;
        this.wwoTempTv = wwoTempTv;
        this.wwoHumTitle = wwoHumTitle;
        this.wwoHumValue = wwoHumValue;
        this.wwoFeellikeTitle = wwoFeellikeTitle;
        this.wwoFeellikeValue = wwoFeellikeValue;
        this.wbCard = wbCard;
        this.wbLayout = wbLayout;
        this.wbRb = wbRb;
        this.weatherBit = weatherBit;
        this.wbDescTv = wbDescTv;
        this.wbIcon = wbIcon;
        this.wbTempTv = wbTempTv;
        this.wbHumTitle = wbHumTitle;
        this.wbHumValue = wbHumValue;
        this.wbFeellikeTitle = wbFeellikeTitle;
        this.wbFeellikeValue = wbFeellikeValue;
        this.owCard = owCard;
        this.owLayout = owLayout;
        this.owRb = owRb;
        this.openWeather = openWeather;
        this.owDescTv = owDescTv;
        this.owIcon = owIcon;
        this.owTempTv = owTempTv;
        this.owHumTitle = owHumTitle;
        this.owHumValue = owHumValue;
        this.owFeellikeTitle = owFeellikeTitle;
        this.owFeellikeValue = owFeellikeValue;
    }

    /**
     * Narrows the View return type of ViewBinding, so callers can use the scroll view's methods
     * without casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching; the root then gets no
     * layout params from a container.
     */
    @NonNull
    public static FragmentDatasourceSimpleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Callers that pass attachToParent as true must also pass a non-null parent, since the root is
     * added to it by hand.
     */
    @NonNull
    public static FragmentDatasourceSimpleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never requested from the inflater. With true it would return the parent
        // instead of this layout's root, and bind would then cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_datasource_simple_detail, parent, false);
        // Adding the view after inflation keeps attaching optional while bind still gets the
        // layout's own root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root that is a NestedScrollView and whose descendants carry all thirty-three
     * ids.
     */
    @NonNull
    public static FragmentDatasourceSimpleDetailBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of another class throws ClassCastException before any
        // missing view could be reported.
        NestedScrollView nestedScrollView = (NestedScrollView) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // Each step stores its id before searching, so on exit id names the view that was not
            // found. For example, if only wwo_icon is absent, five lookups succeed, and the sixth
            // sets id to wwo_icon and breaks.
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

            id = R.id.wwo_rb;
            RadioButton wwoRb = ViewBindings.findChildViewById(rootView, id);
            if (wwoRb == null) {
                break missingId;
            }

            id = R.id.world_weather_online;
            TextView worldWeatherOnline = ViewBindings.findChildViewById(rootView, id);
            if (worldWeatherOnline == null) {
                break missingId;
            }

            id = R.id.wwo_desc_tv;
            TextView wwoDescTv = ViewBindings.findChildViewById(rootView, id);
            if (wwoDescTv == null) {
                break missingId;
            }

            // findChildViewById is generic, so the declared local type decides the cast; a view of
            // another class under this id fails with ClassCastException at this assignment rather
            // than reaching the missing-view message.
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

            id = R.id.wwo_hum_title;
            TextView wwoHumTitle = ViewBindings.findChildViewById(rootView, id);
            if (wwoHumTitle == null) {
                break missingId;
            }

            id = R.id.wwo_hum_value;
            TextView wwoHumValue = ViewBindings.findChildViewById(rootView, id);
            if (wwoHumValue == null) {
                break missingId;
            }

            id = R.id.wwo_feellike_title;
            TextView wwoFeellikeTitle = ViewBindings.findChildViewById(rootView, id);
            if (wwoFeellikeTitle == null) {
                break missingId;
            }

            id = R.id.wwo_feellike_value;
            TextView wwoFeellikeValue = ViewBindings.findChildViewById(rootView, id);
            if (wwoFeellikeValue == null) {
                break missingId;
            }

            // Reached only after all eleven wwo views were found; the wb lookups follow the same
            // order as the wwo ones.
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

            id = R.id.wb_rb;
            RadioButton wbRb = ViewBindings.findChildViewById(rootView, id);
            if (wbRb == null) {
                break missingId;
            }

            id = R.id.weather_bit;
            TextView weatherBit = ViewBindings.findChildViewById(rootView, id);
            if (weatherBit == null) {
                break missingId;
            }

            id = R.id.wb_desc_tv;
            TextView wbDescTv = ViewBindings.findChildViewById(rootView, id);
            if (wbDescTv == null) {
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

            id = R.id.wb_hum_title;
            TextView wbHumTitle = ViewBindings.findChildViewById(rootView, id);
            if (wbHumTitle == null) {
                break missingId;
            }

            id = R.id.wb_hum_value;
            TextView wbHumValue = ViewBindings.findChildViewById(rootView, id);
            if (wbHumValue == null) {
                break missingId;
            }

            id = R.id.wb_feellike_title;
            TextView wbFeellikeTitle = ViewBindings.findChildViewById(rootView, id);
            if (wbFeellikeTitle == null) {
                break missingId;
            }

            id = R.id.wb_feellike_value;
            TextView wbFeellikeValue = ViewBindings.findChildViewById(rootView, id);
            if (wbFeellikeValue == null) {
                break missingId;
            }

            // The ow lookups run last, so a missing ow view is reported only when both earlier
            // cards are complete.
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

            id = R.id.ow_rb;
            RadioButton owRb = ViewBindings.findChildViewById(rootView, id);
            if (owRb == null) {
                break missingId;
            }

            id = R.id.open_weather;
            TextView openWeather = ViewBindings.findChildViewById(rootView, id);
            if (openWeather == null) {
                break missingId;
            }

            id = R.id.ow_desc_tv;
            TextView owDescTv = ViewBindings.findChildViewById(rootView, id);
            if (owDescTv == null) {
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

            id = R.id.ow_hum_title;
            TextView owHumTitle = ViewBindings.findChildViewById(rootView, id);
            if (owHumTitle == null) {
                break missingId;
            }

            id = R.id.ow_hum_value;
            TextView owHumValue = ViewBindings.findChildViewById(rootView, id);
            if (owHumValue == null) {
                break missingId;
            }

            id = R.id.ow_feellike_title;
            TextView owFeellikeTitle = ViewBindings.findChildViewById(rootView, id);
            if (owFeellikeTitle == null) {
                break missingId;
            }

            id = R.id.ow_feellike_value;
            TextView owFeellikeValue = ViewBindings.findChildViewById(rootView, id);
            if (owFeellikeValue == null) {
                break missingId;
            }

            // All thirty-three locals are non-null here; rootView is cast again although
            // nestedScrollView already holds the same object.
            return new FragmentDatasourceSimpleDetailBinding((NestedScrollView) rootView,
                    nestedScrollView, wwoCard, wwoLayout, wwoRb, worldWeatherOnline, wwoDescTv,
                    wwoIcon, wwoTempTv, wwoHumTitle, wwoHumValue, wwoFeellikeTitle,
                    wwoFeellikeValue, wbCard, wbLayout, wbRb, weatherBit, wbDescTv, wbIcon,
                    wbTempTv, wbHumTitle, wbHumValue, wbFeellikeTitle, wbFeellikeValue, owCard,
                    owLayout, owRb, openWeather, owDescTv, owIcon, owTempTv, owHumTitle, owHumValue,
                    owFeellikeTitle, owFeellikeValue);
        }
        // Turns the numeric id left by the failed step into its package:type/entry resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller gets either a complete binding or none
        // at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
