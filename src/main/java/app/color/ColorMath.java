/*
 * Collects unrelated static helpers and interface callbacks on one class. The color helpers turn a
 * lightness value into an ARGB color by scaling computed XYZ values with whitePoint, and turn an
 * 8-bit channel into a linear value on a 0–100 scale. The other helpers read and write Gson
 * elements, hand out WorkManager ids from a stored counter, retry compare-and-set, and copy or
 * clear arrays. The static block fills the attribute-ID arrays and number tables and creates the
 * shared objects once, at class load.
 */
package app.color;

import androidx.core.graphics.ColorUtils;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import com.bumptech.glide.manager.n_2;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;

import fa.c2_2;
import fa.d2_2;
import fa.e2_2;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

import o9.c80;
import o9.cj0;
import o9.nj;
import o9.wg0;

import og.f_2;

import ph.e_2;

import rg.b_2;

import t9.b1_2;
import t9.i0_2;
import t9.j0_2;

import w9.za_2;

import weather.forecast.storm.radar.R;

public class ColorMath implements n_2, b1_2, ObjectConstructor, c2_2, OnStateChangedListener, cj0 {
    public static final int[] themeAttrs;
    public static final int[] secondaryThemeAttrs;
    /**
     * ColorMath has no instance fields, so instance, firstInstance and secondInstance behave the
     * same and differ only by identity.
     */
    public static final ColorMath instance;
    public static final float[][] rgbToXyzMatrix;
    public static final float[][] xyzToRgbMatrix;
    public static final float[] whitePoint;
    public static final float[][] xyzMatrix;
    public static final int[] starsViewAttrs;
    public static final int[] chartAttrs;
    public static final int[] bubbleSeekBarAttrs;
    public static final int[] chartAxisAttrs;
    public static final int[] barAttrs;
    public static final int[] curveAttrs;
    public static final int[] pagerIndicatorAttrs;
    public static final ColorMath firstInstance;
    public static final ColorMath secondInstance;
    public static final nj pool;
    public static final c80 cache;

