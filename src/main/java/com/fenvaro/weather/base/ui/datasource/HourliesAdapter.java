/*
 * Renders hourly forecasts as rows, each showing an icon, then either a slice of a shared
 * temperature curve or a text temperature, then a time label. updateData replaces the rows and
 * formats in one call and must come first, because binding reads timeFormat; until it runs, the
 * list is empty and nothing binds. Tapping any row calls the supplied callback.
 */
package com.fenvaro.weather.base.ui.datasource;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.LayoutDatasourcePreviewHourliesItemBinding;

import app.util.TemperatureFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import model.HourlyForecast;

import chart.ChartData;

import weather.forecast.storm.radar.R;

public final class HourliesAdapter extends RecyclerView.Adapter {
    /**
     * The adapter's own copy of the rows; updateData clears and refills it.
     */
    public final ArrayList<HourlyForecast> items = new ArrayList<>();
    public final ActivitySwitchDatasourceDetailBase.Callback2 listener;
    public SimpleDateFormat timeFormat, midnightTimeFormat;
    public ChartData curveInfo;

    public HourliesAdapter(ActivitySwitchDatasourceDetailBase.Callback2 listener) {
        this.listener = listener;
    }

    /**
     * Whole-list refresh: every row is rebound because the curve data spans all rows. A null
     * curveInfo switches the rows to plain temperature text.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateData(SimpleDateFormat timeFormat, SimpleDateFormat midnightTimeFormat, ArrayList<HourlyForecast> hourlies, ChartData curveInfo) {
        this.timeFormat = timeFormat;
        this.midnightTimeFormat = midnightTimeFormat;
        this.curveInfo = curveInfo;
        items.clear();
        items.addAll(hourlies);
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        HourliesViewHolder hourliesHolder = (HourliesViewHolder) holder;
        HourlyForecast hourly = items.get(i);
        hourliesHolder.binding.iconView.setImageResource(hourly.iconRes);
        if (curveInfo != null) {
            // Each row draws the part of the shared curve at its own index, using the common
            // values and bounds.
            hourliesHolder.binding.curveView.position = i;
            hourliesHolder.binding.curveView.values = curveInfo.values;
            hourliesHolder.binding.curveView.bounds = curveInfo.bounds;
            hourliesHolder.binding.curveView.postInvalidate();
            hourliesHolder.binding.curveView.setCurveSteps(6);
            hourliesHolder.binding.curveView.setVisibility(View.VISIBLE);
            hourliesHolder.binding.tempTv.setVisibility(View.GONE);
        } else {
            hourliesHolder.binding.curveView.setVisibility(View.GONE);
            hourliesHolder.binding.tempTv.setText(TemperatureFormatter.formatTemperature(hourly.temperature));
            hourliesHolder.binding.tempTv.setVisibility(View.VISIBLE);
        }
        String time = timeFormat.format(new Date(hourly.time));
        // These are the zero-hour outputs of 24-hour and 12-hour patterns; when one matches, the
        // row shows midnightTimeFormat's text instead, so an hour formatted as 00:00 gets the
        // midnight format.
        if ("00:00".equals(time) || "12 AM".equals(time) || "0:00".equals(time)) {
            hourliesHolder.binding.timeTv.setText(midnightTimeFormat.format(new Date(hourly.time)));
        } else {
            hourliesHolder.binding.timeTv.setText(timeFormat.format(new Date(hourly.time)));
        }
        // With a null callback, taps do nothing.
        hourliesHolder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFinished();
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_datasource_preview_hourlies_item,
                viewGroup, false);
        return new HourliesViewHolder(inflate);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class HourliesViewHolder extends RecyclerView.ViewHolder {
        public LayoutDatasourcePreviewHourliesItemBinding binding;
        public final HourliesAdapter adapter = HourliesAdapter.this;

        public HourliesViewHolder(View itemView) {
            super(itemView);
            binding = LayoutDatasourcePreviewHourliesItemBinding.bind(itemView);
        }
    }
}
