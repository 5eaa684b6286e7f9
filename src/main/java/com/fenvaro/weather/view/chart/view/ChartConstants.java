package com.fenvaro.weather.view.chart.view;

/**
 * Constants shared by the chart views.
 */
public final class ChartConstants {

    /**
     * How a chart lays out its entries: VERTICAL puts entries along x and values on y,
     * HORIZONTAL puts entries along y (first entry at the bottom) and values on x.
     */
    public enum Orientation {
        HORIZONTAL, VERTICAL
    }
}
