/*
 * Binds the settings screen's layout to typed fields. inflate builds the tree from
 * R.layout.activity_weather_settings_base and passes it to bind. bind walks the required ids
 * section by section (title, scroll area, theme, notification, widgets, push, units, display,
 * about) and stops at the first one it cannot find, throwing a NullPointerException that names it.
 * Only when all lookups succeed does it call the private constructor, so every public field of a
 * returned binding is non-null. The root doubles as activityRoot. The title area is held as a
 * nested binding rather than a plain view.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenvaro.weather.view.widget.view.NestedScrollLayout;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_weather_settings_base.xml: the settings screen, sections of rows with
 * their values, switches and new-marks.
 */
public final class ActivityWeatherSettingsBaseBinding implements ViewBinding {
    /**
     * Same object as activityRoot. Both come from casting the view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields and constructor parameters are in alphabetical order, while bind finds views in
     * section order. The constructor call is positional, so a new view must be added at the same
     * place in the field list, the parameter list and the argument list, or values land in the
     * wrong fields.
     */
    @NonNull
    public final LinearLayout aboutPrivacyView;

    @NonNull
    public final LinearLayout aboutRateView;

    @NonNull
    public final LinearLayout aboutUpdateView;

    /**
     * Taken from the root by a cast before the labelled block, so it is never the id named in the
     * missing-view message.
     */
    @NonNull
    public final LinearLayout activityRoot;

    @NonNull
    public final LinearLayout animationView;

    /**
     * The declared type drives the cast inserted when findChildViewById's result is assigned. If
     * the layout element is not a SwitchCompat or a subclass, bind fails with ClassCastException,
     * not the missing-view message.
     */
    @NonNull
    public final SwitchCompat animationViewValue;

    @NonNull
    public final TextView displayDatasourceContent;

    @NonNull
    public final LinearLayout displayDatasourceView;

    @NonNull
    public final TextView displayDateFormatContent;

    @NonNull
    public final LinearLayout displayDateFormatView;

    @NonNull
    public final TextView displayFontSizeContent;

    @NonNull
    public final LinearLayout displayFontSizeView;

    @NonNull
    public final LinearLayout displayFontStyleView;

    @NonNull
    public final TextView displayRadarContent;

    /**
     * Typed as plain View, so any widget with this id passes the lookup. Only View methods are
     * available on it without a cast.
     */
    @NonNull
    public final View displayRadarNewPoint;

    @NonNull
    public final LinearLayout displayRadarView;

    @NonNull
    public final TextView displayShadowAlphaContent;

    @NonNull
    public final LinearLayout displayShadowAlphaView;

    @NonNull
    public final TextView displayThemeContent;

    @NonNull
    public final LinearLayout displayThemeView;

    /**
     * A SwitchCompat, unlike the other *Content fields, which are TextViews. Code treating all
     * *Content fields as text views must special-case this one.
     */
    @NonNull
    public final SwitchCompat displayTimeFormatContent;

    @NonNull
    public final LinearLayout displayTimeFormatView;

    @NonNull
    public final LinearLayout feedbackView;

    @NonNull
    public final LinearLayout hotView;

    @NonNull
    public final SwitchCompat notificationAudioSw;

    @NonNull
    public final LinearLayout notificationAudioView;

    @NonNull
    public final TextView notificationReadyContent;

    @NonNull
    public final LinearLayout notificationReadyView;

    @NonNull
    public final TextView notificationStyleContent;

    @NonNull
    public final LinearLayout notificationStyleView;

    @NonNull
    public final LinearLayout notificationView;

    @NonNull
    public final SwitchCompat notificationViewSw;

    @NonNull
    public final TextView pushAlertContent;

    @NonNull
    public final LinearLayout pushAlertView;

    @NonNull
    public final TextView pushDailyContent;

    @NonNull
    public final LinearLayout pushDailyView;

    @NonNull
    public final LinearLayout pushSummaryView;

    @NonNull
    public final TextView pushTempContent;

