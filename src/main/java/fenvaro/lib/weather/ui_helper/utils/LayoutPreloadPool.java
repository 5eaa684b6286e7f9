package fenvaro.lib.weather.ui_helper.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Preload pool of views inflated from one layout, with layout params for the given parent.
 */
public class LayoutPreloadPool extends PreloadViewPool<View> {
    public final LayoutInflater inflater;
    public final int layoutId;
    public final ViewGroup parent;

    public LayoutPreloadPool(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        this.inflater = inflater;
        this.layoutId = layoutId;
        this.parent = parent;
    }
}
