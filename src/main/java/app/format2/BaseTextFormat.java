package app.format2;

import android.content.Context;

/**
 * A unit label family (temperature, wind, pressure, ...): a code, a name and short, medium and
 * long labels for a value, each picked by a label id.
 */
public abstract class BaseTextFormat {

    public abstract int getCode();

    public abstract String getName();

    public abstract String getShortLabel(Context context, int value);

    public abstract String getMediumLabel(Context context, int value);

    public abstract String getLongLabel(Context context, int value);

    /**
     * The label of a value under one label id of this family. No table for these ids ships with
     * the app, so the label is "code.labelId:value".
     */
    protected final String formatLabel(Context context, int value, int labelId) {
        return getCode() + "." + labelId + ":" + value;
    }
}
