/*
 * Describes one menu entry with an icon, a title, a flag for a new-item marker and optional color
 * and padding values.
 */
package com.fenvaro.weather.base.bean;

public class MoreItem {
    public int resId;
    public String title;
    public boolean newPoint;
    /**
     * Stays -1 when a constructor without a color argument is used, so readers see -1 for any
     * entry built without one; padding behaves the same way.
     */
    public int resColor = -1;
    public int padding = -1;

    public MoreItem(int resId, String title, boolean newPoint) {
        this.resId = resId;
        this.title = title;
        this.newPoint = newPoint;
    }

    /**
     * newPoint keeps its default of false with this constructor.
     */
    public MoreItem(int resId, String title) {
        this.resId = resId;
        this.title = title;
    }

    public MoreItem(int resId, String title, int resColor) {
        this.title = title;
        this.resId = resId;
        this.resColor = resColor;
    }

    public MoreItem(int resId, String title, int resColor, int padding) {
        this.title = title;
        this.resId = resId;
        this.resColor = resColor;
        this.padding = padding;
    }

    public MoreItem(int resId, String title, boolean newPoint, int resColor) {
        this.resId = resId;
        this.title = title;
        this.newPoint = newPoint;
        this.resColor = resColor;
    }
}
