/*
 * Gathers static helpers for the weather screens: tables that turn an integer weather code into a
 * background drawable or an asset icon name, factories that build the ordered list of animation
 * views for each sky condition, styleable attribute id arrays, and a few Room/SQLite and
 * string-formatting utilities. The database helpers are independent of each other. One reads the
 * version field from a database file header, one runs a query and copies its rows into memory when
 * they overflow the cursor window, and one drops FTS sync triggers. The only mutable shared state
 * is the round-robin index over SEQUENCE. INSTANCE acts as a Gson object constructor that yields
 * empty TreeSets. Each animation factory takes a WeakReference to a Context and reads it again for
 * every view it creates.
 */
package app.weather.support;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;

import kotlin.io.CloseableKt;
import androidx.work.impl.WorkDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.anim.snow.SnowyAnimation;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.google.gson.internal.ObjectConstructor;

import androidx.room.RoomDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.weather.sky.CloudView;
import app.weather.sky.FogView;
import app.weather.sky.SkyBackgroundView;
import app.weather.sky.SkyView;
import app.weather.sky.SunView;
import app.weather.sky.SunnyLayer;

import interstitial.InterstitialCallback;
import ads.AdsState;

import kotlin.collections.builders.SetBuilder;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.text.StringsKt;

import utils.ListUtils;

public class PermissionGate implements ObjectConstructor {