    static {
        themeAttrs = new int[]{16842755, 16842960, 16842961};
        secondaryThemeAttrs = new int[]{16842755, 16842961};
        instance = new ColorMath();
        rgbToXyzMatrix = new float[][]{{0.401288f, 0.650173f, -0.051461f}, {-0.250268f, 1.204414f, 0.045854f}, {-0.002079f, 0.048952f, 0.953127f}};
        xyzToRgbMatrix = new float[][]{{1.8620678f, -1.0112547f, 0.14918678f}, {0.38752654f, 0.62144744f, -0.00897398f}, {-0.0158415f, -0.03412294f, 1.0499644f}};
        // lstarToColor multiplies its computed values by these three entries in order, which sets
        // the scale of the color it builds.
        whitePoint = new float[]{95.047f, 100f, 108.883f};
        xyzMatrix = new float[][]{{0.41233894f, 0.35762063f, 0.18051042f}, {0.2126f, 0.7152f, 0.0722f}, {0.01932141f, 0.11916382f, 0.9503448f}};
        // When one of these arrays is passed to obtainStyledAttributes, each value sits in the
        // returned TypedArray at the same position as its ID here, so reordering an array shifts
        // every index its readers use.
        starsViewAttrs = new int[]{R.attr.starsView_bigStarThreshold, R.attr.starsView_maxStarSize, R.attr.starsView_meteoritesColors, R.attr.starsView_meteoritesEnabled, R.attr.starsView_meteoritesInterval, R.attr.starsView_minStarSize, R.attr.starsView_starColors, R.attr.starsView_starCount};
        chartAttrs = new int[]{R.attr.chart_barBackgroundColor, R.attr.chart_barSpacing, R.attr.chart_cornerRadius, R.attr.chart_setSpacing, R.attr.chart_valueTextColor, R.attr.chart_valueTextShow, R.attr.chart_valueTextSize, R.attr.chart_valueUnit};
        bubbleSeekBarAttrs = new int[]{16842766, R.attr.bsb_always_show_bubble, R.attr.bsb_always_show_bubble_delay, R.attr.bsb_anim_duration, R.attr.bsb_auto_adjust_section_mark, R.attr.bsb_bubble_color, R.attr.bsb_bubble_text_color, R.attr.bsb_bubble_text_size, R.attr.bsb_hide_bubble, R.attr.bsb_is_float_type, R.attr.bsb_max, R.attr.bsb_min, R.attr.bsb_progress, R.attr.bsb_rtl, R.attr.bsb_second_track_color, R.attr.bsb_second_track_size, R.attr.bsb_section_count, R.attr.bsb_section_text_color, R.attr.bsb_section_text_interval, R.attr.bsb_section_text_position, R.attr.bsb_section_text_size, R.attr.bsb_seek_by_section, R.attr.bsb_seek_step_section, R.attr.bsb_show_progress_in_float, R.attr.bsb_show_section_mark, R.attr.bsb_show_section_text, R.attr.bsb_show_thumb_text, R.attr.bsb_thumb_color, R.attr.bsb_thumb_radius, R.attr.bsb_thumb_radius_on_dragging, R.attr.bsb_thumb_text_color, R.attr.bsb_thumb_text_size, R.attr.bsb_thumb_unit, R.attr.bsb_touch_to_seek, R.attr.bsb_track_color, R.attr.bsb_track_size};
        chartAxisAttrs = new int[]{R.attr.chart_axis, R.attr.chart_axisBorderSpacing, R.attr.chart_axisColor, R.attr.chart_axisLabelsSpacing, R.attr.chart_axisThickness, R.attr.chart_axisTopSpacing, R.attr.chart_fontSize, R.attr.chart_labelColor, R.attr.chart_labels, R.attr.chart_shadowColor, R.attr.chart_shadowDx, R.attr.chart_shadowDy, R.attr.chart_shadowRadius, R.attr.chart_typeface};
        barAttrs = new int[]{R.attr.barColor, R.attr.barGradientColor, R.attr.bar_width, R.attr.dataShow, R.attr.gradientShow, R.attr.text_Color, R.attr.text_Size};
        curveAttrs = new int[]{R.attr.background_cursor_drawable, R.attr.background_gradual_end_def, R.attr.background_gradual_end_selected, R.attr.background_gradual_start_def, R.attr.background_gradual_start_selected, R.attr.background_hum_drawable, R.attr.background_view_color, R.attr.cursor_text_color, R.attr.cursor_text_size, R.attr.curve_color, R.attr.curve_color_2, R.attr.curve_dash_style, R.attr.curve_dash_style_2, R.attr.curve_draw_out_point, R.attr.curve_draw_out_point_2, R.attr.curve_draw_point, R.attr.curve_draw_point_2, R.attr.curve_draw_value_text, R.attr.curve_draw_value_unit, R.attr.curve_height, R.attr.curve_line_stroke, R.attr.curve_point_color, R.attr.curve_point_color_2, R.attr.curve_point_radius, R.attr.curve_text_bold, R.attr.curve_text_color, R.attr.curve_text_color_2, R.attr.curve_text_size, R.attr.curve_width, R.attr.divider_color, R.attr.hum_text_color, R.attr.hum_text_size, R.attr.item_size, R.attr.time_text_color, R.attr.time_text_size};
        pagerIndicatorAttrs = new int[]{R.attr.vpi_animation, R.attr.vpi_center, R.attr.vpi_default_color, R.attr.vpi_distance, R.attr.vpi_distanceType, R.attr.vpi_first_indicator_res, R.attr.vpi_first_indicator_scale, R.attr.vpi_indicatorType, R.attr.vpi_length, R.attr.vpi_num, R.attr.vpi_radius, R.attr.vpi_radius_selected, R.attr.vpi_selected_color};
        firstInstance = new ColorMath();
        secondInstance = new ColorMath();
        pool = new nj(2);
        cache = new c80(2);
    }

