/*
 * Builds each column in code, stacked from the bottom: a value label, a bar whose height is set on
 * each bind, and a weekday label. Both the bar's height and its colour follow one number, the
 * average or the maximum, scaled against SCALE and a full bar of 100 dp. The selection is kept as
 * an index. selectData rebinds the old and new columns, and taps report the column's current
 * position through onDayClick.
 */
package aqi;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.prefs.ChartPaints;
import entity.AirQualityData;

/**
 * The daily AQI columns: per day its value (the average, or highest/lowest when showAverage is
 * off), a bar as tall as the value, coloured by level, and the weekday. The selected day is drawn
 * fully opaque, the others faded.
 */
public final class AqiDailyAdapter extends RecyclerView.Adapter<AqiDailyAdapter.DayViewHolder> {
    /** AQI the full bar height stands for. */
    private static final int SCALE = 300;
    public final List<AirQualityData.DailyAqi> items = new ArrayList<>();
    public boolean showAverage = true;
    public boolean darkText;
    public int selectedIndex;
    /** Told the index of a tapped day. */
    public OnDayClick onDayClick;
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());

    /** A tapped day column. */
    public interface OnDayClick {
        void onDayClick(int index);
    }

    /** Marks day (found at index) as the selected one. */
    public void selectData(int index, AirQualityData.DailyAqi day) {
        // The old index is kept so its column can be redrawn faded; if old equals index, the same
        // column is simply rebound twice.
        int old = selectedIndex;
        selectedIndex = index;
        notifyItemChanged(old);
        notifyItemChanged(index);
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One dp in whole pixels, and every size below is a multiple of it. At density 2.75 it is
        // 2 px, so the column is 112 px wide.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, parent.getResources().getDisplayMetrics());
        LinearLayout column = new LinearLayout(parent.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        column.setLayoutParams(new RecyclerView.LayoutParams(56 * dp, 160 * dp));
        TextView value = new TextView(parent.getContext());
        value.setGravity(Gravity.CENTER);
        column.addView(value);
        View bar = new View(parent.getContext());
        // The bar starts with height 0, and onBindViewHolder sets its real height.
        column.addView(bar, new LinearLayout.LayoutParams(16 * dp, 0));
        TextView day = new TextView(parent.getContext());
        day.setGravity(Gravity.CENTER);
        column.addView(day);
        // 100 dp is the bar height that SCALE maps to.
        return new DayViewHolder(column, value, bar, day, 100 * dp);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        AirQualityData.DailyAqi item = items.get(position);
        int color = darkText ? Color.parseColor("#ff2d2d2d") : Color.WHITE;
        holder.valueView.setTextColor(color);
        holder.dayView.setTextColor(color);
        // With showAverage off, the label shows max above min on two lines.
        holder.valueView.setText(showAverage ? String.valueOf(item.aqi) : item.max + "\n" + item.min);
        int top = showAverage ? item.aqi : item.max;
        ViewGroup.LayoutParams params = holder.barView.getLayoutParams();
        // The value is clamped to SCALE and multiplied before dividing to keep integer precision,
        // and the bar is never below 1 px. With barHeight 200, an AQI of 150 gives 100 px, 450
        // gives 200 px and 0 gives 1 px.
        params.height = Math.max(1, Math.min(top, SCALE) * holder.barHeight / SCALE);
        holder.barView.setLayoutParams(params);
        holder.barView.setBackgroundColor(holder.itemView.getResources().getColor(ChartPaints.getAqiColor(top, 0)));
        holder.dayView.setText(dayFormat.format(item.time));
        // selectedIndex is read only on bind, so changing it without notifying leaves the columns
        // stale.
        holder.itemView.setAlpha(position == selectedIndex ? 1f : 0.5f);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so moved items report
            // their current index. NO_POSITION means the holder is no longer bound, and the tap is
            // dropped.
            if (onDayClick != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                onDayClick.onDayClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One day column. */
    public static final class DayViewHolder extends RecyclerView.ViewHolder {
        final TextView valueView;
        final View barView;
        final TextView dayView;
        final int barHeight;

        DayViewHolder(View itemView, TextView valueView, View barView, TextView dayView, int barHeight) {
            super(itemView);
            this.valueView = valueView;
            this.barView = barView;
            this.dayView = dayView;
            this.barHeight = barHeight;
        }
    }
}
