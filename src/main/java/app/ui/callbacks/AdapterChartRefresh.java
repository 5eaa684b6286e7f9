/*
 * Runnable that hands the two formatters, the item list and the built ChartData to a
 * DailyForecastAdapter2 through setData, with false as the final argument. ChartBuildTask creates
 * it and posts it with runOnUiThread, so the adapter is updated on the UI thread.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DailyForecastAdapter2;

import chart.ChartData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Adapter适配器刷新
 */
public final class AdapterChartRefresh implements Runnable {
    /**
     * Must be a DailyForecastAdapter2; run casts it, and any other adapter throws
     * ClassCastException.
     */
    public final RecyclerView.Adapter adapter;
    public final SimpleDateFormat timeFormat;
    public final SimpleDateFormat dateFormat;
    public final ArrayList items;
    public final ChartData chart;

    public AdapterChartRefresh(RecyclerView.Adapter adapter, SimpleDateFormat timeFormat,
                               SimpleDateFormat dateFormat, ArrayList items, ChartData chart) {
        this.adapter = adapter;
        this.timeFormat = timeFormat;
        this.dateFormat = dateFormat;
        this.items = items;
        this.chart = chart;
    }

    @Override
    public void run() {
        RecyclerView.Adapter adapter = this.adapter;
        SimpleDateFormat timeFormat = this.timeFormat;
        SimpleDateFormat dateFormat = this.dateFormat;
        ArrayList items = this.items;
        ChartData chart = this.chart;
        ((DailyForecastAdapter2) adapter).setData(timeFormat, dateFormat, items, chart, false);
    }
}