    @NonNull
    public final LinearLayout pushTempView;

    @NonNull
    public final LinearLayout settingContentView;

    /**
     * NestedScrollLayout is the app's own widget class. The lookup casts to it, so a layout using
     * a stock scroll view here fails with ClassCastException.
     */
    @NonNull
    public final NestedScrollLayout settingScroll;

    @NonNull
    public final LinearLayout themeView;

    @NonNull
    public final TextView themeViewValue;

    /**
     * Holds a binding, not a View. Its views are reached through its own fields, and its root is
     * the view found under R.id.title_view.
     */
    @NonNull
    public final LayoutPagerTitleBaseBinding titleView;

    @NonNull
    public final TextView unitPrecipitationContent;

    @NonNull
    public final LinearLayout unitPrecipitationView;

    @NonNull
    public final TextView unitPressureContent;

    @NonNull
    public final LinearLayout unitPressureView;

    @NonNull
    public final TextView unitTempContent;

    @NonNull
    public final LinearLayout unitTempView;

    @NonNull
    public final TextView unitVisibilityContent;

    @NonNull
    public final LinearLayout unitVisibilityView;

    @NonNull
    public final TextView unitWindContent;

    @NonNull
    public final LinearLayout unitWindView;

    @NonNull
    public final LinearLayout viewSettingAbout;

    @NonNull
    public final LinearLayout viewSettingDisplay;

    @NonNull
    public final LinearLayout viewSettingNotify;

    @NonNull
    public final LinearLayout viewSettingPush;

    @NonNull
    public final LinearLayout viewSettingTheme;

    @NonNull
    public final LinearLayout viewSettingUnit;

    @NonNull
    public final LinearLayout widgetsView;

    /**
     * Plain View like displayRadarNewPoint, so only View methods apply without a cast.
     */
    @NonNull
    public final View widgetsViewNewPoint;

    private ActivityWeatherSettingsBaseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout aboutPrivacyView,
            @NonNull LinearLayout aboutRateView,
            @NonNull LinearLayout aboutUpdateView,
            @NonNull LinearLayout activityRoot,
            @NonNull LinearLayout animationView,
            @NonNull SwitchCompat animationViewValue,
            @NonNull TextView displayDatasourceContent,
            @NonNull LinearLayout displayDatasourceView,
            @NonNull TextView displayDateFormatContent,
            @NonNull LinearLayout displayDateFormatView,
            @NonNull TextView displayFontSizeContent,
            @NonNull LinearLayout displayFontSizeView,
            @NonNull LinearLayout displayFontStyleView,
            @NonNull TextView displayRadarContent,
            @NonNull View displayRadarNewPoint,
            @NonNull LinearLayout displayRadarView,
            @NonNull TextView displayShadowAlphaContent,
            @NonNull LinearLayout displayShadowAlphaView,
            @NonNull TextView displayThemeContent,
            @NonNull LinearLayout displayThemeView,
            @NonNull SwitchCompat displayTimeFormatContent,
            @NonNull LinearLayout displayTimeFormatView,
            @NonNull LinearLayout feedbackView,
            @NonNull LinearLayout hotView,
            @NonNull SwitchCompat notificationAudioSw,
            @NonNull LinearLayout notificationAudioView,
            @NonNull TextView notificationReadyContent,
            @NonNull LinearLayout notificationReadyView,
            @NonNull TextView notificationStyleContent,
            @NonNull LinearLayout notificationStyleView,
            @NonNull LinearLayout notificationView,
            @NonNull SwitchCompat notificationViewSw,
            @NonNull TextView pushAlertContent,
            @NonNull LinearLayout pushAlertView,
            @NonNull TextView pushDailyContent,
            @NonNull LinearLayout pushDailyView,
            @NonNull LinearLayout pushSummaryView,
            @NonNull TextView pushTempContent,
            @NonNull LinearLayout pushTempView,
            @NonNull LinearLayout settingContentView,
            @NonNull NestedScrollLayout settingScroll,
            @NonNull LinearLayout themeView,
            @NonNull TextView themeViewValue,
            @NonNull LayoutPagerTitleBaseBinding titleView,
            @NonNull TextView unitPrecipitationContent,
            @NonNull LinearLayout unitPrecipitationView,
            @NonNull TextView unitPressureContent,
            @NonNull LinearLayout unitPressureView,
            @NonNull TextView unitTempContent,
            @NonNull LinearLayout unitTempView,
            @NonNull TextView unitVisibilityContent,
            @NonNull LinearLayout unitVisibilityView,
            @NonNull TextView unitWindContent,
            @NonNull LinearLayout unitWindView,
            @NonNull LinearLayout viewSettingAbout,
            @NonNull LinearLayout viewSettingDisplay,
            @NonNull LinearLayout viewSettingNotify,
            @NonNull LinearLayout viewSettingPush,
            @NonNull LinearLayout viewSettingTheme,
            @NonNull LinearLayout viewSettingUnit,
            @NonNull LinearLayout widgetsView,
            @NonNull View widgetsViewNewPoint) {
        this.rootView = rootView;
        this.aboutPrivacyView = aboutPrivacyView;
        this.aboutRateView = aboutRateView;
        this.aboutUpdateView = aboutUpdateView;
        this.activityRoot = activityRoot;
        this.animationView = animationView;
        this.animationViewValue = animationViewValue;
        this.displayDatasourceContent = displayDatasourceContent;
        this.displayDatasourceView = displayDatasourceView;
        this.displayDateFormatContent = displayDateFormatContent;
        this.displayDateFormatView = displayDateFormatView;
        this.displayFontSizeContent = displayFontSizeContent;
        this.displayFontSizeView = displayFontSizeView;
        this.displayFontStyleView = displayFontStyleView;
        this.displayRadarContent = displayRadarContent;
        this.displayRadarNewPoint = displayRadarNewPoint;
        this.displayRadarView = displayRadarView;
        this.displayShadowAlphaContent = displayShadowAlphaContent;
        this.displayShadowAlphaView = displayShadowAlphaView;
        this.displayThemeContent = displayThemeContent;
        this.displayThemeView = displayThemeView;
        this.displayTimeFormatContent = displayTimeFormatContent;
        this.displayTimeFormatView = displayTimeFormatView;
        this.feedbackView = feedbackView;
        this.hotView = hotView;
        this.notificationAudioSw = notificationAudioSw;
        this.notificationAudioView = notificationAudioView;
        this.notificationReadyContent = notificationReadyContent;
        this.notificationReadyView = notificationReadyView;
        this.notificationStyleContent = notificationStyleContent;
        this.notificationStyleView = notificationStyleView;
        this.notificationView = notificationView;
        this.notificationViewSw = notificationViewSw;
        this.pushAlertContent = pushAlertContent;
        this.pushAlertView = pushAlertView;
        this.pushDailyContent = pushDailyContent;
        this.pushDailyView = pushDailyView;
        this.pushSummaryView = pushSummaryView;
        this.pushTempContent = pushTempContent;
        this.pushTempView = pushTempView;
        this.settingContentView = settingContentView;
        this.settingScroll = settingScroll;
        this.themeView = themeView;
        this.themeViewValue = themeViewValue;
        this.titleView = titleView;
        this.unitPrecipitationContent = unitPrecipitationContent;
        this.unitPrecipitationView = unitPrecipitationView;
        this.unitPressureContent = unitPressureContent;
        this.unitPressureView = unitPressureView;
        this.unitTempContent = unitTempContent;
        this.unitTempView = unitTempView;
        this.unitVisibilityContent = unitVisibilityContent;
        this.unitVisibilityView = unitVisibilityView;
        this.unitWindContent = unitWindContent;
        this.unitWindView = unitWindView;
        this.viewSettingAbout = viewSettingAbout;
        this.viewSettingDisplay = viewSettingDisplay;
        this.viewSettingNotify = viewSettingNotify;
        this.viewSettingPush = viewSettingPush;
        this.viewSettingTheme = viewSettingTheme;
        this.viewSettingUnit = viewSettingUnit;
        this.widgetsView = widgetsView;
        this.widgetsViewNewPoint = widgetsViewNewPoint;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, the same object stored as
     * activityRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means the root element's layout_ attributes are not turned into
     * LayoutParams until the view is added to a container.
     */
    @NonNull
    public static ActivityWeatherSettingsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies matching LayoutParams for the root even when attachToParent is
     * false.
     */
    @NonNull
    public static ActivityWeatherSettingsBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_weather_settings_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All inflation goes through bind, so a layout missing any required id fails here.
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherSettingsBaseBinding bind(@NonNull View rootView) {
        // Runs before any lookup, so a root of another type fails with ClassCastException before a
        // single id is checked.
        LinearLayout activityRoot = (LinearLayout) rootView;
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            // The title area is found first. If it is absent, the message names title_view
            // whatever else is missing.
            id = R.id.title_view;
            View titleViewView = ViewBindings.findChildViewById(rootView, id);
            if (titleViewView == null) {
                break missingId;
            }
            // Bound immediately by LayoutPagerTitleBaseBinding.bind, using the found view as that
            // binding's root. The lookup of the next id only starts after this call returns.
            LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

            // The scroll view is checked before its content container. If both are missing,
            // setting_scroll is the one reported.
            id = R.id.setting_scroll;
            NestedScrollLayout settingScroll = ViewBindings.findChildViewById(rootView, id);
            if (settingScroll == null) {
                break missingId;
            }

            id = R.id.setting_content_view;
            LinearLayout settingContentView = ViewBindings.findChildViewById(rootView, id);
            if (settingContentView == null) {
                break missingId;
            }

            // The theme section begins here. Each section's container is looked up first, then its
            // rows and their value views.
            id = R.id.view_setting_theme;
            LinearLayout viewSettingTheme = ViewBindings.findChildViewById(rootView, id);
            if (viewSettingTheme == null) {
                break missingId;
            }

            id = R.id.theme_view;
            LinearLayout themeView = ViewBindings.findChildViewById(rootView, id);
            if (themeView == null) {
                break missingId;
            }

            id = R.id.theme_view_value;
            TextView themeViewValue = ViewBindings.findChildViewById(rootView, id);
            if (themeViewValue == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LinearLayout animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            // A switch lookup. Besides being present, the view must be a SwitchCompat for the
            // assignment's cast to succeed.
            id = R.id.animation_view_value;
            SwitchCompat animationViewValue = ViewBindings.findChildViewById(rootView, id);
            if (animationViewValue == null) {
                break missingId;
            }

            // The notification section runs from here to notification_audio_sw. Each row is found
            // before the view that shows its value.
            id = R.id.view_setting_notify;
            LinearLayout viewSettingNotify = ViewBindings.findChildViewById(rootView, id);
            if (viewSettingNotify == null) {
                break missingId;
            }

            id = R.id.notification_view;
            LinearLayout notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            // A switch lookup, cast to SwitchCompat like animation_view_value.
            id = R.id.notification_view_sw;
            SwitchCompat notificationViewSw = ViewBindings.findChildViewById(rootView, id);
            if (notificationViewSw == null) {
                break missingId;
            }

            id = R.id.notification_style_view;
            LinearLayout notificationStyleView = ViewBindings.findChildViewById(rootView, id);
            if (notificationStyleView == null) {
                break missingId;
            }

            id = R.id.notification_style_content;
            TextView notificationStyleContent = ViewBindings.findChildViewById(rootView, id);
            if (notificationStyleContent == null) {
                break missingId;
            }

            id = R.id.notification_ready_view;
            LinearLayout notificationReadyView = ViewBindings.findChildViewById(rootView, id);
            if (notificationReadyView == null) {
                break missingId;
            }

            id = R.id.notification_ready_content;
            TextView notificationReadyContent = ViewBindings.findChildViewById(rootView, id);
            if (notificationReadyContent == null) {
                break missingId;
            }

            id = R.id.notification_audio_view;
            LinearLayout notificationAudioView = ViewBindings.findChildViewById(rootView, id);
            if (notificationAudioView == null) {
                break missingId;
            }

            // A switch lookup. It is the last of the notification section.
            id = R.id.notification_audio_sw;
            SwitchCompat notificationAudioSw = ViewBindings.findChildViewById(rootView, id);
            if (notificationAudioSw == null) {
                break missingId;
            }

            // The widgets row and its marker view are required. A layout without either fails the
            // bind.
            id = R.id.widgets_view;
            LinearLayout widgetsView = ViewBindings.findChildViewById(rootView, id);
            if (widgetsView == null) {
                break missingId;
            }

            id = R.id.widgets_view_new_point;
            View widgetsViewNewPoint = ViewBindings.findChildViewById(rootView, id);
            if (widgetsViewNewPoint == null) {
                break missingId;
            }

            // The push section begins here. Three of its rows each have a content TextView after
            // the row.
            id = R.id.view_setting_push;
            LinearLayout viewSettingPush = ViewBindings.findChildViewById(rootView, id);
            if (viewSettingPush == null) {
                break missingId;
            }

            id = R.id.push_temp_view;
            LinearLayout pushTempView = ViewBindings.findChildViewById(rootView, id);
            if (pushTempView == null) {
                break missingId;
            }

            id = R.id.push_temp_content;
            TextView pushTempContent = ViewBindings.findChildViewById(rootView, id);
            if (pushTempContent == null) {
                break missingId;
            }

            id = R.id.push_alert_view;
            LinearLayout pushAlertView = ViewBindings.findChildViewById(rootView, id);
            if (pushAlertView == null) {
                break missingId;
            }

            id = R.id.push_alert_content;
            TextView pushAlertContent = ViewBindings.findChildViewById(rootView, id);
            if (pushAlertContent == null) {
                break missingId;
            }

            id = R.id.push_daily_view;
            LinearLayout pushDailyView = ViewBindings.findChildViewById(rootView, id);
            if (pushDailyView == null) {
                break missingId;
            }

            id = R.id.push_daily_content;
            TextView pushDailyContent = ViewBindings.findChildViewById(rootView, id);
            if (pushDailyContent == null) {
                break missingId;
            }

            // The only push row without a paired content view, so only the row itself is required.
            id = R.id.push_summary_view;
            LinearLayout pushSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (pushSummaryView == null) {
                break missingId;
            }

            // The units section pairs each row with its content view, always row first. For
            // example, if unit_wind_view is present but unit_wind_content is absent, the message
            // names unit_wind_content.
            id = R.id.view_setting_unit;
            LinearLayout viewSettingUnit = ViewBindings.findChildViewById(rootView, id);
            if (viewSettingUnit == null) {
                break missingId;
            }

            id = R.id.unit_temp_view;
            LinearLayout unitTempView = ViewBindings.findChildViewById(rootView, id);
            if (unitTempView == null) {
                break missingId;
            }

            id = R.id.unit_temp_content;
            TextView unitTempContent = ViewBindings.findChildViewById(rootView, id);
            if (unitTempContent == null) {
                break missingId;
            }

            id = R.id.unit_wind_view;
            LinearLayout unitWindView = ViewBindings.findChildViewById(rootView, id);
            if (unitWindView == null) {
                break missingId;
            }

            id = R.id.unit_wind_content;
            TextView unitWindContent = ViewBindings.findChildViewById(rootView, id);
            if (unitWindContent == null) {
                break missingId;
            }

            id = R.id.unit_precipitation_view;
            LinearLayout unitPrecipitationView = ViewBindings.findChildViewById(rootView, id);
            if (unitPrecipitationView == null) {
                break missingId;
            }

            id = R.id.unit_precipitation_content;
            TextView unitPrecipitationContent = ViewBindings.findChildViewById(rootView, id);
            if (unitPrecipitationContent == null) {
                break missingId;
            }

            id = R.id.unit_visibility_view;
            LinearLayout unitVisibilityView = ViewBindings.findChildViewById(rootView, id);
            if (unitVisibilityView == null) {
                break missingId;
            }

            id = R.id.unit_visibility_content;
            TextView unitVisibilityContent = ViewBindings.findChildViewById(rootView, id);
            if (unitVisibilityContent == null) {
                break missingId;
            }

            id = R.id.unit_pressure_view;
            LinearLayout unitPressureView = ViewBindings.findChildViewById(rootView, id);
            if (unitPressureView == null) {
                break missingId;
            }

            id = R.id.unit_pressure_content;
            TextView unitPressureContent = ViewBindings.findChildViewById(rootView, id);
            if (unitPressureContent == null) {
                break missingId;
            }

            // The display section is the longest run of lookups. A failure anywhere here means all
            // earlier sections were found.
            id = R.id.view_setting_display;
            LinearLayout viewSettingDisplay = ViewBindings.findChildViewById(rootView, id);
            if (viewSettingDisplay == null) {
                break missingId;
            }

            id = R.id.display_datasource_view;
            LinearLayout displayDatasourceView = ViewBindings.findChildViewById(rootView, id);
            if (displayDatasourceView == null) {
                break missingId;
            }

            id = R.id.display_datasource_content;
            TextView displayDatasourceContent = ViewBindings.findChildViewById(rootView, id);
            if (displayDatasourceContent == null) {
                break missingId;
            }

            id = R.id.display_radar_view;
            LinearLayout displayRadarView = ViewBindings.findChildViewById(rootView, id);
            if (displayRadarView == null) {
                break missingId;
            }

            // Checked between its row and the row's content view. If display_radar_content and
            // this marker are both missing, the marker is reported first.
            id = R.id.display_radar_new_point;
            View displayRadarNewPoint = ViewBindings.findChildViewById(rootView, id);
            if (displayRadarNewPoint == null) {
                break missingId;
            }

            id = R.id.display_radar_content;
            TextView displayRadarContent = ViewBindings.findChildViewById(rootView, id);
            if (displayRadarContent == null) {
                break missingId;
            }

            id = R.id.display_time_format_view;
            LinearLayout displayTimeFormatView = ViewBindings.findChildViewById(rootView, id);
            if (displayTimeFormatView == null) {
                break missingId;
            }

            // Cast to SwitchCompat, so unlike the other display content views a TextView here
            // fails with ClassCastException.
            id = R.id.display_time_format_content;
            SwitchCompat displayTimeFormatContent = ViewBindings.findChildViewById(rootView, id);
            if (displayTimeFormatContent == null) {
                break missingId;
            }

            id = R.id.display_date_format_view;
            LinearLayout displayDateFormatView = ViewBindings.findChildViewById(rootView, id);
            if (displayDateFormatView == null) {
                break missingId;
            }

            id = R.id.display_date_format_content;
            TextView displayDateFormatContent = ViewBindings.findChildViewById(rootView, id);
            if (displayDateFormatContent == null) {
                break missingId;
            }

            id = R.id.display_font_size_view;
            LinearLayout displayFontSizeView = ViewBindings.findChildViewById(rootView, id);
            if (displayFontSizeView == null) {
                break missingId;
            }

            id = R.id.display_font_size_content;
            TextView displayFontSizeContent = ViewBindings.findChildViewById(rootView, id);
            if (displayFontSizeContent == null) {
                break missingId;
            }

            // A row with no content view of its own. Only the row is required.
            id = R.id.display_font_style_view;
            LinearLayout displayFontStyleView = ViewBindings.findChildViewById(rootView, id);
            if (displayFontStyleView == null) {
                break missingId;
            }

            id = R.id.display_theme_view;
            LinearLayout displayThemeView = ViewBindings.findChildViewById(rootView, id);
            if (displayThemeView == null) {
                break missingId;
            }

            id = R.id.display_theme_content;
            TextView displayThemeContent = ViewBindings.findChildViewById(rootView, id);
            if (displayThemeContent == null) {
                break missingId;
            }

            // The last display row pair. Both views must exist.
            id = R.id.display_shadow_alpha_view;
            LinearLayout displayShadowAlphaView = ViewBindings.findChildViewById(rootView, id);
            if (displayShadowAlphaView == null) {
                break missingId;
            }

            id = R.id.display_shadow_alpha_content;
            TextView displayShadowAlphaContent = ViewBindings.findChildViewById(rootView, id);
            if (displayShadowAlphaContent == null) {
                break missingId;
            }

            // The about section checks its container, then the rate, privacy and update rows in
            // that order.
            id = R.id.view_setting_about;
            LinearLayout viewSettingAbout = ViewBindings.findChildViewById(rootView, id);
            if (viewSettingAbout == null) {
                break missingId;
            }

            id = R.id.about_rate_view;
            LinearLayout aboutRateView = ViewBindings.findChildViewById(rootView, id);
            if (aboutRateView == null) {
                break missingId;
            }

            id = R.id.about_privacy_view;
            LinearLayout aboutPrivacyView = ViewBindings.findChildViewById(rootView, id);
            if (aboutPrivacyView == null) {
                break missingId;
            }

            id = R.id.about_update_view;
            LinearLayout aboutUpdateView = ViewBindings.findChildViewById(rootView, id);
            if (aboutUpdateView == null) {
                break missingId;
            }

            // feedback_view and hot_view come after the about rows and are checked last.
            id = R.id.feedback_view;
            LinearLayout feedbackView = ViewBindings.findChildViewById(rootView, id);
            if (feedbackView == null) {
                break missingId;
            }

            // The final check. If only hot_view is missing, every earlier lookup, including the
            // nested title binding, has already run before the exception.
            id = R.id.hot_view;
            LinearLayout hotView = ViewBindings.findChildViewById(rootView, id);
            if (hotView == null) {
                break missingId;
            }

            // The cast here repeats the one stored in activityRoot, so the rootView and
            // activityRoot fields end up as the same object.
            return new ActivityWeatherSettingsBaseBinding((LinearLayout) rootView,
                    aboutPrivacyView, aboutRateView, aboutUpdateView, activityRoot, animationView,
                    animationViewValue, displayDatasourceContent, displayDatasourceView,
                    displayDateFormatContent, displayDateFormatView, displayFontSizeContent,
                    displayFontSizeView, displayFontStyleView, displayRadarContent, displayRadarNewPoint,
                    displayRadarView, displayShadowAlphaContent, displayShadowAlphaView,
                    displayThemeContent, displayThemeView, displayTimeFormatContent,
                    displayTimeFormatView, feedbackView, hotView, notificationAudioSw,
                    notificationAudioView, notificationReadyContent, notificationReadyView,
                    notificationStyleContent, notificationStyleView, notificationView, notificationViewSw,
                    pushAlertContent, pushAlertView, pushDailyContent, pushDailyView, pushSummaryView,
                    pushTempContent, pushTempView, settingContentView, settingScroll, themeView,
                    themeViewValue, titleView, unitPrecipitationContent, unitPrecipitationView,
                    unitPressureContent, unitPressureView, unitTempContent, unitTempView,
                    unitVisibilityContent, unitVisibilityView, unitWindContent, unitWindView,
                    viewSettingAbout, viewSettingDisplay, viewSettingNotify, viewSettingPush,
                    viewSettingTheme, viewSettingUnit, widgetsView, widgetsViewNewPoint);
        }
        // id still holds the failed lookup, and getResourceName expands it to package:id/entry. A
        // missing push_alert_content yields a message ending in "id/push_alert_content".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
