/*
 * Gathers static helpers for formatting dates and times from the user's settings, hex-encoding
 * bytes, reading and writing Bundle values, building sets, and retrying a call with the Binder
 * identity cleared. Every date getter reads SettingsPrefs when it is called and returns a new
 * SimpleDateFormat, so a changed setting takes effect on the next call and callers never share one
 * formatter. As a Gson ObjectConstructor, it builds a ConcurrentHashMap.
 */
package app.format;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.internal.ObjectConstructor;

import forecast.ForecastLoader;

import app.util.SettingsPrefs;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import kotlin.collections.SetsKt;

import kotlin.jvm.functions.Function0;

import weather.forecast.storm.radar.R;

public class AppUtils implements ObjectConstructor {
    public static final AppUtils sharedInstance;
    public static final int[] coordinatorAttrs;
    public static final int[] layoutParamsAttrs;
    public static final AppUtils secondInstance;

    static {
        coordinatorAttrs = new int[]{R.attr.keylines, R.attr.statusBarBackground};
        layoutParamsAttrs = new int[]{android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};
        sharedInstance = new AppUtils();
        secondInstance = new AppUtils();
    }


    public AppUtils() {
        super();
    }

    public AppUtils(ForecastLoader forecastLoader6) {
        this();
    }

    /**
     * With a null provider, the MAC comes from the platform's provider lookup; otherwise only the
     * given provider is asked. An unknown algorithm throws NoSuchAlgorithmException.
     */
    public Object b(String string, Provider security) throws NoSuchAlgorithmException {
        if (security == null) {
            return Mac.getInstance(string);
        }
        return Mac.getInstance(string, security);
    }

    @Override
    public Object construct() {
        return new ConcurrentHashMap();
    }

    /**
     * The maps SDK must be initialised before the first call. A RemoteException is rethrown as the
     * unchecked RuntimeRemoteException, so callers need no checked handler.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return BitmapDescriptorFactory.fromBitmap(image);
    }

    /**
     * An absent key or a null value returns defaultValue. The check uses isAssignableFrom, so
     * subclasses pass, and class_ must be a boxed type such as Long.class, because long.class
     * never matches a stored Long.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class class_, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (class_.isAssignableFrom(value.getClass())) return value;
        throw new IllegalStateException(String.format("Invalid conditional user property field type. \'%s\' expected [%s] but was [%s]", key, class_.getCanonicalName(), value.getClass().getCanonicalName()));
    }

    public static Object runAsSelf(Function0 call) {
        try {
            return call.invoke();
        }
        catch (SecurityException ignored) {
        }
        // Retry with the calling identity cleared
        long token = Binder.clearCallingIdentity();
        // The finally block restores the caller's identity even if the retry throws, and a second
        // SecurityException propagates.
        try {
            return call.invoke();
        }
        finally {
            Binder.restoreCallingIdentity(token);
        }
    }

    /**
     * Each byte gives two lowercase digits, high nibble first, and & 255 removes the sign: -1
     * becomes "ff" and 10 becomes "0a". An empty array gives "".
     */
    public static String toHex(byte[] buf) {
        int length = buf.length;
        StringBuilder sb = new StringBuilder(length + length);

        for (int i = 0; i < length; ++i) {
            int value = buf[i] & 255;
            sb.append("0123456789abcdef".charAt(value >> 4));
            sb.append("0123456789abcdef".charAt(value & 15));
        }

        return sb.toString();
    }

    /**
     * The separator goes only between elements: [1, 2, 3] with ", " gives "1, 2, 3". A null
     * element throws NullPointerException, and an empty iterable leaves the builder unchanged.
     */
    public static final StringBuilder joinTo(StringBuilder stringBuilder, Iterable iterable, String separator) {
        Iterator iterator = iterable.iterator();
        if (iterator.hasNext()) {
            Object next = iterator.next();
            Objects.requireNonNull(next);
            try {
                ((Appendable) stringBuilder).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (iterator.hasNext()) {
                    ((Appendable) stringBuilder).append((CharSequence) separator);
                    Object next1 = iterator.next();
                    Objects.requireNonNull(next1);
                    ((Appendable) stringBuilder).append(next1 instanceof CharSequence ? (CharSequence) next1 : next1.toString());
                }
                return (StringBuilder) stringBuilder;
            } catch (IOException e) {
                // StringBuilder never throws IOException through Appendable, so reaching this line
                // is treated as an assertion failure.
                throw new AssertionError(e);
            }
        }
        return (StringBuilder) stringBuilder;
    }

