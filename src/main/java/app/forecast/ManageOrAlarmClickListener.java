/*
 * One click handler class shared by two lists, with the behaviour fixed by the constructor that
 * built it. Mode 0 comes from a saved-location row and passes the row's WeatherData and bound
 * position to the manage screen's onAction. Mode 1 comes from an alarm row. It copies the alarm's
 * fields into the detail panel of the hosting alarm activity, then swaps the list for that panel
 * and marks the activity as showing detail.
 */
package app.forecast;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.ActivityWeatherAlarmBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherAlarmBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

import java.util.Date;

import data.WeatherData;

import app.adapters.AlarmAdapter;
import app.adapters.AlertRecyclerBase;
import model.AlarmSummary;

public final class ManageOrAlarmClickListener implements View.OnClickListener {
    /**
     * Held under general types. onClick casts holder and item back according to mode, so they
     * always match the constructor that set it.
     */
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    /**
     * The position captured at bind time; it is not looked up again on click.
     */
    public final int position;
    public final int mode;

    public ManageOrAlarmClickListener(LocationManageAdapter.ItemViewHolder holder, WeatherData item, int position) {
        mode = 0;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    public ManageOrAlarmClickListener(AlarmAdapter.AlarmViewHolder holder, int position, AlarmSummary item) {
        mode = 1;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                LocationManageAdapter.ItemViewHolder itemViewHolder = (LocationManageAdapter.ItemViewHolder)holder;
                WeatherData data = (WeatherData)item;
                int pos = position;
                // The adapter's listener is read at click time, and nothing happens if it is null.
                AlertRecyclerBase.Listener l = itemViewHolder.adapter.listener;
                if (l != null) ((ActivityWeatherManageBase.ActivityWeatherManageBaseListener) l).onAction(data, pos);
            }
            // Returns here so mode 0 never falls into the alarm branch.
            return;
            default: {
                AlarmAdapter.AlarmViewHolder alarmViewHolder = (AlarmAdapter.AlarmViewHolder) holder;
                AlarmSummary summary = (AlarmSummary) item;
                // Does nothing without an adapter listener. The row's context must be the
                // alarm screen.
                if (((AlarmAdapter) alarmViewHolder.getBindingAdapter()).listener != null) {
                    ActivityWeatherAlarmBase base = (ActivityWeatherAlarmBase) alarmViewHolder.itemView.getContext();
                    // An empty title, source, text or summary leaves the panel's earlier text in
                    // place. The start and end times are always rewritten, and Date treats them as
                    // epoch milliseconds.
                    if (!TextUtils.isEmpty(summary.title)) {
                        ((ActivityWeatherAlarmBaseBinding) base.binding).detailView.tvDescTitle.setText(summary.title);
                    }
                    ((ActivityWeatherAlarmBaseBinding) base.binding).detailView.tvStartTimeText
                            .setText(base.timeFormat.format(new Date(summary.startTime)));
                    ((ActivityWeatherAlarmBaseBinding) base.binding).detailView.tvEndTimeText
                            .setText(base.timeFormat.format(new Date(summary.endTime)));
                    if (!TextUtils.isEmpty(summary.source)) {
                        ((ActivityWeatherAlarmBaseBinding) base.binding).detailView.tvSourceText.setText(summary.source);
                    }
                    if (!TextUtils.isEmpty(summary.text)) {
                        ((ActivityWeatherAlarmBaseBinding) base.binding).detailView.tvTextText.setText(summary.text);
                    }
                    if (!TextUtils.isEmpty(summary.summary)) {
                        ((ActivityWeatherAlarmBaseBinding) base.binding).detailView.tvSummaryText.setText(summary.summary);
                    }
                    ((ActivityWeatherAlarmBaseBinding) base.binding).detailView.ivAlarmImage.setColorFilter(summary.color);
                    ((ActivityWeatherAlarmBaseBinding) base.binding).alarmRecycler.setVisibility(View.GONE);
                    ((ActivityWeatherAlarmBaseBinding) base.binding).nestedScrollView.setVisibility(View.VISIBLE);
                    // Set last, after the list is hidden and the panel is shown.
                    base.showingDetail = true;
                }
            }
        }
    }
}