    /**
     * Values handed out in turn by nextSequenceValue. The array holds 15 entries, which matches
     * the wrap limit written there as a literal, so changing this array's length needs that limit
     * changed as well.
     */
    public static final int[] SEQUENCE = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14};
    /**
     * Position of the next SEQUENCE entry to return. nextSequenceValue reads and advances it under
     * the class lock and resets it to 0 once it reaches 15.
     */
    public static int sequenceIndex = 0;
    /**
     * Attribute id arrays in the form passed to obtainStyledAttributes. In the returned
     * TypedArray, each attribute's value sits at that attribute's position in the array, so
     * reordering or inserting entries shifts every index a reader relies on.
     */
    public static final int[] HORIZONTAL_DRAG_ATTRS = {weather.forecast.storm.radar.R.attr.srlAccentColor, weather.forecast.storm.radar.R.attr.srlEnableHorizontalDrag, weather.forecast.storm.radar.R.attr.srlPrimaryColor};
    public static final int[] CLASSICS_FOOTER_ATTRS = {weather.forecast.storm.radar.R.attr.srlAccentColor, weather.forecast.storm.radar.R.attr.srlClassicsSpinnerStyle, weather.forecast.storm.radar.R.attr.srlDrawableArrow, weather.forecast.storm.radar.R.attr.srlDrawableArrowSize, weather.forecast.storm.radar.R.attr.srlDrawableMarginRight, weather.forecast.storm.radar.R.attr.srlDrawableProgress, weather.forecast.storm.radar.R.attr.srlDrawableProgressSize, weather.forecast.storm.radar.R.attr.srlDrawableSize, weather.forecast.storm.radar.R.attr.srlFinishDuration, weather.forecast.storm.radar.R.attr.srlPrimaryColor, weather.forecast.storm.radar.R.attr.srlTextFailed, weather.forecast.storm.radar.R.attr.srlTextFinish, weather.forecast.storm.radar.R.attr.srlTextLoading, weather.forecast.storm.radar.R.attr.srlTextNothing, weather.forecast.storm.radar.R.attr.srlTextPulling, weather.forecast.storm.radar.R.attr.srlTextRefreshing, weather.forecast.storm.radar.R.attr.srlTextRelease, weather.forecast.storm.radar.R.attr.srlTextSizeTitle};
    public static final int[] CLASSICS_HEADER_ATTRS = {weather.forecast.storm.radar.R.attr.srlAccentColor, weather.forecast.storm.radar.R.attr.srlClassicsSpinnerStyle, weather.forecast.storm.radar.R.attr.srlDrawableArrow, weather.forecast.storm.radar.R.attr.srlDrawableArrowSize, weather.forecast.storm.radar.R.attr.srlDrawableMarginRight, weather.forecast.storm.radar.R.attr.srlDrawableProgress, weather.forecast.storm.radar.R.attr.srlDrawableProgressSize, weather.forecast.storm.radar.R.attr.srlDrawableSize, weather.forecast.storm.radar.R.attr.srlEnableLastTime, weather.forecast.storm.radar.R.attr.srlFinishDuration, weather.forecast.storm.radar.R.attr.srlPrimaryColor, weather.forecast.storm.radar.R.attr.srlTextFailed, weather.forecast.storm.radar.R.attr.srlTextFinish, weather.forecast.storm.radar.R.attr.srlTextLoading, weather.forecast.storm.radar.R.attr.srlTextPulling, weather.forecast.storm.radar.R.attr.srlTextRefreshing, weather.forecast.storm.radar.R.attr.srlTextRelease, weather.forecast.storm.radar.R.attr.srlTextSecondary, weather.forecast.storm.radar.R.attr.srlTextSizeTime, weather.forecast.storm.radar.R.attr.srlTextSizeTitle, weather.forecast.storm.radar.R.attr.srlTextTimeMarginTop, weather.forecast.storm.radar.R.attr.srlTextUpdate};
    public static final int[] REFRESH_LAYOUT_ATTRS = {weather.forecast.storm.radar.R.attr.srlAccentColor, weather.forecast.storm.radar.R.attr.srlDisableContentWhenLoading, weather.forecast.storm.radar.R.attr.srlDisableContentWhenRefresh, weather.forecast.storm.radar.R.attr.srlDragRate, weather.forecast.storm.radar.R.attr.srlEnableAutoLoadMore, weather.forecast.storm.radar.R.attr.srlEnableClipFooterWhenFixedBehind, weather.forecast.storm.radar.R.attr.srlEnableClipHeaderWhenFixedBehind, weather.forecast.storm.radar.R.attr.srlEnableFooterFollowWhenLoadFinished, weather.forecast.storm.radar.R.attr.srlEnableFooterFollowWhenNoMoreData, weather.forecast.storm.radar.R.attr.srlEnableFooterTranslationContent, weather.forecast.storm.radar.R.attr.srlEnableHeaderTranslationContent, weather.forecast.storm.radar.R.attr.srlEnableLoadMore, weather.forecast.storm.radar.R.attr.srlEnableLoadMoreWhenContentNotFull, weather.forecast.storm.radar.R.attr.srlEnableNestedScrolling, weather.forecast.storm.radar.R.attr.srlEnableOverScrollBounce, weather.forecast.storm.radar.R.attr.srlEnableOverScrollDrag, weather.forecast.storm.radar.R.attr.srlEnablePreviewInEditMode, weather.forecast.storm.radar.R.attr.srlEnablePureScrollMode, weather.forecast.storm.radar.R.attr.srlEnableRefresh, weather.forecast.storm.radar.R.attr.srlEnableScrollContentWhenLoaded, weather.forecast.storm.radar.R.attr.srlEnableScrollContentWhenRefreshed, weather.forecast.storm.radar.R.attr.srlFixedFooterViewId, weather.forecast.storm.radar.R.attr.srlFixedHeaderViewId, weather.forecast.storm.radar.R.attr.srlFooterHeight, weather.forecast.storm.radar.R.attr.srlFooterInsetStart, weather.forecast.storm.radar.R.attr.srlFooterMaxDragRate, weather.forecast.storm.radar.R.attr.srlFooterTranslationViewId, weather.forecast.storm.radar.R.attr.srlFooterTriggerRate, weather.forecast.storm.radar.R.attr.srlHeaderHeight, weather.forecast.storm.radar.R.attr.srlHeaderInsetStart, weather.forecast.storm.radar.R.attr.srlHeaderMaxDragRate, weather.forecast.storm.radar.R.attr.srlHeaderTranslationViewId, weather.forecast.storm.radar.R.attr.srlHeaderTriggerRate, weather.forecast.storm.radar.R.attr.srlPrimaryColor, weather.forecast.storm.radar.R.attr.srlReboundDuration};
    public static final int[] REFRESH_LAYOUT_PARAMS_ATTRS = {weather.forecast.storm.radar.R.attr.layout_srlBackgroundColor, weather.forecast.storm.radar.R.attr.layout_srlSpinnerStyle};
    /**
     * Shared instance; the class holds no instance state, so this one object can serve every
     * caller of construct().
     */
    public static final PermissionGate INSTANCE = new PermissionGate();
    public static final int[] STATE_LIST_DRAWABLE_ATTRS = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
    public static final int[] STATE_LIST_ITEM_ATTRS = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] TRANSITION_ATTRS = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible};
    public static final int[] CHIP_ATTRS = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, weather.forecast.storm.radar.R.attr.checkedIcon, weather.forecast.storm.radar.R.attr.checkedIconEnabled, weather.forecast.storm.radar.R.attr.checkedIconTint, weather.forecast.storm.radar.R.attr.checkedIconVisible, weather.forecast.storm.radar.R.attr.chipBackgroundColor, weather.forecast.storm.radar.R.attr.chipCornerRadius, weather.forecast.storm.radar.R.attr.chipEndPadding, weather.forecast.storm.radar.R.attr.chipIcon, weather.forecast.storm.radar.R.attr.chipIconEnabled, weather.forecast.storm.radar.R.attr.chipIconSize, weather.forecast.storm.radar.R.attr.chipIconTint, weather.forecast.storm.radar.R.attr.chipIconVisible, weather.forecast.storm.radar.R.attr.chipMinHeight, weather.forecast.storm.radar.R.attr.chipMinTouchTargetSize, weather.forecast.storm.radar.R.attr.chipStartPadding, weather.forecast.storm.radar.R.attr.chipStrokeColor, weather.forecast.storm.radar.R.attr.chipStrokeWidth, weather.forecast.storm.radar.R.attr.chipSurfaceColor, com.airbnb.lottie.R.attr.closeIcon, weather.forecast.storm.radar.R.attr.closeIconEnabled, weather.forecast.storm.radar.R.attr.closeIconEndPadding, weather.forecast.storm.radar.R.attr.closeIconSize, weather.forecast.storm.radar.R.attr.closeIconStartPadding, weather.forecast.storm.radar.R.attr.closeIconTint, weather.forecast.storm.radar.R.attr.closeIconVisible, weather.forecast.storm.radar.R.attr.ensureMinTouchTargetSize, weather.forecast.storm.radar.R.attr.hideMotionSpec, weather.forecast.storm.radar.R.attr.iconEndPadding, weather.forecast.storm.radar.R.attr.iconStartPadding, weather.forecast.storm.radar.R.attr.rippleColor, weather.forecast.storm.radar.R.attr.shapeAppearance, weather.forecast.storm.radar.R.attr.shapeAppearanceOverlay, weather.forecast.storm.radar.R.attr.showMotionSpec, weather.forecast.storm.radar.R.attr.textEndPadding, weather.forecast.storm.radar.R.attr.textStartPadding};
    public static final int[] CLOCK_FACE_ATTRS = {weather.forecast.storm.radar.R.attr.clockFaceBackgroundColor, weather.forecast.storm.radar.R.attr.clockNumberTextColor};
    public static final int[] CLOCK_HAND_ATTRS = {weather.forecast.storm.radar.R.attr.clockHandColor, weather.forecast.storm.radar.R.attr.materialCircleRadius, weather.forecast.storm.radar.R.attr.selectorSize};
    public static final int[] EXTENDED_FAB_BEHAVIOR_ATTRS = {weather.forecast.storm.radar.R.attr.behavior_autoHide, weather.forecast.storm.radar.R.attr.behavior_autoShrink};
    public static final int[] FAB_BEHAVIOR_ATTRS = {weather.forecast.storm.radar.R.attr.behavior_autoHide};
    public static final int[] FOREGROUND_LAYOUT_ATTRS = {android.R.attr.foreground, android.R.attr.foregroundGravity, weather.forecast.storm.radar.R.attr.foregroundInsidePadding};
    public static final int[] BUTTON_TOGGLE_GROUP_ATTRS = {android.R.attr.enabled, weather.forecast.storm.radar.R.attr.checkedButton, weather.forecast.storm.radar.R.attr.selectionRequired, weather.forecast.storm.radar.R.attr.singleSelection};
    public static final int[] CALENDAR_ATTRS = {android.R.attr.windowFullscreen, weather.forecast.storm.radar.R.attr.dayInvalidStyle, weather.forecast.storm.radar.R.attr.daySelectedStyle, weather.forecast.storm.radar.R.attr.dayStyle, weather.forecast.storm.radar.R.attr.dayTodayStyle, weather.forecast.storm.radar.R.attr.nestedScrollable, weather.forecast.storm.radar.R.attr.rangeFillColor, weather.forecast.storm.radar.R.attr.yearSelectedStyle, weather.forecast.storm.radar.R.attr.yearStyle, weather.forecast.storm.radar.R.attr.yearTodayStyle};
    public static final int[] CALENDAR_ITEM_ATTRS = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, weather.forecast.storm.radar.R.attr.itemFillColor, weather.forecast.storm.radar.R.attr.itemShapeAppearance, weather.forecast.storm.radar.R.attr.itemShapeAppearanceOverlay, weather.forecast.storm.radar.R.attr.itemStrokeColor, weather.forecast.storm.radar.R.attr.itemStrokeWidth, weather.forecast.storm.radar.R.attr.itemTextColor};
    public static final int[] RADIO_BUTTON_ATTRS = {com.airbnb.lottie.R.attr.buttonTint, weather.forecast.storm.radar.R.attr.useMaterialThemeColors};
    public static final int[] SHAPEABLE_VIEW_ATTRS = {weather.forecast.storm.radar.R.attr.shapeAppearance, weather.forecast.storm.radar.R.attr.shapeAppearanceOverlay};
    public static final int[] TEXT_VIEW_ATTRS = {android.R.attr.letterSpacing, android.R.attr.lineHeight, com.airbnb.lottie.R.attr.lineHeight};
    public static final int[] TEXT_APPEARANCE_LINE_HEIGHT_ATTRS = {android.R.attr.textAppearance, android.R.attr.lineHeight, com.airbnb.lottie.R.attr.lineHeight};
    public static final int[] RADIAL_VIEW_GROUP_ATTRS = {weather.forecast.storm.radar.R.attr.materialCircleRadius};
    public static final int[] SCROLLING_VIEW_BEHAVIOR_ATTRS = {weather.forecast.storm.radar.R.attr.behavior_overlapTop};
    public static final int[] SHAPE_APPEARANCE_ATTRS = {weather.forecast.storm.radar.R.attr.cornerFamily, weather.forecast.storm.radar.R.attr.cornerFamilyBottomLeft, weather.forecast.storm.radar.R.attr.cornerFamilyBottomRight, weather.forecast.storm.radar.R.attr.cornerFamilyTopLeft, weather.forecast.storm.radar.R.attr.cornerFamilyTopRight, weather.forecast.storm.radar.R.attr.cornerSize, weather.forecast.storm.radar.R.attr.cornerSizeBottomLeft, weather.forecast.storm.radar.R.attr.cornerSizeBottomRight, weather.forecast.storm.radar.R.attr.cornerSizeTopLeft, weather.forecast.storm.radar.R.attr.cornerSizeTopRight};
    public static final int[] SNACKBAR_ATTRS = {android.R.attr.maxWidth, weather.forecast.storm.radar.R.attr.actionTextColorAlpha, weather.forecast.storm.radar.R.attr.animationMode, weather.forecast.storm.radar.R.attr.backgroundOverlayColorAlpha, com.airbnb.lottie.R.attr.backgroundTint, com.airbnb.lottie.R.attr.backgroundTintMode, com.airbnb.lottie.R.attr.elevation, weather.forecast.storm.radar.R.attr.maxActionInlineWidth, weather.forecast.storm.radar.R.attr.shapeAppearance, weather.forecast.storm.radar.R.attr.shapeAppearanceOverlay};
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.airbnb.lottie.R.attr.fontFamily, com.airbnb.lottie.R.attr.fontVariationSettings, com.airbnb.lottie.R.attr.textAllCaps, com.airbnb.lottie.R.attr.textLocale};
    public static final int[] TEXT_INPUT_EDIT_TEXT_ATTRS = {weather.forecast.storm.radar.R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] THEME_ENFORCEMENT_ATTRS = {android.R.attr.textAppearance, weather.forecast.storm.radar.R.attr.enforceMaterialTheme, weather.forecast.storm.radar.R.attr.enforceTextAppearance};

    public PermissionGate() {
    }

    /**
     * Writes the map as a flat JSON object of string values, in the map's iteration order, which
     * HashMap does not fix. The first flag keeps the comma off the first pair, and an empty map
     * gives {}. A null value is written as bare null; other values are wrapped in quotes exactly
     * as they are. For example, a=1 and b=null may come out as {"a":"1","b":null}.
     */
    public static void appendJson(StringBuilder sb, HashMap<String, String> hashMap) {
        sb.append("{");
        boolean first = true;
        for (String next : hashMap.keySet()) {
            if (!first) {
                sb.append(",");
            }
            String str = hashMap.get(next);
            sb.append("\"");
            sb.append(next);
            sb.append("\":");
            if (str == null) {
                sb.append("null");
            } else {
                sb.append("\"");
                sb.append(str);
                sb.append("\"");
            }
            first = false;
        }
        sb.append("}");
    }

    /**
     * Appends a short label for obj: its class's simple name, an opening brace and its identity
     * hash code in hex, such as Foo{1b6d3586. A null obj writes just null and nothing more.
     */
    public static void appendShortTag(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes report an empty simple name, so the text after the last '.' of the
        // full name is used instead, e.g. com.example.Outer$1 becomes Outer$1. A name with no dot,
        // or with its only dot at index 0, is kept whole.
        if (simpleName.length() <= 0) {
            String name = obj.getClass().getName();
            int lastIndexOf = name.lastIndexOf(46);
            simpleName = lastIndexOf > 0 ? name.substring(lastIndexOf + 1) : name;
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    /**
     * Lists every trigger in sqlite_master and drops only those whose names start with
     * room_fts_content_sync_. The prefix test is case-sensitive, and all other triggers are left
     * in place.
     */
    public static final void dropFtsSyncTriggers(SupportSQLiteDatabase database) {
        SetBuilder triggerNames = new SetBuilder<>();
        // Any database other than FrameworkSQLiteDatabase fails here with ClassCastException.
        FrameworkSQLiteDatabase sqliteDatabase = (FrameworkSQLiteDatabase) database;
        // All names are collected and the cursor is closed before any DROP runs, so the schema is
        // not changed while the sqlite_master query is still being stepped through.
        Cursor cursor = sqliteDatabase.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.moveToNext()) {
                triggerNames.add(cursor.getString(0));
            }
        } catch (Throwable th) {
            // closeFinally closes the cursor and attaches any failure from closing to th as
            // suppressed, so the original error is the one rethrown.
            CloseableKt.closeFinally(cursor, th);
            throw th;
        }
        CloseableKt.closeFinally(cursor, null);
        // The SetBuilder discards duplicate names, and build() turns it into the set iterated
        // here.
        for (String next : (Set<String>) triggerNames.build()) {
            Intrinsics.checkNotNullExpressionValue(next, "triggerName");
            if (StringsKt.startsWith(next, "room_fts_content_sync_", false)) {
                StringBuilder sb = new StringBuilder("DROP TRIGGER IF EXISTS ");
                sb.append(next);
                // IF EXISTS keeps the statement from failing when the trigger has already been
                // removed.
                sqliteDatabase.execSQL(sb.toString());
            }
        }
    }

    /**
     * Returns three layers: a background SunView chosen for day or night, then a SkyView with sun
     * and light on by day and meteors on by night, then a CloudView that uses the same cloud
     * drawable either way. Each view is built with whatever the weak reference holds at that
     * moment; the list capacity is only a sizing hint.
     */
    public static List getClearAnims(WeakReference weakReference, boolean isDay) {
        List arrayList = new ArrayList(4);
        arrayList.add(isDay ? new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather05_cloudy) : new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather06_night_cloudy));
        SkyView skyView = new SkyView((Context) weakReference.get(), isDay);
        skyView.setShowSun(isDay);
        skyView.setShowLight(isDay);
        skyView.setShowMeteors(!isDay);
        arrayList.add(skyView);
        arrayList.add(isDay ? new CloudView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather01_sunny_cloud) : new CloudView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather01_sunny_cloud));
        return arrayList;
    }

    // Cycles through SEQUENCE, starting over after the last entry.
    public static synchronized int nextSequenceValue() {
        // Trace: with sequenceIndex at 14, the call returns SEQUENCE[14] and leaves the index at
        // 15. The next call sees 15, resets it to 0 and returns SEQUENCE[0]. Because the method is
        // synchronized on the class, two callers going through it cannot receive the same slot.
        int[] sequence = SEQUENCE;
        if (sequenceIndex >= 15) {
            sequenceIndex = 0;
        }
        return sequence[sequenceIndex++];
    }

    /**
     * Returns three layers whatever the time of day: a day or night background SunView, then two
     * CloudViews with different cloud drawables. Only the first layer depends on isDay.
     */
    public static List getPartlyCloudyAnims(WeakReference weakReference, boolean isDay) {
        List arrayList = new ArrayList(6);
        arrayList.add(isDay ? new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather05_cloudy) : new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather06_night_cloudy));
        arrayList.add(new CloudView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather05_cloudy_cloud));
        arrayList.add(new CloudView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather01_sunny_cloud2));
        return arrayList;
    }

    /**
     * Returns two SunView layers, a rain background and then a rain cloud layer, each picked in
     * its day or night form by isDay.
     */
    public static List getRainAnims(WeakReference weakReference, boolean isDay) {
        List arrayList = new ArrayList(4);
        arrayList.add(isDay ? new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather09_rain) : new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather10_night_rain));
        arrayList.add(isDay ? new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather09_rain_cloud) : new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather10_night_rain_cloud));
        return arrayList;
    }

    /**
     * Starts with a FogView and ends with a fog cloud SunView. At night a SkyBackgroundView is
     * placed between them, so the list has two entries by day and three by night.
     */
    public static List getFoggyAnims(WeakReference weakReference, boolean isDay) {
        List arrayList = new ArrayList(6);
        arrayList.add(new FogView((Context) weakReference.get()));
        if (!isDay) {
            arrayList.add(new SkyBackgroundView((Context) weakReference.get()));
        }
        arrayList.add(new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather07_fog_cloud));
        return arrayList;
    }

    /**
     * Returns a snow background and a cloud layer, both chosen by isDay, followed by a
     * SnowyAnimation added in both cases. The day cloud layer reuses the fog cloud drawable.
     */
    public static List getSnowAnims(WeakReference weakReference, boolean isDay) {
        List arrayList = new ArrayList(4);
        arrayList.add(isDay ? new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather11_snowing) : new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather12_night_snowing));
        arrayList.add(isDay ? new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather07_fog_cloud) : new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather12_night_snowing_cloud));
        arrayList.add(new SnowyAnimation((Context) weakReference.get()));
        return arrayList;
    }

    /**
     * Builds the same two layers as getRainAnims, a rain background and then a rain cloud layer,
     * in day or night form.
     */
    public static List getStormAnims(WeakReference weakReference, boolean isDay) {
        List arrayList = new ArrayList(4);
        arrayList.add(isDay ? new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather09_rain) : new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather10_night_rain));
        arrayList.add(isDay ? new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather09_rain_cloud) : new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather10_night_rain_cloud));
        return arrayList;
    }

    /**
     * By day, returns a sunny SunView and a SkyView with sun and light on, which is two entries.
     * By night, returns a SunnyLayer, a SkyView with both switched off, and two CloudViews, which
     * is four entries. Meteors are left at the SkyView's own setting here, unlike in
     * getClearAnims.
     */
    public static List getNightAnims(WeakReference weakReference, boolean isDay) {
        List arrayList = new ArrayList(4);
        // The first layer goes through a one-item list and addAll, which gives the same result as
        // adding it directly.
        List arrayList2 = new ArrayList(2);
        arrayList2.add(isDay ? new SunView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather01_sunny) : new SunnyLayer((Context) weakReference.get()));
        arrayList.addAll(arrayList2);
        SkyView skyView = new SkyView((Context) weakReference.get(), isDay);
        skyView.setShowSun(isDay);
        skyView.setShowLight(isDay);
        arrayList.add(skyView);
        if (!isDay) {
            arrayList.add(new CloudView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather01_sunny_cloud));
            arrayList.add(new CloudView((Context) weakReference.get(), weather.forecast.storm.radar.R.mipmap.bg_weather01_sunny_cloud2));
        }
        return arrayList;
    }

    /**
     * Loads the icon for weatherCode from the weather_icon asset folder. For example, code 6
     * builds weather_icon/ic_weather_code_06_rainy, and any code outside 1 to 14 builds the
     * unknown icon path. The variant argument is passed on to ListUtils.loadAssetBitmap.
     */
    public static Bitmap loadWeatherIcon(int weatherCode, boolean flag, String variant) {
        return ListUtils.loadAssetBitmap("weather_icon/" + getWeatherIconName(weatherCode), variant);
    }

    // Copies the rows into memory when the cursor window cannot hold all of them.
    public static final Cursor query(RoomDatabase db, SupportSQLiteQuery sqlQuery, boolean maybeCopy) {
        Intrinsics.checkNotNullParameter(db, "db");
        // db.query returns a fresh cursor positioned before its first row, so the moveToNext loop
        // below copies from the first row onward.
        Cursor cursor = db.query(sqlQuery, null);
        // Only windowed cursors are examined; any other cursor type is returned untouched even
        // when maybeCopy is true.
        if (maybeCopy && cursor instanceof AbstractWindowedCursor) {
            AbstractWindowedCursor windowedCursor = (AbstractWindowedCursor) cursor;
            int count = windowedCursor.getCount();
            // The total count is compared with the rows currently held in the window. For example,
            // 5000 rows with 2000 in the window means the rest would need later window fills, so
            // every row is copied. When no window exists, the count is compared with itself and no
            // copy is made.
            if ((windowedCursor.hasWindow() ? windowedCursor.getWindow().getNumRows() : count) < count) {
                Intrinsics.checkNotNullParameter(cursor, "c");
                MatrixCursor matrixCursor;
                try {
                    // The MatrixCursor is given the full row count as its starting capacity. Each
                    // row is built in its own array before addRow.
                    matrixCursor = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
                    while (cursor.moveToNext()) {
                        Object[] objArr = new Object[cursor.getColumnCount()];
                        int columnCount = cursor.getColumnCount();
                        for (int column = 0; column < columnCount; column++) {
                            // The codes are the Cursor FIELD_TYPE constants: 0 null, 1 integer, 2
                            // float, 3 string and 4 blob. Integers are boxed as Long and floats as
                            // Double, matching the 64-bit values SQLite stores.
                            switch (cursor.getType(column)) {
                                case 0:
                                    objArr[column] = null;
                                    break;
                                case 1:
                                    objArr[column] = Long.valueOf(cursor.getLong(column));
                                    break;
                                case 2:
                                    objArr[column] = Double.valueOf(cursor.getDouble(column));
                                    break;
                                case 3:
                                    objArr[column] = cursor.getString(column);
                                    break;
                                case 4:
                                    objArr[column] = cursor.getBlob(column);
                                    break;
                                default:
                                    // Any other type code throws, and the catch below closes the
                                    // source cursor before rethrowing.
                                    throw new IllegalStateException();
                            }
                        }
                        matrixCursor.addRow(objArr);
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                // On success the source cursor is closed and only the in-memory copy is returned,
                // so the caller owns and must close just the MatrixCursor.
                CloseableKt.closeFinally(cursor, null);
                return matrixCursor;
            }
        }
        // Returned unchanged when copying was not requested, the cursor is not windowed, or the
        // window already holds every row. In these cases the caller must close this cursor.
        return cursor;
    }

    // Reads the 4-byte value at offset 60 of the database file header.
    public static final int readDatabaseVersion(File file) {
        try {
            // Closing the channel through closeFinally also closes the FileInputStream it came
            // from. A missing file throws FileNotFoundException, which the outer catch passes on.
            FileChannel channel = new FileInputStream(file).getChannel();
            int version;
            try {
                ByteBuffer allocate = ByteBuffer.allocate(4);
                // Takes a shared lock on just the four header bytes. The returned lock is not
                // kept, the read goes ahead whether or not the lock is granted, and any lock held
                // is released when the channel closes.
                channel.tryLock(60L, 4L, true);
                channel.position(60L);
                // Getting fewer than four bytes means the file ends before byte 64, as with an
                // empty or truncated file, and this is reported as a bad header.
                if (channel.read(allocate) != 4) {
                    throw new IOException("Bad database header, unable to read 4 bytes at offset 60");
                }
                ((Buffer) allocate).rewind();
                // ByteBuffer reads big-endian by default, which is how SQLite stores this header
                // field, the user version.
                version = allocate.getInt();
            } catch (Throwable th) {
                CloseableKt.closeFinally(channel, th);
                throw th;
            }
            CloseableKt.closeFinally(channel, null);
            return version;
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves here as the same object. sneakyThrow lets an
            // IOException escape even though the method declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The ad helper is
     * obtained for the application instance, and its result is both stored in
     * AdsState.interstitialShown and returned, so that flag reflects the latest attempt.
     */
    public static boolean showInterstitial(Context context, InterstitialCallback interstitialCallback) {
        return AdsState.interstitialShown = AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).showInterstitialAd((Activity) context, "", true, interstitialCallback);
    }

    public PermissionGate(boolean flag, Configuration configuration) {
    }

    /**
     * Converts using the system display density rather than a particular Context's. Adding 0.5
     * before the int cast rounds to nearest for positive values: at density 2.75, 10dp gives 27.5
     * + 0.5 = 28. For negative input the cast truncates toward zero, so -10dp gives -27.5 + 0.5 =
     * -27.
     */
    public static int dpToPx(float dp) {
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Picks the main background drawable for a weather code. The blocks 1 to 15, 21 to 35 and 41
     * to 55 share one layout, so 4, 24 and 44 all give the rain background, and 1, 21 and 41 all
     * give the cloudy widget drawable. Codes 60 to 75 form a separate block that uses mostly night
     * drawables.
     */
    public static int animBackgroundRes(int weatherCode) {
        switch (weatherCode) {
            case 1:
            case 2:
                return weather.forecast.storm.radar.R.mipmap.bg_widget_weather05_cloudy;
            case 3:
            case 15:
                return weather.forecast.storm.radar.R.mipmap.bg_widget_weather07_fog;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
                return weather.forecast.storm.radar.R.mipmap.bg_weather09_rain;
            case 10:
            case 11:
            case 12:
            case 13:
                // Codes 10 to 13 break out of the switch instead of returning, so they fall to the
                // final return and get the snowing drawable. This matches what 30 to 33 and 50 to
                // 53 return directly.
                break;
            default:
                switch (weatherCode) {
                    case 21:
                    case 22:
                        return weather.forecast.storm.radar.R.mipmap.bg_widget_weather05_cloudy;
                    case 23:
                    case 35:
                        return weather.forecast.storm.radar.R.mipmap.bg_widget_weather07_fog;
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 34:
                        return weather.forecast.storm.radar.R.mipmap.bg_weather09_rain;
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                        return weather.forecast.storm.radar.R.mipmap.bg_weather11_snowing;
                    default:
                        switch (weatherCode) {
                            case 41:
                            case 42:
                                return weather.forecast.storm.radar.R.mipmap.bg_widget_weather05_cloudy;
                            case 43:
                            case 55:
                                return weather.forecast.storm.radar.R.mipmap.bg_widget_weather07_fog;
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                            case 54:
                                return weather.forecast.storm.radar.R.mipmap.bg_weather09_rain;
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                                return weather.forecast.storm.radar.R.mipmap.bg_weather11_snowing;
                            default:
                                // The 60 block uses night drawables, with two exceptions. Code 67
                                // gets the day rain background, and 63 and 75 share the widget fog
                                // drawable with the day blocks.
                                switch (weatherCode) {
                                    case 60:
                                        return weather.forecast.storm.radar.R.mipmap.bg_weather02_night_sunny2;
                                    case 61:
                                    case 62:
                                        return weather.forecast.storm.radar.R.mipmap.bg_widget_weather06_night_cloudy;
                                    case 63:
                                    case 75:
                                        return weather.forecast.storm.radar.R.mipmap.bg_widget_weather07_fog;
                                    case 64:
                                    case 65:
                                    case 66:
                                    case 68:
                                    case 69:
                                    case 74:
                                        return weather.forecast.storm.radar.R.mipmap.bg_weather10_night_rain;
                                    case 67:
                                        return weather.forecast.storm.radar.R.mipmap.bg_weather09_rain;
                                    case 70:
                                    case 71:
                                    case 72:
                                    case 73:
                                        return weather.forecast.storm.radar.R.mipmap.bg_weather12_night_snowing;
                                    default:
                                        // Every code not listed gets the sunny background, such as
                                        // 0, 16 to 20, 36 to 40, 56 to 59, anything above 75, or
                                        // any negative code.
                                        return weather.forecast.storm.radar.R.mipmap.bg_weather01_sunny;
                                }
                        }
                }
        }
        return weather.forecast.storm.radar.R.mipmap.bg_weather11_snowing;
    }

    /**
     * Uses the same code layout and fall-through as animBackgroundRes, but the cloudy, day rain,
     * night cloudy and default cases pick bg2_ drawables. Fog, snow, night rain, night snowing and
     * code 60 return the same drawables in both methods.
     */
    public static int navBackgroundRes(int weatherCode) {
        switch (weatherCode) {
            case 1:
            case 2:
                return weather.forecast.storm.radar.R.mipmap.bg2_widget_weather05_cloudy;
            case 3:
            case 15:
                return weather.forecast.storm.radar.R.mipmap.bg_widget_weather07_fog;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 14:
                return weather.forecast.storm.radar.R.mipmap.bg2_weather09_rain;
            case 10:
            case 11:
            case 12:
            case 13:
                // As in animBackgroundRes, codes 10 to 13 leave the switch here and reach the
                // snowing return at the end.
                break;
            default:
                switch (weatherCode) {
                    case 21:
                    case 22:
                        return weather.forecast.storm.radar.R.mipmap.bg2_widget_weather05_cloudy;
                    case 23:
                    case 35:
                        return weather.forecast.storm.radar.R.mipmap.bg_widget_weather07_fog;
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 34:
                        return weather.forecast.storm.radar.R.mipmap.bg2_weather09_rain;
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                        return weather.forecast.storm.radar.R.mipmap.bg_weather11_snowing;
                    default:
                        switch (weatherCode) {
                            case 41:
                            case 42:
                                return weather.forecast.storm.radar.R.mipmap.bg2_widget_weather05_cloudy;
                            case 43:
                            case 55:
                                return weather.forecast.storm.radar.R.mipmap.bg_widget_weather07_fog;
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                            case 54:
                                return weather.forecast.storm.radar.R.mipmap.bg2_weather09_rain;
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                                return weather.forecast.storm.radar.R.mipmap.bg_weather11_snowing;
                            default:
                                switch (weatherCode) {
                                    case 60:
                                        return weather.forecast.storm.radar.R.mipmap.bg_weather02_night_sunny2;
                                    case 61:
                                    case 62:
                                        return weather.forecast.storm.radar.R.mipmap.bg2_widget_weather06_night_cloudy;
                                    case 63:
                                    case 75:
                                        return weather.forecast.storm.radar.R.mipmap.bg_widget_weather07_fog;
                                    case 64:
                                    case 65:
                                    case 66:
                                    case 68:
                                    case 69:
                                    case 74:
                                        return weather.forecast.storm.radar.R.mipmap.bg_weather10_night_rain;
                                    case 67:
                                        return weather.forecast.storm.radar.R.mipmap.bg2_weather09_rain;
                                    case 70:
                                    case 71:
                                    case 72:
                                    case 73:
                                        return weather.forecast.storm.radar.R.mipmap.bg_weather12_night_snowing;
                                    default:
                                        // Unlisted codes get bg2_weather01_sunny here, where
                                        // animBackgroundRes gives bg_weather01_sunny.
                                        return weather.forecast.storm.radar.R.mipmap.bg2_weather01_sunny;
                                }
                        }
                }
        }
        return weather.forecast.storm.radar.R.mipmap.bg_weather11_snowing;
    }

    /**
     * Maps codes 1 to 14 one-to-one to asset icon names; for example, 7 gives
     * ic_weather_code_07_thundery_rainy. Every other code gets the unknown icon, including 0, 15,
     * negatives and all codes from 21 up that the background lookups accept.
     */
    public static String getWeatherIconName(int weatherCode) {
        String str;
        switch (weatherCode) {
            case 1:
                str = "ic_weather_code_01_sunny_day";
                break;
            case 2:
                str = "ic_weather_code_02_sunny_night";
                break;
            case 3:
                str = "ic_weather_code_03_partly_cloudy_day";
                break;
            case 4:
                str = "ic_weather_code_04_partly_cloudy_night";
                break;
            case 5:
                str = "ic_weather_code_05_overcast";
                break;
            case 6:
                str = "ic_weather_code_06_rainy";
                break;
            case 7:
                str = "ic_weather_code_07_thundery_rainy";
                break;
            case 8:
                str = "ic_weather_code_08_snowy";
                break;
            case 9:
                str = "ic_weather_code_09_thundery_snowy";
                break;
            case 10:
                str = "ic_weather_code_10_haily";
                break;
            case 11:
                str = "ic_weather_code_11_foggy";
                break;
            case 12:
                str = "ic_weather_code_12_hot";
                break;
            case 13:
                str = "ic_weather_code_13_cold";
                break;
            case 14:
                str = "ic_weather_code_14_windy";
                break;
            default:
                str = "ic_weather_code_00_unknown";
                break;
        }
        return str;
    }

    /**
     * Gson calls this when it needs a new collection during deserialization. Each call returns a
     * new empty TreeSet, so the elements added to it must be mutually comparable by their natural
     * order.
     */
    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        return new TreeSet();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure reduces the cast to T to no check, so the original throwable is thrown as
        // is. The RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(e) so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