    /**
     * Only Double and Long keep a numeric type under "value"; an Integer 5 is stored as the string
     * "5", and a null value throws at toString.
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Double) value));
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Long) value));
        } else {
            bundle.putString("value", value.toString());
        }
    }

    /**
     * "yyyy/MM/dd" becomes "MM/dd", "dd/MM/yyyy" becomes "dd/MM" and "yyyy-MM-dd" becomes "MM-dd";
     * a year joined in any other way stays in the pattern.
     */
    public static String getDatePattern() {
        String pattern = SettingsPrefs.getDateFormat()
                .replace("yyyy/", "")
                .replace("/yyyy", "")
                .replace("yyyy-", "");
        return pattern;
    }

    public static String formatNow(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        Date now = new Date(System.currentTimeMillis());
        return format.format(now);
    }

    /**
     * Adds the short weekday after the full pattern the user chose, year included.
     */
    public static SimpleDateFormat getDateTimeFormat() {
        return new SimpleDateFormat(
                SettingsPrefs.getDateFormat() + " E",
                Locale.getDefault()
        );
    }

    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat(
                getDatePattern(),
                Locale.getDefault()
        );
    }

    /**
     * Locale.US fixes the am/pm marker as "AM" or "PM" whatever the device language is.
     */
    public static SimpleDateFormat getTimeFormat() {
        return new SimpleDateFormat(
                SettingsPrefs.is24HourFormat() ? "HH:mm" : "h:mm a",
                Locale.US
        );
    }

    /**
     * The 12-hour form shows the hour alone, for example "3 PM".
     */
    public static SimpleDateFormat getShortTimeFormat() {
        return new SimpleDateFormat(
                SettingsPrefs.is24HourFormat() ? "HH:mm" : "h a",
                Locale.US
        );
    }

    public static SimpleDateFormat getWeekdayFormat() {
        return new SimpleDateFormat(
                "E",
                Locale.getDefault()
        );
    }

    public static final void setViewTreeSavedStateRegistryOwner(View view, SavedStateRegistryOwner d2) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Passing null stores null under this tag key.
        view.setTag(com.airbnb.lottie.R.id.view_tree_saved_state_registry_owner, d2);
    }

    public static final Set setOf(Object obj) {
        Set singleton = Collections.singleton(obj);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
        return singleton;
    }

    /**
     * ArraysKt.toSet merges duplicates, so three equal arguments give a one-element set.
     */
    public static final Set varargsToSet(Object... objArr) {
        int length = objArr.length;
        // Zero arguments return the shared empty set instead of building a new set.
        Set set = length > 0 ? ArraysKt.toSet(objArr) : SetsKt.emptySet();
        return set;
    }

    public static Object requireProvided(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    /**
     * 15 is handled before the switch, and 6 and 18 share a result. Any code not listed, such as
     * 13, throws IllegalArgumentException.
     */
    public static int getBitRate(int encoding) {
        if (encoding != 15) {
            switch (encoding) {
                case 5:
                    return 80000;
                case 6:
                case 18:
                    return 768000;
                case 7:
                    return 192000;
                case 8:
                    return 2250000;
                case 9:
                    return 40000;
                case 10:
                    return 100000;
                case 11:
                    return 16000;
                case 12:
                    return 7000;
                case 14:
                    return 3062500;
                case 16:
                    return 256000;
                case 17:
                    return 336000;
                case 20:
                    return 63750;
                default:
                    throw new IllegalArgumentException();
            }
        }

        return 8000;
    }
}
