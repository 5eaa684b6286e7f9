package fenvaro.lib.weather.ui_helper.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Inflates a list item layout for a parent ahead of use: count views are made up front and obtain
 * hands them out, inflating a new one once they are used up.
 */
public final class InflatingViewPool {
    public final int layoutRes;
    public final ViewGroup parent;
    private final ArrayList<View> pool = new ArrayList<>();

    public InflatingViewPool(int layoutRes, ViewGroup parent, int count) {
        this.layoutRes = layoutRes;
        this.parent = parent;
        for (int i = 0; i < count; i++) {
            pool.add(inflate());
        }
    }

    public View obtain() {
        return pool.isEmpty() ? inflate() : pool.remove(pool.size() - 1);
    }

    private View inflate() {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