    /**
     * Throwing InterruptedException clears the thread's interrupt flag, so setting it again lets
     * callers further up still see the interrupt; any other Throwable leaves the flag alone.
     */
    public static void restoreInterrupt(Throwable throwable) {
        if (throwable instanceof InterruptedException) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Returns the stored counter for tag and writes back the following value. Example: a stored 41
     * returns 41 and stores 42, and a missing row counts as 0 and stores 1. The stored long is
     * narrowed to int before use.
     */
    public static final int nextId(WorkDatabase workDatabase, String tag) {
        Long storedId = workDatabase.preferenceDao().getLongValue(tag);
        long nextValue = 0L;
        int currentId = storedId != null ? ((int) storedId.longValue()) : 0;
        // Wraps around to 0 after Integer.MAX_VALUE
        if (currentId != 2147483647) {
            nextValue = (long) (currentId + 1);
        }

        workDatabase.preferenceDao().insertPreference(new Preference(tag, nextValue));
        return currentId;
    }

    public static final Object[] newArray(int capacity) {
        // Zero is allowed and gives an empty array; only a negative capacity is rejected.
        boolean valueOf = capacity >= 0 ? true : false;
        if (!valueOf) {
            String message = "capacity must be non-negative.";
            throw new IllegalArgumentException(message);
        }

        return new Object[capacity];
    }

    public static final boolean isBuiltinOverride(b_2 callableMemberDescriptor) {
        Intrinsics.checkNotNullParameter(callableMemberDescriptor, "callableMemberDescriptor");
        zg.i_2 override = zg.i_2.a;
        // A name outside zg.i_2.e returns false at once, with no further lookup or recursion.
        if (!zg.i_2.e.contains(callableMemberDescriptor.getName())) {
            return false;
        }
        // Returns true directly only when the rf.o_2.X test passes and i() is empty; failing
        // either one leads to the recursive branch.
        if (!rf.o_2.X(zg.i_2.d, wh.a_2.c(callableMemberDescriptor)) || !callableMemberDescriptor.i().isEmpty()) {
            if (!f_2.B(callableMemberDescriptor)) {
                return false;
            }
            // Once f_2.B holds, an empty f() gives false; otherwise the first element for which
            // this method returns true ends the search.
            Collection collection = callableMemberDescriptor.f();
            if (collection.isEmpty()) {
                return false;
            }
            // Matches if any overridden descriptor is itself a builtin override
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                b_2 overridden = (b_2) iterator.next();
                if (isBuiltinOverride(overridden)) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    /**
     * Parsing is done by Gson's JSON_ELEMENT adapter; this wrapper only turns reader failures into
     * Gson's unchecked exceptions.
     */
    public static JsonElement readJsonElement(JsonReader reader) {
        boolean isEmpty = true;
        try {
            // isEmpty is cleared only after peek() returns, so an EOF before the first token means
            // an empty document, while an EOF later is a truncated one.
            reader.peek();
            isEmpty = false;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        }
        catch (EOFException eOFException) {
            // An empty document reads as JSON null
            if (isEmpty) {
                return JsonNull.INSTANCE;
            }

            throw new JsonSyntaxException(eOFException);
        }
        catch (MalformedJsonException malformedException) {
            // EOFException and MalformedJsonException are subclasses of IOException, so they have
            // to be caught before the general clause, which turns any other read failure into
            // JsonIOException.
            throw new JsonSyntaxException(malformedException);
        }
        catch (NumberFormatException numberFormatException) {
            throw new JsonSyntaxException(numberFormatException);
        }
        catch (IOException iOException) {
            throw new JsonIOException(iOException);
        }
    }

    @Override
    public Object a() {
        d2_2 context = e2_2.b;
        return (int) za_2.t.a().F();
    }

    @Override
    public Object b() {
        i0_2 instance = j0_2.b;
        e.a_2.s(instance);
        return instance;
    }

    public static void writeJsonElement(JsonElement object, JsonWriter writer) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(writer, object);
    }

    public static float getGrayLevel() {
        // Always gives (66/116)^3 × 100 ≈ 18.42, the same second XYZ argument that lstarToColor
        // builds for an input of 50.
        return (float) Math.pow((50.0f + 16.0) / 116.0, 3.0) * 100.0f;
    }

    /**
     * Retries while compareAndSet fails but the field still holds obj2, so it returns false only
     * when the field really holds another value.
     */
    public static boolean casLoop(AtomicReferenceFieldUpdater updater, Object obj, Object obj2, Object obj3) {
        while (true) {
            boolean swapped;
            if (updater.compareAndSet(obj, obj2, obj3)) {
                swapped = true;
            } else {
                if (updater.get(obj) == obj2) {
                    continue;
                }
                swapped = false;
            }

            if (swapped) return true;
            if (updater.get(obj) != obj2) return false;
        }
    }

    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException when given itself, so a
        // throwable is never added to its own list.
        if (throwable != exception) {
            throwable.addSuppressed(exception);
        }
    }

    public static final Object[] copyOfArray(Object[] objs, int size) {
        Intrinsics.checkNotNullParameter(objs, "<this>");
        // Arrays.copyOf pads with null when size is larger and truncates when it is smaller.
        return Arrays.copyOf(objs, size);
    }

    public static final ph.b_2 getClassId(mh.c_2 resolver, int index) {
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        return ph.b_2.f(resolver.c(index), resolver.b(index));
    }

    public static final e_2 getNameAt(mh.c_2 resolver, int index) {
        Intrinsics.checkNotNullParameter(resolver, "<this>");
        return e_2.j(resolver.a(index));
    }

    /**
     * Inputs below 1 give opaque black and inputs above 99 give -1, which is 0xFFFFFFFF, opaque
     * white.
     */
    public static int lstarToColor(float value) {
        if (value < 1) {
            return 0xFF000000;
        }
        if (value > 99F) {
            return -1;
        }

        float gray = (value + 16f) / 116f;
        // Example: 50 gives gray = 66/116 ≈ 0.569, so x is its cube, 0.1842; 5 is 8 or below, so x
        // = 5/903.2963 ≈ 0.00554.
        float x = value > 8f ?
                (float) (gray * gray * gray) :
                value / 903.2963f;
        float z = (float) (gray * gray * gray);
        // For 5 the cube is about 0.00593, below the threshold, so y = (116·gray − 16)/903.2963,
        // again about 0.00554; for 50, y is the cube, 0.1842.
        float y = z > 0.008856452f ? z : (116f * gray - 16f) / 903.2963f;


        // For 50 the three arguments are about 17.51, 18.42 and 20.06.
        return ColorUtils.XYZToColor(
                y * whitePoint[0],
                x * whitePoint[1],
                y * whitePoint[2]
        );
    }

    /**
     * The whole int is divided by 255, so it should hold one channel from 0 to 255. Example: 10
     * gives 0.0392, which is at or below 0.04045, so the result is 0.0392/12.92 × 100 ≈ 0.30; 128
     * gives ((0.502 + 0.055)/1.055)^2.4 × 100 ≈ 21.6.
     */
    public static float colorToLstar(int color) {
        float gray = (float) color / 255f;

        float c = gray <= 0.04045f ? gray / 12.92f :
                (float) Math.pow((gray + 0.055f) / 1.055f, 2.4f);
        return c * 100f;
    }

    public static final void clearAt(Object[] objs, int index) {
        Intrinsics.checkNotNullParameter(objs, "<this>");
        objs[index] = null;
    }

    /**
     * Clears start up to but not including end; for example, 2 and 5 clear indices 2, 3 and 4. If
     * start ≥ end, the array is left unchanged.
     */
    public static final void clearRange(Object[] objs, int start, int end) {
        Intrinsics.checkNotNullParameter(objs, "<this>");
        do {
            if (start >= end) return;
            objs[start] = null;
            ++start;
        } while (true);
    }


    /**
     * Does nothing on any state transition.
     */
    @Override
    public void onStateChanged(RefreshLayout item, RefreshState previous, RefreshState current) {
    }


    /**
     * Any argument that is not a wg0 throws ClassCastException before p() runs.
     */
    @Override
    public void e(Object object) {
        ((wg0)object).p();
    }

    @Override
    public Object construct() {
        // Insertion order is kept, unlike the ConcurrentHashMap from AppUtils.construct().
        return new LinkedHashMap();
    }
}
